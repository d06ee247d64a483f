/*
 * Continuation frame that stores the resumed value, sets the sign bit of label, then re-enters
 * BaseComponent.execute with itself.
 */
package unnamed;

public final class SuspendContinuationImpl extends Continuation2 {
    public StateOwner continuation;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return BaseComponent.execute(null, null, this);
    }

    public SuspendContinuationImpl(ContinuationRef completion) {
        super(completion);
    }
}
