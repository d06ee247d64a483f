/*
 * Continuation frame for KeepUiKt.exportDiagnostics that holds its locals across suspension. When
 * the frame is resumed, invokeSuspend stores the result, sets the sign bit of flags to mark a
 * resumed call, and re-enters exportDiagnostics with this frame, passing null and false for the
 * other arguments.
 */
package unnamed;

import io.privkey.keep.uniffi.SigningAuditLog;

public final class SuspendingContinuation4 extends ContinuationBase
{
    public SigningAuditLog auditLog;
    public Nip55LogWriter resumeState;
    public String secret;
    public String alias;
    public String label;
    public Object data;
    public Nip55LogWriter pendingState;
    public boolean completed;
    public int label2;
    public Object result;
    public int flags;
    
    public SuspendingContinuation4(final Continuation continuation) {
        super(continuation);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.flags |= Integer.MIN_VALUE;
        return KeepUiKt.exportDiagnostics(null, null, null, null, null, false, this);
    }
}
