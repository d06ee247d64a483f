/*
 * Read-only set view over the keys of a PersistentMapBase: size and membership come straight from
 * the map, and iteration walks the map from keyStart with a PersistentIterator of kind 3.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet extends AbstractSetBase implements Set, Collection, CollectionMarker {
    /**
     * Shared empty view, in which both start fields hold PhoneEditTextHelper.NONE and the map is
     * the empty map.
     */
    public static final MapKeySet EMPTY;
    public final Object keyStart;
    public final Object valueStart;
    public final PersistentMapBase map;

    static {
        PhoneEditTextHelper emptyKey;
        EMPTY = new MapKeySet(emptyKey = PhoneEditTextHelper.NONE, emptyKey, PersistentMapBase.EMPTY);
    }

    public MapKeySet(Object keyStart, Object valueStart, PersistentMapBase map) {
        this.keyStart = keyStart;
        this.valueStart = valueStart;
        this.map = map;
    }

    @Override
    public final int getSize() {
        return this.map.size;
    }

    @Override
    public final boolean contains(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public final Iterator iterator() {
        PersistentIterator iterator = new PersistentIterator((byte) 3);
        iterator.current = this.keyStart;
        iterator.source = this.map;
        // The fence publishes current and source before the iterator is handed out.
        VarHandle.storeStoreFence();
        return iterator;
    }
}
