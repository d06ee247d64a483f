/*
 * Holds two coordinates, each narrowed to a byte on construction.
 */
package unnamed;

public final class BytePoint {

   public final byte x;
   public final byte y;

   public BytePoint(int x, int y) {
      this.x = (byte) x;
      this.y = (byte) y;
   }
}
