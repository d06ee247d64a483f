package io.privkey.keep.nip46;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NostrConnectActivityTest {

    private static final String CLIENT = "cd".repeat(32);

    @Test
    public void aNostrconnectUriIsParsedIntoTheConnectionRequest() {
        String uri = "nostrconnect://" + CLIENT + "?relay=wss%3A%2F%2Frelay.example&secret=s&name=Client";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        NostrConnectActivity activity = Robolectric.buildActivity(NostrConnectActivity.class, intent).setup().get();

        assertNull(activity.getErrorMessage());
        assertFalse(activity.isFinishing());
        assertEquals(uri, activity.getConnectUri());
        assertNotNull(activity.getConnectInfo());
        assertEquals(CLIENT, activity.getConnectInfo().getClientPubkey());
    }
}
