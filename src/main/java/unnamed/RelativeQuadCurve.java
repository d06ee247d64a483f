/*
 * Value type for a relative quadratic path step made of four float deltas; equality, hashing and
 * toString are all built from dx1, dy1, dx2 and dy2.
 */
package unnamed;

public final class RelativeQuadCurve extends PathCommand {
   public float dx1;
   public float dy1;
   public float dx2;
   public float dy2;

   public RelativeQuadCurve(int kind) {
      super(kind);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelativeQuadCurve)) {
         return false;
      } else {
         RelativeQuadCurve curve = (RelativeQuadCurve)other;
         // Float.compare treats NaN as equal to NaN and 0.0F as different from -0.0F, which
         // matches Float.hashCode, so equal curves hash alike.
         if (Float.compare(this.dx1, curve.dx1) != 0) {
            return false;
         } else if (Float.compare(this.dy1, curve.dy1) != 0) {
            return false;
         } else if (Float.compare(this.dx2, curve.dx2) != 0) {
            return false;
         } else {
            return Float.compare(this.dy2, curve.dy2) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds dx1, dy1 and dx2 in that order through Bits.mix with 31, then adds the hash of dy2.
      return Float.hashCode(this.dy2)
         + Bits.mix(this.dx2, Bits.mix(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31);
   }

   @Override
   public final String toString() {
      float dx1 = this.dx1;
      float dy1 = this.dy1;
      float dx2 = this.dx2;
      float dy2 = this.dy2;
      return Bits.begin("RelativeQuadTo(dx1=", dx1, ", dy1=", dy1, ", dx2=").append(dx2).append(", dy2=").append(dy2).append(")").toString();
   }
}
