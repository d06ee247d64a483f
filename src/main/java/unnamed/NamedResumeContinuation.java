/*
 * Suspension frame for AccountManager.refresh that holds a label, item, entry and timestamp
 * between suspensions. Resuming stores the value, sets the sign bit of resumeBits and calls the
 * owner's refresh again with null and this frame.
 */
package unnamed;

public final class NamedResumeContinuation extends ContinuationBase {
    public String label;
    public final AccountManager owner;
    public Object result;
    public int resumeBits;
    public Object item;
    public Object entry;
    public long timestamp;

    public NamedResumeContinuation(AccountManager accountManager, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = accountManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that it is being resumed
        this.resumeBits |= Integer.MIN_VALUE;
        return this.owner.refresh(null, this);
    }
}
