/*
 * A Composable callback that draws a button through ButtonComposables.button. The button's first
 * argument is a remembered SnapshotWrapper that holds the stored supplier and state holder.
 * Variant 0 tags the wrapper 0 and passes SharedContents.primaryContent. Any other variant tags it
 * 2 and passes ComposeRuntime.secondaryContent. When the composer reports that nothing needs to
 * run, the group is skipped.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.lang.invoke.VarHandle;
import kotlin.Unit;

public final class LambdaWithSupplier implements BunkerGateway {
    public final byte variant;
    public MutableState stateHolder;
    public ValueSupplier supplier;

    public LambdaWithSupplier(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // EMPTY is the sentinel that rememberedValue returns when nothing has been stored yet in
        // this slot.
        Object empty = ComposerConstants.EMPTY;
        ValueSupplier valueSupplier = this.supplier;
        MutableState mutableStateHolder = this.stateHolder;
        switch (this.variant) {
            case 0:
                Composer composeScope = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // shouldExecute receives whether the low two bits differ from 2, plus the lowest
                // bit. For example, an argument of 2 gives false and 0, and an argument of 3 gives
                // true and 1.
                int i2 = iIntValue & 3;
                ComposeScopeImpl scopeImpl = (ComposeScopeImpl) composeScope;
                if (scopeImpl.shouldExecute(i2 != 2, iIntValue & 1)) {
                    boolean zF = scopeImpl.changed(mutableStateHolder) | scopeImpl.changed(valueSupplier);
                    Object objO = scopeImpl.rememberedValue();
                    // The wrapper is rebuilt only when an input changed or the slot is still
                    // EMPTY. An unchanged pair therefore reuses the same instance across
                    // recompositions, which keeps the button's argument stable.
                    if (zF || objO == empty) {
                        SnapshotWrapper snapshotWrapper = new SnapshotWrapper((byte) 0);
                        snapshotWrapper.supplier = valueSupplier;
                        snapshotWrapper.stateHolder = mutableStateHolder;
                        // The fence keeps the two field stores from being reordered after the
                        // store that publishes the wrapper, so a reader of the remembered value
                        // sees both fields set.
                        VarHandle.storeStoreFence();
                        scopeImpl.updateRememberedValue(snapshotWrapper);
                        objO = snapshotWrapper;
                    }
                    ButtonComposables.button((ValueSupplier) objO, null, false, null, null, null, SharedContents.primaryContent, scopeImpl, 805306368, 510);
                } else {
                    // When the group does not need to run, nothing is remembered or drawn and the
                    // composer moves to the group's end.
                    scopeImpl.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composeScope2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                boolean z = (iIntValue2 & 3) != 2;
                ComposeScopeImpl scopeImpl2 = (ComposeScopeImpl) composeScope2;
                if (scopeImpl2.shouldExecute(z, iIntValue2 & 1)) {
                    // Both the stateHolder and the supplier are compared here, so a change to
                    // either rebuilds the remembered wrapper.
                    boolean zF2 = scopeImpl2.changed(mutableStateHolder) | scopeImpl2.changed(valueSupplier);
                    Object objO2 = scopeImpl2.rememberedValue();
                    if (zF2 || objO2 == empty) {
                        // Tag 2 separates this wrapper from variant 0's tag 0. Apart from that tag
                        // and the content passed to button, this branch mirrors case 0.
                        SnapshotWrapper snapshotWrapper2 = new SnapshotWrapper((byte) 2);
                        snapshotWrapper2.supplier = valueSupplier;
                        snapshotWrapper2.stateHolder = mutableStateHolder;
                        VarHandle.storeStoreFence();
                        scopeImpl2.updateRememberedValue(snapshotWrapper2);
                        objO2 = snapshotWrapper2;
                    }
                    ButtonComposables.button((ValueSupplier) objO2, null, false, null, null, null, ComposeRuntime.secondaryContent, scopeImpl2, 805306368, 510);
                } else {
                    scopeImpl2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
