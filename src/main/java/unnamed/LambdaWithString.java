/*
 * A Composable callback that renders a label, an enabled flag and a supplier with the invoking
 * Composer, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class LambdaWithString implements BunkerGateway {
    public final byte variant;
    public String label;
    public boolean enabled;
    public ValueSupplier supplier;

    public LambdaWithString(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        String str = this.label;
        boolean z = this.enabled;
        ValueSupplier valueSupplier = this.supplier;
        // Variant 0 renders through o83.u, and any other variant renders through
        // RequestIds.renderLabeledAction. Both receive the same label, enabled flag, supplier and
        // constant 1.
        switch (this.variant) {
            case 0:
                Composer composeScope = (Composer) obj;
                Integer num = (Integer) obj2;
                num.getClass();
                o83.u(str, z, valueSupplier, composeScope, q32.s(1));
                break;
            default:
                Composer composeScope2 = (Composer) obj;
                Integer num2 = (Integer) obj2;
                num2.getClass();
                RequestIds.renderLabeledAction(str, z, valueSupplier, composeScope2, q32.s(1));
                break;
        }
        return unit;
    }
}
