/*
 * FontFamily2 variant that adds only a fixed toString label.
 */
package unnamed;

public final class DefaultFontFamily extends FontFamily2 {
   @Override
   public final String toString() {
      return "FontFamily.Default";
   }
}
