/*
 * Continuation frame that stores the resumed value, marks its label as resumed, and re-enters the
 * stored operation with itself, so the operation can continue from the label and state saved in
 * this frame.
 */
package unnamed;

public final class DelegatingContinuation extends Continuation2 {

    public final SuspendingCall operation;

    public Object result;

    public AnimatableState state;

    public int label;

    public DelegatingContinuation(SuspendingCall operation, Continuation2 completion) {
        super(completion);
        this.operation = operation;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        // The sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.operation.call(this);
    }
}
