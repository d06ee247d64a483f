/*
 * Holds a channel's result value and turns failed results into exceptions. getOrThrow returns
 * normally for ordinary values, rethrows the cause of a closed result, and reports an illegal
 * state for any other failure. Equality and hashing follow the wrapped value.
 */
package unnamed;

public final class ChannelResult {
    public Object value;

    public static final FailedResult CLOSED = new FailedResult();

    /**
     * Throws the close cause of a failed result, or reports an illegal state when there is none.
     */
    public static final void getOrThrow(Object result) {
        // The catch sends every throwable through sneakyThrow unchanged, including the close cause
        // and anything report throws, so checked causes escape without a throws clause.
        try {
            if (!(result instanceof FailedResult)) {
                return;
            } else if (result instanceof ClosedResult) {
                Throwable cause = ((ClosedResult) result).cause;
                if (cause != null) {
                    throw cause;
                }

                IllegalStateReporter.report("Trying to call 'getOrThrow' on a channel closed without a cause");
            } else {
                IllegalStateReporter.report("Trying to call 'getOrThrow' on a failed result of a non-closed channel");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ChannelResult)) {
            return false;
        }

        Object otherValue = ((ChannelResult) other).value;
        return value == null ? otherValue == null : value.equals(otherValue);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        // A closed value prints as its own text, and anything else, including null, prints inside
        // Value(...).
        if (value instanceof ClosedResult) {
            return ((ClosedResult) value).toString();
        }

        return "Value(" + value + ")";
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
