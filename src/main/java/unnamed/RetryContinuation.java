package unnamed;

/**
 * Keeps the result of a suspended sendRequest call.
 */
public final class RetryContinuation extends ContinuationBase {
    public final DelegatingHolder owner;
    public Object result;
    public int resumeBits;

    public RetryContinuation(DelegatingHolder delegatingHolder, Continuation continuation) {
        super(continuation);
        this.owner = delegatingHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that it is being resumed
        this.resumeBits |= Integer.MIN_VALUE;
        // Re-enters sendRequest with this object so it resumes where it paused.
        return this.owner.sendRequest(null, this);
    }
}
