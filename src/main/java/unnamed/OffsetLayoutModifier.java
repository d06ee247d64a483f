/*
 * Pads its child by four insets converted to pixels. The child is measured in constraints shrunk
 * by the insets, and this node reports the child's size plus the insets, clamped to the original
 * constraints.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class OffsetLayoutModifier extends ModifierNode implements LayoutMeasureNode {
   public float leftInset;
   public float topInset;
   public float rightInset;
   public float bottomInset;
   public boolean fillMaxSize;

   @Override
   public final MeasureResult measure(MeasureScope measureScope, MeasurableItem measurable, long constraints) {
      int left = measureScope.roundToPx(this.leftInset);
      int horizontal = measureScope.roundToPx(this.rightInset) + left;
      int top = measureScope.roundToPx(this.topInset);
      int vertical = measureScope.roundToPx(this.bottomInset) + top;
      // For example, left 4px and right 6px give horizontal 10, so a maximum width of 100 leaves
      // the child at most 90.
      Placeable placeable = measurable.measure(ConstraintsFactory.offset(constraints, -horizontal, -vertical));
      int width = ConstraintsFactory.constrainWidth(placeable.width + horizontal, constraints);
      int height = ConstraintsFactory.constrainHeight(placeable.height + vertical, constraints);
      PlacementAction placement = new PlacementAction((byte) 16);
      placement.node = this;
      placement.placeable = placeable;
      VarHandle.storeStoreFence();
      return measureScope.layout(width, height, Alignment2.EMPTY, placement);
   }
}
