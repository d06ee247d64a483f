/*
 * A List of boxed Integer over the int array in values. The size is the array length, get boxes
 * one element, and the search methods compare primitive ints. values must be assigned before any
 * call.
 */
package unnamed;

import java.util.RandomAccess;

public final class IntArrayList extends BaseList implements RandomAccess {
    public int[] values;

    @Override
    public final int getSize() {
        return values.length;
    }

    @Override
    public final boolean contains(Object obj) {
        // Only Integer arguments can match. A Long or Short with the same numeric value returns
        // false here and -1 from the index searches.
        if (!(obj instanceof Integer)) {
            return false;
        }
        return ArrayCopy.contains(values, ((Number) obj).intValue());
    }

    @Override
    public final Object get(int i) {
        // An out-of-range index throws the array's own index exception.
        return Integer.valueOf(values[i]);
    }

    /**
     * Scans forward from the start. Example: values {4, 7, 4} gives indexOf(4) = 0.
     */
    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Number) obj).intValue();
        int[] array = values;
        int length = array.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                i = -1;
                break;
            }
            if (intValue == array[i]) {
                break;
            }
            i++;
        }
        return i;
    }

    @Override
    public final boolean isEmpty() {
        if (values.length == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Number) obj).intValue();
        // Scans backward from the last index, so {4, 7, 4} gives lastIndexOf(4) = 2. An empty
        // array returns -1 at once.
        int length = values.length - 1;
        if (length < 0) {
            return -1;
        }
        while (true) {
            int i = length - 1;
            if (intValue == values[length]) {
                return length;
            }
            if (i >= 0) {
                length = i;
            } else {
                return -1;
            }
        }
    }

    public IntArrayList() {
        super(0);
    }
}
