/*
 * Starts joining a DKG session: roster fourth and our index first become a DkgConfig, handed with
 * the roster's name to third; an exception's message goes to second.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Join: starts the session of the reviewed roster (fourth) as participant first. */
public final class JoinLambdas implements Function0 {
    public int first;
    public MutableState second;
    public Function2 third;
    public Roster fourth;
    public final byte kind;

    public JoinLambdas(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        try {
            // Clears the earlier error first, so a successful retry shows none.
            second.setValue(null);
            third.invoke(DkgScreens.toDkgConfig(fourth, first), fourth.name);
        } catch (Exception e) {
            second.setValue(e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
