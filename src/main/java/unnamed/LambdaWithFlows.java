/*
 * A Composable callback that hands its renderer, its two suppliers, its gateway and its FlowState
 * to ComposeRuntime.renderContent together with the invoking Composer, then returns Unit. The
 * fields are read when invoke runs, so whatever they hold at that moment is what gets rendered.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class LambdaWithFlows implements BunkerGateway {
    public ContentRenderer renderer;
    public BunkerGateway gateway;
    public ValueSupplier secondSupplier;
    public ValueSupplier supplier;
    public final byte variant;
    public FlowState flowState;

    public LambdaWithFlows(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ContentRenderer contentRenderer = this.renderer;
        ValueSupplier valueSupplier = this.supplier;
        BunkerGateway bunkerGateway = this.gateway;
        ValueSupplier valueSupplier2 = this.secondSupplier;
        FlowState state = this.flowState;
        switch (this.variant) {
            case 0:
                Composer composeScope = (Composer) obj;
                Integer num = (Integer) obj2;
                num.getClass();
                // The constant 35841 goes through q32.s on every call. It does not depend on the
                // Integer argument, which is only checked for null.
                ComposeRuntime.renderContent(contentRenderer, valueSupplier, bunkerGateway, valueSupplier2, state, composeScope, q32.s(35841));
                break;
            default:
                Composer composeScope2 = (Composer) obj;
                Integer num2 = (Integer) obj2;
                num2.getClass();
                ComposeRuntime.renderContent(contentRenderer, valueSupplier, bunkerGateway, valueSupplier2, state, composeScope2, q32.s(35841));
                break;
        }
        return unit;
    }
}
