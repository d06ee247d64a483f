package unnamed;

/**
 * Reports a broken state by throwing IllegalStateException with the message.
 */
public final class IllegalStateReporter {
    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
