/*
 * Resumes a suspended operation: invokeSuspend stores the delivered result, sets the label's sign
 * bit, and calls the operation's execute again with this continuation so it can go on from its
 * saved state.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
    final SuspendingCoroutine operation;

    public SuspendingContinuation(SuspendingCoroutine operation, ContinuationRef continuation) {
        super(continuation);
        this.operation = operation;
    }

    public Object savedValue;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return operation.execute(null, this);
    }
}
