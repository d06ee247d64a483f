/*
 * An abstract list base that routes size() to getSize() and remove(int) to removeAt(int).
 * Subclasses supply those two plus get, which AbstractList requires.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class DelegatingList extends AbstractList implements List, RandomAccessList {
    public DelegatingList() {
    }

    public abstract int getSize();

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(int i) {
        return removeAt(i);
    }

    public abstract Object removeAt(int i);

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return getSize();
    }

    /**
     * The int argument is ignored, so this constructor behaves like the no-argument one.
     */
    public DelegatingList(int i) {
    }
}
