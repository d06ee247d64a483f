/*
 * Carries a decoded barcode's text, raw bytes, result points and format, with metadata kept in an
 * EnumMap that is created only when first needed.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;

import java.util.EnumMap;
import java.util.Map;

public final class DecodeResult2 {
   public final String text;
   public final byte[] rawBytes;
   public final BarcodeFormat format;
   public EnumMap metadata;
   public FloatPoint[] resultPoints;

   @Override
   public final String toString() {
      return text;
   }

   public DecodeResult2(String text, byte[] rawBytes, FloatPoint[] resultPoints, BarcodeFormat format, int unused) {
      this.text = text;
      this.rawBytes = rawBytes;
      this.resultPoints = resultPoints;
      this.format = format;
      this.metadata = null;
   }

   public DecodeResult2(String text, byte[] rawBytes, FloatPoint[] resultPoints, BarcodeFormat format) {
      this(text, rawBytes, resultPoints, format, 0);
   }

   /**
    * When no map exists yet, the caller's map is adopted as is rather than copied, so later
    * addMetadata calls write into that same map; a null argument is ignored.
    */
   public final void putAllMetadata(EnumMap metadata) {
      if (metadata != null) {
         Map current = this.metadata;
         if (current == null) {
            this.metadata = metadata;
         } else {
            current.putAll(metadata);
         }
      }

   }

   public final void addMetadata(pe3 type, Object value) {
      EnumMap current = this.metadata;
      if (current == null) {
         // The new map is keyed by pe3, so each type passed in must be a pe3 constant.
         current = new EnumMap<>(pe3.class);
         this.metadata = current;
      }

      current.put(type, value);
   }
}
