/*
 * Keeps the locals of a suspended GestureSteps.await call (input, scope, holder, tracker, pointer
 * id and a saved distance) plus its label. Resuming stores the result, sets the label's top bit
 * and reruns await with itself.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public GestureInput input;
    public EventScope scope;
    public NumberHolder holder;
    public SlopTracker tracker;
    public PointerIdentity pointerId;
    public float savedDistance;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return GestureSteps.await(null, 0L, null, this);
    }

    public SuspendContinuation2(ContinuationHandle completion) {
        super(completion);
    }
}
