package unnamed;

/**
 * Fails with IllegalStateException carrying the message.
 */
public final class Logger {
    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
