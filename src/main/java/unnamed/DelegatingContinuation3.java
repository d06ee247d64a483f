/*
 * Keeps the resume state for a suspended NodeOwner.resume call, including holder, values, index,
 * count and label. invokeSuspend stores the incoming result, sets the label's top bit and calls
 * owner.resume again with itself as the continuation.
 */
package unnamed;

public final class DelegatingContinuation3 extends ContinuationBase {
    public ObjectHolder holder;
    public Object[] values;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final NodeOwner owner;

    public DelegatingContinuation3(NodeOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
