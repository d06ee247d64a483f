/*
 * Suspension frame for FloatValueFactory.mergeMaps. It holds two linked maps, an iterator, the
 * source, three state holders and the current key and value across suspension points. Resuming
 * stores the incoming value in value, sets the sign bit of resumeBits, and re-enters mergeMaps
 * with this frame and null for the other three arguments.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class MapMergeContinuation extends ContinuationBase {
    public LinkedHashMap cache;
    public Iterator iterator;
    public LinkedHashMap resultMap;
    public AccountManager source;
    public MutableStateHolder current;
    public MutableStateHolder previous;
    public MutableStateHolder next;
    public Object value;
    public Object key;
    public int resumeBits;

    public MapMergeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        int i = this.resumeBits;
        // the sign bit tells the callee that it is being resumed
        this.resumeBits = i | Integer.MIN_VALUE;
        return FloatValueFactory.mergeMaps(null, null, null, this);
    }
}
