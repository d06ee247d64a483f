package unnamed;

public final class DelegatingContinuation2 extends ContinuationBase {
    public Object result;
    public int resumeBits;

    public DelegatingContinuation2(Continuation continuation) {
        super(continuation);
    }

    /**
     * Stores the resumed value and re-enters await with this object. It always reports suspension.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that it is being resumed
        this.resumeBits |= Integer.MIN_VALUE;
        ResumeHelper.await(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
