/*
 * Layout modifier node that pads its child by window insets that have not yet been consumed.
 * computeInsets adds this node's padding to the ancestor insets. measure shrinks the child's
 * constraints by the unconsumed amount on each side, sizes itself around the child, and offsets
 * the child by the start and top amounts. Attaching forces a new measurement so the insets are
 * applied.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public class InsetsLayoutNode extends InsetsConsumingNode implements LayoutMeasureNode {
    public InsetsSpec padding;

    public InsetsLayoutNode(InsetsSpec initialPadding) {
        this.padding = initialPadding;
    }

    @Override
    public final InsetsSpec computeInsets(InsetsSpec ancestorInsets) {
        // Gives descendants the ancestor insets combined with this node's padding through
        // InsetsMath.combine.
        return InsetsMath.combine(ancestorInsets, this.padding);
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        // Requests a new measure pass so the insets current at attach time are applied.
        NodeInvalidation.invalidateMeasurement(this);
    }

    @Override
    public final MeasureOutcome measure(MeasuringScope measureScope, MeasurableChild measurable, long constraints) {
        // Each side is the inset minus what ancestors already consumed. Left and right are
        // resolved with the layout direction. An inset of 16 with 4 consumed gives 12.
        int start = insets.getLeft(measureScope, measureScope.getLayoutDirection()) - consumedInsets.getLeft(measureScope, measureScope.getLayoutDirection());
        int top = insets.getTop(measureScope) - consumedInsets.getTop(measureScope);
        int end = insets.getRight(measureScope, measureScope.getLayoutDirection()) - consumedInsets.getRight(measureScope, measureScope.getLayoutDirection());
        int bottom = insets.getBottom(measureScope) - consumedInsets.getBottom(measureScope);
        int horizontal = end + start;
        int vertical = bottom + top;
        // Both constraint ranges are reduced by the padding totals before the child measures. With
        // start 12 and end 8, the width shrinks by 20.
        MeasuredChild measure = measurable.measure(ConstraintsFactory.offset(constraints, -horizontal, -vertical));
        // The child size plus the padding, clamped to the incoming constraints. A child 100 wide
        // with padding 20 reports 120 if the constraints allow it.
        int width = ConstraintsFactory.constrainWidth(measure.width + horizontal, constraints);
        int height = ConstraintsFactory.constrainHeight(measure.height + vertical, constraints);
        PlacementBlock placement = new PlacementBlock((byte) 0);
        placement.child = measure;
        placement.offsetX = start;
        placement.offsetY = top;
        // Orders the placement block's field writes before the block is passed to layout.
        VarHandle.storeStoreFence();
        return measureScope.layout(width, height, AlignmentLinesDefaults.NONE, placement);
    }
}
