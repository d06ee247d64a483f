/*
 * Keeps the saved values and label for a suspended fetchShareLists call. continueWith stores the
 * resumed result, sets label's sign bit and calls fetchShareLists again with this object.
 */
package unnamed;

public final class ShareStoreContinuation extends ContinuationBase {
    public ValueSupplier action;
    public MutableStateHolder retryState;
    public MutableStateHolder statusState;
    public Object result;
    public int label;

    public ShareStoreContinuation(ParentContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object continueWith(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppScreenKt.fetchShareLists(null, null, null, null, this);
    }
}
