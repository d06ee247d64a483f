package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts joinDkg with the arguments it was called with; every kind makes the same call. */
public final class JoinRestart implements Function2 {
    public Function1 first;
    public Function2 second;
    public final byte kind;

    public JoinRestart(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        DkgScreens.joinDkg(first, second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
