/*
 * Composable content lambda that renders the approver alert from status, enabled and onResult,
 * which its creator sets before invoke runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import io.privkey.keep.uniffi.ApproverStatus;
import kotlin.Unit;

public final class ApproverStatusContent implements SuspendFunction2 {
    public final byte type;
    public ApproverStatus status;
    public boolean enabled;
    public ResultCallback onResult;
    public int flags;

    public ApproverStatusContent(byte b) {
        this.type = b;
    }

    @Override
    public final Object invoke(Object composer, Object n) {
        ((Integer)n).intValue();
        // The Integer argument is only unboxed, so a null or non-Integer value fails. Every type
        // renders the same alert, with bit 1 forced into the changed flags passed through
        // updateChangedFlags.
        switch (this.type) {
            case 0: {
                ComposeHelpers2.renderApproverAlert(this.status, this.enabled, this.onResult, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
                return Unit.INSTANCE;
            }
            default: {
                ComposeHelpers2.renderApproverAlert(this.status, this.enabled, this.onResult, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
