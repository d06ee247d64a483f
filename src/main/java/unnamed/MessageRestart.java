package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restarts a key-generation composable with its arguments: kind 15 dkgProgress (third the state,
 * first onCancel, second onBack), any other kind errorMessage (first the message).
 */
public final class MessageRestart implements Function2 {
    public Object first;
    public Object second;
    public Object third;
    public final byte kind;

    public MessageRestart(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        if (kind == 15) {
            DkgScreens.dkgProgress((DkgState) third, (Function0) first, (Function0) second, (Composer) composer,
                    RecomposeScopeImplKt.updateChangedFlags(393));
        } else {
            DkgScreens.errorMessage((String) first, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        }
        return Unit.INSTANCE;
    }
}
