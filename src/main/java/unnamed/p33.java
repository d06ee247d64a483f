/*
 * Abstract placement scope that positions q33 placeables. It packs x and y into one long, combines
 * that with the placeable's Q through OffsetMath.d, and passes the result to j0 with a z value and
 * an optional layer block. Before every placement, applyFlip pushes the scope's flipped flag into
 * placeables that implement FlipAwarePlaceable. The horizontal helpers mirror x when the direction
 * is not j12.Ltr and the width is nonzero.
 */
package unnamed;

public abstract class p33 implements DensityConverter {
   public boolean flipped;

   public abstract j12 getDirection();

   public abstract int getWidth();

   public static void placeWithPaint$default(p33 scope, q33 placeable, bj1 layerBlock) {
      scope.applyFlip(placeable);
      placeable.j0(OffsetMath.d(0L, placeable.Q), 0.0F, layerBlock);
   }

   public static void placeHorizontalWithLayer$default(p33 scope, q33 placeable, int x, int y) {
      // Unlike placeHorizontal$default, this variant passes ApprovalServiceKt.a as the layer
      // block.
      DatabaseActions paint = ApprovalServiceKt.a;
      // x in the high 32 bits, y in the low 32 bits
      long packedValue = (long)x << 32 | (long)y & 4294967295L;
      if (scope.getDirection() != j12.Ltr && scope.getWidth() != 0) {
         // Mirrors x as width minus placeable.s minus x and keeps y. For example, width 300, s 100
         // and x 20 give 180. A zero width skips mirroring.
         packedValue = (long)(scope.getWidth() - placeable.s - (int)(packedValue >> 32)) << 32 | (long)((int)(packedValue & 4294967295L)) & 4294967295L;
         scope.applyFlip(placeable);
         placeable.j0(OffsetMath.d(packedValue, placeable.Q), 0.0F, paint);
      } else {
         scope.applyFlip(placeable);
         placeable.j0(OffsetMath.d(packedValue, placeable.Q), 0.0F, paint);
      }
   }

   public static void placeAtOrigin$default(p33 scope, q33 placeable, int x, int y) {
      scope.placeWithZ(placeable, x, y, 0.0F);
   }

   public static void placeWithOffset$default(p33 scope, q33 placeable, long offset) {
      scope.applyFlip(placeable);
      placeable.j0(OffsetMath.d(offset, placeable.Q), 0.0F, null);
   }

   public static void placeHorizontal$default(p33 scope, q33 placeable, int x, int y) {
      long packedValue = (long)x << 32 | (long)y & 4294967295L;
      if (scope.getDirection() != j12.Ltr && scope.getWidth() != 0) {
         packedValue = (long)(scope.getWidth() - placeable.s - (int)(packedValue >> 32)) << 32 | (long)((int)(packedValue & 4294967295L)) & 4294967295L;
         scope.applyFlip(placeable);
         placeable.j0(OffsetMath.d(packedValue, placeable.Q), 0.0F, null);
      } else {
         scope.applyFlip(placeable);
         placeable.j0(OffsetMath.d(packedValue, placeable.Q), 0.0F, null);
      }
   }

   public float getAlignmentLine(po1 alignmentLine) {
      // Returns NaN unless a subclass overrides it.
      return Float.NaN;
   }

   public final void placeWithZ(q33 placeable, int x, int y, float zIndex) {
      this.applyFlip(placeable);
      // Applies no mirroring, so x is used as given regardless of direction.
      placeable.j0(OffsetMath.d((long)x << 32 | (long)y & 4294967295L, placeable.Q), zIndex, null);
   }

   public final void applyFlip(q33 placeable) {
      // Placeables of any other type are left unchanged.
      if (placeable instanceof FlipAwarePlaceable) {
         ((FlipAwarePlaceable)placeable).o(this.flipped);
      }
   }
}
