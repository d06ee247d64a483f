/*
 * Each method throws unconditionally: IllegalArgumentException or IllegalStateException carrying
 * the given message.
 */
package unnamed;

public abstract class Preconditions {
    public static final void checkArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final void checkState(String str) {
        throw new IllegalStateException(str);
    }
}
