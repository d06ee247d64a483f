package unnamed;

/**
 * Shared helpers.
 */
public final class KeepUiKt {
    public static boolean equalsNullSafe(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** A 32-bit ARGB color as Compose packs it: the ARGB bits in the upper half of the long. */
    public static long shiftToUpperBits(long argb) {
        return argb << 32;
    }
}
