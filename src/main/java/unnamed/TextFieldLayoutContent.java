/*
 * Composable body that lays out a text field's inner content. It builds one modifier chain for
 * height bounds, optional line limits, orientation-specific scrolling, cursor, drawing, minimum
 * size, positioning, magnifier and bring-into-view. It then hands that chain, with a nested
 * content lambda, to a simple layout. All inputs come from public fields that must be set before
 * invoke, and they are reread on each call. The scroller's previousSelection is shared state
 * between calls: each run compares against it and then overwrites it.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class TextFieldLayoutContent implements BinaryFunction {
    public FieldLayoutState fieldState;
    public byte minLines;
    public int maxLines;
    public boolean applyLineLimits;
    public ScrollerPosition scrollerPosition;
    public FieldValue value;
    public VisualTransform visualTransformation;
    public UiModifier cursorModifier;
    public UiModifier drawModifier;
    public UiModifier positionedModifier;
    public UiModifier magnifierModifier;
    public BringIntoViewHandle bringIntoViewRequester;
    public TextSelectionManager selectionManager;
    public boolean enabled;
    public boolean readOnly;
    public TextOffsetMapping offsetMapping;
    public EffectScope effectScope;
    public ResultCallback onTextLayout;
    public TextFieldOptions options;
    public DensityConverter density;
    public TextStyleInfo textStyle;

    @Override
    public final Object invoke(Object o, Object o1) {
        TextStyleInfo textStyle = this.textStyle;
        FieldLayoutState fieldState = this.fieldState;
        byte minLines = this.minLines;
        int maxLines = this.maxLines;
        ScrollerPosition scrollerPosition = this.scrollerPosition;
        FieldValue value = this.value;
        long selection = value.selection;
        UiComposer composer = (UiComposer) o;
        int changed = (Integer) o1;
        // shouldRun is false only when the low two bits of changed equal 2. Together with bit 0,
        // this lets the composer decide between running the body and skipping it.
        boolean shouldRun = (changed & 3) != 2;
        int skipFlag = changed & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
            float minHeight = ((Dp) fieldState.minHeightState.getValue()).value;
            // A minimum height of 0 dp leaves the upper bound as NaN. Any other minimum is also
            // used as the maximum, so, for example, 56 dp gives a height of exactly 56 dp.
            float maxHeight = Dp.isEqual(minHeight, 0.0F) ? Float.NaN : minHeight;
            UiModifier modifier = SizeModifiers.heightIn(BaseModifier.INSTANCE, minHeight, maxHeight);
            LineChecks.validateLines(minLines, maxLines);
            // The line-limit modifier is only added when the limits differ from the
            // 1-to-Integer.MAX_VALUE pair and applyLineLimits is set.
            if ((minLines != 1 || maxLines != Integer.MAX_VALUE) && applyLineLimits) {
                LineHeightLimit lineLimit = new LineHeightLimit();
                lineLimit.textStyle = textStyle;
                lineLimit.minLines = minLines;
                lineLimit.maxLines = maxLines;
                // The store-store fence orders the field writes above before the new object is
                // published into the chain. The same pattern follows each object built below.
                VarHandle.storeStoreFence();
                modifier = modifier.then(lineLimit);
            }
            boolean stateChanged = composerImpl.changed(fieldState);
            Object remembered = composerImpl.rememberedValue();
            // The layout provider lambda is rebuilt only when fieldState changed or nothing was
            // remembered yet. Otherwise the remembered instance is reused across compositions.
            if (stateChanged || remembered == ComposerSlots.EMPTY) {
                SwitchingLambda provider = new SwitchingLambda((byte) 16);
                remembered = provider;
                provider.target = fieldState;
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(remembered);
            }
            NullaryFunction layoutProvider = (NullaryFunction) remembered;
            ScrollOrientation orientation = (ScrollOrientation) scrollerPosition.orientationState.getValue();
            int marker = TextRangeOps.marker;
            // Follow whichever selection edge moved; if neither moved, follow the lower bound.
            int followOffset = (int) (selection >> 32);
            long previousSelection = scrollerPosition.previousSelection;
            // Example: if the previous selection halves were (3,3) and the new ones are (3,7), the
            // high halves match and the low half differs, so 7 is followed. If the high half
            // changed, it is followed no matter what the low half did.
            if (followOffset == (int) (previousSelection >> 32)) {
                followOffset = (int) (selection & 0xffffffffL);
                if (followOffset == (int) (previousSelection & 0xffffffffL)) {
                    followOffset = TextRangeOps.minOf(selection);
                }
            }
            // Written after the comparison, so the next composition compares against this
            // selection.
            scrollerPosition.previousSelection = selection;
            TransformedTextResult transformed = TransformFilter.apply(visualTransformation, value.text);
            int ordinal = orientation.ordinal();
            UiModifier scrollModifier;
            // Ordinal 0 gets the vertical scroll layout and ordinal 1 the horizontal one. Any
            // other value goes to ErrorSupport.unreachable.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    ErrorSupport.unreachable();
                    return null;
                }
                HorizontalScrollLayout horizontal = new HorizontalScrollLayout();
                scrollModifier = horizontal;
                horizontal.scrollerPosition = scrollerPosition;
                horizontal.cursorOffset = followOffset;
                horizontal.transformedText = transformed;
                horizontal.textLayoutProvider = layoutProvider;
                VarHandle.storeStoreFence();
            } else {
                VerticalScrollLayout vertical = new VerticalScrollLayout();
                scrollModifier = vertical;
                vertical.scrollerPosition = scrollerPosition;
                vertical.cursorOffset = followOffset;
                vertical.transformedText = transformed;
                vertical.textLayoutProvider = layoutProvider;
                VarHandle.storeStoreFence();
            }
            // The chain order is height and line bounds, then scroll, cursor and draw, then
            // minimum size, positioned, magnifier and bring-into-view. Reordering changes which
            // modifier wraps which.
            UiModifier chained = ModifierWrappers.wrap(ModifierAdapters.adapt(modifier)).then(scrollModifier)
                    .then(cursorModifier).then(drawModifier);
            MinSizeModifier minSize = new MinSizeModifier();
            minSize.textStyle = textStyle;
            VarHandle.storeStoreFence();
            UiModifier withMinSize = chained.then(minSize).then(positionedModifier).then(magnifierModifier);
            BringIntoViewModifier bringIntoView = new BringIntoViewModifier();
            // The same requester goes into both the bring-into-view modifier and the inner
            // content, so both work through one handle.
            BringIntoViewHandle requester = bringIntoView.requester = bringIntoViewRequester;
            VarHandle.storeStoreFence();
            UiModifier finalModifier = withMinSize.then(bringIntoView);
            TextFieldInnerContent content = new TextFieldInnerContent((byte) 0);
            content.selectionManager = selectionManager;
            content.fieldState = fieldState;
            content.enabled = enabled;
            content.readOnly = readOnly;
            content.offsetMapping = offsetMapping;
            content.effectScope = effectScope;
            content.onTextLayout = onTextLayout;
            content.value = value;
            content.options = options;
            content.density = density;
            content.bringIntoViewRequester = requester;
            content.maxLines = maxLines;
            VarHandle.storeStoreFence();
            LayoutSupport.simpleLayout(finalModifier, ComposableLambdas.create(1412697320, content, composerImpl), composerImpl, 48);
        } else {
            // On a skip, nothing is rebuilt and previousSelection keeps its old value.
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
