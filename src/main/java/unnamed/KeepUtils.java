/*
 * Rejects a copy end index beyond the size with IndexOutOfBoundsException; an end equal to the
 * size passes.
 */
package unnamed;

/**
 * Bounds checks for array copies.
 */
public final class KeepUtils {
    public static void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
