/*
 * Wraps a source so each iteration gets a mode-3 SequenceIterator with limit 10 over a fresh inner
 * iterator. take returns the wrapper itself.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;

public final class SequenceWrapper2 implements Source, ChainSource {
    public Source source;

    @Override
    public final Iterator iterator() {
        SequenceIterator iter = new SequenceIterator((byte) 3);
        iter.limit = 10;
        iter.inner = this.source.iterator();
        // The fence orders the field writes before the iterator is handed out.
        VarHandle.storeStoreFence();
        return iter;
    }

    @Override
    public final Source take() {
        return this;
    }
}
