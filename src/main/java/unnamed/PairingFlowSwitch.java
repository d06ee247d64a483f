/*
 * One class serves seven composable callbacks, selected by the variant byte. Each branch casts the
 * shared item, first and second fields to the types its target expects, then calls that target
 * with the enabled flag and the Composer. Callers must fill the fields with the types that match
 * the variant, or the casts throw ClassCastException. Variant 2 differs from the rest: it passes
 * changed as a plain argument and uses a fixed flag constant.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import io.privkey.keep.uniffi.ApproverStatus;
import io.privkey.keep.uniffi.DescriptorProposal;
import io.privkey.keep.uniffi.PairingStart;
import io.privkey.keep.uniffi.WalletDescriptorInfo;
import kotlin.Unit;

public final class PairingFlowSwitch implements SuspendFunction2 {
    public final byte variant;
    /**
     * Cast per variant to PairingStart, ApproverStatus, Roster, FlowState, WalletDescriptorInfo or
     * DescriptorProposal; the default branch casts it to WalletDescriptorInfo.
     */
    public Object item;
    /**
     * Most variants forward this mask with bit 0 set, so 6 becomes 7 before updateChangedFlags;
     * variant 2 passes it as the roster call's second argument instead.
     */
    public int changed;
    /**
     * Declared as FunctionBase but cast to a ValueSupplier or a ResultCallback, depending on the
     * variant.
     */
    public FunctionBase second;
    public boolean enabled;
    /**
     * Holds a ValueSupplier in every variant except 2, where it holds a String.
     */
    public Object first;

    public PairingFlowSwitch(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.a;
        switch (this.variant) {
            case 0:
                PairingStart start = (PairingStart) this.item;
                boolean z = this.enabled;
                ValueSupplier supplier = (ValueSupplier) this.first;
                ValueSupplier supplier2 = (ValueSupplier) this.second;
                int i = this.changed;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                KamiComponents.PairingStartCard(start, z, supplier, supplier2, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 1:
                ApproverStatus status = (ApproverStatus) this.item;
                boolean z2 = this.enabled;
                ValueSupplier supplier3 = (ValueSupplier) this.first;
                ResultCallback callback = (ResultCallback) this.second;
                int i2 = this.changed;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                KamiComponents.ApproverStatusRow(status, z2, supplier3, callback, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 2:
                Roster roster = (Roster) this.item;
                int i3 = this.changed;
                String str = (String) this.first;
                boolean z3 = this.enabled;
                ResultCallback playerStatus = (ResultCallback) this.second;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike the other branches, this one ignores the incoming mask and passes a fixed
                // constant.
                DkgScreens.rosterReview(roster, i3, str, z3, playerStatus, composer3, RecomposeScopeImplKt.updateChangedFlags(24577));
                return unit;
            case 3:
                FlowState state = (FlowState) this.item;
                boolean z4 = this.enabled;
                ValueSupplier supplier4 = (ValueSupplier) this.first;
                ResultCallback callback2 = (ResultCallback) this.second;
                int i4 = this.changed;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                BaseComponent.FlowStateCard(state, z4, supplier4, callback2, composer4, RecomposeScopeImplKt.updateChangedFlags(i4 | 1));
                return unit;
            case 4:
                WalletDescriptorInfo info = (WalletDescriptorInfo) this.item;
                boolean z5 = this.enabled;
                // Passes second before first, matching WalletActions' argument order.
                ResultCallback callback3 = (ResultCallback) this.second;
                ValueSupplier supplier5 = (ValueSupplier) this.first;
                int i5 = this.changed;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                DescriptorScreens.WalletActions(info, z5, callback3, supplier5, composer5, RecomposeScopeImplKt.updateChangedFlags(i5 | 1));
                return unit;
            case 5:
                DescriptorProposal proposal = (DescriptorProposal) this.item;
                boolean z6 = this.enabled;
                ValueSupplier supplier6 = (ValueSupplier) this.first;
                ValueSupplier supplier7 = (ValueSupplier) this.second;
                int i6 = this.changed;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                DescriptorScreens.ProposalItem(proposal, z6, supplier6, supplier7, composer6, RecomposeScopeImplKt.updateChangedFlags(i6 | 1));
                return unit;
            // Any variant outside 0 to 5, including negative bytes, reaches this branch.
            default:
                WalletDescriptorInfo info2 = (WalletDescriptorInfo) this.item;
                boolean z7 = this.enabled;
                ValueSupplier supplier8 = (ValueSupplier) this.first;
                ValueSupplier supplier9 = (ValueSupplier) this.second;
                int i7 = this.changed;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                DescriptorScreens.WalletDescriptorCard(info2, z7, supplier8, supplier9, composer7, RecomposeScopeImplKt.updateChangedFlags(i7 | 1));
                return unit;
        }
    }
}
