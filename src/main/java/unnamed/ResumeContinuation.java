/*
 * Continuation that stores the resumed value and then re-enters KeepShareManager.executeWithLock
 * with itself.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public final KeepShareManager owner;
    public BooleanHolder sharedState;
    public PendingStep transform;
    public ResultCallback collector;
    public SuspendLambda2 flow;
    public Object result;
    public Object input;
    public int resumeState;

    public ResumeContinuation(KeepShareManager keepShareManager, ContinuationBase continuation) {
        super(continuation);
        this.owner = keepShareManager;
    }

    @Override
    public final Object resumeFromResult(Object obj) {
        this.input = obj;
        // Sets the sign bit without changing the lower bits, marking this call as a resume before
        // re-entry. For example, state 1 becomes 0x80000001.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.executeWithLock(null, this);
    }
}
