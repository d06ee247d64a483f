/*
 * Continuation frame that records the resumed value, marks its label as resumed, and calls the
 * handler again with a null first argument and itself, so the handler can continue from its saved
 * label and state.
 */
package unnamed;

public final class ResumingContinuation extends Continuation2 {

    public final SuspendingHandler handler;

    public Object result;

    public Object state;

    public int label;

    public ResumingContinuation(SuspendingHandler handler, Continuation completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        // The sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.handler.handle((Object) null, this);
    }
}
