/*
 * Region combining two others, where each intrinsic size query asks both and returns the larger
 * answer. equals and hashCode depend on the order of the two parts, and toString writes them
 * around a union sign.
 */
package unnamed;

public final class UnionOfRegions implements Region2 {
   public Region2 first;
   public Region2 second;

   @Override
   public int maxIntrinsicHeight(DensityConverter density, LayoutDir layoutDirection) {
      // Example: if first reports 40 and second reports 60, the union reports 60.
      return Math.max(
         this.first.maxIntrinsicHeight(density, layoutDirection), this.second.maxIntrinsicHeight(density, layoutDirection)
      );
   }

   @Override
   public int maxIntrinsicWidth(DensityConverter density, LayoutDir layoutDirection) {
      return Math.max(
         this.first.maxIntrinsicWidth(density, layoutDirection), this.second.maxIntrinsicWidth(density, layoutDirection)
      );
   }

   @Override
   public int minIntrinsicHeight(DensityConverter density) {
      return Math.max(this.first.minIntrinsicHeight(density), this.second.minIntrinsicHeight(density));
   }

   @Override
   public int minIntrinsicWidth(DensityConverter density) {
      return Math.max(this.first.minIntrinsicWidth(density), this.second.minIntrinsicWidth(density));
   }

   @Override
   public boolean equals(Object obj) {
      // Swapped operands do not compare equal: (a, b) differs from (b, a).
      return this == obj ? true : (!(obj instanceof UnionOfRegions other) ? false : ObjectChecks.areEqual(other.first, this.first) && ObjectChecks.areEqual(other.second, this.second));
   }

   @Override
   public int hashCode() {
      // Both parts must be non-null, since each is dereferenced.
      return this.second.hashCode() * 31 + this.first.hashCode();
   }

   @Override
   public String toString() {
      Region2 left = this.first;
      Region2 right = this.second;
      StringBuilder builder = new StringBuilder();
      builder.append("(");
      builder.append(left);
      // Output looks like (a ∪ b), using each part's own toString.
      builder.append(" \u222a ");
      builder.append(right);
      builder.append(")");
      return builder.toString();
   }
}
