/*
 * Resume point for a suspended runLocked call on the owning AuditLog.
 */
package unnamed;

public final class ContinuationTrampoline extends ContinuationBase {
    public ResultCallback onEvent;
    public ResultCallback onComplete;
    public CipherProvider2 provider;
    public Dispatcher dispatcher;
    public BooleanHolder holder;
    public AnimatableState animState;
    public boolean flag;
    public Object result;
    public int suspendFlags;
    public final AuditLog owner;

    public ContinuationTrampoline(AuditLog compTask, ContinuationBase continuation) {
        super(continuation);
        this.owner = compTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Resuming records the result and sets the top bit of suspendFlags. It then calls
        // runLocked again with null and false for the other arguments and this object as the
        // continuation.
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.runLocked(null, null, null, false, this);
    }
}
