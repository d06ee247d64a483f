/*
 * Suspend frame for resuming Nip55Activity.processRequest: invokeSuspend stores the resumed value,
 * flags label and re-enters processRequest on the captured activity.
 */
package unnamed;

import io.privkey.keep.nip55.Nip55Activity;

public final class ActivityContinuation extends ContinuationBase {
    public final Nip55Activity activity;
    public int label;
    public Object result;

    public ActivityContinuation(Nip55Activity nip55Activity, ContinuationBase completion) {
        super(completion);
        this.activity = nip55Activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        ContextInterceptor interceptor = Nip55Activity.sharedInterceptor;
        // Passes nulls for both leading arguments and this frame as the continuation.
        return this.activity.processRequest(null, null, this);
    }
}
