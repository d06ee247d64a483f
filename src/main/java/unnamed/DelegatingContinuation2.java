package unnamed;

public final class DelegatingContinuation2 extends ContinuationBase {
    public Object result;
    public int resumeBits;

    public DelegatingContinuation2(Continuation continuation) {
        super(continuation);
    }

    /**
     * Stores the resumed value and re-enters await with this object and passes on what it returns: its result, or the
     * suspension marker.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that it is being resumed
        this.resumeBits |= Integer.MIN_VALUE;
        return ResumeHelper.await(null, null, this);
    }
}
