/*
 * Suspension frame for FloatValueFactory.refreshKeys that keeps a session and a refresh handle. On
 * resume it stores the value, sets the resume bit and calls refreshKeys again with null, zero and
 * this frame.
 */
package unnamed;

public final class KeyRefreshContinuation extends ContinuationBase {
    public CoroutineScope2 session;
    public RefreshHandle handle;
    public Object result;
    public int resumeBits;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.resumeBits;
        // the sign bit tells the callee that it is being resumed
        this.resumeBits = i | Integer.MIN_VALUE;
        return FloatValueFactory.refreshKeys(null, 0L, this);
    }

    public KeyRefreshContinuation(Continuation continuation) {
        super(continuation);
    }
}
