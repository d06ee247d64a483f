/*
 * Holds two SizeBound constants and a helper that cleans packed two-float sizes.
 */
package unnamed;

public abstract class FiniteSizeUtils {
    public static final SizeBound Start = new SizeBound(3, null, (byte)0);
    public static final SizeBound End = new SizeBound(3, null, (byte)1);

    // Replaces NaN components of the packed value with zero.
    public static final long sanitizeSize(long size) {
        // Example: components NaN and 4.0 come back as 0.0 and 4.0, while infinities pass through
        // unchanged.
        return PinHelper.packFloats(Float.isNaN(PackedFloats.unpackFloat1(size)) ? 0.0f : PackedFloats.unpackFloat1(size), !Float.isNaN(PackedFloats.unpackFloat2(size)) ? PackedFloats.unpackFloat2(size) : 0.0f);
    }
}
