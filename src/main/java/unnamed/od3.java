/*
 * A request value that prints as RequestOpen and compares a, c and d by reference and b by list
 * equality.
 */
package unnamed;

import java.util.List;

public final class od3 extends RequestBase {
   public ng4 a;
   public List b;
   public am1 c;
   public ChannelCloseHandler d;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof od3)) {
         return false;
      } else {
         od3 that = (od3) other;
         if (this.a != that.a) {
            return false;
         } else if (!this.b.equals(that.b)) {
            return false;
         } else if (this.c != that.c) {
            return false;
         } else {
            return this.d == that.d;
         }
      }
   }

   @Override
   public final int hashCode() {
      // a, c and d must be non-null here, because their hashCode is called directly.
      int result = this.a.hashCode() * 31;
      int combined = HashUtils.combine(this.b, result, 31);
      // 1237 is the value of Boolean.hashCode(false), so the hash folds in the fixed isPrewarm
      // value of false that toString prints.
      int withListener = ((this.c.hashCode() + combined) * 31 + 1237) * 31;
      return this.d.hashCode() + withListener;
   }

   @Override
   public final String toString() {
      ng4 virtualCamera = this.a;
      List sharedCameraIds = this.b;
      am1 graphListener = this.c;
      ChannelCloseHandler isForegroundObserver = this.d;
      StringBuilder builder = new StringBuilder("RequestOpen(virtualCamera=");
      builder.append(virtualCamera);
      builder.append(", sharedCameraIds=");
      builder.append(sharedCameraIds);
      builder.append(", graphListener=");
      builder.append(graphListener);
      builder.append(", isPrewarm=");
      // isPrewarm has no field and is always printed as false.
      builder.append(false);
      builder.append(", isForegroundObserver=");
      builder.append(isForegroundObserver);
      builder.append(")");
      return builder.toString();
   }
}
