/*
 * Puts four separate Compose lambdas behind one class and picks the body by the kind byte given at
 * construction. Case 0 emits a column with a title, an optional subtitle and a button. Case 1
 * measures and places one child using sizes read from two int states. Case 2 emits a list item
 * whose subtitle and trailing content depend on a flag. Any other kind returns a remembered
 * scrollable modifier for a ScrollerState. Each branch casts first and second to its own types, so
 * they must be filled to suit the kind before invoke runs.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import java.lang.invoke.VarHandle;

public final class ComposeSwitchLambda implements ComposeLambda4 {
    /**
     * Only read by the switch in invoke; any value other than 0, 1 and 2 falls to the scroll
     * branch.
     */
    public final byte kind;
    /**
     * Untyped captured value: first is a String in case 0, an IntState in case 1, a StateRef in
     * case 2 and a ScrollerState otherwise, so a mismatch with kind fails with ClassCastException.
     */
    public Object first;
    public Object second;
    public boolean flag;

    public ComposeSwitchLambda(final byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0: {
                final String subtitle = (String) this.first;
                final ClickAction onClick = (ClickAction) this.second;
                final boolean busy = this.flag;
                final int changed = (Integer) o3;
                final ComposeContextImpl composer = (ComposeContextImpl) o2;
                // The first argument is false only when bit 4 of changed is set and bit 0 is
                // clear. For example, changed = 16 gives false, while 17 or 0 give true. When
                // shouldExecute returns false, the branch skips to the group end.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    final ModifierChain modifier = LayoutHelpers.padding(EmptyModifier.INSTANCE, 16.0F);
                    final ColumnPolicy policy = ColumnPolicies.column(LayoutHelpers.spacedBy(8.0F), ComposeConstants.startAlignment, composer, 6);
                    final int hashCode = Long.hashCode(composer.compoundKeyHash);
                    final CompositionLocalMap locals = composer.currentLocals();
                    final ModifierChain materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    // Emit the column node and set its properties.
                    composer.startNode();
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused, and the set calls below only update its
                    // properties.
                    if (composer.inserting) {
                        composer.createNode(UiConstants.constructor);
                    }
                    else {
                        composer.useNode();
                    }
                    RuntimeUtils.set(composer, UiConstants.setMeasurePolicy, policy);
                    RuntimeUtils.set(composer, UiConstants.setLocalMap, locals);
                    final Integer keyHash = hashCode;
                    RuntimeUtils.set(composer, UiConstants.setCompositeKeyHash, keyHash);
                    RuntimeUtils.applyKeyHash(composer);
                    RuntimeUtils.set(composer, UiConstants.setModifier, materialized);
                    final String title = StringResources.stringResource(2131689600, composer);
                    final LocalKey stylesKey = TextStyleLocals.styles;
                    TextComposable.text(title, null, ((TextStyles) composer.consume(stylesKey)).body, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0,
                            0, 262138);
                    // Both outcomes open a replace group with its own key and share the endGroup
                    // below, so switching between a null and a present subtitle swaps groups
                    // instead of shifting later slots.
                    if (subtitle == null) {
                        composer.startReplaceGroup(1222584659);
                    }
                    else {
                        composer.startReplaceGroup(1222584660);
                        TextComposable.text(subtitle, null, ((TextStyles) composer.consume(stylesKey)).body, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                0, 0, 262138);
                    }
                    composer.endGroup(false);
                    // The button is enabled only while busy is false.
                    ButtonComposables.button(onClick, null, !busy, null, null, null, LayoutHelpers.buttonContent, composer, 805306368, 506);
                    composer.endGroup(true);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                final boolean fixedWidth = this.flag;
                final IntState widthState = (IntState) this.first;
                final IntState heightState = (IntState) this.second;
                final MeasureContext scope = (MeasureContext) o;
                final MeasurableItem measurable = (MeasurableItem) o2;
                final ConstraintsBox constraints = (ConstraintsBox) o3;
                // Width and height are both clamped against the same packed constraints value; the
                // two locals hold the same long.
                final long widthConstraints = constraints.value;
                int width = ConstraintMath.constrainWidth(widthState.getIntValue(), widthConstraints);
                final long heightConstraints = constraints.value;
                final int height = ConstraintMath.constrainHeight(heightState.getIntValue(), heightConstraints);
                int maxWidth;
                // With fixedWidth set, the clamped state width becomes both the minimum and the
                // maximum. Otherwise the state width is dropped and the incoming width range
                // passes through; for example, constraints of 0..400 reach the child as 0..400
                // whatever widthState holds.
                if (fixedWidth) {
                    maxWidth = width;
                }
                else {
                    width = ConstraintsBox.minWidth(heightConstraints);
                    maxWidth = ConstraintsBox.maxWidth(heightConstraints);
                }
                // The reported layout takes exactly the child's measured size, so the child's own
                // sizing decides the final width and height.
                final PlacedItem placed = measurable.measure(ConstraintsBox.copy(constraints.value, width, maxWidth, 0, height, 4));
                final int placedWidth = placed.width;
                final int placedHeight = placed.height;
                final PlaceAction placeAction = new PlaceAction((byte) 2);
                placeAction.item = placed;
                // The fence keeps the write of item ordered before the lambda is handed to layout,
                // so whatever later sees placeAction also sees its item.
                VarHandle.storeStoreFence();
                return scope.layout(placedWidth, placedHeight, EmptyLines.INSTANCE, placeAction);
            }
            case 2: {
                final boolean enabled = this.flag;
                final ClickAction onToggle = (ClickAction) this.second;
                final StateRef state = (StateRef) this.first;
                final int changed = (Integer) o3;
                final ComposeContextImpl composer = (ComposeContextImpl) o2;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    final String title = StringResources.stringResource(2131690797, composer);
                    int groupKey;
                    int subtitleRes;
                    // The flag picks both the subtitle resource and the group key, so the two
                    // subtitle variants live in separate groups.
                    if (enabled) {
                        groupKey = 1364448033;
                        subtitleRes = 2131690794;
                    }
                    else {
                        groupKey = 1364449675;
                        subtitleRes = 2131690793;
                    }
                    final String subtitle = GroupedStrings.groupedString(composer, groupKey, subtitleRes, composer, false);
                    // The trailing content captures enabled, the toggle action and the state. It
                    // is remembered under a fixed key.
                    final ToggleContent content = new ToggleContent((byte) 3);
                    content.flag = enabled;
                    content.action = onToggle;
                    content.state = state;
                    VarHandle.storeStoreFence();
                    UiHelpers.listItem(title, null, subtitle, null, ComposableLambdas.remember(1435629788, content, composer), composer, 24576, 10);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                final ScrollerState state = (ScrollerState) this.first;
                final MutableValueState orientation = state.orientation;
                final boolean enabled = this.flag;
                final InteractionHub interactions = (InteractionHub) this.second;
                final ComposeContextImpl composer = (ComposeContextImpl) o2;
                // This branch returns a modifier instead of emitting UI. Its remembered values sit
                // in one replace group that closes just before the return.
                composer.startReplaceGroup(-2137546592);
                final boolean rtl = composer.consume(UiLocals.layoutDirection) == ReadingDirection.Rtl;
                // Direction stays normal for a vertical axis or a left-to-right layout. Only a
                // horizontal axis under Rtl flips it; for example, Horizontal with Rtl gives
                // false.
                final boolean normalDirection = (ScrollAxis) orientation.getValue() == ScrollAxis.Vertical || !rtl;
                final boolean stateChanged = composer.changed(state);
                Object remembered = composer.rememberedValue();
                final SlotMarker empty = ComposeSentinels.EMPTY;
                // The scroller lambda is rebuilt when state differs from the last composition or
                // the slot still holds the EMPTY sentinel.
                if (stateChanged || remembered == empty) {
                    final ScrollerLambda scrollerLambda = new ScrollerLambda((byte) 16);
                    remembered = scrollerLambda;
                    scrollerLambda.target = state;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(remembered);
                }
                final StateRef updated = StateHelpers.rememberUpdated((Callback2) remembered, composer);
                Object derivedValue = composer.rememberedValue();
                // This derived state is created only on the first composition and captures the
                // StateRef, not the lambda itself.
                if (derivedValue == empty) {
                    final DerivedLambda derivedLambda = new DerivedLambda((byte) 15);
                    derivedLambda.source = updated;
                    VarHandle.storeStoreFence();
                    derivedValue = BitUtils.derivedState(derivedLambda);
                    composer.updateRememberedValue(derivedValue);
                }
                final DerivedStateRef derived = (DerivedStateRef) derivedValue;
                // The non-short-circuit | makes both changed calls run on every composition, so
                // each pass reads the same slots. The config is rebuilt when either value changes.
                final boolean configChanged = composer.changed(derived) | composer.changed(state);
                Object configValue = composer.rememberedValue();
                if (configChanged || configValue == empty) {
                    // The config bundles the derived state with two derived edge values built from
                    // state, one per ScrollEdgeLambda kind 0 and 1. It is stored only after a
                    // final fence.
                    final ScrollConfig config = new ScrollConfig();
                    configValue = config;
                    config.derived = derived;
                    final ScrollEdgeLambda startLambda = new ScrollEdgeLambda((byte) 0);
                    startLambda.state = state;
                    VarHandle.storeStoreFence();
                    config.start = SnapshotHelpers.derivedOf(startLambda);
                    final ScrollEdgeLambda endLambda = new ScrollEdgeLambda((byte) 1);
                    endLambda.state = state;
                    VarHandle.storeStoreFence();
                    config.end = SnapshotHelpers.derivedOf(endLambda);
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(configValue);
                }
                // Scrolling is enabled only when the flag is set and state's maximum is nonzero.
                // For example, a maximum of 0 disables scrolling even when enabled is true.
                final ModifierChain result = ScrollModifiers.scrollable((ScrollConfig) configValue, (ScrollAxis) orientation.getValue(),
                        enabled && state.maximum.getFloatValue() != 0.0F, normalDirection, interactions);
                composer.endGroup(false);
                return result;
            }
        }
    }
}
