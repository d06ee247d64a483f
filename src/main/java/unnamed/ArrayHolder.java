/*
 * Supplies one shared zero-length int array, built once at class load.
 */
package unnamed;

public abstract class ArrayHolder {
    public static final int[] EMPTY_INTS;

    static {
        new IntBuffer(0);
        EMPTY_INTS = new int[0];
    }
}
