/*
 * Composable content lambda that forwards its nine fields, set by its creator beforehand, to
 * renderPermissionCard.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;

public final class ContentLambda2 implements SuspendFunction2 {
    public List entries;
    public ResultCallback stateFlow;
    public ResultCallback errorFlow;
    public List items;
    public ResultCallback selectionFlow;
    public ResultCallback dismissFlow;
    public boolean enabled;
    public CipherProvider2 onAction;
    public List actions;

    public ContentLambda2(){
        }

    @Override
    public final Object invoke(Object composer, Object n) {
        ((Integer)n).intValue();
        // The Integer argument is unboxed but otherwise ignored. The changed flags always pass 1
        // through updateChangedFlags, and the Composer comes from the first argument.
        ComposeHelpers2.renderPermissionCard(this.entries, this.stateFlow, this.errorFlow, this.items, this.selectionFlow, this.dismissFlow, this.enabled, this.onAction, this.actions, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
