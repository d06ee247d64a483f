package unnamed;

import androidx.compose.runtime.MutableState;

import io.privkey.keep.uniffi.RosterVerification;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A scanned roster code while joining: it must be a roster, match the scanned setup (name,
 * threshold, count, relays) and verify with our key; then it is kept with its verification and the
 * review step shows. Each failure sets its own error.
 */
public final class RosterScanLambdas implements Function1 {
    public MutableState first;
    public MutableState second;
    public MutableState third;
    public MutableState fourth;
    public MutableState fifth;
    public String sixth;
    public ScannedSetup seventh;
    public String eighth;
    public String ninth;
    public String tenth;
    public final byte kind;

    public RosterScanLambdas(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        first.setValue(Boolean.FALSE);
        if (!DkgScreens.isRosterPayload(text)) {
            second.setValue(eighth);
            return Unit.INSTANCE;
        }
        Roster roster;
        try {
            JSONObject object = new JSONObject(StringsKt.trim((CharSequence) text).toString());
            JSONArray array = object.getJSONArray("r");
            ArrayList members = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject member = array.getJSONObject(i);
                members.add(new RosterMember(member.getInt("i"), member.getString("pk")));
            }
            roster = new Roster(object.getString("name"), object.getInt("th"), object.getInt("n"),
                    DkgScreens.relaysOf(object), members);
        } catch (Exception e) {
            second.setValue(eighth);
            return Unit.INSTANCE;
        }
        ScannedSetup setup = seventh;
        if (!roster.name.equals(setup.name) || roster.threshold != setup.threshold || roster.total != setup.total
                || !roster.relays.equals(setup.relays)) {
            second.setValue(ninth);
            return Unit.INSTANCE;
        }
        RosterVerification verification;
        try {
            verification = DkgScreens.verifyRoster(roster, sixth);
        } catch (Exception e) {
            second.setValue(tenth);
            return Unit.INSTANCE;
        }
        third.setValue(roster);
        fourth.setValue(verification);
        second.setValue(null);
        fifth.setValue(JoinStep.Review);
        return Unit.INSTANCE;
    }
}
