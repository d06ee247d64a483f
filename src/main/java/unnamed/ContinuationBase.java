/*
 * Base for suspend-call frames. Each frame carries a coroutine context, taken from the completion
 * continuation when none is passed, plus an intercepted continuation. releaseIntercepted waits
 * while a reusable intercepted continuation is still claimed, detaches any CancellableTask that
 * continuation holds, and then marks the frame completed.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class ContinuationBase extends ContinuationFrame {
    public final CoroutineContext context;
    public transient Continuation intercepted;

    public ContinuationBase(Continuation continuation) {
        // A null completion gives a null context.
        this(continuation, continuation != null ? continuation.g() : null);
    }

    @Override 
    public CoroutineContext g() {
        return this.context;
    }

    @Override 
    public final void releaseIntercepted() {
        Continuation continuation = this.intercepted;
        // Nothing is released when the frame was never intercepted or was intercepted to itself.
        if (continuation != null && continuation != this) {
            g().r(KeepSignPolicyHelper.interceptorKey);
            ReusableContinuation reusable = (ReusableContinuation) continuation;
            Unsafe unsafe;
            long offset;
            // spin while the reusable continuation is still claimed
            do {
                unsafe = UnsafeAccess.unsafe;
                offset = ReusableContinuation.stateOffset;
            } while (unsafe.getObjectVolatile(reusable, offset) == Symbols.claimedMarker);
            // Re-read after the spin; only a CancellableTask state leads to a detach.
            Object state = unsafe.getObjectVolatile(reusable, offset);
            CancellableTask task;
            if (state instanceof CancellableTask) {
                task = (CancellableTask) state;
            } else {
                task = null;
            }
            if (task != null) {
                task.detach();
            }
        }
        // Set on every path, including the paths where nothing was released.
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    public ContinuationBase(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this.context = coroutineContext;
    }
}
