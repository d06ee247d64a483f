package unnamed;

import java.util.Arrays;

/**
 * Map from primitive long keys to objects, kept as two arrays sorted by key.
 * Removed entries are marked with a tombstone and compacted lazily.
 */
public final class LongObjectMap implements Cloneable {
    // mKeys: sorted array of long keys.
    // mValues: values corresponding by index to the list of keys.

    public boolean mGarbage;

    public long[] mKeys;
    public Object[] mValues;
    public int mSize;

    public LongObjectMap() {
        this(10);
    }

    public LongObjectMap(int initialCapacity) {
        // Capacity 0 shares the empty arrays, and the first put grows them.
        if (initialCapacity == 0) {
            mKeys = BinarySearch.EMPTY_LONGS;
            mValues = BinarySearch.EMPTY_OBJECTS;
        } else {
            // Round the capacity up to an allocation-friendly size.
            int byteSize = initialCapacity << 3;
            // Example: capacity 10 is 80 bytes. The first candidate at or above that is 2^7-12 =
            // 116, giving 116/8 = 14 slots.
            for (int shift = 4; shift < 32; shift++) {
                int candidate = (1 << shift) - 12;
                if (byteSize <= candidate) {
                    byteSize = candidate;
                    break;
                }
            }
            initialCapacity = byteSize / 8;
            mKeys = new long[initialCapacity];
            mValues = new Object[initialCapacity];
        }
    }

    /**
     * Moves live entries to the front in key order and nulls the vacated slots. Afterwards,
     * indices count only live entries.
     */
    private void gc() {
        int n = mSize;
        int o = 0;
        long[] keys = mKeys;
        Object[] values = mValues;

        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != MapMarkers.DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }

                o++;
            }
        }

        mGarbage = false;
        mSize = o;
    }

    /**
     * Gets the Object mapped from the specified key, or <code>null</code>
     * if no such mapping has been made.
     */
    public final Object getByKey(long key) {
        // Searches only the first mSize keys. A tombstoned key reads as absent.
        int i = BinarySearch.search(mKeys, mSize, key);

        if (i < 0 || mValues[i] == MapMarkers.DELETED) {
            return null;
        } else {
            return mValues[i];
        }
    }

    /**
     * Returns the key from the {@code index}th key-value mapping that this
     * map stores.
     *
     * <p>The keys corresponding to indices in ascending order are guaranteed to
     * be in ascending order, e.g., <code>keyAt(0)</code> will return the
     * smallest key and <code>keyAt({@link #size()} - 1)</code> will return the
     * largest key.</p>
     *
     * @see #valueAt(int)
     */
    public final long keyAt(int index) {
        // An out-of-range index is reported and 0 is returned instead of throwing.
        if (index < 0 || index >= mSize) {
            ErrorLog.report(PresetHelper.concatWithInt(index, "Expected index to be within 0..size()-1, but was "));
            return 0;
        }
        // Compacts before indexing so that index refers to live entries only.
        if (mGarbage) {
            gc();
        }
        return mKeys[index];
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    public final void put(long key, Object value) {
        int i = BinarySearch.search(mKeys, mSize, key);

        // A key that is present, even if tombstoned, is overwritten in place, which revives it.
        if (i >= 0) {
            mValues[i] = value;
        } else {
            i = ~i;

            // A tombstone at the insertion point is reused. Order holds because the new key lies
            // between its neighbours.
            if (i < mSize && mValues[i] == MapMarkers.DELETED) {
                mKeys[i] = key;
                mValues[i] = value;
                return;
            }

            // Compacts only when the arrays are full, since freed tombstones may avoid growing.
            // Compaction shifts indices, so the search is repeated.
            if (mGarbage && mSize >= mKeys.length) {
                gc();

                // Search again because indices may have changed.
                i = ~BinarySearch.search(mKeys, mSize, key);
            }

            if (mSize >= mKeys.length) {
                // Example: mSize 14 needs 15 slots, which is 120 bytes. That rounds up to 2^8-12 =
                // 244, giving 30 slots.
                int byteSize = mSize + 1 << 3;
                for (int shift = 4; shift < 32; shift++) {
                    int candidate = (1 << shift) - 12;
                    if (byteSize <= candidate) {
                        byteSize = candidate;
                        break;
                    }
                }
                int n = byteSize / 8;

                final long[] nkeys = Arrays.copyOf(mKeys, n);
                final Object[] nvalues = Arrays.copyOf(mValues, n);

                mKeys = nkeys;
                mValues = nvalues;
            }

            if (mSize - i != 0) {
                // Shifts the entries at i and above up one place to open slot i.
                ArrayCopy.copyLongs(mKeys, mKeys, i + 1, i, mSize);
                ArrayCopy.copyObjects(mValues, mValues, i + 1, i, mSize);
            }

            mKeys[i] = key;
            mValues[i] = value;
            mSize++;
        }
    }

    /**
     * Creates a shallow copy of this map. The contained
     * values are not cloned.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Copies the arrays so structural changes stay independent. The values themselves are
        // shared.
        Object clone = super.clone();

        ((LongObjectMap) clone).mKeys = mKeys.clone();
        ((LongObjectMap) clone).mValues = mValues.clone();

        return clone;
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    public final void remove(long key) {
        int i = BinarySearch.search(mKeys, mSize, key);

        if (i >= 0) {
            if (mValues[i] != MapMarkers.DELETED) {
                // Only marks a tombstone. mSize stays unchanged until the next compaction.
                mValues[i] = MapMarkers.DELETED;
                mGarbage = true;
            }
        }
    }

    /**
     * Returns the number of key-value mappings that this map
     * currently stores.
     */
    public final int size() {
        // Compacts first so the count includes live entries only.
        if (mGarbage) {
            gc();
        }
        return mSize;
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the value from the <code>index</code>th key-value mapping that this
     * map stores.
     *
     * <p>The values corresponding to indices in ascending order are guaranteed
     * to be associated with keys in ascending order, e.g.,
     * <code>valueAt(0)</code> will return the value associated with the
     * smallest key and <code>valueAt(size()-1)</code> will return the value
     * associated with the largest key.</p>
     *
     * @see #keyAt(int)
     */
    public final Object valueAt(int index) {
        if (index < 0 || index >= mSize) {
            ErrorLog.report(PresetHelper.concatWithInt(index, "Expected index to be within 0..size()-1, but was "));
            return null;
        }
        if (mGarbage) {
            gc();
        }
        return mValues[index];
    }

    /**
     * Returns a string representation of this map. The format of
     * this string relies on the string representation of the key or value objects and so
     * may vary across objects of different type.
     */
    @Override
    public final String toString() {
        // The size() call compacts here, so the loop covers only live entries and keyAt/valueAt
        // never compact mid-loop.
        if (size() <= 0) {
            return "{}";
        }

        // Reserves about 28 characters per entry.
        StringBuilder buffer = new StringBuilder(mSize * 28);
        buffer.append('{');
        for (int i = 0; i < mSize; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            long key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
