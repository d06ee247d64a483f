/*
 * Job that, when started, resumes its stored continuation with Unit through DpKt.intercepted, so
 * job must be assigned before start. If that resume throws, a WrappedException is unwrapped to its
 * cause, the job is completed with that failure, and the throwable is rethrown.
 */
package unnamed;

public final class SuspendingJob extends CoroutineJob {

    public Continuation job;

    public SuspendingJob(Context2 parent, boolean active) {
        super(parent, active);
    }

    @Override
    public final void onStart() {
        Continuation continuation = job;

        try {
            CoroutineActive.resumeWith(DpKt.intercepted(continuation), Unit.INSTANCE);
        } catch (Throwable th) {
            if (th instanceof WrappedException) {
                th = ((WrappedException) th).cause;
            }

            resumeWith(ResultKt.failureResult(th));

            throw sneakyThrow(th);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
