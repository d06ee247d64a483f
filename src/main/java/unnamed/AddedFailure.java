/*
 * ExceptionHolder subclass with a shared ADDED instance wrapping an exception whose message is
 * "added".
 */
package unnamed;

public final class AddedFailure extends ExceptionHolder {
    public static final AddedFailure ADDED = new AddedFailure(new Exception("added"));

    public AddedFailure(Object value) {
        super(value);
    }
}
