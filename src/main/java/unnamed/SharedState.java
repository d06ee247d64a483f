/*
 * Value holder whose equals and hashCode cover label, both offsets, both scales, transform,
 * timestamp, count and enabled. flags and the static order are left out, so two instances that
 * differ only in flags are equal.
 */
package unnamed;

public final class SharedState {
   public String label;
   public float offsetX;
   public float offsetY;
   public float scaleX;
   public float scaleY;
   public FloatStateList transform;

   public long timestamp;
   public int count;
   public boolean enabled;
   public int flags;
   public static int order;
   public static final OwnershipToken DEFAULT_INSTANCE = new OwnershipToken((byte)7);

   @Override
   public final int hashCode() {
      // label and transform must be non-null, since hashCode is called on each; every step carries
      // the running hash forward with multiplier 31.
      int hash = this.label.hashCode() * 31;
      hash = StringBuilders.mixFloat(this.offsetX, hash, 31);
      hash = StringBuilders.mixFloat(this.offsetY, hash, 31);
      hash = StringBuilders.mixFloat(this.scaleX, hash, 31);
      hash = StringBuilders.mixFloat(this.scaleY, hash, 31);
      hash = (this.transform.hashCode() + hash) * 31;
      int initMarker = PackedValues.marker;
      hash = HashUtil.mixLong(this.timestamp, hash, 31);
      hash = StringBuilders.mixInt(this.count, hash, 31);
      return Boolean.hashCode(this.enabled) + hash;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SharedState) {
            SharedState that = (SharedState)other;
            // Offsets go through DpValueKt.isEqual while scales use ==, under which NaN never
            // equals itself and 0.0f equals -0.0f.
            if (lw1.x(this.label, that.label)
               && DpValueKt.isEqual(this.offsetX, that.offsetX)
               && DpValueKt.isEqual(this.offsetY, that.offsetY)
               && this.scaleX == that.scaleX
               && this.scaleY == that.scaleY
               && this.transform.equals(that.transform)) {
               int initMarker = PackedValues.marker;
               if (Comparison.equalLongs(this.timestamp, that.timestamp)
                  && this.count == that.count
                  && this.enabled == that.enabled) {
                  return true;
               }
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
