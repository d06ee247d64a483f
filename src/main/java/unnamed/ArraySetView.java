/*
 * Presents an ArrayMapBase as a Set whose size is the map's size field and whose iterator is a
 * ReverseIterator positioned at the map's last slot.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.AbstractSet;
import java.util.Iterator;

public final class ArraySetView extends AbstractSet {
    public final ArrayMapBase map;

    public ArraySetView(ArrayMapBase map) {
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        ReverseIterator iterator = new ReverseIterator();
        // Iteration starts at the last slot and walks backwards.
        iterator.index = (iterator.map = map).size - 1;
        iterator.lastIndex = -1;
        // The fence orders the iterator's field writes before the iterator is returned to the
        // caller.
        VarHandle.storeStoreFence();
        return iterator;
    }

    @Override
    public final int size() {
        return map.size;
    }
}
