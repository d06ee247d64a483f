/*
 * A mutable Set whose elements are the keys of a BuilderMap, so membership, size, iteration and
 * removal go straight to the map. Bulk mutations check mutability first and then run the inherited
 * loops, which call back into add and remove. EMPTY shares BuilderMap.EMPTY.
 */
package unnamed;

import java.io.Serializable;
import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.Iterator;

public final class MapBackedSet extends SizedAbstractSet implements Serializable {
    public static final MapBackedSet EMPTY;
    public BuilderMap map;

    static {
        BuilderMap emptyMap = BuilderMap.EMPTY;
        MapBackedSet emptySet = new MapBackedSet(0, 0);
        emptySet.map = emptyMap;
        // The fence orders the map assignment before EMPTY becomes visible, so no reader sees the
        // shared empty set with a null map.
        VarHandle.storeStoreFence();
        EMPTY = emptySet;
    }

    public MapBackedSet() {
        super(0);
        this.map = new BuilderMap();
    }

    public MapBackedSet(int capacity) {
        super(0);
        this.map = new BuilderMap(capacity);
    }

    /**
     * Both arguments are ignored and map is left unassigned. The static block sets it right after
     * construction.
     */
    public MapBackedSet(int first, int second) {
        super(0);
    }

    @Override
    public final boolean add(Object obj) {
        // Returns true only when addKey yields a non-negative index.
        return map.addKey(obj) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // The check runs before delegating, so an immutable map fails even when the collection is
        // empty and the inherited loop would make no call.
        map.checkIsMutable();
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return map.containsKey(obj);
    }

    @Override
    public final int count() {
        return map.entryCount;
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        BuilderMap builderMap = map;
        return new BuilderIterator(builderMap, (byte) 1);
    }

    @Override
    public final boolean remove(Object obj) {
        BuilderMap builderMap = map;
        builderMap.checkIsMutable();
        // A negative index means the element is absent. The set is then left unchanged and false
        // is returned.
        int index = builderMap.findKey(obj);
        if (index < 0) {
            return false;
        }
        builderMap.removeEntryAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        map.checkIsMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        map.checkIsMutable();
        return super.retainAll(collection);
    }
}
