package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restarts a key-generation composable with its arguments: kind 2 rosterReview (item, changed as
 * our index, first the fingerprint, enabled as confirmed, second the callback), any other kind
 * countStepper (second the title, fifth and first the labels, sixth and seventh the actions,
 * third and fourth the enabled flags).
 */
public final class StepperRestart implements Function2 {
    public Object first;
    public Object second;
    public boolean third;
    public boolean fourth;
    public String fifth;
    public Function0 sixth;
    public Function0 seventh;
    public Roster item;
    public int changed;
    public boolean enabled;
    public final byte kind;

    public StepperRestart(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        if (kind == 2) {
            DkgScreens.rosterReview(item, changed, (String) first, enabled, (Function1) second, (Composer) composer,
                    RecomposeScopeImplKt.updateChangedFlags(24577));
        } else {
            DkgScreens.countStepper((String) second, fifth, (String) first, sixth, seventh, third, fourth,
                    (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        }
        return Unit.INSTANCE;
    }
}
