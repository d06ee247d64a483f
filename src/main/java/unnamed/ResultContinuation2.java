/*
 * Keeps the scope, record, flag and label of a suspended Gate.collect call. Resuming stores the
 * result, sets the label's top bit and calls collect again with itself.
 */
package unnamed;

public final class ResultContinuation2 extends ContinuationBase {
    public EventScope scope;
    public InputRecord record;
    public boolean flag;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return Gate.collect(null, false, null, this);
    }

    public ResultContinuation2(ContinuationHandle completion) {
        super(completion);
    }
}
