/*
 * Runs a dispatched resume of a continuation. The continuation is reached through getDelegate,
 * which must be a DispatchedContinuation. run installs the continuation's thread context and takes
 * the result once through takeState. It then resumes the continuation with one of three outcomes,
 * in this order of priority: the job's cancellation, the exceptional result, or the successful
 * value. The thread context is restored on both the normal path and the throwing path. A
 * DispatchCancelledException has its cause reported to the context's exception handler, and any
 * other throwable is reported as a fatal coroutine failure.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class DispatchedTask extends SchedulableTask {
    /**
     * Modes 1 and 2 make run check the context's job for cancellation before resuming. Other modes
     * skip that check.
     */
    public int resumeMode;

    public DispatchedTask(int resumeMode) {
        super(0L, false);
        this.resumeMode = resumeMode;
    }

    public void onCancellation(CancellationException cancellationException) {
    }

    /**
     * Returns the cause only when the state is CompletedExceptionally. Otherwise it returns null,
     * which run reads as success.
     */
    public Throwable getExceptionalResult(Object state) {
        CompletedExceptionally completedExceptionally;
        if (state instanceof CompletedExceptionally) {
            completedExceptionally = (CompletedExceptionally) state;
        } else {
            completedExceptionally = null;
        }
        if (completedExceptionally == null) {
            return null;
        }
        return completedExceptionally.cause;
    }

    /**
     * The base passes the state through unchanged, and subclasses may override it to unwrap the
     * state.
     */
    public Object getSuccessfulResult(Object state) {
        return state;
    }

    public final void handleFatal(Throwable cause) {
        FatalCoroutineException fatalCoroutineException = new FatalCoroutineException("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", cause);
        Radix.handleCoroutineException(getDelegate().getContext(), fatalCoroutineException);
    }


    @Override 
    public final void run() {
        try {
            // Lets the checked exception below be caught.
            if (false) {
                throw (DispatchCancelledException) null;
            }
            Continuation delegate = getDelegate();
            // A delegate of another type fails this cast, and the outer catch reports that as
            // fatal.
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) delegate;
            ContinuationTarget continuation = dispatchedContinuation.continuation;
            Object countOrElement = dispatchedContinuation.countOrElement;
            CoroutineContext context = continuation.getContext();
            Object updateThreadContext = ComposeHelpers2.getOrCreateSlot(context, countOrElement);
            SentinelNull impl = ComposeHelpers2.sentinel;
            ChildJob parent = null;
            ThreadContextState state;
            // The sentinel means there is no thread context value to install, so no context state
            // is entered.
            if (updateThreadContext != impl) {
                state = BundleFactory.enterContext(continuation, context, updateThreadContext);
            } else {
                state = null;
            }
            try {
                CoroutineContext context2 = continuation.getContext();
                Object taskState = takeState();
                Throwable exceptionalResult = getExceptionalResult(taskState);
                if (exceptionalResult == null) {
                    int mode = this.resumeMode;
                    // The job lookup happens only when there is no exceptional result, so an
                    // exceptional result is never replaced by cancellation.
                    if (mode == 1 || mode == 2) {
                        parent = (ChildJob) context2.get(KeepSignPolicyHelper.JOB_KEY);
                    }
                }
                // An inactive job overrides the task's own result. onCancellation sees the job's
                // CancellationException first, and the continuation then fails with it.
                if (parent != null && !parent.isActive()) {
                    CancellationException cancellationException = parent.getCancellationException();
                    onCancellation(cancellationException);
                    continuation.resumeWith(AppHelpers.failureResult(cancellationException));
                } else if (exceptionalResult != null) {
                    continuation.resumeWith(AppHelpers.failureResult(exceptionalResult));
                } else {
                    continuation.resumeWith(getSuccessfulResult(taskState));
                }
            } catch (Throwable failure) {
                // Restores the thread context before the failure propagates, unless the entered
                // state reports itself invalid.
                if (state == null || state.isValid()) {
                    ComposeHelpers2.resumeWithValue(context, updateThreadContext);
                }
                throw failure;
            }
            if (state == null || state.isValid()) {
                ComposeHelpers2.resumeWithValue(context, updateThreadContext);
            }
        } catch (DispatchCancelledException e) {
            // Reports the wrapped cause, not the wrapper itself.
            Radix.handleCoroutineException(getDelegate().getContext(), e.cause);
        } catch (Throwable failure) {
            handleFatal(failure);
        }
    }


    public abstract Continuation getDelegate();

    public abstract Object takeState();
}
