/*
 * Turns a two-argument call into a render of BaseComponent, using the title, dismiss action, body,
 * confirm action and flow state held in its fields. The given composer is passed along, and
 * UnitResult.INSTANCE is returned.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableBridge implements SuspendFunction2 {
    public final byte kind;
    public CipherAction title;
    public CipherProvider2 onDismiss;
    public SuspendFunction2 body;
    public CipherProvider2 onConfirm;
    public FlowState flowState;

    public ComposableBridge(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        byte kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        // Both branches make the same call, so the value of kind does not change the outcome.
        switch (kind) {
            case 0:
                CipherAction titleContent = this.title;
                CipherProvider2 dismissAction = this.onDismiss;
                SuspendFunction2 bodyContent = this.body;
                CipherProvider2 confirmAction = this.onConfirm;
                FlowState state = this.flowState;
                // All five fields must be assigned before invoke. They are read afresh on each
                // call, so a later assignment affects the next render. A fixed changed-flags value
                // is passed through updateChangedFlags instead of a value taken from the caller.
                BaseComponent.render(titleContent, dismissAction, bodyContent, confirmAction, state, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(35841));
                return unit;
            default:
                CipherAction otherTitleContent = this.title;
                CipherProvider2 otherDismissAction = this.onDismiss;
                SuspendFunction2 otherBodyContent = this.body;
                CipherProvider2 otherConfirmAction = this.onConfirm;
                FlowState otherState = this.flowState;
                BaseComponent.render(otherTitleContent, otherDismissAction, otherBodyContent, otherConfirmAction, otherState, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(35841));
                return unit;
        }
    }
}
