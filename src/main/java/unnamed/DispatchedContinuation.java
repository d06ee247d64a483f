/*
 * Wraps a continuation together with a dispatcher. resumeWith takes one of three paths: it hands
 * itself to the dispatcher, queues itself on the current event loop, or resumes the wrapped
 * continuation inline inside that loop. On both queued paths the outcome is left in resultValue,
 * with a failure boxed as FailedResult. takeState later reads it once and resets it to UNDEFINED.
 */
package unnamed;

public final class DispatchedContinuation extends DispatchedTask implements CallerFrame, Continuation {
    /**
     * Unsafe offset of the volatile reusable-continuation field, computed once in the static
     * block.
     */
    public static final long reusableOffset;
    public ActivityLogTag dispatcher;
    public ContinuationBase continuation;
    public Object resultValue;
    public Object countOrElement;
    private volatile Object _reusableCancellableContinuation$volatile;

    public DispatchedContinuation(int i) {
        super(i);
    }

    @Override
    public final Continuation getDelegate() {
        return this;
    }

    @Override
    public final CallerFrame getCallerContinuation() {
        ContinuationBase continuationBase = this.continuation;
        if (continuationBase != null) {
            return continuationBase;
        }
        return null;
    }

    @Override // unnamed.Continuation
    public final CoroutineContext getContext() {
        return this.continuation.getContext();
    }

    @Override // unnamed.Continuation
    public final void resumeWith(Object result) {
        Throwable thExceptionOrNull = Hex.exceptionOrNull(result);
        // The queued paths store this boxed form, while the inline path passes the original result
        // object to the continuation.
        Object failedResult = thExceptionOrNull != null ? new FailedResult(thExceptionOrNull, false) : result;
        ActivityLogTag activityLogTag = this.dispatcher;
        ContinuationBase continuationBase = this.continuation;
        // When dispatch is needed, the value and resume mode 0 are stored before dispatching, so
        // they are in place before the task can run.
        if (ComposeUtils.isDispatchNeeded(activityLogTag, continuationBase.getContext())) {
            this.resultValue = failedResult;
            this.resumeMode = 0;
            ComposeUtils.dispatch(activityLogTag, continuationBase.getContext(), this);
            return;
        }
        EventLoop eventLoopCurrentEventLoop = EventLoops.currentEventLoop();
        // If useCount is at or above 4294967296, the resume is queued on the loop instead of
        // running inline.
        if (eventLoopCurrentEventLoop.useCount >= 4294967296L) {
            this.resultValue = failedResult;
            this.resumeMode = 0;
            eventLoopCurrentEventLoop.scheduleTask(this);
            return;
        }
        // This increment is matched by a decrement on every exit: normal completion, a throw that
        // handleFatal absorbs, and a throw from handleFatal itself, which is rethrown after the
        // decrement.
        eventLoopCurrentEventLoop.incrementUseCount(true);
        try {
            CoroutineContext context = continuationBase.getContext();
            // The context slot is set up around the resume and restored in finally, even when the
            // continuation throws.
            Object orCreateSlot = ComposeHelpers2.getOrCreateSlot(context, this.countOrElement);
            try {
                continuationBase.resumeWith(result);
            } finally {
                ComposeHelpers2.resumeWithValue(context, orCreateSlot);
            }
            // After the resume, unconfined events on this loop are drained until
            // processUnconfinedEvent returns false.
            while (eventLoopCurrentEventLoop.processUnconfinedEvent()) {
            }
        } catch (Throwable th) {
            try {
                handleFatal(th);
            } catch (Throwable th2) {
                eventLoopCurrentEventLoop.decrementUseCount(true);
                throw th2;
            }
        }
        eventLoopCurrentEventLoop.decrementUseCount(true);
    }

    @Override // unnamed.DispatchedTask
    public final Object takeState() {
        Object obj = this.resultValue;
        // Each stored value is handed out once; a second call without a new store returns
        // UNDEFINED.
        this.resultValue = ComposeUtils.UNDEFINED;
        return obj;
    }

    public final String toString() {
        return "DispatchedContinuation[" + this.dispatcher + ", " + ContextFactory.toDebugString(this.continuation) + ']';
    }

    static {
        try {
            // If the field lookup fails, class initialization fails with the original throwable.
            reusableOffset = UnsafeHolder.unsafe.objectFieldOffset(DispatchedContinuation.class.getDeclaredField("_reusableCancellableContinuation$volatile"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Rethrows any throwable without declaring it, by means of an unchecked generic cast.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
