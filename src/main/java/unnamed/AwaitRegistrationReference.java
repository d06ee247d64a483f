/*
 * Registers a select clause that waits for a job's result. If the job is already complete, its
 * unboxed value, or its failure state as is, becomes the select's result at once. Otherwise the
 * job is started if needed, and a completion handler is attached whose handle the select keeps for
 * disposal.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AwaitRegistrationReference extends FunctionReferenceImpl implements ComposeLambda4 {
    public static final AwaitRegistrationReference INSTANCE = new AwaitRegistrationReference(3, JobSupport.class, "onAwaitInternalRegFunc", "onAwaitInternalRegFunc(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override // unnamed.ComposeLambda4
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        JobSupport job = (JobSupport) obj;
        SelectImpl select = (SelectImpl) obj2;
        int i = JobSupport.STATE_MARKER;
        while (true) {
            Object state = job.getState();
            if (!(state instanceof IncompleteState)) {
                // A FailedState is stored as is rather than unboxed, so the select sees the
                // failure instead of a value.
                select.internalResult = !(state instanceof FailedState) ? StateBoxing.unbox(state) : state;
            } else {
                // retry until the job has been started
                if (job.startInternal(state) < 0) {
                    continue;
                }
                // The handler is registered only after startInternal returns a non-negative value.
                select.disposableHandle = JobHandlers.invokeOnCompletion(job, true, new SelectAwaitHandler(job, select));
            }
            return Unit.INSTANCE;
        }
    }

    public AwaitRegistrationReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
