/*
 * Resumption object for CollectSource.collect. invokeSuspend stores the result, flags label and
 * calls collect again with itself as the continuation.
 */
package unnamed;

import java.util.Iterator;

public final class CollectContinuation extends ContinuationBase {
    public ValueCollector collector;
    public Iterator iterator;
    public Object currentValue;
    public int label;
    public final CollectSource owner;

    public CollectContinuation(CollectSource collectSource, CoroutineFrame continuation) {
        super(continuation);
        this.owner = collectSource;
    }

    @Override
    public final Object invokeSuspend(Object successValue) {
        this.currentValue = successValue;
        // high bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Passing this as the continuation lets collect read the flagged label and continue from
        // the state kept here.
        return this.owner.collect(null, this);
    }
}
