/*
 * Iterates over an array-backed map in one of three modes chosen by classId: 0 yields a new entry
 * reference for each position, 1 yields keys, and any other value yields values. Every next call
 * first compares the map's modification count against the one captured at construction. It then
 * advances index, records the returned position in lastIndex, and calls initNext to prepare the
 * following position.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.Objects;

public final class ChildIterator extends MapIteratorBase implements Iterator, MappedMarker {
    public final byte classId;

    public ChildIterator(ArrayBackedMap map, byte classId) {
        // lastIndex starts at -1 so no element counts as returned yet, and the modification count
        // is captured before initNext so that each later next call through b compares against it.
        super(0);
        this.classId = classId;
        Objects.requireNonNull(map);
        this.map = map;
        this.lastIndex = -1;
        this.expectedModCount = map.modCount;
        initNext();
    }

    @Override
    public final Object next() {
        byte kind = this.classId;
        Object result = null;
        switch (kind) {
            case 0 -> {
                b();
                int current = this.index;
                ArrayBackedMap map = (ArrayBackedMap) this.map;
                if (current < map.length) {
                    this.index = current + 1;
                    this.lastIndex = current;
                    // Each entry holds the map, its own position and the current modification
                    // count, and the store-store fence orders these field writes before the entry
                    // is returned.
                    EntryRef entry = new EntryRef();
                    entry.map = map;
                    entry.index = current;
                    entry.expectedModCount = map.modCount;
                    VarHandle.storeStoreFence();
                    initNext();
                    result = entry;
                } else {
                    // At or past the end, the shared helper is called, and the null result is
                    // returned only if that call comes back.
                    CoroutineLog.noSuchElement();
                    result = null;
                }
            }
            case 1 -> {
                b();
                int current = this.index;
                ArrayBackedMap map = (ArrayBackedMap) this.map;
                if (current < map.length) {
                    this.index = current + 1;
                    this.lastIndex = current;
                    Object[] keys = map.keys;
                    result = keys[current];
                    initNext();
                } else {
                    CoroutineLog.noSuchElement();
                    result = null;
                }
            }
            default -> {
                b();
                int current = this.index;
                ArrayBackedMap map = (ArrayBackedMap) this.map;
                if (current < map.length) {
                    this.index = current + 1;
                    this.lastIndex = current;
                    Object[] values = (Object[]) map.values;
                    Objects.requireNonNull(values);
                    // lastIndex was just set to current, so this reads the same slot the other
                    // branches read through current.
                    result = values[this.lastIndex];
                    initNext();
                } else {
                    CoroutineLog.noSuchElement();
                    result = null;
                }
            }
        }
        return result;
    }

    private void b() {
        checkForComodification();
    }
}
