/*
 * Int wrapper compared and hashed by value. toString gives SUPPORTED for 1, UNSUPPORTED for 2, and
 * UNKNOWN for any other value.
 */
package unnamed;

public final class SupportState {
   public int value;

   @Override
   public final boolean equals(Object other) {
      int current = this.value;
      boolean same;
      // Only another SupportState holding the same int is equal; null and other types give false.
      if (other instanceof SupportState && current == ((SupportState) other).value) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.value);
   }

   @Override
   public final String toString() {
      int current = this.value;
      String label;
      if (current == 1) {
         label = "SUPPORTED";
      } else if (current == 2) {
         label = "UNSUPPORTED";
      } else {
         label = "UNKNOWN";
      }

      return label;
   }
}
