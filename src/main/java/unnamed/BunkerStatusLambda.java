/*
 * Holds the arguments of a diagnostics-screen call and repeats that call when invoked with a
 * Composer and a changed-flag value. Both switch branches make the same call, so caseIndex has no
 * effect on the result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import io.privkey.keep.uniffi.BunkerStatus;
import io.privkey.keep.uniffi.KeepMobile;
import kotlin.Unit;

public final class BunkerStatusLambda implements SuspendFunction2 {
    /**
     * The fields are set by whoever builds the lambda, and invoke reads them without any null
     * checks.
     */
    public String bunkerName;
    public int flags;
    public KeepMobile mobile;
    public CipherProvider2 navigator;
    public ResultCallback onDone;
    public final byte caseIndex;
    public BunkerStatus status;

    public BunkerStatusLambda(byte b) {
        caseIndex = b;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte b = caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0: {
                // The changed argument is only cast to Integer, which throws if it is another
                // type. Its value is not used.
                Composer scope = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // ORing 1 into the saved flags forces the lowest bit on before updateChangedFlags,
                // whatever the caller passed.
                KeepUiKt.ShowDiagnosticsScreen(mobile, bunkerName, status, onDone, navigator, scope, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            default: {
                Composer scope = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                KeepUiKt.ShowDiagnosticsScreen(mobile, bunkerName, status, onDone, navigator, scope, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
        }
    }
}
