/*
 * Continuation for a suspending CoroutineBridge.collectWith call: on resume it stores the value,
 * sets the top bit of label and calls collectWith again with null and itself.
 */
package unnamed;

public final class ShareContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final CoroutineBridge owner;

    public ShareContinuation(CoroutineBridge owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.collectWith(null, this);
    }
}
