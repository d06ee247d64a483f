/*
 * Holds captured arguments for a composable call and replays them when invoked with a Composer and
 * a changed-flag Integer. Kinds 0 and 1 both cast subject, primaryAction and secondaryAction to
 * ApprovalService, CipherAction and SuspendFunction2 and call ComposeHelpers2.renderScanScreen.
 * Any other kind treats subject as a char[] and both actions as CipherProvider2 and calls
 * ComposeHelpers3.renderCharInput. The types stored in the fields must match the kind passed to
 * the constructor, or the casts throw ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ComposeInvoker implements SuspendFunction2 {

    public final byte kind;

    public Object subject;

    public Base primaryAction;

    public Base secondaryAction;

    public boolean enabled;

    public CipherProvider2 onClick;

    public int flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ApprovalService a = (ApprovalService) this.subject;
                CipherAction b = (CipherAction) this.primaryAction;
                SuspendFunction2 c = (SuspendFunction2) this.secondaryAction;
                boolean z = this.enabled;
                CipherProvider2 d = this.onClick;
                int e = this.flags;
                // The first argument must be the Composer, and the second is unboxed as an
                // Integer, so an argument of any other type throws ClassCastException.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The recomposition flags are built from the captured flags with bit 0 forced on,
                // for example flags 4 becomes 5 before updateChangedFlags.
                ComposeHelpers2.renderScanScreen(a, b, c, z, d, composer, RecomposeScopeImplKt.updateChangedFlags(e | 1));
                return Unit.INSTANCE;
            case 1:
                ApprovalService a2 = (ApprovalService) this.subject;
                CipherAction b2 = (CipherAction) this.primaryAction;
                SuspendFunction2 c2 = (SuspendFunction2) this.secondaryAction;
                boolean z2 = this.enabled;
                CipherProvider2 d2 = this.onClick;
                int e2 = this.flags;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeHelpers2.renderScanScreen(a2, b2, c2, z2, d2, composer2, RecomposeScopeImplKt.updateChangedFlags(e2 | 1));
                return Unit.INSTANCE;
            default:
                char[] cArr = (char[]) this.subject;
                boolean z3 = this.enabled;
                int e3 = this.flags;
                CipherProvider2 a3 = this.onClick;
                CipherProvider2 b3 = (CipherProvider2) this.primaryAction;
                CipherProvider2 c3 = (CipherProvider2) this.secondaryAction;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // In this branch the captured flags go in as an ordinary argument, and
                // updateChangedFlags receives a fixed constant instead.
                ComposeHelpers3.renderCharInput(cArr, z3, e3, a3, b3, c3, composer3, RecomposeScopeImplKt.updateChangedFlags(199681));
                return Unit.INSTANCE;
        }
    }

    public ComposeInvoker(byte b) {
        this.kind = b;
    }
}
