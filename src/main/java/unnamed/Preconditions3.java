/*
 * Both helpers always throw, IllegalArgumentException or IllegalStateException with the given
 * message, and never return normally.
 */
package unnamed;

public abstract class Preconditions3 {

    public static final void failRequire(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void failCheck(String message) {
        throw new IllegalStateException(message);
    }
}
