package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import io.privkey.keep.uniffi.PendingShareInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The checks the key and share screens run on what the user enters or picks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeysScreenChecksTest {

    // The share-import field: text that is not "kshare1" and bech32 characters is refused.
    @Test
    public void kshareTextIsCheckedBeforeImport() {
        assertEquals(true, KshareFormatValidator.INSTANCE.invoke("kshare1qpzry9x8gf2tvdw0s3jn54khce6mua7l"));
        assertEquals(false, KshareFormatValidator.INSTANCE.invoke("kshare1qpzry9x8gf2tvdw0s3jn54khce6mua7b"));
        assertEquals(false, KshareFormatValidator.INSTANCE.invoke("nsec1qpzry9x8gf2tvdw0s3jn54khce6mua7l"));
    }

    // The DKG participant stepper: kinds 13 and 14 step down and up, kept within 2..8.
    @Test
    public void participantStepperStaysWithinTwoToEight() {
        MutableState count = StateFactory.mutableStateOf(3);
        StateSetter down = new StateSetter((byte) 13);
        down.state = count;
        down.invoke();
        down.invoke();
        assertEquals(2, count.getValue());
        count.setValue(7);
        StateSetter up = new StateSetter((byte) 14);
        up.state = count;
        up.invoke();
        up.invoke();
        assertEquals(8, count.getValue());
    }

    // The backup file picker names the file and type, and gives the chosen document only on OK.
    @Test
    public void backupFilePickerGivesTheDocumentOnlyWhenChosen() {
        CreateDocumentContract contract = new CreateDocumentContract();
        contract.mimeType = "application/octet-stream";
        Intent intent = contract.createIntent(null, "keep-backup-20260101.kbak");
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, intent.getAction());
        assertEquals("keep-backup-20260101.kbak", intent.getStringExtra(Intent.EXTRA_TITLE));
        Uri uri = Uri.parse("content://docs/backup");
        Intent chosen = new Intent().setData(uri);
        assertEquals(uri, contract.parseResult(Activity.RESULT_OK, chosen));
        assertNull(contract.parseResult(Activity.RESULT_CANCELED, chosen));
    }

    // The unlock screen's share key: the pending share's group key, else "unreadable" only when
    // the stored share could not be read.
    @Test
    public void unlockScreenNamesThePendingOrUnreadableShare() {
        MutableState pending = StateFactory.mutableStateOf(new PendingShareInfo("dkg", "ab".repeat(32), true));
        MutableState unreadable = StateFactory.mutableStateOf(true);
        MutableState key = StateFactory.mutableStateOf(null);
        new PinStateUpdate(pending, unreadable, key, (byte) 1).invoke();
        assertEquals("ab".repeat(32), key.getValue());
        pending.setValue(null);
        new PinStateUpdate(pending, unreadable, key, (byte) 1).invoke();
        assertEquals("unreadable", key.getValue());
        unreadable.setValue(false);
        new PinStateUpdate(pending, unreadable, key, (byte) 1).invoke();
        assertNull(key.getValue());
    }
}
