/*
 * Lets ReedSolomonDecoder.runSuspending resume. invokeSuspend stores the incoming result, sets the
 * sign bit of label and calls runSuspending again with this continuation.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public CoroutineContext2 callerContext;
    public Object result;
    public int label;
    public final ReedSolomonDecoder owner;

    public SuspendContinuation(ReedSolomonDecoder reedSolomonDecoder, Continuation continuation) {
        super(continuation);
        this.owner = reedSolomonDecoder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit, leaving the other bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSuspending(null, this);
    }
}
