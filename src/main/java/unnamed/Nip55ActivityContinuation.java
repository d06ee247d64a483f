/*
 * Resumes a suspended Nip55Activity.handleRequest call: invokeSuspend records the result, sets the
 * sign bit of label, and calls handleRequest again with this continuation, returning
 * COROUTINE_SUSPENDED unchanged and wrapping any other outcome with ResultWrapper.of.
 */
package unnamed;

import io.privkey.keep.nip55.Nip55Activity;

public final class Nip55ActivityContinuation extends ContinuationBase {
    public final Nip55Activity activity;
    public Object result;
    public int label;

    public Nip55ActivityContinuation(Nip55Activity nip55Activity, ContinuationBase completion) {
        super(completion);
        this.activity = nip55Activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        ActivityLogTag activityLogTag = Nip55Activity.LOG_TAG;
        Object outcome = this.activity.handleRequest(null, null, null, null, null, null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : ResultWrapper.of(outcome);
    }
}
