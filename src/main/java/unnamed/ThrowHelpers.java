/*
 * Static helpers that each always throw, never returning: argument, state or index exceptions
 * carrying the given message.
 */
package unnamed;

public abstract class ThrowHelpers {
    public static final void requireArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Declared to return Void but always throws, so a call can stand where a value is expected.
     */
    public static final Void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void requireState(String message) {
        throw new IllegalStateException(message);
    }

    public static final Void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static final void requireIndex(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
