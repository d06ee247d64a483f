/*
 * A continuation that records each resumed result and calls its owner's process method again,
 * passing itself.
 */
package unnamed;

public final class DelegatingContinuation4 extends ContinuationBase {
    public SourceHolder sourceHolder;
    public Object lastResult;
    public int stateFlags;
    public final SuspendingProcessor owner;

    public DelegatingContinuation4(SuspendingProcessor processor, ContinuationBase continuationBase) {
        super(continuationBase);
        owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        lastResult = result;
        // Sets the top bit of stateFlags and keeps the lower bits before process runs again.
        stateFlags |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}
