/*
 * Value pair of manufacturer and model whose equals, hashCode and text form all use both fields;
 * both must be non-null before equals or hashCode is called, or a NullPointerException follows.
 */
package unnamed;

public final class DeviceInfo {
   public String manufacturer;
   public String model;

   @Override
   public final String toString() {
      return StringFormats.concat("DeviceInfo(manufacturer=", this.manufacturer, ", model=", this.model, ")");
   }

   @Override
   public final int hashCode() {
      // The result is 31 times the manufacturer hash plus the model hash, so swapping the two
      // strings usually changes it.
      return this.model.hashCode() + this.manufacturer.hashCode() * 31;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DeviceInfo)) {
         return false;
      } else {
         DeviceInfo info = (DeviceInfo)other;
         return this.manufacturer.equals(info.manufacturer) && this.model.equals(info.model);
      }
   }
}
