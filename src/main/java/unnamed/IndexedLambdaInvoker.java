/*
 * Runs one of 24 composable calls, picked by a byte fixed at construction, with three captured
 * arguments and a changed mask. The caller assigns changedBits and arg0 to arg2 after
 * construction, and invoke then casts them to the types the selected target needs. Most cases pass
 * changedBits with its lowest bit set through RecomposeScopeImplKt.updateChangedFlags. Cases 3, 9,
 * 10 and 16 build the mask differently.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import io.privkey.keep.uniffi.NostrConnectInfo;
import io.privkey.keep.uniffi.ShareInfo;
import io.privkey.keep.uniffi.SigningAuditLog;
import io.privkey.keep.uniffi.WalletDescriptorInfo;

import java.util.List;
import kotlin.Unit;

public final class IndexedLambdaInvoker implements SuspendFunction2 {
    /**
     * Values 0 through 22 select a numbered case. Every other byte value, including negatives,
     * falls to the default branch.
     */
    public final byte switchId;
    /**
     * This value is usually passed as the mask after an OR with 1. Cases 9, 10 and 16 pass it
     * unchanged as an ordinary int argument instead.
     */
    public int changedBits;
    /**
     * The three arguments are public and mutable, and they must be set before invoke. If a value
     * does not match the cast in the selected case, a ClassCastException is thrown. A null passes
     * the cast and reaches the target.
     */
    public Object arg0;
    public Object arg1;
    public Object arg2;

    public IndexedLambdaInvoker(byte switchId) {
        this.switchId = switchId;
    }

    // Calls the composable selected by switchId with the captured arguments.
    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second parameter, changed, is never read. The mask comes only from changedBits, and
        // the first parameter is cast to Composer.
        switch (switchId) {
            case 0: {
                // Each case ends by returning Unit.INSTANCE, because the interface method must
                // return an Object.
                Arrays2.showScreen((ScreenState) arg0, (ScreenStyle) arg1, (ComposableContent) arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                KeepUiKt.ShowNavigationHost((ValueCallback) arg0, (Modifier) arg1, (NavigationContent) arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                KeepUiKt.ShowProviderSection((Modifier) arg0, (ProviderSectionState) arg1, (ComposableContent) arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                ((ComposableContent) arg2).invoke(arg0, arg1, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedBits) | 1);
                return Unit.INSTANCE;
            }
            case 4: {
                Radix.showOptionsRow((DisplayOptions) arg0, (ValueCallback) arg1, (Action) arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                ContentComposables.showContentHost((HostState) arg0, (Modifier) arg1, (ComposableContent) arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                CardComposables.showCard((CardModel) arg0, (CardStyle) arg1, (Action) arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                Checks.showItemList((String) arg0, (List) arg1, (Action) arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                BaseComponent.showLabeledItem((String) arg0, (Action) arg1, (LabelStyle) arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                // changedBits is passed as a plain argument between arg1 and arg2, and the mask is
                // built from 1 alone.
                AlertDialogComposable.showItem((ItemProvider) arg0, arg1, changedBits, arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 10: {
                // This case passes a fixed constant mask and puts changedBits second, after arg0.
                Hashing.showPinnableItem(arg0, changedBits, (PinnedItems) arg1, (ComposableContent) arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            }
            case 11: {
                ((StateProvider) arg0).provide(arg1, (ComposableContent) arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                StateFactory.showListItem(arg0, (ListState) arg1, (ValueCallback) arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                StateFactory.showListRange((ListState) arg0, (ListRange) arg1, (ValueCallback) arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                StateFactory.showListSpec((ListState) arg0, (ListSpec) arg1, (ValueCallback) arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                ConnectionRequestScreens.ConnectionRequestContent((NostrConnectInfo) arg0, (SuspendFunction2) arg1, (CipherProvider2) arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                // As in case 9, changedBits is an ordinary argument and the mask is built from 1.
                FloatValueFactory.showValueField((String) arg0, changedBits, (FieldConfig) arg1, (Action) arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 17: {
                PinHelper.showPinEntryScreen((PinEntryState) arg0, (Action) arg1, (Action) arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                ((ScopedStateProvider) arg0).provide(arg1, (ComposableContent) arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                KeepUtils.ShowShareDetails((ShareInfo) arg0, (Action) arg1, (Action) arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                ContinuationIntercepted.showAuditLogEntry((SigningAuditLog) arg0, (DisplayOptions) arg1, (Action) arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                Hashing.showPairContent((Pair2) arg0, (Modifier) arg1, (ComposableContent) arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                ContextFactory.showDialog((DialogState) arg0, (Modifier) arg1, (SuspendFunction2) arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            // A switchId outside 0 to 22 ends here, so a mistyped id shows the wallet details
            // screen or fails on the casts.
            default: {
                DescriptorScreens.WalletDetails((WalletDescriptorInfo) arg0, (ValueCallback) arg1, (ValueCallback) arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
