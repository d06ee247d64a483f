/*
 * Static helpers for a two-float offset packed into a long, with x's raw float bits in the high 32
 * bits and y's in the low 32. The arithmetic methods unpack both halves, apply the float operation
 * to each component and pack the results again. An Offset2 instance only wraps one packed value,
 * so equality and hashing follow the raw bits.
 */
package unnamed;

public final class Offset2 {
    public long packedValue;

    public static final Offset2 fromPacked(long j) {
        Offset2 offset = new Offset2();
        offset.packedValue = j;
        return offset;
    }

    /**
     * Bit 0 of i keeps the original x, otherwise x becomes 0. Bit 1 keeps the original y,
     * otherwise y becomes f. For x=1, y=2, copy(j, 5f, 1) gives x=1 and y=5.
     */
    public static long copy(long j, float f, int i) {
        float x = (i & 1) != 0 ? Float.intBitsToFloat((int) (j >> 32)) : 0.0f;
        float y = (i & 2) != 0 ? Float.intBitsToFloat((int) (j & 4294967295L)) : f;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    /**
     * Euclidean length of the vector. For x=3 and y=4 it returns 5.
     */
    public static final float getDistance(long j) {
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L));
        return (float) Math.sqrt((intBitsToFloat2 * intBitsToFloat2) + (intBitsToFloat * intBitsToFloat));
    }

    /**
     * Subtracts component-wise, j minus j2, and packs each float result independently.
     */
    public static final long minus(long j, long j2) {
        return ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32)) - Float.intBitsToFloat((int) (j2 >> 32))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L)) - Float.intBitsToFloat((int) (j2 & 4294967295L))) & 4294967295L);
    }

    public static final long plus(long j, long j2) {
        return ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j2 >> 32)) + Float.intBitsToFloat((int) (j >> 32))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j2 & 4294967295L)) + Float.intBitsToFloat((int) (j & 4294967295L))) & 4294967295L);
    }

    public static final long times(long j, float f) {
        return ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32)) * f) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L)) * f) & 4294967295L);
    }

    public static String toString(long j) {
        // Clearing both sign bits before the comparison makes the constant match whether or not
        // either component's sign bit is set.
        if ((0x7fffffff7fffffffL & j) != 9205357640488583168L) {
            return Strings.concat("Offset(", BaseComponent.formatFloat(Float.intBitsToFloat((int) (j >> 32))), ", ", BaseComponent.formatFloat(Float.intBitsToFloat((int) (j & 4294967295L))), ")");
        }
        return "Offset.Unspecified";
    }

    public final boolean equals(Object obj) {
        // Compares raw bits, so 0.0f and -0.0f in a component count as different, and two
        // identical NaN bit patterns count as equal.
        return (obj instanceof Offset2) && this.packedValue == ((Offset2) obj).packedValue;
    }

    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public final String toString() {
        return toString(this.packedValue);
    }
}
