package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Choreographer;
import android.view.Display;
import android.view.View;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import io.privkey.keep.uniffi.DescriptorProposal;
import io.privkey.keep.uniffi.Keep_mobileKt;
import io.privkey.keep.uniffi.Nip55Request;
import io.privkey.keep.uniffi.SignPolicyStore;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda bodies; {@link #variant} selects which body runs and the
 * captures hold the values that body closes over.
 */
public final class ComposeBlockLambda implements ContentRenderer {
    public Object firstCapture;
    public Object secondCapture;
    public Object thirdCapture;
    public Object fourthCapture;
    public final byte variant;

    public ComposeBlockLambda(byte variant) {
        this.variant = variant;
    }

    /**
     * Body for variant 11: one entry item for key, with the list's size and the map's entry for
     * key. Captures: first onClick, second key, third list, fourth map.
     */
    private final Object renderEntryList(Object scope, Object composerArg, Object changedArg) {
        String key = (String) secondCapture;
        List list = (List) thirdCapture;
        Map map = (Map) fourthCapture;
        OneArgFunction onClick = (OneArgFunction) firstCapture;
        Composer composeScope = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // changed is false only when the 0x11 bits equal exactly 0x10. So 0x10 gives false, while
        // 0x11 or 0 gives true. Bit 0 goes to shouldExecute on its own. When it declines, the
        // whole group is skipped.
        boolean changed = (intValue & 0x11) != 16;
        int skipBit = intValue & 1;
        Composer composer = (Composer) composeScope;
        if (composer.shouldExecute(changed, skipBit)) {
            int size = list.size();
            // info is null when map has no entry for key, and it is passed on as is.
            EntryInfo info = (EntryInfo) map.get(key);
            // The click lambda is rebuilt only when onClick or key changes. list and map are not
            // keys, since only their size and entry are read, on every run.
            boolean invalid = composer.changed(onClick) | composer.changed(key);
            Object action = composer.rememberedValue();
            if (invalid || action == ComposerConstants.EMPTY) {
                ClickLambda click = new ClickLambda((byte) 7);
                action = click;
                click.firstCapture = onClick;
                click.secondCapture = key;
                // storeStoreFence orders the capture writes before the lambda is handed to the
                // composer, so the remembered value is never seen with unset captures. Every later
                // fence before updateRememberedValue or a call serves the same purpose.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(action);
            }
            IconsFallback.entryItem(key, size, info, (NoArgFunction) action, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.instance;
    }

    /**
     * Body for variant 7: a padded column with a title and, per DescriptorProposal, a row with its
     * network, tier count and hint beside a filled and an outlined button. Captures: first and
     * fourth the button callbacks, second the proposals, third the set of session ids already
     * handled.
     */
    private final Object renderProposalList(Object scope, Object composerArg, Object changedArg) {
        Function2 setModifier = UiConstants.setModifier;
        Function2 setKeyHash = UiConstants.setCompositeKeyHash;
        Function2 setLocalMap = UiConstants.setLocalMap;
        Function2 setMeasurePolicy = UiConstants.setMeasurePolicy;
        VerticalArrangement top = LayoutHelpers.arrangementTop;
        List list = (List) secondCapture;
        Set set = (Set) thirdCapture;
        OneArgFunction onPrimaryAction = (OneArgFunction) firstCapture;
        OneArgFunction onSecondaryAction = (OneArgFunction) fourthCapture;
        Composer composeScope = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        HorizontalAlign start = ComposeConstants.horizontalStart;
        boolean changed = (intValue & 0x11) != 16;
        int skipBit = intValue & 1;
        Composer composer = (Composer) composeScope;
        if (composer.shouldExecute(changed, skipBit)) {
            EmptyChannelRef emptyModifier = EmptyChannelRef.INSTANCE;
            ChannelRef paddedModifier = LayoutHelpers.padding(emptyModifier, 16.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ChannelRef materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeConstructor constructor = UiConstants.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, setLocalMap, localMap);
            NodeUpdater.set(composer, setKeyHash, hashCode);
            NodeUpdater.set(composer, setModifier, materialized);
            TextComposable.text(StringResources.stringResource(2131690947, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((TypographyValue) composer.consume(TypographyKey.instance)).titleMedium, composer, 0, 0, 131070);
            Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 8.0F));
            composer.startReplaceGroup(1447194137);
            Iterator iterator = list.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index is an int. Past Integer.MAX_VALUE items it wraps negative and the loop
                // fails. throw null stops the loop even if throwIndexOverflow returns.
                if (index < 0) {
                    CollectionErrors.throwIndexOverflow();
                    throw null;
                }
                DescriptorProposal proposal = (DescriptorProposal) item;
                ChannelRef rowModifier = LayoutHelpers.paddingSymmetric(SizeModifiers.fillMaxWidth, 0.0F, 4.0F, 1);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(LayoutHelpers.spaceBetween, ComposeConstants.verticalCenter, composer, 54);
                int rowHashCode = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                ChannelRef rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                NodeUpdater.set(composer, setLocalMap, rowLocalMap);
                NodeUpdater.set(composer, setKeyHash, rowHashCode);
                // The row's modifier is applied through this call. It returns the weight 1
                // modifier that the info column then materializes, so the info column takes the
                // width the buttons leave.
                WeightModifier weighted = LayoutShortcuts.setModifierWithWeight(composer, rowMaterialized, setModifier, 1.0F, true);
                MeasurePolicy infoPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
                int infoHashCode = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap infoLocalMap = composer.getCurrentCompositionLocalMap();
                ChannelRef infoMaterialized = ComposedModifierKt.materializeModifier(composer, weighted);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, infoPolicy);
                NodeUpdater.set(composer, setLocalMap, infoLocalMap);
                NodeUpdater.set(composer, setKeyHash, infoHashCode);
                NodeUpdater.set(composer, setModifier, infoMaterialized);
                String network = proposal.getNetwork();
                LocalKey typography = TypographyKey.instance;
                TextComposable.text(network, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypographyValue) composer.consume(typography)).bodyMedium, composer, 0, 0,
                        131070);
                // The plural form is chosen from the tier count, and the same count is the format
                // argument. For example, 3 tiers use quantity 3 and format "3".
                String tierCount = StringResources.pluralStringResource(2131623939, proposal.getTiers().size(), new Object[]{proposal.getTiers().size()}, composer);
                TextStyleValue tierStyle = ((TypographyValue) composer.consume(typography)).bodySmall;
                LocalKey colors = ColorSchemeKey.instance;
                TextComposable.text(tierCount, null, ((ColorSchemeValue) composer.consume(colors)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, tierStyle, composer, 0, 0, 131066);
                String hint = StringResources.stringResource(2131690945, composer);
                TextStyleValue hintStyle = ((TypographyValue) composer.consume(typography)).labelSmall;
                TextComposable.text(hint, null, ((ColorSchemeValue) composer.consume(colors)).tertiary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066);
                // This closes the info column. The two endGroup(true) calls after the buttons
                // close the buttons row and then the item row. Each startReusableNode must stay
                // paired with one endGroup(true).
                composer.endNode();
                MeasurePolicy buttonsPolicy = RowKt.rowMeasurePolicy(LayoutHelpers.spacedBy(8.0F), ComposeConstants.verticalTop, composer, 6);
                int buttonsHashCode = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap buttonsLocalMap = composer.getCurrentCompositionLocalMap();
                ChannelRef buttonsMaterialized = ComposedModifierKt.materializeModifier(composer, emptyModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, buttonsPolicy);
                NodeUpdater.set(composer, setLocalMap, buttonsLocalMap);
                NodeUpdater.set(composer, setKeyHash, buttonsHashCode);
                NodeUpdater.set(composer, setModifier, buttonsMaterialized);
                // Both buttons are disabled when the proposal's session id is already in set.
                boolean contains = set.contains(proposal.getSessionId());
                // Each click lambda is rebuilt when its callback or this proposal changes.
                // proposal is compared by instance, so an equal but distinct object still rebuilds
                // it.
                boolean primaryInvalid = composer.changed(onPrimaryAction) | composer.changedInstance(proposal);
                Object primaryAction = composer.rememberedValue();
                EmptyValue empty = ComposerConstants.EMPTY;
                if (primaryInvalid || primaryAction == empty) {
                    ProposalClickLambda click = new ProposalClickLambda((byte) 0);
                    primaryAction = click;
                    click.firstCapture = onPrimaryAction;
                    click.secondCapture = proposal;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(primaryAction);
                }
                NoArgFunction primaryClick = (NoArgFunction) primaryAction;
                boolean enabled = !contains;
                Buttons.button(primaryClick, null, enabled, null, null, null, null, ProposalButtonContent.filledLabel, composer, 805306368, 506);
                boolean secondaryInvalid = composer.changed(onSecondaryAction) | composer.changedInstance(proposal);
                Object secondaryAction = composer.rememberedValue();
                if (secondaryInvalid || secondaryAction == empty) {
                    ProposalClickLambda click = new ProposalClickLambda((byte) 1);
                    secondaryAction = click;
                    click.firstCapture = onSecondaryAction;
                    click.secondCapture = proposal;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(secondaryAction);
                }
                Buttons.outlinedButton((NoArgFunction) secondaryAction, null, enabled, null, null, null, null, null, ProposalButtonContent.outlinedLabel, composer, 805306368, 506);
                composer.endNode();
                composer.endNode();
                // Only items before the last get a divider: one proposal draws none, three draw
                // two. Each branch opens and closes its own keyed replace group, even when empty,
                // so both paths leave the same group depth.
                if (index < list.size() - 1) {
                    composer.startReplaceGroup(2027716893);
                    Dividers.divider(LayoutHelpers.paddingSymmetric(emptyModifier, 0.0F, 4.0F, 1), 0.0F, 0L, composer, 6, 6);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2027815876);
                    composer.endReplaceGroup();
                }
                index = nextIndex;
            }
            // endGroup(false) closes the replace group around the loop, then endGroup(true) closes
            // the outer column node.
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.instance;
    }

    /**
     * Dispatches on variant. Each case casts the captures to the types that variant expects, so a
     * mismatched capture throws ClassCastException. Variants 0 to 11 emit UI and return unit. Any
     * other value builds the cursor modifier and returns that instead.
     */
    @Override
    public final Object compose(Object scope, Object composerArg, Object changedArg) {
        byte variant = this.variant;
        PrefetchScheduler cachedScheduler = null;
        EmptyChannelRef emptyModifier = EmptyChannelRef.INSTANCE;
        ChannelRef modifier = emptyModifier;
        NodeConstructor constructor = UiConstants.constructor;
        EmptyValue empty = ComposerConstants.EMPTY;
        UnitHolder unit = UnitHolder.instance;
        switch (variant) {
            case 0:
                {
                    Function2 setModifier = UiConstants.setModifier;
                    Function2 setKeyHash = UiConstants.setCompositeKeyHash;
                    Function2 setLocalMap = UiConstants.setLocalMap;
                    Function2 setMeasurePolicy = UiConstants.setMeasurePolicy;
                    OneArgFunction onItem = (OneArgFunction) firstCapture;
                    MutableState loading = (MutableState) secondCapture;
                    MutableState errorMessage = (MutableState) thirdCapture;
                    MutableState items = (MutableState) fourthCapture;
                    InnerPadding padding = (InnerPadding) scope;
                    Composer composeScope = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    AlignmentValue center = ComposeConstants.center;
                    // When bits 6 are clear, the caller gave no state for padding, so it is
                    // compared here and recorded as 4 (changed) or 2 (same). Example: 0x10 with an
                    // equal padding becomes 0x12, and 0x12 & 0x13 == 18, so changed is false. A
                    // new padding gives 0x14, and 0x14 & 0x13 = 0x10, so changed is true.
                    if ((intValue & 6) == 0) {
                        intValue |= ((Composer) composeScope).changed(padding) ? 4 : 2;
                    }
                    boolean changed = (intValue & 0x13) != 18;
                    Composer composer = (Composer) composeScope;
                    if (composer.shouldExecute(changed, intValue & 1)) {
                        // Precedence is loading, then a non-null error message, then an empty
                        // list, then the list itself. Each branch opens its own keyed replace
                        // group.
                        if ((Boolean) loading.getValue()) {
                            composer.startReplaceGroup(-825870886);
                            ChannelRef paddedModifier = LayoutHelpers.paddingValues(SizeModifiers.fillMaxSize, padding);
                            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                            ChannelRef materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, policy);
                            NodeUpdater.set(composer, setLocalMap, localMap);
                            NodeUpdater.set(composer, setKeyHash, hashCode);
                            NodeUpdater.set(composer, setModifier, materialized);
                            ProgressIndicators.circular(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else if ((String) errorMessage.getValue() != null) {
                            composer.startReplaceGroup(-825616407);
                            ChannelRef paddedModifier = LayoutHelpers.paddingValues(SizeModifiers.fillMaxSize, padding);
                            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                            ChannelRef materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, policy);
                            NodeUpdater.set(composer, setLocalMap, localMap);
                            NodeUpdater.set(composer, setKeyHash, hashCode);
                            NodeUpdater.set(composer, setModifier, materialized);
                            IconsFallback.statusMessage(WarningIcons.error(), StringResources.stringResource(2131689714, composer), null, (String) errorMessage.getValue(), composer, 0);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else if (((List) items.getValue()).isEmpty()) {
                            composer.startReplaceGroup(-825184918);
                            ChannelRef paddedModifier = LayoutHelpers.paddingValues(SizeModifiers.fillMaxSize, padding);
                            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                            ChannelRef materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, policy);
                            NodeUpdater.set(composer, setLocalMap, localMap);
                            NodeUpdater.set(composer, setKeyHash, hashCode);
                            NodeUpdater.set(composer, setModifier, materialized);
                            IconsFallback.statusMessage(EmptyStateIcons.inbox(), StringResources.stringResource(2131690624, composer), null, StringResources.stringResource(2131689713, composer), composer, 0);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-824752282);
                            ChannelRef paddedModifier = LayoutHelpers.paddingValues(SizeModifiers.fillMaxSize, padding);
                            PaddingInsets contentPadding = new PaddingInsets(16.0F, 16.0F, 16.0F, 16.0F);
                            SpacedArrangement spacing = LayoutHelpers.spacedBy(8.0F);
                            // The list lambda holds the items state object, not a snapshot of the
                            // list. It is rebuilt only when onItem changes.
                            boolean invalid = composer.changed(onItem);
                            Object content = composer.rememberedValue();
                            if (invalid || content == empty) {
                                ListContentLambda listContent = new ListContentLambda((byte) 13);
                                content = listContent;
                                listContent.firstCapture = items;
                                listContent.secondCapture = onItem;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(content);
                            }
                            LazyLists.column(24960, 490, null, spacing, null, composer, null, (OneArgFunction) content, null, paddedModifier, contentPadding, false);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    NoArgFunction topAction = (NoArgFunction) firstCapture;
                    NoArgFunction middleAction = (NoArgFunction) secondCapture;
                    NoArgFunction leftAction = (NoArgFunction) thirdCapture;
                    NoArgFunction rightAction = (NoArgFunction) fourthCapture;
                    Composer composeScope = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    boolean changed = (intValue & 0x11) != 16;
                    Composer composer = (Composer) composeScope;
                    if (composer.shouldExecute(changed, intValue & 1)) {
                        ChannelRef paddedModifier = LayoutHelpers.padding(modifier, 16.0F);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(LayoutHelpers.arrangementTop, ComposeConstants.horizontalStart, composer, 0);
                        int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        ChannelRef materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = UiConstants.setMeasurePolicy;
                        NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                        Function2 setLocalMap = UiConstants.setLocalMap;
                        NodeUpdater.set(composer, setLocalMap, localMap);
                        Integer integer = hashCode;
                        Function2 setKeyHash = UiConstants.setCompositeKeyHash;
                        NodeUpdater.set(composer, setKeyHash, integer);
                        NodeUpdater.applyCompositeKeyHash(composer);
                        Function2 setModifier = UiConstants.setModifier;
                        NodeUpdater.set(composer, setModifier, materialized);
                        TextComposable.text(StringResources.stringResource(2131689910, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TypographyValue) composer.consume(TypographyKey.instance)).titleMedium, composer, 0, 0, 131070);
                        Spacers.spacer(composer, SizeModifiers.height(modifier, 12.0F));
                        Modifier fillMaxWidth = SizeModifiers.fillMaxWidth;
                        Buttons.button(topAction, fillMaxWidth, false, null, null, null, null, ActionButtonContent.topAction, composer, 805306416, 508);
                        Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
                        Buttons.button(middleAction, fillMaxWidth, false, null, null, null, null, ActionButtonContent.middleAction, composer, 805306416, 508);
                        Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(LayoutHelpers.spacedBy(8.0F), ComposeConstants.verticalTop, composer, 6);
                        int rowHashCode = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        ChannelRef rowMaterialized = ComposedModifierKt.materializeModifier(composer, fillMaxWidth);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                        NodeUpdater.set(composer, setLocalMap, rowLocalMap);
                        NodeUpdater.set(composer, setKeyHash, rowHashCode);
                        // Both buttons get weight 1 and the same 12/8 padding, so they split the
                        // row width evenly.
                        Buttons.button(leftAction, LayoutShortcuts.setModifierWithWeight(composer, rowMaterialized, setModifier, 1.0F, true), false, null, null, null,
                                new PaddingInsets(12.0F, 8.0F, 12.0F, 8.0F), ActionButtonContent.leftAction, composer, 817889280, 380);
                        Buttons.button(rightAction, new WeightModifier(1.0F, true), false, null, null, null, new PaddingInsets(12.0F, 8.0F, 12.0F, 8.0F),
                                ActionButtonContent.rightAction, composer, 817889280, 380);
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    ListStateValue listState = (ListStateValue) firstCapture;
                    MutableState loading = (MutableState) secondCapture;
                    MutableState entries = (MutableState) thirdCapture;
                    MutableState selectedState = (MutableState) fourthCapture;
                    InnerPadding padding = (InnerPadding) scope;
                    Composer composeScope = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    AlignmentValue center = ComposeConstants.center;
                    if ((intValue & 6) == 0) {
                        intValue |= ((Composer) composeScope).changed(padding) ? 4 : 2;
                    }
                    boolean changed = (intValue & 0x13) != 18;
                    Composer composer = (Composer) composeScope;
                    if (composer.shouldExecute(changed, intValue & 1)) {
                        Modifier fillMaxSize = SizeModifiers.fillMaxSize;
                        ChannelRef paddedModifier = LayoutHelpers.paddingValues(fillMaxSize, padding);
                        MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(ComposeConstants.topCenter, false);
                        int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        ChannelRef materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, UiConstants.setMeasurePolicy, policy);
                        NodeUpdater.set(composer, UiConstants.setLocalMap, localMap);
                        Integer integer = hashCode;
                        NodeUpdater.set(composer, UiConstants.setCompositeKeyHash, integer);
                        NodeUpdater.applyCompositeKeyHash(composer);
                        NodeUpdater.set(composer, UiConstants.setModifier, materialized);
                        // Loading wins over an empty list. The box node is opened before this
                        // branch and closed by the endGroup(true) after it, so every branch draws
                        // inside the padded box.
                        if ((Boolean) loading.getValue()) {
                            composer.startReplaceGroup(-2119369972);
                            ProgressIndicators.circular(BoxAlign.align(modifier, center), 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 62);
                            composer.endReplaceGroup();
                        } else if (((List) entries.getValue()).isEmpty()) {
                            composer.startReplaceGroup(-1275848555);
                            String emptyText = StringResources.stringResource(2131689555, composer);
                            TextStyleValue style = ((TypographyValue) composer.consume(TypographyKey.instance)).bodyLarge;
                            long color = ((ColorSchemeValue) composer.consume(ColorSchemeKey.instance)).onSurfaceVariant;
                            TextComposable.text(emptyText, BoxAlign.align(modifier, center), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0,
                                    131064);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1275514313);
                            ChannelRef listModifier = LayoutHelpers.paddingSymmetric(fillMaxSize, 16.0F, 0.0F, 2);
                            SpacedArrangement spacing = LayoutHelpers.spacedBy(8.0F);
                            Object content = composer.rememberedValue();
                            // This is remembered with no keys, so the first entries and
                            // selectedState objects stay captured for the life of this slot.
                            if (content == empty) {
                                ListItemsLambda listItems = new ListItemsLambda((byte) 2);
                                content = listItems;
                                listItems.firstCapture = entries;
                                listItems.secondCapture = selectedState;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(content);
                            }
                            LazyLists.column(805330950, 492, null, spacing, null, composer, null, (OneArgFunction) content, listState, listModifier, null, false);
                            composer.endReplaceGroup();
                        }
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    // Variant 3 has no skip check. It runs in full on every call and relies on
                    // remembered values to avoid rebuilding. prefetchState may be null.
                    PrefetchState prefetchState = (PrefetchState) firstCapture;
                    ChannelRef layoutModifier = (ChannelRef) thirdCapture;
                    LayoutMeasurer measurer = (LayoutMeasurer) fourthCapture;
                    MutableState itemProviderState = (MutableState) secondCapture;
                    SaveableHolder stateHolder = (SaveableHolder) scope;
                    Composer composeScope = (Composer) composerArg;
                    Composer composer = (Composer) composeScope;
                    Object factoryValue = composer.rememberedValue();
                    // The factory is remembered once. Its stateHolder and item provider state come
                    // from the first run, and later objects are not picked up.
                    if (factoryValue == empty) {
                        ItemProviderLambda provider = new ItemProviderLambda((byte) 10);
                        provider.firstCapture = itemProviderState;
                        VarHandle.storeStoreFence();
                        ItemContentFactory factory = new ItemContentFactory();
                        factoryValue = factory;
                        factory.stateHolder = stateHolder;
                        factory.itemProvider = provider;
                        long[] emptyGroup = ScatterDefaults.emptyGroup;
                        factory.cache = new ContentCache();
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(factoryValue);
                    }
                    ItemContentFactory factory = (ItemContentFactory) factoryValue;
                    Object subcomposeValue = composer.rememberedValue();
                    // The subcompose state is likewise built once, around a reuse policy that
                    // holds this factory and a fresh SlotSet.
                    if (subcomposeValue == empty) {
                        ReusePolicyLambda reusePolicy = new ReusePolicyLambda((byte) 14);
                        reusePolicy.firstCapture = factory;
                        SlotSet emptySet = SetDefaults.EMPTY;
                        reusePolicy.secondCapture = new SlotSet();
                        VarHandle.storeStoreFence();
                        subcomposeValue = new SubcomposeState(reusePolicy);
                        composer.updateRememberedValue(subcomposeValue);
                    }
                    SubcomposeState subcomposeState = (SubcomposeState) subcomposeValue;
                    if (prefetchState != null) {
                        composer.startReplaceGroup(1743490539);
                        composer.startReplaceGroup(887527095);
                        String fingerprint = Build.FINGERPRINT;
                        PrefetchScheduler scheduler;
                        // A fingerprint equal to "robolectric" selects a remembered no-op
                        // scheduler instead of one bound to a View. The null check avoids calling
                        // equals on a missing fingerprint.
                        if (fingerprint != null && fingerprint.equals("robolectric")) {
                            composer.startReplaceGroup(1345548711);
                            Object schedulerValue = composer.rememberedValue();
                            if (schedulerValue == empty) {
                                schedulerValue = new NoOpPrefetchScheduler();
                                composer.updateRememberedValue(schedulerValue);
                            }
                            scheduler = (NoOpPrefetchScheduler) schedulerValue;
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1345729441);
                            View view = (View) composer.consume(ContextKeys.localView);
                            boolean viewChanged = composer.changed(view);
                            Object schedulerValue = composer.rememberedValue();
                            if (viewChanged || schedulerValue == empty) {
                                // The scheduler is cached as a tag on the view, so lazy layouts
                                // under the same view share one. A tag of another type is ignored
                                // and then overwritten. Remembering is keyed on the view, so a
                                // different view repeats this lookup.
                                Object tag = view.getTag(2131296336);
                                if (tag instanceof PrefetchScheduler) {
                                    cachedScheduler = (PrefetchScheduler) tag;
                                }
                                if (cachedScheduler == null) {
                                    AndroidPrefetchScheduler androidScheduler = new AndroidPrefetchScheduler();
                                    cachedScheduler = androidScheduler;
                                    androidScheduler.view = view;
                                    RequestComparator comparator = new RequestComparator((byte) 0);
                                    androidScheduler.requests = new PriorityQueue<>(11, comparator);
                                    androidScheduler.choreographer = Choreographer.getInstance();
                                    androidScheduler.frameCallback = new PrefetchFrameCallback();
                                    if (AndroidPrefetchScheduler.frameIntervalNs == 0L) {
                                        Display display = view.getDisplay();
                                        // refreshRate is assigned inside the condition. The
                                        // negated >= test also sends a NaN rate to the 60 Hz
                                        // fallback.
                                        float refreshRate;
                                        // Fall back to 60 Hz in edit mode, without a display or below 30 Hz.
                                        if (view.isInEditMode() || display == null
                                                || !((refreshRate = display.getRefreshRate()) >= 30.0F)) {
                                            refreshRate = 60.0F;
                                        }
                                        // Worked numbers: 120 Hz gives 1E09F / 120, about
                                        // 8,333,333 ns, and the 60 Hz fallback gives about
                                        // 16,666,667 ns. The field is static and is computed only
                                        // while it is 0, so the first view's display sets it for
                                        // every later scheduler.
                                        AndroidPrefetchScheduler.frameIntervalNs = (long) (1E09F / refreshRate);
                                    }
                                    view.addOnAttachStateChangeListener(androidScheduler);
                                    // The attach listener reports only later changes, so a view
                                    // already in a window is marked attached here.
                                    if (view.isAttachedToWindow()) {
                                        androidScheduler.attached = true;
                                    }
                                    // The fence keeps the scheduler's field writes ahead of
                                    // publishing it through the view tag.
                                    VarHandle.storeStoreFence();
                                    view.setTag(2131296336, cachedScheduler);
                                }
                                schedulerValue = cachedScheduler;
                                composer.updateRememberedValue(schedulerValue);
                            }
                            scheduler = (PrefetchScheduler) schedulerValue;
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        Object[] keys = {prefetchState, factory, subcomposeState, scheduler};
                        // prefetchState is compared with changed and the other three by instance.
                        // Any change rebuilds the effect lambda. The same four values are the
                        // disposable effect's keys, so a change to any of them restarts the
                        // effect.
                        boolean invalid = composer.changed(prefetchState) | composer.changedInstance(factory) | composer.changedInstance(subcomposeState) | composer.changedInstance(scheduler);
                        Object effect = composer.rememberedValue();
                        if (invalid || effect == empty) {
                            EffectLambda effectLambda = new EffectLambda((byte) 9);
                            effect = effectLambda;
                            effectLambda.fourthCapture = prefetchState;
                            effectLambda.firstCapture = factory;
                            effectLambda.secondCapture = subcomposeState;
                            effectLambda.thirdCapture = scheduler;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(effect);
                        }
                        ComposeRuntime.disposableEffect(keys, (OneArgFunction) effect, composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1744076749);
                        composer.endReplaceGroup();
                    }
                    int prefetchMarker = PrefetchDefaults.marker;
                    // The prefetch element is chained only when prefetching is on. A null result
                    // from then leaves layoutModifier as it was.
                    if (prefetchState != null) {
                        PrefetchModifierElement element = new PrefetchModifierElement();
                        element.state = prefetchState;
                        VarHandle.storeStoreFence();
                        ChannelRef combined = layoutModifier.then(element);
                        if (combined != null) {
                            layoutModifier = combined;
                        }
                    }
                    // The measure lambda is rebuilt when the factory or measurer changes.
                    boolean measureInvalid = composer.changed(factory) | composer.changed(measurer);
                    Object measure = composer.rememberedValue();
                    if (measureInvalid || measure == empty) {
                        MeasureLambda measureLambda = new MeasureLambda((byte) 17);
                        measure = measureLambda;
                        measureLambda.firstCapture = factory;
                        measureLambda.secondCapture = measurer;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(measure);
                    }
                    SubcomposeLayouts.subcomposeLayout(subcomposeState, layoutModifier, (TwoArgFunction) measure, composer, 8);
                    return unit;
                }
            case 4:
                {
                    OptionField field = (OptionField) thirdCapture;
                    MutableState expanded = (MutableState) secondCapture;
                    List options = (List) fourthCapture;
                    OneArgFunction onSelect = (OneArgFunction) firstCapture;
                    DropdownBoxScope boxScope = (DropdownBoxScope) scope;
                    Composer composeScope = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    if ((intValue & 6) == 0) {
                        // Bit 8 selects an instance comparison of boxScope instead of changed. The
                        // result is then merged as 4 or 2, as in the other scoped variants.
                        intValue |= ((intValue & 8) == 0 ? ((Composer) composeScope).changed(boxScope) : ((Composer) composeScope).changedInstance(boxScope)) ? 4 : 2;
                    }
                    boolean changed = (intValue & 0x13) != 18;
                    int skipBit = intValue & 1;
                    Composer composer = (Composer) composeScope;
                    if (composer.shouldExecute(changed, skipBit)) {
                        String selectedLabel = StringResources.stringResource(field.labelRes, composer);
                        ChannelRef anchorModifier = DropdownBoxScope.menuAnchor(boxScope, SizeModifiers.fillMaxWidth);
                        Object valueChange = composer.rememberedValue();
                        if (valueChange == empty) {
                            valueChange = new ValueChangeLambda((byte) 21);
                            composer.updateRememberedValue(valueChange);
                        }
                        OneArgFunction onValueChange = (OneArgFunction) valueChange;
                        TrailingIconLambda trailingIcon = new TrailingIconLambda((byte) 12);
                        trailingIcon.firstCapture = expanded;
                        VarHandle.storeStoreFence();
                        TextFields.outlinedTextField(selectedLabel, onValueChange, anchorModifier, false, true, null, null, null, ComposeHelpers3.composableLambda(819166734, trailingIcon, composer), null, null, false,
                                null, null, null, false, 0, 0, null, null, composer, 805330992, 0, 8388072);
                        boolean booleanValue = (Boolean) expanded.getValue();
                        Object dismiss = composer.rememberedValue();
                        if (dismiss == empty) {
                            DismissLambda dismissLambda = new DismissLambda((byte) 15);
                            dismiss = dismissLambda;
                            dismissLambda.firstCapture = expanded;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(dismiss);
                        }
                        NoArgFunction onDismiss = (NoArgFunction) dismiss;
                        MenuItemsLambda menuItems = new MenuItemsLambda((byte) 7);
                        menuItems.firstCapture = options;
                        menuItems.thirdCapture = onSelect;
                        menuItems.secondCapture = expanded;
                        VarHandle.storeStoreFence();
                        // The last flag is 6 | ((intValue << 3) & 0x70), since << binds tighter
                        // than & and & binds tighter than |. It moves boxScope's state bits 1 to 3
                        // up to bits 4 to 6. Example: 0x14 << 3 = 0xA0, 0xA0 & 0x70 = 0x20, so
                        // 0x26 is passed.
                        boxScope.dropdownMenu(booleanValue, onDismiss, null, null, false, null, 0L, 0.0F, ComposeHelpers3.composableLambda(-1506533785, menuItems, composer), composer, 48,
                                6 | intValue << 3 & 0x70);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    String value = (String) thirdCapture;
                    MutableState expanded = (MutableState) secondCapture;
                    OneArgFunction onSelect = (OneArgFunction) firstCapture;
                    String current = (String) fourthCapture;
                    DropdownBoxScope boxScope = (DropdownBoxScope) scope;
                    Composer composeScope = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    if ((intValue & 6) == 0) {
                        intValue |= ((intValue & 8) == 0 ? ((Composer) composeScope).changed(boxScope) : ((Composer) composeScope).changedInstance(boxScope)) ? 4 : 2;
                    }
                    boolean changed = (intValue & 0x13) != 18;
                    int skipBit = intValue & 1;
                    Composer composer = (Composer) composeScope;
                    if (composer.shouldExecute(changed, skipBit)) {
                        ChannelRef anchorModifier = DropdownBoxScope.menuAnchor(boxScope, SizeModifiers.fillMaxWidth);
                        Object valueChange = composer.rememberedValue();
                        if (valueChange == empty) {
                            valueChange = new IgnoreInputLambda((byte) 20);
                            composer.updateRememberedValue(valueChange);
                        }
                        OneArgFunction onValueChange = (OneArgFunction) valueChange;
                        TrailingIconLambda trailingIcon = new TrailingIconLambda((byte) 18);
                        trailingIcon.firstCapture = expanded;
                        VarHandle.storeStoreFence();
                        TextFields.outlinedTextField(value, onValueChange, anchorModifier, false, true, null, null, null, ComposeHelpers3.composableLambda(-1161318447, trailingIcon, composer), null, null, false,
                                null, null, null, false, 0, 0, null, null, composer, 805330992, 0, 8388072);
                        boolean booleanValue = (Boolean) expanded.getValue();
                        Object dismiss = composer.rememberedValue();
                        if (dismiss == empty) {
                            MenuDismissLambda dismissLambda = new MenuDismissLambda((byte) 9);
                            dismiss = dismissLambda;
                            dismissLambda.firstCapture = expanded;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(dismiss);
                        }
                        NoArgFunction onDismiss = (NoArgFunction) dismiss;
                        MenuItemsLambda menuItems = new MenuItemsLambda((byte) 9);
                        menuItems.thirdCapture = onSelect;
                        menuItems.firstCapture = current;
                        menuItems.secondCapture = expanded;
                        VarHandle.storeStoreFence();
                        boxScope.dropdownMenu(booleanValue, onDismiss, null, null, false, null, 0L, 0.0F, ComposeHelpers3.composableLambda(-820699048, menuItems, composer), composer, 48,
                                6 | intValue << 3 & 0x70);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    CoroutineScopeRef coroutineScope = (CoroutineScopeRef) firstCapture;
                    SignPolicyStore store = (SignPolicyStore) fourthCapture;
                    MutableState selectedPolicy = (MutableState) secondCapture;
                    MutableState pendingPolicy = (MutableState) thirdCapture;
                    InnerPadding padding = (InnerPadding) scope;
                    Composer composeScope = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    if ((intValue & 6) == 0) {
                        intValue |= ((Composer) composeScope).changed(padding) ? 4 : 2;
                    }
                    boolean changed = (intValue & 0x13) != 18;
                    Composer composer = (Composer) composeScope;
                    if (composer.shouldExecute(changed, intValue & 1)) {
                        ChannelRef paddedModifier = LayoutHelpers.padding(LayoutHelpers.paddingValues(SizeModifiers.fillMaxSize, padding), 16.0F);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(LayoutHelpers.spacedBy(12.0F), ComposeConstants.horizontalStart, composer, 6);
                        int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        ChannelRef materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, UiConstants.setMeasurePolicy, columnPolicy);
                        NodeUpdater.set(composer, UiConstants.setLocalMap, localMap);
                        Integer integer = hashCode;
                        NodeUpdater.set(composer, UiConstants.setCompositeKeyHash, integer);
                        NodeUpdater.applyCompositeKeyHash(composer);
                        NodeUpdater.set(composer, UiConstants.setModifier, materialized);
                        TextComposable.text(StringResources.stringResource(2131690896, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TypographyValue) composer.consume(TypographyKey.instance)).titleMedium, composer, 0, 0, 131070);
                        composer.startReplaceGroup(-1175344208);
                        for (SignPolicyOption option : (Iterable<SignPolicyOption>) SignPolicyOption.entries) {
                            // Selection is an identity comparison, which suffices for enum
                            // constants.
                            boolean selected = (SignPolicyOption) selectedPolicy.getValue() == option;
                            // Each option's select lambda is keyed on the option's ordinal, the
                            // coroutine scope and the store. pendingPolicy and selectedPolicy are
                            // captured without being keys.
                            boolean invalid = composer.changed(option.ordinal()) | composer.changedInstance(coroutineScope) | composer.changedInstance(store);
                            Object select = composer.rememberedValue();
                            if (invalid || select == empty) {
                                PolicySelectLambda selectLambda = new PolicySelectLambda((byte) 6);
                                select = selectLambda;
                                selectLambda.firstCapture = option;
                                selectLambda.secondCapture = coroutineScope;
                                selectLambda.thirdCapture = pendingPolicy;
                                selectLambda.fourthCapture = selectedPolicy;
                                selectLambda.fifthCapture = store;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(select);
                            }
                            LayoutWidgets.policyOption(option, selected, (NoArgFunction) select, null, composer, 0);
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                return renderProposalList(scope, composerArg, changedArg);
            case 8:
                {
                    TwoArgFunction labelSource = (TwoArgFunction) firstCapture;
                    ContentRenderer content = (ContentRenderer) thirdCapture;
                    NoArgFunction onClick = (NoArgFunction) fourthCapture;
                    LabelScope labelScope = (LabelScope) scope;
                    Composer composeScope = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    if ((intValue & 6) == 0) {
                        intValue |= ((Composer) composeScope).changed(labelScope) ? 4 : 2;
                    }
                    boolean changed = (intValue & 0x13) != 18;
                    int skipBit = intValue & 1;
                    Composer composer = (Composer) composeScope;
                    if (composer.shouldExecute(changed, skipBit)) {
                        // The label is produced on every run. A blank label stops with Checks.fail
                        // before anything is rendered.
                        String label = (String) labelSource.invoke(composer, 0);
                        if (StringChecks.isBlank(label)) {
                            Checks.fail("Label must not be blank");
                        }
                        // intValue << 9 & 0x1c00 moves labelScope's state bits 1 to 3 into the
                        // 0x1c00 field. Example: 0x14 << 9 = 0x2800, and 0x2800 & 0x1c00 = 0x0800.
                        SubcomposeLayouts.labeledContent.render(label, Boolean.TRUE, labelScope, content, onClick, composer, intValue << 9 & 0x1c00);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    Iterable options = (List) thirdCapture;
                    OneArgFunction onSelect = (OneArgFunction) firstCapture;
                    NoArgFunction onDismiss = (NoArgFunction) fourthCapture;
                    MutableState expanded = (MutableState) secondCapture;
                    Composer composeScope = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    boolean changed = (intValue & 0x11) != 16;
                    Composer composer = (Composer) composeScope;
                    if (composer.shouldExecute(changed, intValue & 1)) {
                        for (String option : (Iterable<String>) options) {
                            // The label lambda is built fresh on every run and wrapped by
                            // composableLambda under one fixed key.
                            LabelTextLambda labelText = new LabelTextLambda((byte) 12);
                            labelText.firstCapture = option;
                            VarHandle.storeStoreFence();
                            ComposableBlock text = ComposeHelpers3.composableLambda(581543400, labelText, composer);
                            // option is a key, so each item's click lambda follows its own string.
                            // expanded is captured but not compared.
                            boolean invalid = composer.changed(onSelect) | composer.changed(option) | composer.changed(onDismiss);
                            Object click = composer.rememberedValue();
                            if (invalid || click == empty) {
                                OptionClickLambda optionClick = new OptionClickLambda((byte) 8);
                                click = optionClick;
                                optionClick.firstCapture = onSelect;
                                optionClick.thirdCapture = option;
                                optionClick.secondCapture = onDismiss;
                                optionClick.fourthCapture = expanded;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(click);
                            }
                            MenuItems.dropdownItem(text, (NoArgFunction) click, null, false, null, null, composer, 6);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    ScrollStateValue scrollState = (ScrollStateValue) firstCapture;
                    Nip55Request request = (Nip55Request) secondCapture;
                    Context context = (Context) thirdCapture;
                    ParsedRequest parsed = (ParsedRequest) fourthCapture;
                    Composer composeScope = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    boolean changed = (intValue & 0x11) != 16;
                    int skipBit = intValue & 1;
                    Composer composer = (Composer) composeScope;
                    if (composer.shouldExecute(changed, skipBit)) {
                        ChannelRef scrollModifier = IconsFallback.withScroll(LayoutHelpers.padding(modifier, 16.0F), scrollState);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(LayoutHelpers.arrangementTop, ComposeConstants.horizontalStart, composer, 0);
                        int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        ChannelRef materialized = ComposedModifierKt.materializeModifier(composer, scrollModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, UiConstants.setMeasurePolicy, columnPolicy);
                        NodeUpdater.set(composer, UiConstants.setLocalMap, localMap);
                        Integer integer = hashCode;
                        NodeUpdater.set(composer, UiConstants.setCompositeKeyHash, integer);
                        NodeUpdater.applyCompositeKeyHash(composer);
                        NodeUpdater.set(composer, UiConstants.setModifier, materialized);
                        ApprovalComponents.infoRow(StringResources.stringResource(2131689917, composer), ApprovalComponents.describeRequestType(request.getRequestType(), context), null, composer, 0, 4);
                        // Parsed content takes precedence. Raw content shows only when parsed is
                        // null and the content is non-empty. Otherwise an empty replace group
                        // keeps the group structure the same.
                        if (parsed != null) {
                            composer.startReplaceGroup(-64901490);
                            ApprovalComponents.parsedRequest(parsed, composer, 0);
                            composer.endReplaceGroup();
                        } else if (request.getContent().length() > 0) {
                            LayoutShortcuts.spacerGroup(12.0F, -64795284, composer, composer, emptyModifier);
                            ApprovalComponents.rawContent(request.getContent(), 0, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-64669393);
                            composer.endReplaceGroup();
                        }
                        String pubkey = request.getPubkey();
                        // A null pubkey yields an empty group. Otherwise spacerGroup adds the gap
                        // and opens the group that the endGroup(false) after the row closes.
                        if (pubkey == null) {
                            composer.startReplaceGroup(-64632473);
                            composer.endReplaceGroup();
                        } else {
                            LayoutShortcuts.spacerGroup(12.0F, -64632472, composer, composer, emptyModifier);
                            ApprovalComponents.infoRow(StringResources.stringResource(2131689885, composer), Keep_mobileKt.formatPubkeyDisplay(pubkey),
                                    ((TypographyValue) composer.consume(TypographyKey.instance)).bodyMedium, composer, 0, 0);
                            composer.endReplaceGroup();
                        }
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                return renderEntryList(scope, composerArg, changedArg);
            default:
                {
                    SolidBrush brush = (SolidBrush) firstCapture;
                    FieldState fieldState = (FieldState) secondCapture;
                    FieldValue fieldValue = (FieldValue) thirdCapture;
                    long selection = fieldValue.selection;
                    OffsetMap offsetMap = (OffsetMap) fourthCapture;
                    ChannelRef fieldModifier = (ChannelRef) scope;
                    Composer composeScope = (Composer) composerArg;
                    Composer composer = (Composer) composeScope;
                    composer.startReplaceGroup(-84507373);
                    // The blink setting comes from the composition. A change rebuilds the
                    // animation with a fresh job reference and alpha 0.
                    boolean booleanValue = (Boolean) composer.consume(PlatformLocals.cursorBlinkEnabled);
                    boolean blinkChanged = composer.changed(booleanValue);
                    int specifiedFlag = 1;
                    Object animationValue = composer.rememberedValue();
                    if (blinkChanged || animationValue == empty) {
                        CursorAnimation animation = new CursorAnimation();
                        animationValue = animation;
                        animation.animate = booleanValue;
                        animation.job = new AtomicReference<>(null);
                        animation.alpha = new FloatStateValue(0.0F);
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(animationValue);
                    }
                    CursorAnimation animation = (CursorAnimation) animationValue;
                    // 16L is the packed value of an unspecified colour.
                    int hasColor = brush.color == 16L ? 0 : specifiedFlag;
                    // The cursor is drawn only when the window has focus, the field has focus, the
                    // selection is collapsed and the brush colour is specified. Otherwise only an
                    // empty replace group runs.
                    if (((WindowInfoImpl) (WindowInfoValue) composer.consume(PlatformLocals.windowInfo)).isWindowFocused() && fieldState.hasFocus() && TextRangeValue.collapsed(selection) && hasColor != 0) {
                        composer.startReplaceGroup(-707487962);
                        AnnotatedText text = fieldValue.text;
                        TextRangeValue range = TextRangeValue.box(selection);
                        boolean animationChanged = composer.changedInstance(animation);
                        Object task = composer.rememberedValue();
                        if (animationChanged || task == empty) {
                            task = new CursorTaskLambda(animation, null, (byte) 28);
                            composer.updateRememberedValue(task);
                        }
                        // text and the boxed range are the effect's keys, so each edit or caret
                        // move restarts the blink task.
                        ComposeRuntime.launchedEffect(text, range, (TwoArgFunction) task, composer);
                        // The draw lambda is rebuilt when the animation, offset map, field state
                        // or brush is a new instance, or when the field value changes.
                        boolean invalid = composer.changedInstance(animation) | composer.changedInstance(offsetMap) | composer.changed(fieldValue) | composer.changedInstance(fieldState) | composer.changed(brush);
                        Object draw = composer.rememberedValue();
                        if (invalid || draw == empty) {
                            CursorDrawLambda drawLambda = new CursorDrawLambda((byte) 12);
                            draw = drawLambda;
                            drawLambda.firstCapture = animation;
                            drawLambda.secondCapture = offsetMap;
                            drawLambda.thirdCapture = fieldValue;
                            drawLambda.fourthCapture = fieldState;
                            drawLambda.fifthCapture = brush;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(draw);
                        }
                        modifier = DrawModifiers.drawWithContent(fieldModifier, (OneArgFunction) draw);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-705473241);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    return modifier;
                }
        }
    }
}
