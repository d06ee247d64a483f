package unnamed;

/**
 * Ends the current call with an IllegalStateException. Callers keep a return after the call only
 * because the compiler cannot see that it never returns.
 */
public final class IllegalStateReporter {
    private IllegalStateReporter() {
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void failWithCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    // A when over a closed set of cases met a value outside it.
    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
