/*
 * Starts the session for the assembled roster. It clears the error state fourth, builds a config
 * from the roster and our index, and passes that config and the form's name to first. Any
 * failure's message goes back into fourth.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import io.privkey.keep.uniffi.RosterVerification;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Start: the creator starts the session of the assembled roster under the form's name. */
public final class StartRosterLambdas implements Function0 {
    public Function2 first;
    public Roster second;
    public RosterVerification third;
    public MutableState fourth;
    public MutableState fifth;
    public final byte kind;

    public StartRosterLambdas(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        try {
            fourth.setValue(null);
            // Our index is an unsigned 16-bit value held in a short, and the mask keeps it
            // unsigned: a stored (short) -1 becomes 65535, not -1.
            first.invoke(DkgScreens.toDkgConfig(second, third.getOurIndex_Mh2AYeg() & 0xffff), fifth.getValue());
        } catch (Exception e) {
            fourth.setValue(e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
