/*
 * Provides one shared MaxFailure instance, wrapping an Exception with the message max, for callers
 * to reuse.
 */
package unnamed;

public final class MaxFailure extends ExceptionHolder {

    public static final MaxFailure MAX_FAILURE = new MaxFailure(new Exception("max"));

    public MaxFailure(Object obj) {
        super(obj);
    }
}
