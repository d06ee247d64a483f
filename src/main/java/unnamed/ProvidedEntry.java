/*
 * Record of one provided composition value with its key, equality policy, compute callback and
 * override flag. getValue returns null when hasNullValue is set and the stored value otherwise; a
 * null value in an entry not marked null is reported through Logger2 and Checks4.
 */
package unnamed;

public final class ProvidedEntry {
   public final CompositionKey key;
   public final boolean hasNullValue;
   public final EqualityPolicy provider;
   public final ResultCallback compute;
   public final boolean canOverride;
   public final Object value;
   /**
    * The constructor sets this to true, and nothing in this class changes it.
    */
   public boolean isInitialized;

   public ProvidedEntry(CompositionKey key, Object value, boolean hasNullValue, EqualityPolicy provider, ResultCallback compute, boolean canOverride) {
      this.key = key;
      this.hasNullValue = hasNullValue;
      this.provider = provider;
      this.compute = compute;
      this.canOverride = canOverride;
      this.value = value;
      this.isInitialized = true;
   }

   public final Object getValue() {
      if (this.hasNullValue) {
         return null;
      } else {
         Object current = this.value;
         if (current != null) {
            return current;
         } else {
            Logger2.warn("Unexpected form of a provided value");
            Checks4.fail();
            return null;
         }
      }
   }
}
