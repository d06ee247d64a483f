package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import io.privkey.keep.uniffi.DescriptorProposal;
import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.Keep_mobileKt;
import io.privkey.keep.uniffi.WalletDescriptorInfo;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Composable screens for wallet descriptors. Each function starts a restart group and builds a
 * change mask from its arguments. It then either skips or renders, and finally registers a block
 * that can rerun it with the same arguments. Every parameter gets a 3-bit slot in the mask: slot 0
 * uses bits 1-3 (2, 4, 8), slot 1 uses bits 4-6 (16, 32, 64), and so on. Within a slot, "same" is
 * 0b001, "different" is 0b010 and "static" is 0b011.
 */
public abstract class DescriptorScreens {

    /**
     * The trimmed input passes the prefix check when it starts with any entry here. The loop stops
     * at the first match, so the order of entries does not change the result.
     */
    public static final List<String> extendedKeyPrefixes = IconsHolder.listOf(new String[]{"xpub", "tpub", "ypub", "zpub", "upub", "vpub", "Ypub", "Zpub", "Upub", "Vpub"});
    /**
     * Anchored at both ends, so the whole value must be exactly eight hex digits in either case.
     * "1a2B3c4D" matches; seven digits, nine digits or a leading "0x" do not.
     */
    public static final PatternWrapper fingerprintRegex = new PatternWrapper("^[0-9a-fA-F]{8}$");

    /**
     * Dialog for entering an extended key, a fingerprint and a key name. Only enabled and
     * onCreateDescriptor are compared here. Whether onDismiss counts as unchanged comes entirely
     * from the bits the caller puts in i.
     */
    public static final void DescriptorInputForm(final boolean enabled, final ContentRenderer onCreateDescriptor, final ValueSupplier onDismiss, Composer scope, final int i) {
        Composer composerImpl = (Composer) scope;
        composerImpl.startRestartGroup(-1313518766);
        // enabled fills slot 0 (4 changed, 2 same) and onCreateDescriptor fills slot 1 (32
        // changed, 16 same). These are ORed onto the caller's bits.
        int i2 = i | (composerImpl.changed(enabled) ? 4 : 2) | (composerImpl.changedInstance(onCreateDescriptor) ? 32 : 16);
        // 147 is 1+2+16+128 and 146 is 2+16+128. The body is skipped only when both compared
        // arguments are "same" and the caller marked onDismiss as same or static. The caller's 384
        // (0b011 << 7) sets bit 128, which allows this.
        if (!composerImpl.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            composerImpl.skipToGroupEnd();
        } else {
            // The three remembered states are fetched positionally from the slot table. Reordering
            // them would hand each field another field's text after recomposition. All three start
            // as "".
            Object rememberedInput = composerImpl.rememberedValue();
            ComposerConstants empty = ComposerSlots.EMPTY;
            if (rememberedInput == empty) {
                rememberedInput = StateFactory.mutableStateOf("");
                composerImpl.updateRememberedValue(rememberedInput);
            }
            final MutableState input = (MutableState) rememberedInput;
            Object rememberedFingerprint = composerImpl.rememberedValue();
            if (rememberedFingerprint == empty) {
                rememberedFingerprint = StateFactory.mutableStateOf("");
                composerImpl.updateRememberedValue(rememberedFingerprint);
            }
            final MutableState fingerprint = (MutableState) rememberedFingerprint;
            Object rememberedKeyName = composerImpl.rememberedValue();
            if (rememberedKeyName == empty) {
                rememberedKeyName = StateFactory.mutableStateOf("");
                composerImpl.updateRememberedValue(rememberedKeyName);
            }
            final MutableState keyName = (MutableState) rememberedKeyName;
            // Whitespace-only input trims to "". It then counts as empty, so no prefix error is
            // raised.
            final String trimmedInput = StringOps.trim((String) input.getValue()).toString();
            // A non-empty input is invalid unless it starts with one of the known extended key prefixes
            boolean invalidPrefix = trimmedInput.length() > 0;
            if (invalidPrefix) {
                Iterator iterator = extendedKeyPrefixes.iterator();
                while (iterator.hasNext()) {
                    if (StringMatching.startsWith(trimmedInput, (String) iterator.next(), false)) {
                        invalidPrefix = false;
                        break;
                    }
                }
            }
            // An empty fingerprint gives fingerprintValid false but fingerprintInvalid false as
            // well. The field shows no error, yet the confirm button is still told the fingerprint
            // is not valid.
            String fingerprintValue = (String) fingerprint.getValue();
            final boolean fingerprintValid = fingerprintRegex.matches(fingerprintValue);
            boolean fingerprintInvalid = ((String) fingerprint.getValue()).length() > 0 && !fingerprintValid;
            String inputText = StringResources.stringResource(2131690919, composerImpl);
            String inputLabel = StringResources.stringResource(2131690951, composerImpl);
            String inputSupport = StringResources.stringResource(2131690920, composerImpl);
            String fingerprintSupport = StringResources.stringResource(2131690914, composerImpl);
            String fingerprintLabel = StringResources.stringResource(2131690913, composerImpl);
            String keyNameLabel = StringResources.stringResource(2131690915, composerImpl);
            String keyNameSupport = StringResources.stringResource(2131690916, composerImpl);
            DescriptorInputConfirmButton confirmButton = new DescriptorInputConfirmButton();
            confirmButton.trimmedInput = trimmedInput;
            confirmButton.invalidPrefix = invalidPrefix;
            confirmButton.fingerprintValid = fingerprintValid;
            confirmButton.onCreateDescriptor = onCreateDescriptor;
            confirmButton.enabled = enabled;
            confirmButton.input = input;
            confirmButton.fingerprint = fingerprint;
            confirmButton.keyName = keyName;
            // The fence orders the field stores above before the stores that follow. Any code
            // reading the published lambda then sees the fields filled in. Every later fence in
            // this file serves the same purpose for the object built just before it.
            VarHandle.storeStoreFence();
            ComposableLambdaImpl composableLambda = ComposeHelpers3.composableLambda(524759450, confirmButton, composerImpl);
            ValueLambda valueLambda = new ValueLambda((byte) 25);
            valueLambda.first = onDismiss;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl composableLambda2 = ComposeHelpers3.composableLambda(594407324, valueLambda, composerImpl);
            ComposableLambdaImpl composableLambda3 = ShareLauncher.inputFormHeader;
            DescriptorInputFields inputFields = new DescriptorInputFields();
            inputFields.trimmedInput = trimmedInput;
            inputFields.invalidPrefix = invalidPrefix;
            inputFields.fingerprintInvalid = fingerprintInvalid;
            inputFields.input = input;
            inputFields.inputLabel = inputLabel;
            inputFields.inputSupport = inputSupport;
            inputFields.inputText = inputText;
            inputFields.fingerprint = fingerprint;
            inputFields.fingerprintLabel = fingerprintLabel;
            inputFields.fingerprintSupport = fingerprintSupport;
            inputFields.keyName = keyName;
            inputFields.keyNameLabel = keyNameLabel;
            inputFields.keyNameSupport = keyNameSupport;
            VarHandle.storeStoreFence();
            DialogDefaults.Dialog(onDismiss, composableLambda, null, composableLambda2, composableLambda3, ComposeHelpers3.composableLambda(698879135, inputFields, composerImpl), null, 0L, 0L, 0L, 0L, null, composerImpl, 1772598, 0, 16276);
        }
        // endRestartGroup returns null when nothing in the group can invalidate it; in that case
        // no restart block is stored. The block captures the original arguments so the function
        // can be rerun on its own.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            ScopeUpdateBlock scopeUpdateLambda = new ScopeUpdateBlock((byte) 5);
            scopeUpdateLambda.first = enabled;
            scopeUpdateLambda.second = onCreateDescriptor;
            scopeUpdateLambda.third = onDismiss;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(scopeUpdateLambda);
        }
    }

    /**
     * Renders a map of fields inside a Scaffold with zero padding. Only the map is compared.
     */
    public static final void KeyValueTable(final Map fields, Composer composeScope, final int i) {
        Composer composerImpl = (Composer) composeScope;
        composerImpl.startRestartGroup(-842211993);
        int i2 = i | (composerImpl.changed(fields) ? 4 : 2);
        // Mask 3 covers bit 0 and slot 0's "same" bit. The body is skipped only when fields is
        // reported unchanged (2) and no forced recomposition is set (bit 0 clear).
        if (!composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            composerImpl.skipToGroupEnd();
        } else {
            PaddingValuesImpl paddingValuesImpl = new PaddingValuesImpl(0.0f, 0.0f, 0.0f, 0.0f);
            TableContentLambda scaffoldLambda = new TableContentLambda((byte) 16);
            scaffoldLambda.first = fields;
            VarHandle.storeStoreFence();
            BaseComponent.Scaffold(null, null, paddingValuesImpl, null, ComposeHelpers3.composableLambda(-1837053123, scaffoldLambda, composerImpl), composeScope, 24960, 11);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            ContentLambda scopeUpdateContentLambda = new ContentLambda((byte) 15);
            scopeUpdateContentLambda.first = fields;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(scopeUpdateContentLambda);
        }
    }

    /**
     * Dialog showing one wallet descriptor. onClick drives the confirm button and onLongClick
     * serves as both the dismiss button and the dialog's dismiss handler.
     */
    public static final void WalletDescriptorCard(final WalletDescriptorInfo wallet, final boolean enabled, final ValueSupplier onClick, final ValueSupplier onLongClick, Composer scope, final int i) {
        Composer composerImpl = (Composer) scope;
        composerImpl.startRestartGroup(-1606126934);
        int i2;
        // When the caller already set slot-0 bits, those bits are trusted and no comparison runs.
        // Bit 8 selects comparison by instance (changedInstance) instead of by equality (changed).
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composerImpl.changed(wallet) : composerImpl.changedInstance(wallet)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changed(enabled) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.changedInstance(onClick) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerImpl.changedInstance(onLongClick) ? 2048 : 1024;
        }
        // 1171 is 1+2+16+128+1024 and 1170 is 2+16+128+1024. All four parameters must be "same" or
        // "static" for the body to be skipped.
        if (!composerImpl.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
            composerImpl.skipToGroupEnd();
        } else {
            ScreenContentLambda2 screenContentLambda2 = new ScreenContentLambda2((byte) 3);
            screenContentLambda2.first = onClick;
            screenContentLambda2.second = enabled;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl composableLambda = ComposeHelpers3.composableLambda(1033502962, screenContentLambda2, composerImpl);
            ValueLambda valueLambda = new ValueLambda((byte) 28);
            valueLambda.first = onLongClick;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl composableLambda2 = ComposeHelpers3.composableLambda(-1857595148, valueLambda, composerImpl);
            ComposableLambdaImpl composableLambda3 = ShareLauncher.cardDialogHeader;
            ContentLambda contentLambda = new ContentLambda((byte) 14);
            contentLambda.first = wallet;
            VarHandle.storeStoreFence();
            // onLongClick is Dialog's first argument, so its slot-3 bits are shifted down into
            // slot 0. For example, 1024 >> 9 = 2 ("same") and 2048 >> 9 = 4 ("different"); & 14
            // keeps just that slot.
            DialogDefaults.Dialog(onLongClick, composableLambda, null, composableLambda2, composableLambda3, ComposeHelpers3.composableLambda(248208631, contentLambda, composerImpl), null, 0L, 0L, 0L, 0L, null, composerImpl, ((i2 >> 9) & 14) | 0x1b0c30, 0, 16276);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            PairingFlowSwitch pairingFlowSwitch = new PairingFlowSwitch((byte) 6);
            pairingFlowSwitch.fourth = wallet;
            pairingFlowSwitch.first = enabled;
            pairingFlowSwitch.second = onClick;
            pairingFlowSwitch.fifth = onLongClick;
            pairingFlowSwitch.third = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(pairingFlowSwitch);
        }
    }

    /**
     * Only wallets is compared. For skipping to be possible, the caller must report onSelect and
     * onLongSelect through the "same" bits 16 and 128 in i.
     */
    public static final void ListSection(final List wallets, final Callback2 onSelect, final Callback2 onLongSelect, Composer composeScope, final int i) {
        Composer composerImpl = (Composer) composeScope;
        composerImpl.startRestartGroup(-1659076489);
        int i2 = i | (composerImpl.changed(wallets) ? 4 : 2);
        if (!composerImpl.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            composerImpl.skipToGroupEnd();
        } else {
            PaddingValuesImpl paddingValuesImpl = new PaddingValuesImpl(0.0f, 0.0f, 0.0f, 0.0f);
            ScreenContentLambda scaffoldLambda = new ScreenContentLambda((byte) 10);
            scaffoldLambda.first = wallets;
            scaffoldLambda.third = onSelect;
            scaffoldLambda.second = onLongSelect;
            VarHandle.storeStoreFence();
            BaseComponent.Scaffold(null, null, paddingValuesImpl, null, ComposeHelpers3.composableLambda(400077921, scaffoldLambda, composerImpl), composeScope, 24960, 11);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            ListSectionLambda scopeUpdateListSectionLambda = new ListSectionLambda((byte) 1);
            scopeUpdateListSectionLambda.second = wallets;
            scopeUpdateListSectionLambda.first = onSelect;
            scopeUpdateListSectionLambda.third = onLongSelect;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(scopeUpdateListSectionLambda);
        }
    }

    /**
     * Column with the truncated group pubkey, then a row with network and creation time, then a
     * row of two buttons. Each startNode here is closed by one endGroup(true). The first inner row
     * closes at the first endGroup(true); the button row and the outer column close at the last
     * two.
     */
    public static final void WalletDetails(final WalletDescriptorInfo wallet, final Callback2 onTap, final Callback2 onLongTap, Composer scope, final int i) {
        Composer composerImpl = (Composer) scope;
        composerImpl.startRestartGroup(-1034448015);
        int i2;
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composerImpl.changed(wallet) : composerImpl.changedInstance(wallet)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changedInstance(onTap) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.changedInstance(onLongTap) ? 256 : 128;
        }
        if (!composerImpl.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier fillMaxWidth = SizeModifiers.fillMaxWidth;
            Modifier paddedModifier = LayoutSpacing.padding(fillMaxWidth, 0.0F, 4.0F, 1);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(LayoutSpacing.top, EmptyKey.START_ALIGNMENT, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap localValues = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);
            // Inserting means this node is new in the composition, so it is created. Otherwise the
            // existing node is reused. The setters below must run in this order for both paths.
            composerImpl.startNode();
            NodeFactory nodeFactory = ScopeFactory.NODE_FACTORY;
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = UiConstants.setMeasurePolicy;
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            Function2 setDensity = EmptyKey.SET_DENSITY;
            NodeUpdater.set(composerImpl, setDensity, localValues);
            Function2 setCompositeKeyHash = UiConstants.setCompositeKeyHash;
            NodeUpdater.set(composerImpl, setCompositeKeyHash, Integer.valueOf(hashCode));
            CapacityCalculator.applyPendingHash(composerImpl);
            Function2 setModifier = UiConstants.setModifier;
            NodeUpdater.set(composerImpl, setModifier, columnModifier);
            String truncatedKey = Keep_mobileKt.truncateStr_BltQuoY(wallet.getGroupPubkey(), 8, 6);
            SavedStateHolder typographyKey = TypographyKey.LOCAL;
            TextComponents.Text(truncatedKey, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypographyHolder) composerImpl.consume(typographyKey)).headingStyle, composerImpl, 0, 0, 131070);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Spacers.spacer(composerImpl, SizeModifiers.height(companion, 4.0F));
            SpacedArrangement spacedBy12 = LayoutSpacing.spacedBy(12.0F);
            RowAlignment centerVertically = EmptyKey.CENTER_VERTICAL_ALIGNMENT;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spacedBy12, centerVertically, composerImpl, 6);
            int hashCode2 = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap localValues2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composerImpl, companion);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composerImpl, setDensity, localValues2);
            Coroutines.setCompositeKeyHash(hashCode2, composerImpl, setCompositeKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, rowModifier);
            String network = wallet.getNetwork();
            TextStyle labelSmall = ((TypographyHolder) composerImpl.consume(typographyKey)).labelSmall;
            SavedStateHolder colorKey = ColorKey.LOCAL;
            TextComponents.Text(network, null, ((ColorHolder) composerImpl.consume(colorKey)).primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelSmall, composerImpl, 0, 0, 131066);
            String formatTimestampDetailed = Keep_mobileKt.formatTimestampDetailed(wallet.getCreatedAt_s_VKNKU());
            TextStyle labelSmall2 = ((TypographyHolder) composerImpl.consume(typographyKey)).labelSmall;
            TextComponents.Text(formatTimestampDetailed, null, ((ColorHolder) composerImpl.consume(colorKey)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelSmall2, composerImpl, 0, 0, 131066);
            // Closes the network/time row before the spacer, so the spacer belongs to the outer
            // column.
            composerImpl.endNode();
            Spacers.spacer(composerImpl, SizeModifiers.height(companion, 8.0F));
            MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(LayoutSpacing.spacedBy(8.0F), centerVertically, composerImpl, 6);
            int hashCode3 = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap localValues3 = composerImpl.getCurrentCompositionLocalMap();
            Modifier buttonRowModifier = ComposedModifierKt.materializeModifier(composerImpl, fillMaxWidth);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, buttonRowPolicy);
            NodeUpdater.set(composerImpl, setDensity, localValues3);
            Coroutines.setCompositeKeyHash(hashCode3, composerImpl, setCompositeKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, buttonRowModifier);
            int walletBits = i2 & 14;
            // The tap callback is rebuilt when onTap's slot reads 32 ("different", from 112 =
            // 16+32+64) or when wallet changed. wallet counts as changed when slot 0 is 4, or when
            // bit 8 is set and its instance differs.
            boolean tapChanged = ((i2 & 112) == 32) | (walletBits == 4 || ((i2 & 8) != 0 && composerImpl.changedInstance(wallet)));
            Object onTapCallback = composerImpl.rememberedValue();
            ComposerConstants empty = ComposerSlots.EMPTY;
            // A rebuilt callback captures the current onTap and wallet. The remembered copy is
            // reused only while neither has changed.
            if (tapChanged || onTapCallback == empty) {
                WalletCallbackLambda callbackLambda = new WalletCallbackLambda((byte) 0);
                onTapCallback = callbackLambda;
                callbackLambda.first = onTap;
                callbackLambda.second = wallet;
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(onTapCallback);
            }
            Buttons.Button((ValueSupplier) onTapCallback, new SpinnerSpec(1.0f, true), false, null, null, null, null, ShareLauncher.firstButtonContent, composerImpl, 805306368, 508);
            // Same rule for the second button, using onLongTap's slot: 896 = 128+256+512, and 256
            // means "different".
            boolean longTapChanged = ((i2 & 896) == 256) | (walletBits == 4 || ((i2 & 8) != 0 && composerImpl.changedInstance(wallet)));
            Object onLongTapCallback = composerImpl.rememberedValue();
            if (longTapChanged || onLongTapCallback == empty) {
                WalletCallbackLambda walletCallbackLambda = new WalletCallbackLambda((byte) 1);
                onLongTapCallback = walletCallbackLambda;
                walletCallbackLambda.first = onLongTap;
                walletCallbackLambda.second = wallet;
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(onLongTapCallback);
            }
            ValueSupplier valueSupplier = (ValueSupplier) onLongTapCallback;
            SpinnerSpec weight = new SpinnerSpec(1.0f, true);
            PaddingValuesImpl contentPadding = ModifierDefaults.DEFAULT_PADDING;
            // The second button takes its colors from the theme's error color.
            Buttons.Button(valueSupplier, weight, false, null, ModifierDefaults.colorsFor(((ColorHolder) composerImpl.consume(colorKey)).error, composerImpl), null, null, ShareLauncher.secondButtonContent, composerImpl, 805306368, 492);
            // The first of these two closes the button row and the second closes the outer column.
            // Removing either unbalances the node groups opened above.
            composerImpl.endNode();
            composerImpl.endNode();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            IndexedLambdaInvoker indexedLambdaInvoker = new IndexedLambdaInvoker((byte) 23);
            indexedLambdaInvoker.second = wallet;
            indexedLambdaInvoker.third = onTap;
            indexedLambdaInvoker.fourth = onLongTap;
            indexedLambdaInvoker.first = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(indexedLambdaInvoker);
        }
    }

    /**
     * Dialog of actions for one wallet. onDismiss is both the dismiss button and Dialog's first
     * argument, so its slot-3 bits are shifted into Dialog's slot 0 exactly as in
     * WalletDescriptorCard.
     */
    public static final void WalletActions(final WalletDescriptorInfo wallet, final boolean enabled, final Callback2 onAction, final ValueSupplier onDismiss, Composer scope, final int i) {
        Composer composerImpl = (Composer) scope;
        composerImpl.startRestartGroup(-156330542);
        int i2;
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composerImpl.changed(wallet) : composerImpl.changedInstance(wallet)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changed(enabled) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.changedInstance(onAction) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerImpl.changedInstance(onDismiss) ? 2048 : 1024;
        }
        if (!composerImpl.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
            composerImpl.skipToGroupEnd();
        } else {
            KeyInputLambda keyInputLambda = new KeyInputLambda((byte) 4);
            keyInputLambda.second = onAction;
            keyInputLambda.first = enabled;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl composableLambda = ComposeHelpers3.composableLambda(-1811667942, keyInputLambda, composerImpl);
            ValueLambda valueLambda = new ValueLambda((byte) 27);
            valueLambda.first = onDismiss;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl composableLambda2 = ComposeHelpers3.composableLambda(-407798756, valueLambda, composerImpl);
            ComposableLambdaImpl composableLambda3 = ShareLauncher.actionsDialogHeader;
            WalletActionsLambda walletActionsLambda = new WalletActionsLambda((byte) 5);
            walletActionsLambda.second = wallet;
            walletActionsLambda.first = enabled;
            VarHandle.storeStoreFence();
            DialogDefaults.Dialog(onDismiss, composableLambda, null, composableLambda2, composableLambda3, ComposeHelpers3.composableLambda(1698005023, walletActionsLambda, composerImpl), null, 0L, 0L, 0L, 0L, null, composerImpl, ((i2 >> 9) & 14) | 0x1b0c30, 0, 16276);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            PairingFlowSwitch pairingFlowSwitch = new PairingFlowSwitch((byte) 4);
            pairingFlowSwitch.fourth = wallet;
            pairingFlowSwitch.first = enabled;
            pairingFlowSwitch.fifth = onAction;
            pairingFlowSwitch.second = onDismiss;
            pairingFlowSwitch.third = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(pairingFlowSwitch);
        }
    }

    /**
     * Dialog for one descriptor proposal. The same enabled flag reaches both the confirm button
     * and the dismiss button.
     */
    public static final void ProposalItem(final DescriptorProposal descriptor, final boolean enabled, final ValueSupplier onClick, final ValueSupplier onDismiss, Composer scope, final int i) {
        Composer composerImpl = (Composer) scope;
        composerImpl.startRestartGroup(-1765628892);
        int i2;
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composerImpl.changed(descriptor) : composerImpl.changedInstance(descriptor)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changed(enabled) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.changedInstance(onClick) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerImpl.changedInstance(onDismiss) ? 2048 : 1024;
        }
        if (!composerImpl.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
            composerImpl.skipToGroupEnd();
        } else {
            ScreenContentLambda2 screenContentLambda2 = new ScreenContentLambda2((byte) 1);
            screenContentLambda2.first = onClick;
            screenContentLambda2.second = enabled;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl composableLambda = ComposeHelpers3.composableLambda(-115803428, screenContentLambda2, composerImpl);
            ScreenContentLambda2 screenContentLambda22 = new ScreenContentLambda2((byte) 2);
            screenContentLambda22.first = onDismiss;
            screenContentLambda22.second = enabled;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl composableLambda2 = ComposeHelpers3.composableLambda(1983935002, screenContentLambda22, composerImpl);
            ComposableLambdaImpl composableLambda3 = ShareLauncher.proposalDialogHeader;
            ContentLambda contentLambda = new ContentLambda((byte) 13);
            contentLambda.first = descriptor;
            VarHandle.storeStoreFence();
            DialogDefaults.Dialog(onDismiss, composableLambda, null, composableLambda2, composableLambda3, ComposeHelpers3.composableLambda(838575351, contentLambda, composerImpl), null, 0L, 0L, 0L, 0L, null, composerImpl, ((i2 >> 9) & 14) | 0x1b0c30, 0, 16276);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            PairingFlowSwitch pairingFlowSwitch = new PairingFlowSwitch((byte) 5);
            pairingFlowSwitch.fourth = descriptor;
            pairingFlowSwitch.first = enabled;
            pairingFlowSwitch.second = onClick;
            pairingFlowSwitch.fifth = onDismiss;
            pairingFlowSwitch.third = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(pairingFlowSwitch);
        }
    }

    /**
     * names, selected and onConfirm are compared, but onToggle is not. Skipping therefore needs
     * the caller to report onToggle as "same" or "static" through bit 128.
     */
    public static final void SelectableList(final List names, final Set selected, final Callback2 onToggle, final Callback2 onConfirm, Composer composeScope, final int i) {
        Composer composerImpl = (Composer) composeScope;
        composerImpl.startRestartGroup(1774369792);
        // selected sits in slot 1 (32/16) and onConfirm in slot 3 (2048/1024). These match the
        // 1171/1170 skip test below.
        int i2 = i | (composerImpl.changed(names) ? 4 : 2) | (composerImpl.changed(selected) ? 32 : 16) | (composerImpl.changedInstance(onConfirm) ? 2048 : 1024);
        if (!composerImpl.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
            composerImpl.skipToGroupEnd();
        } else {
            PaddingValuesImpl paddingValuesImpl = new PaddingValuesImpl(0.0f, 0.0f, 0.0f, 0.0f);
            ComposeBlockLambda composeBlockLambda = new ComposeBlockLambda((byte) 7);
            composeBlockLambda.second = names;
            composeBlockLambda.third = selected;
            composeBlockLambda.first = onConfirm;
            composeBlockLambda.fourth = onToggle;
            VarHandle.storeStoreFence();
            BaseComponent.Scaffold(null, null, paddingValuesImpl, null, ComposeHelpers3.composableLambda(1378259818, composeBlockLambda, composerImpl), composeScope, 24960, 11);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            SelectableListLambda selectableListLambda = new SelectableListLambda((byte) 9);
            selectableListLambda.third = names;
            selectableListLambda.second = selected;
            selectableListLambda.first = onToggle;
            selectableListLambda.fourth = onConfirm;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(selectableListLambda);
        }
    }

    /**
     * Parameter order differs from the other composables, but the mask still treats enabled as
     * slot 0, onConfirm as slot 1 and onDismiss as slot 2. WalletScreen passes 384 (0b011 << 7),
     * which marks onDismiss static.
     */
    public static final void SubtitleRow(int i, Composer scope, ValueSupplier onDismiss, BunkerGateway onConfirm, boolean enabled) {
        Composer composerImpl = (Composer) scope;
        composerImpl.startRestartGroup(-594449525);
        int i2 = i | (composerImpl.changed(enabled) ? 4 : 2) | (composerImpl.changedInstance(onConfirm) ? 32 : 16);
        if (!composerImpl.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            composerImpl.skipToGroupEnd();
        } else {
            // The form starts at network "bitcoin", threshold "2" and share count "6". All three
            // are held as text, not numbers, and are remembered in this order.
            Object rememberedNetwork = composerImpl.rememberedValue();
            ComposerConstants empty = ComposerSlots.EMPTY;
            if (rememberedNetwork == empty) {
                rememberedNetwork = StateFactory.mutableStateOf("bitcoin");
                composerImpl.updateRememberedValue(rememberedNetwork);
            }
            final MutableState network = (MutableState) rememberedNetwork;
            Object rememberedThreshold = composerImpl.rememberedValue();
            if (rememberedThreshold == empty) {
                rememberedThreshold = StateFactory.mutableStateOf("2");
                composerImpl.updateRememberedValue(rememberedThreshold);
            }
            final MutableState threshold = (MutableState) rememberedThreshold;
            Object rememberedShareCount = composerImpl.rememberedValue();
            if (rememberedShareCount == empty) {
                rememberedShareCount = StateFactory.mutableStateOf("6");
                composerImpl.updateRememberedValue(rememberedShareCount);
            }
            final MutableState shareCount = (MutableState) rememberedShareCount;
            SubtitleLambda subtitleLambda = new SubtitleLambda((byte) 5);
            subtitleLambda.second = onConfirm;
            subtitleLambda.first = enabled;
            subtitleLambda.third = threshold;
            subtitleLambda.fourth = shareCount;
            subtitleLambda.fifth = network;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl composableLambda = ComposeHelpers3.composableLambda(-961090093, subtitleLambda, composerImpl);
            ValueLambda valueLambda = new ValueLambda((byte) 24);
            valueLambda.first = onDismiss;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl composableLambda2 = ComposeHelpers3.composableLambda(-1117070635, valueLambda, composerImpl);
            ComposableLambdaImpl composableLambda3 = ShareLauncher.subtitleDialogHeader;
            ModalLambda modalLambda = new ModalLambda((byte) 1);
            modalLambda.first = network;
            modalLambda.second = threshold;
            modalLambda.third = shareCount;
            VarHandle.storeStoreFence();
            DialogDefaults.Dialog(onDismiss, composableLambda, null, composableLambda2, composableLambda3, ComposeHelpers3.composableLambda(-1351041448, modalLambda, composerImpl), null, 0L, 0L, 0L, 0L, null, composerImpl, 1772598, 0, 16276);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            InputCallbackLambda inputCallbackLambda = new InputCallbackLambda((byte) 1);
            inputCallbackLambda.first = enabled;
            inputCallbackLambda.second = onConfirm;
            inputCallbackLambda.third = onDismiss;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(inputCallbackLambda);
        }
    }

    /**
     * Status line chosen by the runtime type of statusType. Each kind runs inside its own replace
     * group with its own key. Switching kinds therefore replaces that part of the slot table
     * instead of reusing mismatched slots.
     */
    public static final void StatusMessage(final StatusType statusType, Composer composeScope, final int i) {
        Composer composerImpl = (Composer) composeScope;
        composerImpl.startRestartGroup(-959943452);
        int i2 = i | (composerImpl.changed(statusType) ? 4 : 2);
        ScopeUpdate endRestartGroup;
        StatusMessageLambda scopeUpdateStatusMessageLambda;
        if (composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            // The none state renders nothing. It returns early after registering its own restart
            // block (tag 0), so the shared tail at the end of the method is not reached.
            if (statusType instanceof StatusNoneState) {
                composerImpl.startReplaceGroup(-1782974760);
                composerImpl.endReplaceGroup();
                endRestartGroup = composerImpl.endRestartGroup();
                if (endRestartGroup != null) {
                    scopeUpdateStatusMessageLambda = new StatusMessageLambda((byte) 0);
                    scopeUpdateStatusMessageLambda.first = statusType;
                    VarHandle.storeStoreFence();
                    endRestartGroup.updateScope(scopeUpdateStatusMessageLambda);
                }
                return;
            }
            // Holds the chosen text in first and its theme color in second. Every branch below
            // must fill it before the shared rendering step.
            CipherWrapper textAndColor;
            if (statusType instanceof StatusMissingKeys) {
                composerImpl.startReplaceGroup(912318180);
                String string = StringResources.stringResource(2131690967, composerImpl);
                ColorValue color = ColorValue.of(((ColorHolder) composerImpl.consume(ColorKey.LOCAL)).primary);
                textAndColor = new CipherWrapper(string, color);
                composerImpl.endReplaceGroup();
            } else if (statusType instanceof StatusUnknownKey) {
                composerImpl.startReplaceGroup(912323472);
                String string2 = StringResources.stringResource(2131690962, composerImpl);
                ColorValue color = ColorValue.of(((ColorHolder) composerImpl.consume(ColorKey.LOCAL)).tertiary);
                textAndColor = new CipherWrapper(string2, color);
                composerImpl.endReplaceGroup();
            } else if (statusType instanceof StatusCountState) {
                composerImpl.startReplaceGroup(912329100);
                // The count is read as an unsigned 16-bit value. A stored bit pattern of all ones
                // becomes 65535, not -1.
                int count = ((StatusCountState) statusType).count & 0xffff;
                String countText;
                // Unsigned comparison with 0 means any nonzero count uses the formatted text. Only
                // exactly 0 falls through to the other string.
                if (Integer.compareUnsigned(count, 0) > 0) {
                    composerImpl.startReplaceGroup(912330306);
                    countText = StringResources.getStringFormat(2131690968, new Object[]{count}, composerImpl);
                    composerImpl.endReplaceGroup();
                } else {
                    countText = HashUtil.stringOrDefault(composerImpl, 912334376, 2131690963, composerImpl, false);
                }
                ColorValue color = ColorValue.of(((ColorHolder) composerImpl.consume(ColorKey.LOCAL)).secondary);
                textAndColor = new CipherWrapper(countText, color);
                composerImpl.endReplaceGroup();
            } else if (statusType instanceof StatusPendingKey) {
                composerImpl.startReplaceGroup(912340260);
                String string3 = StringResources.stringResource(2131690961, composerImpl);
                ColorValue color = ColorValue.of(((ColorHolder) composerImpl.consume(ColorKey.LOCAL)).primary);
                textAndColor = new CipherWrapper(string3, color);
                composerImpl.endReplaceGroup();
            } else {
                // Any subtype not listed above throws here. Adding a new status kind needs its own
                // branch.
                if (!(statusType instanceof StatusErrorState)) {
                    throw HashUtil.unexpectedState(composerImpl, 912315428, false);
                }
                composerImpl.startReplaceGroup(912345337);
                composerImpl.startReplaceGroup(912350493);
                String string4 = StringResources.stringResource(2131690965, composerImpl);
                composerImpl.endReplaceGroup();
                ColorValue color = ColorValue.of(((ColorHolder) composerImpl.consume(ColorKey.LOCAL)).error);
                textAndColor = new CipherWrapper(string4, color);
                composerImpl.endReplaceGroup();
            }
            String str = (String) textAndColor.first;
            long colorValue = ((ColorValue) textAndColor.second).value;
            PaddingValuesImpl paddingValuesImpl = new PaddingValuesImpl(0.0f, 0.0f, 0.0f, 0.0f);
            StatusLambda scaffoldLambda = new StatusLambda((byte) 3);
            scaffoldLambda.first = str;
            scaffoldLambda.second = colorValue;
            VarHandle.storeStoreFence();
            BaseComponent.Scaffold(null, null, paddingValuesImpl, null, ComposeHelpers3.composableLambda(-1918316230, scaffoldLambda, composerImpl), composeScope, 24960, 11);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Shared tail for every non-none path, including the skip path. It registers the restart
        // block with tag 1.
        endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        scopeUpdateStatusMessageLambda = new StatusMessageLambda((byte) 1);
        scopeUpdateStatusMessageLambda.first = statusType;
        VarHandle.storeStoreFence();
        endRestartGroup.updateScope(scopeUpdateStatusMessageLambda);
    }

    /**
     * Main wallet descriptor screen. It holds the dialog and busy-flag states, starts the loading
     * effects and shows at most one of each optional dialog after the main content. Mask 19 =
     * 1+2+16 against 18 = 2+16 means both keep and onBack must be unchanged to skip.
     */
    public static final void WalletScreen(final KeepMobile keep, final ValueSupplier onBack, Composer scope, final int i) {
        Composer composerImpl = (Composer) scope;
        composerImpl.startRestartGroup(-1766213709);
        int i2;
        if ((i & 6) == 0) {
            i2 = i | (((i & 8) == 0 ? composerImpl.changed(keep) : composerImpl.changedInstance(keep)) ? 4 : 2);
        } else {
            i2 = i;
        }
        final int i4 = (i & 48) == 0 ? i2 | (composerImpl.changedInstance(onBack) ? 32 : 16) : i2;
        if (!composerImpl.shouldExecute((i4 & 19) != 18, i4 & 1)) {
            composerImpl.skipToGroupEnd();
        } else {
            Context contextSafe = (Context) composerImpl.consume(ContextKeys.LOCAL_CONTEXT);
            Object rememberedScope = composerImpl.rememberedValue();
            ComposerConstants empty = ComposerSlots.EMPTY;
            if (rememberedScope == empty) {
                rememberedScope = ComposeRuntime.rememberCoroutineScope(composerImpl);
                composerImpl.updateRememberedValue(rememberedScope);
            }
            final CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            final String title = StringResources.stringResource(2131690976, composerImpl);
            String importLabel = StringResources.stringResource(2131690977, composerImpl);
            String key = StringResources.stringResource(2131690973, composerImpl);
            String use = StringResources.stringResource(2131690975, composerImpl);
            String descriptor = StringResources.stringResource(2131690974, composerImpl);
            String proposals = StringResources.stringResource(2131690971, composerImpl);
            String pubkey = StringResources.stringResource(2131690978, composerImpl);
            final String copied = StringResources.stringResource(2131690972, composerImpl);
            // Eleven states are remembered positionally in this order, and the dialogs and
            // callbacks below rely on each one's position and initial value. Several names do not
            // match their use. For example, the holder named Статусдействия is read as a set of
            // session ids, and searchQuery holds the wallet whose action dialog is open.
            Object remembered1 = composerImpl.rememberedValue();
            if (remembered1 == empty) {
                remembered1 = StateFactory.mutableStateOf(EmptyApproverState.EMPTY);
                composerImpl.updateRememberedValue(remembered1);
            }
            final MutableState approverState = (MutableState) remembered1;
            Object remembered2 = composerImpl.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(remembered2);
            }
            final MutableState identityChange = (MutableState) remembered2;
            Object remembered3 = composerImpl.rememberedValue();
            if (remembered3 == empty) {
                remembered3 = StateFactory.mutableStateOf(null);
                composerImpl.updateRememberedValue(remembered3);
            }
            final MutableState searchQuery = (MutableState) remembered3;
            Object remembered4 = composerImpl.rememberedValue();
            if (remembered4 == empty) {
                remembered4 = StateFactory.mutableStateOf(null);
                composerImpl.updateRememberedValue(remembered4);
            }
            final MutableState showQr = (MutableState) remembered4;
            Object remembered5 = composerImpl.rememberedValue();
            if (remembered5 == empty) {
                remembered5 = StateFactory.mutableStateOf(DefaultStatus.NONE);
                composerImpl.updateRememberedValue(remembered5);
            }
            final MutableState Статусдействия = (MutableState) remembered5;
            Object remembered6 = composerImpl.rememberedValue();
            if (remembered6 == empty) {
                remembered6 = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(remembered6);
            }
            final StateReader nearbyInfo = (MutableState) remembered6;
            Object remembered7 = composerImpl.rememberedValue();
            if (remembered7 == empty) {
                remembered7 = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(remembered7);
            }
            final StateReader shareFlowActive = (MutableState) remembered7;
            Object remembered8 = composerImpl.rememberedValue();
            if (remembered8 == empty) {
                remembered8 = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(remembered8);
            }
            final MutableState dispatchTaskQueued = (MutableState) remembered8;
            Object remembered9 = composerImpl.rememberedValue();
            if (remembered9 == empty) {
                remembered9 = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(remembered9);
            }
            final MutableState notificationPrefs = (MutableState) remembered9;
            Object remembered10 = composerImpl.rememberedValue();
            if (remembered10 == empty) {
                remembered10 = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(remembered10);
            }
            final StateReader inputFormBusy = (MutableState) remembered10;
            Object remembered11 = composerImpl.rememberedValue();
            if (remembered11 == empty) {
                remembered11 = StateFactory.mutableStateOf(null);
                composerImpl.updateRememberedValue(remembered11);
            }
            final MutableState proposalMarkedRegisterPush = (MutableState) remembered11;
            // These four holders follow external state. networkInstructions supplies the status
            // used as the key of the second effect.
            MutableState networkInstructions = StateCollectors.collectAsState(DescriptorKeys.PRIMARY, composerImpl);
            final MutableState useIdentityDb = StateCollectors.collectAsState(DescriptorKeys.SECONDARY, composerImpl);
            final MutableState bottomSheetContent = StateCollectors.collectAsState(DescriptorKeys.TERTIARY, composerImpl);
            final MutableState lastActivityTime = StateCollectors.collectAsState(DescriptorKeys.QUATERNARY, composerImpl);
            // The terms are joined with a non-short-circuit |, so the changed() calls on both
            // sides of each | still run. Each such call reads and updates its own remembered slot.
            boolean scopeChanged = composerImpl.changedInstance(coroutineScope);
            int keepBits = i4 & 14;
            boolean changed = scopeChanged | (keepBits == 4 || (i4 & 8) != 0 && composerImpl.changedInstance(keep)) | composerImpl.changedInstance(contextSafe) | composerImpl.changed(title);
            Object loadEffect = composerImpl.rememberedValue();
            if (changed || loadEffect == empty) {
                loadEffect = new KeepCoroutine(coroutineScope, keep, approverState, contextSafe, title, null);
                composerImpl.updateRememberedValue(loadEffect);
            }
            Unit unit = Unit.INSTANCE;
            // Keyed on Unit, so this effect starts once while the screen stays in composition. A
            // KeepCoroutine rebuilt later is remembered but does not restart it.
            ComposeRuntime.LaunchedEffect(composerImpl, (BunkerGateway) loadEffect, unit);
            StatusType status = (StatusType) networkInstructions.getValue();
            boolean changed2 = composerImpl.changed(networkInstructions) | composerImpl.changedInstance(coroutineScope) | (keepBits == 4 || (i4 & 8) != 0 && composerImpl.changedInstance(keep)) | composerImpl.changedInstance(contextSafe) | composerImpl.changed(title);
            Object statusEffect = composerImpl.rememberedValue();
            if (changed2 || statusEffect == empty) {
                statusEffect = new KeyListPoller(networkInstructions, coroutineScope, keep, approverState, contextSafe, title, null);
                composerImpl.updateRememberedValue(statusEffect);
            }
            // Keyed on the current status value, so the poller restarts whenever
            // networkInstructions produces a different status.
            ComposeRuntime.LaunchedEffect(composerImpl, (BunkerGateway) statusEffect, status);
            boolean changed3 = composerImpl.changedInstance(contextSafe);
            Object disposeEffect = composerImpl.rememberedValue();
            if (changed3 || disposeEffect == empty) {
                ContextCallback contextCallback = new ContextCallback((byte) 13);
                disposeEffect = contextCallback;
                contextCallback.first = contextSafe;
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(disposeEffect);
            }
            // Keyed on Unit, so its setup and cleanup run once per time the screen enters and
            // leaves composition.
            ComposeRuntime.DisposableEffect(unit, (Callback2) disposeEffect, composerImpl);
            ValueLambda backLambda = new ValueLambda((byte) 29);
            backLambda.first = onBack;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl topBar = ComposeHelpers3.composableLambda(1743844207, backLambda, composerImpl);
            WalletScreenContent walletScreenContent = new WalletScreenContent();
            walletScreenContent.scope = coroutineScope;
            walletScreenContent.context = contextSafe;
            walletScreenContent.pubkeyLabel = pubkey;
            walletScreenContent.keep = keep;
            walletScreenContent.bottomSheetContent = bottomSheetContent;
            walletScreenContent.networkInstructions = networkInstructions;
            walletScreenContent.useIdentityDb = useIdentityDb;
            walletScreenContent.actionStatus = Статусдействия;
            walletScreenContent.proposalMarkedRegisterPush = proposalMarkedRegisterPush;
            walletScreenContent.identityChange = identityChange;
            walletScreenContent.notificationPrefs = notificationPrefs;
            walletScreenContent.lastActivityTime = lastActivityTime;
            walletScreenContent.approverState = approverState;
            walletScreenContent.searchQuery = searchQuery;
            walletScreenContent.showQr = showQr;
            VarHandle.storeStoreFence();
            NodeUpdater.set(null, topBar, null, null, null, 0, 0L, 0L, null, ComposeHelpers3.composableLambda(669759492, walletScreenContent, composerImpl), composerImpl, 805306416, 509);
            // Each optional dialog below opens a replace group with its own key in both branches.
            // Showing and hiding a dialog then swaps whole groups instead of shifting later slots.
            if ((Boolean) identityChange.getValue()) {
                composerImpl.startReplaceGroup(379934786);
                boolean busy = (Boolean) nearbyInfo.getValue();
                boolean changed4 = composerImpl.changedInstance(coroutineScope) | (keepBits == 4 || (i4 & 8) != 0 && composerImpl.changedInstance(keep)) | composerImpl.changedInstance(contextSafe) | composerImpl.changed(importLabel);
                Object confirmCallback = composerImpl.rememberedValue();
                if (changed4 || confirmCallback == empty) {
                    PairingLambda pairingLambda = new PairingLambda((byte) 3);
                    confirmCallback = pairingLambda;
                    pairingLambda.first = coroutineScope;
                    pairingLambda.second = nearbyInfo;
                    pairingLambda.third = keep;
                    pairingLambda.fourth = identityChange;
                    pairingLambda.fifth = contextSafe;
                    pairingLambda.sixth = importLabel;
                    VarHandle.storeStoreFence();
                    composerImpl.updateRememberedValue(confirmCallback);
                }
                BunkerGateway onConfirm = (BunkerGateway) confirmCallback;
                Object dismissCallback = composerImpl.rememberedValue();
                // The dismiss callbacks capture only a remembered state holder, so each is built
                // once and never rebuilt. That is why callers can mark them static (384, 0xc00).
                if (dismissCallback == empty) {
                    StateResetLambda resetLambda = new StateResetLambda((byte) 17);
                    dismissCallback = resetLambda;
                    resetLambda.first = identityChange;
                    VarHandle.storeStoreFence();
                    composerImpl.updateRememberedValue(dismissCallback);
                }
                // 384 = 0b011 << 7 marks slot 2, the dismiss callback, as static.
                SubtitleRow(384, composerImpl, (ValueSupplier) dismissCallback, onConfirm, busy);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(381023599);
                composerImpl.endReplaceGroup();
            }
            // A non-null wallet in this holder opens the actions dialog. Its dismiss callback is
            // expected to clear the holder again.
            WalletDescriptorInfo selectedWallet = (WalletDescriptorInfo) searchQuery.getValue();
            if (selectedWallet == null) {
                composerImpl.startReplaceGroup(381089566);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(381089567);
                boolean busy = (Boolean) shareFlowActive.getValue();
                boolean changed5 = composerImpl.changedInstance(coroutineScope) | (keepBits == 4 || (i4 & 8) != 0 && composerImpl.changedInstance(keep)) | composerImpl.changedInstance(selectedWallet) | composerImpl.changedInstance(contextSafe)
                        | composerImpl.changed(key) | composerImpl.changed(use);
                Object actionCallback = composerImpl.rememberedValue();
                if (changed5 || actionCallback == empty) {
                    ResultSink resultSink = new ResultSink((byte) 5);
                    actionCallback = resultSink;
                    resultSink.first = coroutineScope;
                    resultSink.second = shareFlowActive;
                    resultSink.fourth = contextSafe;
                    resultSink.fifth = key;
                    resultSink.third = keep;
                    resultSink.seventh = selectedWallet;
                    resultSink.eighth = searchQuery;
                    resultSink.sixth = use;
                    VarHandle.storeStoreFence();
                    composerImpl.updateRememberedValue(actionCallback);
                }
                Callback2 onAction = (Callback2) actionCallback;
                Object dismissCallback = composerImpl.rememberedValue();
                if (dismissCallback == empty) {
                    StateResetLambda resetLambda = new StateResetLambda((byte) 11);
                    dismissCallback = resetLambda;
                    resetLambda.first = searchQuery;
                    VarHandle.storeStoreFence();
                    composerImpl.updateRememberedValue(dismissCallback);
                }
                // 0xc00 = 3072 = 0b011 << 10 marks slot 3, the dismiss callback, as static. It is
                // ORed with the wallet type's own stability bits.
                WalletActions(selectedWallet, busy, onAction, (ValueSupplier) dismissCallback, composerImpl, WalletDescriptorInfo.$stable | 0xc00);
                composerImpl.endReplaceGroup();
            }
            WalletDescriptorInfo qrWallet = (WalletDescriptorInfo) showQr.getValue();
            if (qrWallet == null) {
                composerImpl.startReplaceGroup(382458991);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(382458992);
                boolean busy = (Boolean) dispatchTaskQueued.getValue();
                boolean changed6 = composerImpl.changedInstance(coroutineScope) | (keepBits == 4 || (i4 & 8) != 0 && composerImpl.changedInstance(keep)) | composerImpl.changedInstance(qrWallet) | composerImpl.changedInstance(contextSafe)
                        | composerImpl.changed(title) | composerImpl.changed(descriptor);
                Object confirmCallback = composerImpl.rememberedValue();
                if (changed6 || confirmCallback == empty) {
                    DispatchTaskState dispatchTaskState = new DispatchTaskState((byte) 8);
                    confirmCallback = dispatchTaskState;
                    dispatchTaskState.eighth = coroutineScope;
                    dispatchTaskState.third = dispatchTaskQueued;
                    dispatchTaskState.fifth = keep;
                    dispatchTaskState.sixth = qrWallet;
                    dispatchTaskState.fourth = showQr;
                    dispatchTaskState.seventh = approverState;
                    dispatchTaskState.ninth = contextSafe;
                    dispatchTaskState.first = title;
                    dispatchTaskState.second = descriptor;
                    VarHandle.storeStoreFence();
                    composerImpl.updateRememberedValue(confirmCallback);
                }
                ValueSupplier onConfirm = (ValueSupplier) confirmCallback;
                Object dismissCallback = composerImpl.rememberedValue();
                if (dismissCallback == empty) {
                    StateResetLambda resetLambda = new StateResetLambda((byte) 12);
                    dismissCallback = resetLambda;
                    resetLambda.first = showQr;
                    VarHandle.storeStoreFence();
                    composerImpl.updateRememberedValue(dismissCallback);
                }
                WalletDescriptorCard(qrWallet, busy, onConfirm, (ValueSupplier) dismissCallback, composerImpl, WalletDescriptorInfo.$stable | 0xc00);
                composerImpl.endReplaceGroup();
            }
            if ((Boolean) notificationPrefs.getValue()) {
                composerImpl.startReplaceGroup(383695427);
                boolean busy = (Boolean) inputFormBusy.getValue();
                boolean changed7 = composerImpl.changedInstance(coroutineScope) | (keepBits == 4 || (i4 & 8) != 0 && composerImpl.changedInstance(keep)) | composerImpl.changedInstance(contextSafe) | composerImpl.changed(proposals);
                Object createCallback = composerImpl.rememberedValue();
                if (changed7 || createCallback == empty) {
                    KeepScreenLambda keepScreenLambda = new KeepScreenLambda((byte) 3);
                    createCallback = keepScreenLambda;
                    keepScreenLambda.second = coroutineScope;
                    keepScreenLambda.third = inputFormBusy;
                    keepScreenLambda.fourth = keep;
                    keepScreenLambda.fifth = notificationPrefs;
                    keepScreenLambda.sixth = contextSafe;
                    keepScreenLambda.first = proposals;
                    VarHandle.storeStoreFence();
                    composerImpl.updateRememberedValue(createCallback);
                }
                ContentRenderer onCreateDescriptor = (ContentRenderer) createCallback;
                Object dismissCallback = composerImpl.rememberedValue();
                if (dismissCallback == empty) {
                    StateResetLambda resetLambda = new StateResetLambda((byte) 13);
                    dismissCallback = resetLambda;
                    resetLambda.first = notificationPrefs;
                    VarHandle.storeStoreFence();
                    composerImpl.updateRememberedValue(dismissCallback);
                }
                DescriptorInputForm(busy, onCreateDescriptor, (ValueSupplier) dismissCallback, composerImpl, 384);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(384906287);
                composerImpl.endReplaceGroup();
            }
            DescriptorProposal proposal = (DescriptorProposal) proposalMarkedRegisterPush.getValue();
            if (proposal == null) {
                composerImpl.startReplaceGroup(384953747);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(384953748);
                // The proposal dialog receives whether this session id is already in the set that
                // markProposalSeen adds to.
                boolean alreadySeen = ((Set) Статусдействия.getValue()).contains(proposal.getSessionId());
                boolean changed8 = composerImpl.changedInstance(coroutineScope) | composerImpl.changedInstance(contextSafe) | composerImpl.changedInstance(proposal) | composerImpl.changed(copied)
                        | (keepBits == 4 || (i4 & 8) != 0 && composerImpl.changedInstance(keep));
                Object approveCallback = composerImpl.rememberedValue();
                if (changed8 || approveCallback == empty) {
                    KeepActionRunner keepActionRunner = new KeepActionRunner((byte) 9);
                    approveCallback = keepActionRunner;
                    keepActionRunner.fourth = proposal;
                    keepActionRunner.first = copied;
                    keepActionRunner.second = proposalMarkedRegisterPush;
                    keepActionRunner.fifth = keep;
                    keepActionRunner.sixth = coroutineScope;
                    keepActionRunner.third = Статусдействия;
                    keepActionRunner.seventh = contextSafe;
                    VarHandle.storeStoreFence();
                    composerImpl.updateRememberedValue(approveCallback);
                }
                ValueSupplier onApprove = (ValueSupplier) approveCallback;
                Object dismissCallback = composerImpl.rememberedValue();
                if (dismissCallback == empty) {
                    StateResetLambda resetLambda = new StateResetLambda((byte) 16);
                    dismissCallback = resetLambda;
                    resetLambda.first = proposalMarkedRegisterPush;
                    VarHandle.storeStoreFence();
                    composerImpl.updateRememberedValue(dismissCallback);
                }
                // 0xc00 again marks the dismiss callback in slot 3 as static.
                ProposalItem(proposal, alreadySeen, onApprove, (ValueSupplier) dismissCallback, composerImpl, DescriptorProposal.$stable | 0xc00);
                composerImpl.endReplaceGroup();
            }
        }
        // Unlike DescriptorInputForm, this restart block also keeps the original i, so a rerun
        // sees the caller's bits again.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            KeepScreenContent scopeUpdateKeepScreenContent = new KeepScreenContent((byte) 11);
            scopeUpdateKeepScreenContent.second = keep;
            scopeUpdateKeepScreenContent.third = onBack;
            scopeUpdateKeepScreenContent.first = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(scopeUpdateKeepScreenContent);
        }
    }

    /**
     * Runs the job for a proposal at most once per session id, as long as the id stays in
     * seenSessionIds.
     */
    public static final void markProposalSeen(CoroutineScope coroutineScope, MutableState seenSessionIds, Context context, DescriptorProposal descriptorProposal, String message, String detail, StatusHolder status, BunkerGateway bunkerGateway) {
        // A repeated call for a session id already in the set does nothing, so the job is not
        // launched twice.
        if (((Set) seenSessionIds.getValue()).contains(descriptorProposal.getSessionId())) {
            return;
        }
        // The id is recorded before the job is launched. A second call arriving while the job runs
        // then returns early at the check above.
        seenSessionIds.setValue(SetOps.plus((Set) seenSessionIds.getValue(), descriptorProposal.getSessionId()));
        // The job receives the same seenSessionIds holder along with the proposal, gateway, status
        // holder, texts and context.
        CoroutineLaunch.launch(coroutineScope, null, null, new SignerConnectJob(descriptorProposal, bunkerGateway, status, message, context, detail, seenSessionIds, null), 3);
    }
}
