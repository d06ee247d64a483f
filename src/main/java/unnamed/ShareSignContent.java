package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import io.privkey.keep.uniffi.ShareInfo;
import io.privkey.keep.uniffi.SignPolicyStore;

import java.lang.invoke.VarHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The meaning of every Object field depends on variant, so the caller must fill the fields the way
 * the chosen branch casts them.
 */
public final class ShareSignContent implements ContentRenderer {
    public ValueSupplier onAction;
    public Object text;
    public Object policyStore;
    public Object repository;
    public Object scope;
    public Object selectionState;
    public Object modeState;
    public Object flagState;
    public Object pendingState;
    /**
     * Variant 0 renders the share action column. Every other value renders the share panel branch.
     */
    public final byte variant;

    public ShareSignContent(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    ValueSupplier primaryAction = onAction;
                    ValueSupplier secondaryAction = (ValueSupplier) text;
                    ShareInfo share = (ShareInfo) pendingState;
                    ValueSupplier singleShareAction = (ValueSupplier) policyStore;
                    ValueSupplier thresholdAction = (ValueSupplier) repository;
                    ValueSupplier outlinedAction = (ValueSupplier) scope;
                    ValueSupplier footerAction = (ValueSupplier) selectionState;
                    ValueSupplier rowStartAction = (ValueSupplier) modeState;
                    ValueSupplier rowEndAction = (ValueSupplier) flagState;
                    ColumnArea column = (ColumnArea) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    column.getClass();
                    // Rendering is skipped only when bit 0x10 is set and bit 0x1 is clear. Bit 0x1
                    // also forces execution.
                    boolean shouldRender = (changed & 0x11) != 16;
                    int forced = changed & 1;
                    Composer impl = (Composer) composer;
                    // On a skipped pass, stopGroup keeps the previously emitted content as it is.
                    if (impl.shouldExecute(shouldRender, forced)) {
                        Modifier modifier = Modifier.Companion;
                        Modifier padded = LayoutKit.padding(modifier, 16.0F);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(LayoutKit.topArrangement, NodeProps.columnAlignment, impl, 0);
                        int keyHash = Long.hashCode(impl.getCompoundKeyHash());
                        CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(impl, padded);
                        UiNode.Companion.getClass();
                        // Whether the composer is inserting decides between building a new node
                        // and reusing the current one. Properties may only be set after that.
                        impl.startReusableNode();
                        boolean inserting = impl.getInserting();
                        NodeFactory factory = UiConstants.constructor;
                        if (inserting) {
                            impl.createNode(factory);
                        } else {
                            impl.useNode();
                        }
                        Function2 setMeasurePolicy = UiConstants.setMeasurePolicy;
                        // The node is updated in a fixed order: measure policy, locals, key hash,
                        // then modifier.
                        NodeUpdater.set(impl, setMeasurePolicy, columnPolicy);
                        Function2 setLocalMap = UiConstants.setLocalMap;
                        NodeUpdater.set(impl, setLocalMap, locals);
                        Integer keyHashValue = keyHash;
                        Function2 setKeyHash = UiConstants.setCompositeKeyHash;
                        NodeUpdater.set(impl, setKeyHash, keyHashValue);
                        NodeUpdater.applyKeyHash(impl);
                        Function2 setModifier = UiConstants.setModifier;
                        NodeUpdater.set(impl, setModifier, columnModifier);
                        TextComposable.text(StringResources.stringResource(2131690556, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TypeScale) impl.consume(TypeLocals.LOCAL)).bodyStyle, impl, 0, 0, 131070);
                        Spacers.spacer(impl, SizeModifiers.height(modifier, 12.0F));
                        Modifier fillWidth = SizeModifiers.fillMaxWidth;
                        Buttons.button(primaryAction, fillWidth, false, null, null, null, null, ShareContentLambdas.primaryLabel, impl, 805306416, 508);
                        Spacers.spacer(impl, SizeModifiers.height(modifier, 8.0F));
                        Buttons.button(secondaryAction, fillWidth, false, null, null, null, null, ShareContentLambdas.secondaryLabel, impl, 805306416, 508);
                        // shown only for a single share out of a single share
                        if (share.getThreshold_Mh2AYeg() == 1 && share.getTotalShares_Mh2AYeg() == 1) {
                            ComposeHelpers.spacedGroup(8.0F, -1655440399, impl, impl, modifier);
                            Buttons.button(singleShareAction, fillWidth, false, null, null, null, null, ShareContentLambdas.singleShareLabel, impl, 805306416, 508);
                            impl.endReplaceGroup();
                        } else {
                            // The empty branch still opens and closes a group under its own key,
                            // so the group structure stays consistent whichever branch runs.
                            impl.startReplaceGroup(-1655067531);
                            impl.endReplaceGroup();
                        }
                        Spacers.spacer(impl, SizeModifiers.height(modifier, 8.0F));
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(LayoutKit.spacedBy(8.0F), NodeProps.rowAlignment, impl, 6);
                        int rowKeyHash = Long.hashCode(impl.getCompoundKeyHash());
                        CompositionLocalMap rowLocals = impl.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(impl, fillWidth);
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(factory);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(impl, setMeasurePolicy, rowPolicy);
                        NodeUpdater.set(impl, setLocalMap, rowLocals);
                        // Does the key hash step that the column performs as a separate set
                        // followed by applyKeyHash.
                        NodeUpdater.set(impl, setKeyHash, rowKeyHash);
                        // Both row buttons carry weight 1.0 with fill, so they split the width.
                        // For example, a 300 row with 8 spacing gives each button 146.
                        Buttons.button(rowStartAction, ComposeHelpers.weightedModifier(impl, rowModifier, setModifier, 1.0F, true), false, null, null, null, null, ShareContentLambdas.rowStartLabel, impl, 805306368,
                                508);
                        Buttons.button(rowEndAction, new WeightModifier(1.0F, true), false, null, null, null, null, ShareContentLambdas.rowEndLabel, impl, 805306368, 508);
                        // Closes the row node opened by the second startReusableNode.
                        impl.endNode();
                        // shown once at least two shares are needed to sign
                        if (ObjectsUtil.compare(share.getThreshold_Mh2AYeg() & 0xffff, 2) >= 0) {
                            ComposeHelpers.spacedGroup(8.0F, -1654154054, impl, impl, modifier);
                            ColorDefaults colorDefaults = ButtonColorKit.DEFAULTS;
                            Buttons.button(thresholdAction, fillWidth, false, null, ButtonColorKit.buttonColors(((Palette) impl.consume(PaletteLocals.LOCAL)).accentColor, impl), null, null, ShareContentLambdas.thresholdLabel, impl,
                                    805306416, 492);
                            impl.endReplaceGroup();
                        } else {
                            impl.startReplaceGroup(-1653605323);
                            impl.endReplaceGroup();
                        }
                        Spacers.spacer(impl, SizeModifiers.height(modifier, 8.0F));
                        KeepUtils.divider(null, 0.0F, 0L, impl, 0, 7);
                        Spacers.spacer(impl, SizeModifiers.height(modifier, 8.0F));
                        Buttons.outlinedButton(outlinedAction, fillWidth, false, null, null, null, null, null, ShareContentLambdas.outlinedLabel, impl, 805306416, 508);
                        Spacers.spacer(impl, SizeModifiers.height(modifier, 8.0F));
                        Buttons.button(footerAction, fillWidth, false, null, null, null, null, ShareContentLambdas.footerLabel, impl, 805306416, 508);
                        // Closes the padded column node. Every group opened above must be closed
                        // before this point.
                        impl.endNode();
                    } else {
                        impl.stopGroup();
                    }
                    return unit;
                }
            default:
                {
                    // In this branch the same fields hold the panel label, stores, the scope and
                    // four observable states.
                    String label = (String) text;
                    SignPolicyStore store = (SignPolicyStore) policyStore;
                    ExportRepository repo = (ExportRepository) repository;
                    CoroutineScope coroutineScope = (CoroutineScope) scope;
                    ValueSupplier action = onAction;
                    ObservableState selection = (ObservableState) selectionState;
                    ObservableState mode = (ObservableState) modeState;
                    ObservableState flag = (ObservableState) flagState;
                    ObservableState pending = (ObservableState) pendingState;
                    Padding padding = (Padding) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    padding.getClass();
                    // When the caller marks the padding's status as unknown (bits 0x6 clear), the
                    // composer is asked directly: 4 means changed and 2 means unchanged.
                    if ((changed & 6) == 0) {
                        changed |= ((Composer) composer).changed(padding) ? 4 : 2;
                    }
                    // Skipped only when 0x10 and 0x2 are set and 0x1 is clear, which means the
                    // padding is unchanged and nothing forces execution.
                    boolean shouldRender = (changed & 0x13) != 18;
                    int forced = changed & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(shouldRender, forced)) {
                        PanelState selectionValue = (PanelState) selection.getValue();
                        ShareSelection modeValue = (ShareSelection) mode.getValue();
                        boolean flagValue = (Boolean) flag.getValue();
                        // The four rememberedValue reads consume slots in sequence. Reordering
                        // them or skipping one would hand each setter another setter's slot. On
                        // the first pass each read returns Empty and a setter is created once.
                        Object flagSetterObj = impl.rememberedValue();
                        EmptyMarker empty = ComposerDefaults.Empty;
                        if (flagSetterObj == empty) {
                            ValueSetter setter = new ValueSetter((byte) 2);
                            flagSetterObj = setter;
                            setter.state = flag;
                            // Makes the state field write visible before the setter is published
                            // as a remembered value.
                            VarHandle.storeStoreFence();
                            impl.updateRememberedValue(flagSetterObj);
                        }
                        Callback2 flagSetter = (Callback2) flagSetterObj;
                        Object selectionSetterObj = impl.rememberedValue();
                        if (selectionSetterObj == empty) {
                            ValueSetter setter = new ValueSetter((byte) 3);
                            selectionSetterObj = setter;
                            setter.state = selection;
                            VarHandle.storeStoreFence();
                            impl.updateRememberedValue(selectionSetterObj);
                        }
                        Callback2 selectionSetter = (Callback2) selectionSetterObj;
                        Object modeSetterObj = impl.rememberedValue();
                        if (modeSetterObj == empty) {
                            ValueSetter setter = new ValueSetter((byte) 4);
                            modeSetterObj = setter;
                            setter.state = mode;
                            VarHandle.storeStoreFence();
                            impl.updateRememberedValue(modeSetterObj);
                        }
                        Callback2 modeSetter = (Callback2) modeSetterObj;
                        Object pendingSetterObj = impl.rememberedValue();
                        if (pendingSetterObj == empty) {
                            StateSetter2 setter = new StateSetter2((byte) 4);
                            pendingSetterObj = setter;
                            setter.state = pending;
                            VarHandle.storeStoreFence();
                            impl.updateRememberedValue(pendingSetterObj);
                        }
                        // The padding change bits are passed through, and the stability flags are
                        // packed at bits 18 and 21.
                        KeepUtils.ShowSharePanel(padding, label, selectionValue, modeValue, flagValue, flagSetter, store, repo, coroutineScope, selectionSetter, modeSetter, (ValueSupplier) pendingSetterObj, action, impl,
                                changed & 0xe | 0x30030000 | SignPolicyStore.$stable << 18 | ExportRepository.$stable << 21);
                    } else {
                        impl.stopGroup();
                    }
                    return unit;
                }
        }
    }
}
