/*
 * Holds the locals and resume label for a suspended filterValidNames call. invokeSuspend stores
 * the resumed value and sets the sign bit of label to mark a resume, then calls filterValidNames
 * with null arguments and this object. It returns COROUTINE_SUSPENDED unchanged and wraps any
 * other result with Hex.wrap.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ContinuationState3 extends ContinuationBase {
    public ArrayList items;
    public int label;
    public List firstList;
    public List secondList;
    public Object result;

    public ContinuationState3(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object filterValidNames = KeepUiKt.filterValidNames(null, null, this);
        return filterValidNames == CoroutineSingletons.COROUTINE_SUSPENDED ? filterValidNames : Hex.wrap(filterValidNames);
    }
}
