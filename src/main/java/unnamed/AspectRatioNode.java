/*
 * Sizes its child to a fraction of the incoming maximum along one or both axes, then reports the
 * child's measured size and places it. For each bounded axis that the orientation does not
 * exclude, the fraction of the maximum is rounded, clamped into the original min..max range and
 * pinned as both the new min and max. Other axes pass through unchanged. The child is measured
 * once with the resulting constraints.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class AspectRatioNode extends ModifierNode implements MeasuringModifier {
   public float fraction;
   public FillAxis orientation;

   @Override
   public LayoutResult measure(MeasureContext scope, MeasureInput measurable, long constraints) {
      int minWidth;
      int maxWidth;
      if (ConstraintBits.hasBoundedWidth(constraints) && this.orientation != FillAxis.Vertical) {
         // Example: max 200, min 120 and fraction 0.5 give 100, which is raised to 120; fraction
         // 1.2 gives 240, which is capped at 200.
         int width = Math.round(ConstraintBits.maxWidth(constraints) * this.fraction);
         int lowerWidth = ConstraintBits.minWidth(constraints);
         minWidth = ConstraintBits.maxWidth(constraints);
         if (width < lowerWidth) {
            width = lowerWidth;
         }
         if (width <= minWidth) {
            minWidth = width;
         }
         maxWidth = minWidth;
      } else {
         minWidth = ConstraintBits.minWidth(constraints);
         maxWidth = ConstraintBits.maxWidth(constraints);
      }

      int minHeight;
      int maxHeight;
      if (ConstraintBits.hasBoundedHeight(constraints) && this.orientation != FillAxis.Horizontal) {
         int height = Math.round(ConstraintBits.maxHeight(constraints) * this.fraction);
         int lowerHeight = ConstraintBits.minHeight(constraints);
         minHeight = ConstraintBits.maxHeight(constraints);
         if (height < lowerHeight) {
            height = lowerHeight;
         }
         if (height <= minHeight) {
            minHeight = height;
         }
         maxHeight = minHeight;
      } else {
         minHeight = ConstraintBits.minHeight(constraints);
         maxHeight = ConstraintBits.maxHeight(constraints);
      }

      Measurer placeable = measurable.measure(ConstraintsFactory.create(minWidth, maxWidth, minHeight, maxHeight));
      int width = placeable.width;
      int height = placeable.height;
      PlacementInfo placement = new PlacementInfo((byte)3);
      placement.placeable = placeable;
      // The fence makes the placeable write visible before the placement object is handed to
      // layout.
      VarHandle.storeStoreFence();
      return scope.layout(width, height, Alignment2.NONE, placement);
   }
}
