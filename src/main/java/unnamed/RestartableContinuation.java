/*
 * Stores each resume value in result, sets the sign bit of label, and calls
 * FloatValueFactory.restart again with itself passed as the continuation.
 */
package unnamed;

public final class RestartableContinuation extends ContinuationBase {
    public CoroutineScope2 scope;
    public ResultCallback transform;
    public Object result;
    public int label;

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FloatValueFactory.restart(null, 0L, null, this);
    }

    public RestartableContinuation(Continuation continuation) {
        super(continuation);
    }
}
