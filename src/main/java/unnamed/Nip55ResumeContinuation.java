/*
 * Continuation for a suspending Nip55Activity.handleRequest call: when resumed, it stores the
 * resumed value, marks its state field and calls handleRequest again with itself.
 */
package unnamed;

import io.privkey.keep.nip55.Nip55Activity;

public final class Nip55ResumeContinuation extends ContinuationBase {
    public ShareManager result;
    public String savedText;
    public int suspendState;
    public Object input;
    public final Nip55Activity activity;

    public Nip55ResumeContinuation(Nip55Activity nip55Activity, ContinuationBase continuationBase) {
        super(continuationBase);
        this.activity = nip55Activity;
    }

    @Override
    public final Object invokeSuspend(Object proc) {
        this.input = proc;
        // Sets the top bit of suspendState and keeps the lower bits; the call below passes null
        // for the three other arguments and this object as the continuation.
        this.suspendState |= 0x80000000;
        ActivityLogTag tag = Nip55Activity.LOG_TAG;
        return this.activity.handleRequest(null, null, null, this);
    }
}
