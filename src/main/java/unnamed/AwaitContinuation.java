/*
 * Reports why an awaited job ended. It prefers the root cause of a finishing job, then the cause
 * of a failed job, and otherwise falls back to the parent's cancellation cause.
 */
package unnamed;

public final class AwaitContinuation extends ze0 {

    public JobRef awaitedJob;

    public AwaitContinuation(int i, jr0 continuation) {
        super(i, continuation);
    }

    @Override
    public final String getNodeName() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable getCauseException(JobRef parent) {
        // awaitedJob must be assigned before this is called, because it is read without a null
        // check.
        Object state = this.awaitedJob.currentState();
        FinishingState finishing = state instanceof FinishingState ? (FinishingState) state : null;
        Throwable rootCause = finishing != null ? finishing.findRootCause() : null;
        if (rootCause != null) {
            return rootCause;
        }
        FailedState failed = state instanceof FailedState ? (FailedState) state : null;
        return failed != null ? failed.cause : parent.cancellationCause();
    }
}
