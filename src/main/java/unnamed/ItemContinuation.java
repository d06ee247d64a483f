/*
 * Continuation object used by AuditLog.loadItem to keep its local state (data, entry, store) while
 * the load is suspended.
 */
package unnamed;

public final class ItemContinuation extends ContinuationBase {
    public byte[] data;
    public PendingEntry entry;
    public EntryStore store;
    public Object result;
    public int label;
    public final AuditLog owner;

    public ItemContinuation(AuditLog auditLog, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = auditLog;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while the low bits keep the step, then calls loadItem again
        // with this object and a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadItem(null, this);
    }
}
