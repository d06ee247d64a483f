package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * What a scanned code does. Kind 3 (joining): a setup code makes our session key through
 * onSetupAction and moves to showing it. Kind 4 (creating): a participant code of this session
 * joins the list once. Each closes the scanner first; a code that is not of the expected kind
 * changes nothing else.
 */
public final class ScanLambdas implements Function1 {
    public MutableState first;
    public Object second;
    public MutableState third;
    public MutableState fourth;
    public String fifth;
    public Object sixth;
    public MutableState seventh;
    public final byte kind;

    public ScanLambdas(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        first.setValue(Boolean.FALSE);
        if (kind == 3) {
            ScannedSetup setup = null;
            if (DkgScreens.isSetupPayload(text)) {
                try {
                    JSONObject object = new JSONObject(StringsKt.trim((CharSequence) text).toString());
                    setup = new ScannedSetup(object.getString("name"), object.getInt("th"), object.getInt("n"),
                            DkgScreens.relaysOf(object));
                } catch (Exception e) {
                    // a malformed payload leaves the setup empty
                }
            }
            if (setup != null) {
                try {
                    ((MutableState) sixth).setValue((String) ((Function1) second).invoke(setup.name));
                    seventh.setValue(setup);
                    third.setValue(null);
                    fourth.setValue(JoinStep.ShowSubkey);
                } catch (Exception e) {
                    third.setValue(fifth);
                }
            }
            return Unit.INSTANCE;
        }
        String name = null;
        String pubkey = null;
        if (DkgScreens.isSubkeyPayload(text)) {
            try {
                JSONObject object = new JSONObject(StringsKt.trim((CharSequence) text).toString());
                name = object.getString("name");
                pubkey = object.getString("pk");
            } catch (Exception e) {
                // a malformed payload is ignored
            }
        }
        if (pubkey != null) {
            List participants = (SnapshotStateList) second;
            if (!name.equals(seventh.getValue())) {
                third.setValue(fifth);
            } else if (!pubkey.equals(fourth.getValue()) && !participants.contains(pubkey)) {
                third.setValue(null);
                participants.add(pubkey);
            } else {
                third.setValue(sixth);
            }
        }
        return Unit.INSTANCE;
    }
}
