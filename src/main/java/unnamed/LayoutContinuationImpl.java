/*
 * Continuation for LayoutWrapper.process. On resume it stores the result and flags label, then
 * calls process again with null arguments and itself, so process can continue from the state kept
 * in this object.
 */
package unnamed;

public final class LayoutContinuationImpl extends ContinuationBase {
    public Lookahead lookahead;
    public SuspendLambda2 coroutine;
    public Object result;
    public int label;
    public final LayoutWrapper owner;

    public LayoutContinuationImpl(LayoutWrapper layoutWrapper, ContinuationBase continuation) {
        super(continuation);
        this.owner = layoutWrapper;
    }

    @Override
    public final Object resumeWithResult(Object obj) {
        this.result = obj;
        // The sign bit marks the continuation as resumed for the suspending call.
        this.label |= Integer.MIN_VALUE;
        // Whatever process returns, whether a value or a suspension marker, is passed straight
        // back to the resumer.
        return this.owner.process(null, null, this);
    }
}
