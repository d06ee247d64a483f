/*
 * Exception holder that adds one shared instance wrapping an Exception with the message "private".
 */
package unnamed;

public final class FailedResult extends ExceptionHolder {
    public static final FailedResult PRIVATE_INSTANCE = new FailedResult(new Exception("private"));

    public FailedResult(Object exception) {
        super(exception);
    }
}
