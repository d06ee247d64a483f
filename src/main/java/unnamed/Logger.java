/*
 * Prints error messages to standard error; the private constructor prevents instances.
 */
package unnamed;

public final class Logger {
    private Logger() {
    }

    public static void error(String message) {
        System.err.println(message);
    }
}
