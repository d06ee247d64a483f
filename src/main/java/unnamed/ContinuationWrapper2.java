/*
 * Forwards a coroutine's outcome to downstream by two routes. resumeSuccess intercepts downstream
 * and resumes it cancellably, while deliver resumes it directly. Both first unwrap the result with
 * Arrays2.unwrapResult.
 */
package unnamed;

/**
 * Coroutine that hands its result on to the wrapped continuation.
 */
public class ContinuationWrapper2 extends ContinuationBase implements CallerFrame {

    public final Continuation downstream;

    public ContinuationWrapper2(Continuation downstream, CoroutineContext context) {
        super(context, true);
        this.downstream = downstream;
    }

    @Override
    public void resumeSuccess(Object result) {
        ComposeUtils.resumeCancellable(ContinuationIntercepted.intercepted(downstream), Arrays2.unwrapResult(result));
    }

    @Override
    public void deliver(Object result) {

        downstream.resumeWith(Arrays2.unwrapResult(result));
    }

    public void onFinish() {
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final CallerFrame getCallerFrame() {
        // Exposes downstream as the caller frame only when it implements CallerFrame; otherwise
        // returns null.
        Object obj = downstream;
        return obj instanceof CallerFrame ? (CallerFrame)obj : null;
    }

}
