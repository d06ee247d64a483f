/*
 * Builds a lookup table once, when the class loads, that turns each ColorSpace.Named constant into
 * a small int from 1 to 18. Code can then switch on a color space name by that int. A constant the
 * runtime lacks gets no entry, and any Named value not listed here keeps the default 0.
 */
package unnamed;

import android.graphics.ColorSpace;

public abstract class ColorSpaceOrdinalMap {

   // Maps each ColorSpace.Named ordinal to its switch case number.
   public static final int[] $SwitchMap$android$graphics$ColorSpace$Named;

   static {
      // The array is sized from the runtime's own values() rather than a fixed count, so every
      // ordinal is a valid index. Slots left unwritten read 0, which matches no case number.
      int[] map = new int[ColorSpace.Named.values().length];
      // Each entry is guarded in case the constant is missing at runtime.
      try {
         // Case numbers follow this listing order, not the ordinals. For example, if SRGB has
         // ordinal 0, then map[0] becomes 1.
         map[ColorSpace.Named.SRGB.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ColorSpace.Named.LINEAR_SRGB.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ColorSpace.Named.EXTENDED_SRGB.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ColorSpace.Named.BT709.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ColorSpace.Named.BT2020.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ColorSpace.Named.DCI_P3.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ColorSpace.Named.DISPLAY_P3.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ColorSpace.Named.NTSC_1953.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ColorSpace.Named.SMPTE_C.ordinal()] = 10;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ColorSpace.Named.ADOBE_RGB.ordinal()] = 11;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ColorSpace.Named.PRO_PHOTO_RGB.ordinal()] = 12;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ColorSpace.Named.ACES.ordinal()] = 13;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ColorSpace.Named.ACESCG.ordinal()] = 14;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ColorSpace.Named.CIE_XYZ.ordinal()] = 15;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ColorSpace.Named.CIE_LAB.ordinal()] = 16;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ColorSpace.Named.BT2020_HLG.ordinal()] = 17;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ColorSpace.Named.BT2020_PQ.ordinal()] = 18;
      } catch (NoSuchFieldError e) {
      }
      // The field is assigned only after every entry has been attempted, so readers never see a
      // partly filled table.
      $SwitchMap$android$graphics$ColorSpace$Named = map;
   }
}
