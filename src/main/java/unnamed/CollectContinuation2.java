/*
 * Continuation frame holding the locals of a suspended FlowCollector2.collect call; on resume it
 * stores the result and re-enters collect with itself as the frame.
 */
package unnamed;

public final class CollectContinuation2 extends ContinuationBase {
    public FloatValueState flow;
    public Collector collector;
    public ResultCallback transform;
    public AnimatableState sharedFlow;
    public Object result;
    public int label;

    public CollectContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then calls collect with null
        // and zero placeholders; flow, collector, transform and sharedFlow stay in this frame's
        // fields.
        this.label |= Integer.MIN_VALUE;
        return FlowCollector2.collect(null, null, 0L, null, this);
    }
}
