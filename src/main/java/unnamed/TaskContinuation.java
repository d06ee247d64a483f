/*
 * Frame that resumes loadState on the captured AuditLog after storing the resumed value and
 * setting label's top bit.
 */
package unnamed;

public final class TaskContinuation extends ContinuationBase {
    public final AuditLog log;
    public AccountRequest request;
    public Object result;
    public int label;

    public TaskContinuation(AuditLog auditLog, ContinuationBase completion) {
        super(completion);
        this.log = auditLog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.log.loadState(this);
    }
}
