/*
 * Adapts two kinds of iterator by mode. Mode 0 wraps an EntryCursor and supports remove; any other
 * mode wraps a plain iterator and is read-only. The iterator field must be set before the first
 * call.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator, MappedMarker {
    public final byte mode;
    public Iterator iterator;

    public MapEntryIterator(final byte initialState) {
        mode = initialState;
    }

    @Override
    public boolean hasNext() {
        return switch (mode) {
            // Reads the cursor's hasMore field rather than calling a method.
            case 0 -> ((EntryCursor) iterator).hasMore;
            default -> iterator.hasNext();
        };
    }

    @Override
    public Object next() {
        return switch (mode) {
            case 0 -> (Map.Entry) ((EntryCursor) iterator).next();
            // Each element is cast to ItemEntry, so any other element type throws
            // ClassCastException.
            default -> (ItemEntry) iterator.next();
        };
    }

    @Override
    public void remove() {
        switch (mode) {
            case 0:
                ((EntryCursor) iterator).remove();
                break;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
