/*
 * Holds four integer edges (left, top, right, bottom) and compares them by value, so equal insets
 * hash and print alike.
 */
package unnamed;

public final class InsetsValues {
   public int left;
   public int top;
   public int right;
   public int bottom;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InsetsValues)) {
         return false;
      } else {
         int left = this.left;
         InsetsValues insets = (InsetsValues)other;
         // Two insets are equal only when all four edges match. The class is final, so the
         // instanceof check is enough to rule out subclasses.
         if (left == insets.left && this.top == insets.top && this.right == insets.right && this.bottom == insets.bottom) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the edges in a fixed order with multiplier 31. For example, left 1, top 2, right 3,
      // bottom 4 gives ((1*31+2)*31+3)*31+4 = 31810.
      return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
   }

   @Override
   public final String toString() {
      int left = this.left;
      int top = this.top;
      int right = this.right;
      int bottom = this.bottom;
      // Bits.startBuilder supplies the opening text through the right label, and the remaining
      // value and labels are appended after it.
      StringBuilder builder = Bits.startBuilder("InsetsValues(left=", left, ", top=", top, ", right=");
      builder.append(right);
      builder.append(", bottom=");
      builder.append(bottom);
      builder.append(')');
      return builder.toString();
   }
}
