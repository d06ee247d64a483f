package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts createDkg with the arguments it was called with; every kind makes the same call. */
public final class CreateRestart implements Function2 {
    public List first;
    public Function1 second;
    public Function2 third;
    public final byte kind;

    public CreateRestart(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        DkgScreens.createDkg(first, second, third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
