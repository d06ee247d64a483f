/*
 * Stores two floats as raw bit patterns in one long, the first in the high 32 bits and the second
 * in the low 32. Equality and hashing use the long itself, and toString prints both halves with "
 * x " between them.
 */
package unnamed;

public final class PackedDpSize {
  public long packedValue;

  public static final float floatFromLow(long packedValue) {
    return Float.intBitsToFloat((int) (packedValue & 0xffffffffL));
  }

  public static final float floatFromHigh(long packedValue) {
    return Float.intBitsToFloat((int) (packedValue >> 32));
  }

  @Override
  public final boolean equals(Object other) {
    long packedValue = this.packedValue;
    // Raw bits are compared, so halves of 0.0 and -0.0 count as different sizes.
    return other instanceof PackedDpSize && packedValue == ((PackedDpSize) other).packedValue;
  }

  @Override
  public final int hashCode() {
    return Long.hashCode(this.packedValue);
  }

  @Override
  public final String toString() {
    long packed = this.packedValue;
    // Both halves NaN mark an unspecified size.
    if (packed != 9205357640488583168L) {
      return HashUtils.join(Dp.format(floatFromHigh(packed)), " x ", Dp.format(floatFromLow(packed)));
    }
    return "DpSize.Unspecified";
  }
}
