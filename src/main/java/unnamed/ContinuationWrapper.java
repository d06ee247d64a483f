/*
 * Continuation that, when resumed, stores the value, sets the top bit of state and re-enters the
 * wrapped lambda with itself as the continuation.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationBase {
    public final DelegatingSuspendLambda continuation;
    public Object result;
    public int state;

    public ContinuationWrapper(DelegatingSuspendLambda delegatingSuspendLambda, Continuation continuation) {
        super(continuation);
        this.continuation = delegatingSuspendLambda;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of state
        // unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.continuation.invoke(null, this);
    }
}
