/*
 * Keeps a set of objects in two parallel arrays, where hashes[i] holds the hash code (0 for null)
 * of values[i]. The first count slots are in use and the rest are spare capacity. Every lookup
 * goes through RequestIds.indexOfEqualOrInspectionIndex, which gives a non-negative index when an
 * equal element is stored and otherwise the bitwise complement of the slot where add inserts. add
 * and removeAt shift the tails of both arrays together so they stay aligned, growing or shrinking
 * the arrays as needed. Both compare count before and after copying and throw
 * ConcurrentModificationException if it moved.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class ArraySet implements Collection, Set, Indexed, ResizableSet {
    /**
     * Number of occupied leading slots in hashes and values; every slot from count onward is spare
     * capacity.
     */
    public int count;
    /**
     * hashes[i] is the hash recorded for values[i] when it was added, so it is not recomputed
     * later.
     */
    public int[] hashes;
    public Object[] values;

    /**
     * Starts with the shared empty arrays, so the first add allocates a capacity of 4.
     */
    public ArraySet(int i) {
        this.hashes = BinarySearch.EMPTY_INTS;
        this.values = BinarySearch.EMPTY_OBJECTS;
    }

    /**
     * Removes and returns the element at index i, which must be below count, shifting later
     * entries down one slot in both arrays. Removing the only remaining element goes through clear
     * instead and drops back to the shared empty arrays.
     */
    public final Object removeAt(int i) {
        int i2 = this.count;
        Object[] objArr = this.values;
        Object obj = objArr[i];
        if (i2 <= 1) {
            clear();
        } else {
            int i3 = i2 - 1;
            int[] iArr = this.hashes;
            int length = iArr.length;
            int i4 = 8;
            // Shifts in place while capacity is at most 8 or the set still fills a third of it;
            // otherwise it reallocates smaller. Example: capacity 48 with count 12 fails 12 >= 16,
            // so the arrays shrink.
            if (length <= 8 || i2 >= iArr.length / 3) {
                if (i < i3) {
                    int i5 = i + 1;
                    ArrayUtils.shiftInts(i, i5, i2, iArr, iArr);
                    Object[] objArr2 = this.values;
                    ArrayUtils.shiftObjects(objArr2, objArr2, i, i5, i2);
                }
                // Nulls the vacated last object slot so the array drops its reference; the stale
                // hash past the new count is left as is.
                this.values[i3] = null;
            } else {
                // New capacity is 8 for a count up to 8, otherwise count plus half; capacity 48
                // with count 12 becomes 18, holding 11 entries after the removal.
                if (i2 > 8) {
                    i4 = i2 + (i2 >> 1);
                }
                int[] iArr2 = new int[i4];
                this.hashes = iArr2;
                this.values = new Object[i4];
                // Copies the prefix before i unchanged, then moves the suffix after i one slot
                // lower, both read from the old arrays kept in iArr and objArr.
                if (i > 0) {
                    ArrayUtils.copyInts(0, i, 6, iArr, iArr2);
                    ArrayUtils.copyObjects(objArr, this.values, 0, i, 6);
                }
                if (i < i3) {
                    int[] iArr3 = this.hashes;
                    int i6 = i + 1;
                    ArrayUtils.shiftInts(i, i6, i2, iArr, iArr3);
                    ArrayUtils.shiftObjects(objArr, this.values, i, i6, i2);
                }
            }
            // count is checked again after copying; a change means the set was modified during
            // this call, so the removal is abandoned.
            if (i2 != this.count) {
                throw new ConcurrentModificationException();
            }
            this.count = i3;
        }
        return obj;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean add(Object obj) {
        int indexOfEqualOrInspectionIndex;
        int hashCode;
        int i = this.count;
        if (obj == null) {
            indexOfEqualOrInspectionIndex = RequestIds.indexOfEqualOrInspectionIndex(this, null, 0);
            hashCode = 0;
        } else {
            hashCode = obj.hashCode();
            indexOfEqualOrInspectionIndex = RequestIds.indexOfEqualOrInspectionIndex(this, obj, hashCode);
        }
        if (indexOfEqualOrInspectionIndex >= 0) {
            return false;
        }
        // A negative lookup result is the complement of the insertion slot; for example, -3 gives
        // slot 2.
        int i2 = ~indexOfEqualOrInspectionIndex;
        int[] iArr = this.hashes;
        // Grows only when every slot is used: to capacity 4 below count 4, to 8 for counts 4 to 7,
        // else to count plus half, so a full set of 8 grows to 12 and one of 12 grows to 18.
        if (i >= iArr.length) {
            int i3 = 8;
            if (i >= 8) {
                i3 = (i >> 1) + i;
            } else if (i < 4) {
                i3 = 4;
            }
            Object[] objArr = this.values;
            int[] iArr2 = new int[i3];
            this.hashes = iArr2;
            this.values = new Object[i3];
            if (i != this.count) {
                throw new ConcurrentModificationException();
            }
            if (iArr2.length != 0) {
                ArrayUtils.copyInts(0, iArr.length, 6, iArr, iArr2);
                ArrayUtils.copyObjects(objArr, this.values, 0, objArr.length, 6);
            }
        }
        // Moves the entries at and after the insertion slot up by one, so the new hash and value
        // can be written at i2 side by side.
        if (i2 < i) {
            int[] iArr3 = this.hashes;
            ArrayUtils.shiftInts(i2 + 1, i2, i, iArr3, iArr3);
            Object[] objArr2 = this.values;
            ArrayUtils.shiftObjects(objArr2, objArr2, i2 + 1, i2, i);
        }
        // Commits only if count is unchanged since the start; every other path ends in
        // ConcurrentModificationException.
        if (i == this.count) {
            int[] iArr4 = this.hashes;
            if (i2 < iArr4.length) {
                iArr4[i2] = hashCode;
                this.values[i2] = obj;
                this.count = i + 1;
                return true;
            }
        }
        throw new ConcurrentModificationException();
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean addAll(Collection collection) {
        Objects.requireNonNull(collection);
        int size = collection.size() + this.count;
        int i = this.count;
        int[] iArr = this.hashes;
        boolean z = false;
        if (iArr.length < size) {
            Object[] objArr = this.values;
            int[] iArr2 = new int[size];
            this.hashes = iArr2;
            this.values = new Object[size];
            if (i > 0) {
                ArrayUtils.copyInts(0, i, 6, iArr, iArr2);
                ArrayUtils.copyObjects(objArr, this.values, 0, this.count, 6);
            }
        }
        if (this.count != i) {
            throw new ConcurrentModificationException();
        }
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            z |= add(it.next());
        }
        return z;
    }

    @Override // java.util.Collection, java.util.Set
    public final void clear() {
        if (this.count != 0) {
            this.hashes = BinarySearch.EMPTY_INTS;
            this.values = BinarySearch.EMPTY_OBJECTS;
            this.count = 0;
        } else if (this.count != 0) {
            throw new ConcurrentModificationException();
        }
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        int i;
        if (obj == null) {
            i = RequestIds.indexOfEqualOrInspectionIndex(this, null, 0);
        } else {
            i = RequestIds.indexOfEqualOrInspectionIndex(this, obj, obj.hashCode());
        }
        if (i >= 0) {
            return true;
        }
        return false;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean containsAll(Collection collection) {
        Objects.requireNonNull(collection);
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof Set) && this.count == ((Set) obj).size()) {
            int i = this.count;
            for (int i2 = 0; i2 < i; i2++) {
                try {
                    if (!((Set) obj).contains(this.values[i2])) {
                        return false;
                    }
                } catch (NullPointerException unused) {
                    return false;
                } catch (ClassCastException unused2) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override // java.util.Collection, java.util.Set
    public final int hashCode() {
        int[] iArr = this.hashes;
        int i = this.count;
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            i2 += iArr[i3];
        }
        return i2;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean isEmpty() {
        if (this.count <= 0) {
            return true;
        }
        return false;
    }

    @Override // java.util.Collection, java.util.Set, java.lang.Iterable
    public final Iterator iterator() {
        return new ArraySetIterator(this);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        int i;
        if (obj == null) {
            i = RequestIds.indexOfEqualOrInspectionIndex(this, null, 0);
        } else {
            i = RequestIds.indexOfEqualOrInspectionIndex(this, obj, obj.hashCode());
        }
        if (i >= 0) {
            removeAt(i);
            return true;
        }
        return false;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean removeAll(Collection collection) {
        Objects.requireNonNull(collection);
        Iterator it = collection.iterator();
        boolean z = false;
        while (it.hasNext()) {
            z |= remove(it.next());
        }
        return z;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean retainAll(Collection collection) {
        Objects.requireNonNull(collection);
        int i = this.count;
        boolean z = false;
        while (true) {
            i--;
            if (-1 < i) {
                if (!ListOps.contains((Iterable) collection, (Object) this.values[i])) {
                    removeAt(i);
                    z = true;
                }
            } else {
                return z;
            }
        }
    }

    @Override // java.util.Collection, java.util.Set
    public final int size() {
        return this.count;
    }

    @Override // java.util.Collection, java.util.Set
    public final Object[] toArray() {
        return ArrayUtils.copyOfRange(this.values, 0, this.count);
    }

    @Override
    public final String toString() {
        if (isEmpty()) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.count * 14);
        sb.append('{');
        int i = this.count;
        for (int i2 = 0; i2 < i; i2++) {
            if (i2 > 0) {
                sb.append(", ");
            }
            Object obj = this.values[i2];
            if (obj != this) {
                sb.append(obj);
            } else {
                sb.append("(this Set)");
            }
        }
        return sb.append('}').toString();
    }

    @Override // java.util.Collection, java.util.Set
    public final Object[] toArray(Object[] objArr) {
        Objects.requireNonNull(objArr);
        int i = this.count;
        if (objArr.length < i) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        } else if (objArr.length > i) {
            objArr[i] = null;
        }
        ArrayUtils.shiftObjects(this.values, objArr, 0, 0, this.count);
        return objArr;
    }
}
