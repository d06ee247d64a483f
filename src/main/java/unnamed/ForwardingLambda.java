/*
 * Stores six values and, when invoked with a Composer, forwards them to ShowDiagnosticsScreen with
 * bit 0 of third set through updateChangedFlags, so third 6 is passed as 7; the Integer argument
 * is unboxed and ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ForwardingLambda implements Callable2 {
    public WaitingRequest request;
    public long time;
    public boolean flag;
    public ResultCallback first;
    public ResultCallback context;
    public int third;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ComposeHelpers2.ShowDiagnosticsScreen(this.request, this.time, this.flag, this.first, this.context, composer, RecomposeScopeImplKt.updateChangedFlags(this.third | 1));
        return Unit.INSTANCE;
    }
}
