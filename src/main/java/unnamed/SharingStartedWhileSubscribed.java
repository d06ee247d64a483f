/*
 * Makes every instance equal and gives all of them one hash, Integer.MIN_VALUE.
 */
package unnamed;

public final class SharingStartedWhileSubscribed {
   @Override
   public final boolean equals(Object other) {
      return other instanceof SharingStartedWhileSubscribed;
   }

   @Override
   public final int hashCode() {
      return -2147483648;
   }

   @Override
   public final String toString() {
      // The text is built from a list of capacity 2 joined by ListOps with default arguments.
      String joined = ListOps.joinToString(BundleFactory.wrap(new ListBuilder(2)), null, null, null, null, 63);
      return "SharingStarted.WhileSubscribed(" + joined + ')';
   }
}
