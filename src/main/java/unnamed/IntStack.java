package unnamed;

import java.util.Arrays;

/**
 * Growable int stack that takes single values, fixed-width triples and quadruples, and can
 * quicksort a span of triples in place. Only the first size slots of data are in use. Every push
 * method doubles the array when the new entries would not fit.
 */
public final class IntStack {
    public int[] data;
    public int size;

    public IntStack() {
        data = new int[10];
    }

    public IntStack(int n) {
        data = new int[n];
    }

    public final int peekOr(int defaultValue) {
        int index = size - 1;
        // Returns the default when the stack is empty instead of failing.
        return (index >= 0) ? data[index] : defaultValue;
    }

    public final int pop() {
        int index = size - 1;
        // The popped slot keeps its old value; only size shrinks.
        size = index;
        return data[index];
    }

    public final void push(int element) {
        int[] a = this.data;
        if (size >= a.length) {
            // Doubling keeps pushes cheap on average; for example, a full 10-slot array becomes 20
            // slots.
            a = Arrays.copyOf(a, a.length << 1);
            this.data = a;
        }
        a[size++] = element;
    }

    public final void pushTriple(int first, int second, int flag) {
        int pos = size;
        int[] a = this.data;
        int newSize = pos + 3;

        if (newSize >= a.length) {
            a = Arrays.copyOf(a, a.length << 1);
            this.data = a;
        }

        // The first two values are stored offset by flag, and flag itself is kept third. For
        // example, (5, 7, 2) stores 7, 9, 2.
        int v1 = first + flag;
        a[pos] = v1;
        int v2 = second + flag;
        a[pos + 1] = v2;
        a[pos + 2] = flag;
        size = newSize;
    }

    public final void pushQuad(int a, int b, int flag, int nodeIndex) {
        int pos = size;
        int[] arr = this.data;
        int newSize = pos + 4;

        if (newSize >= arr.length) {
            arr = Arrays.copyOf(arr, arr.length << 1);
            this.data = arr;
        }

        arr[pos] = a;
        arr[pos + 1] = b;
        arr[pos + 2] = flag;
        arr[pos + 3] = nodeIndex;
        size = newSize;
    }

    // Quicksort over triples, ordered by first value, then by second value.
    public final void sortRange(int startIndex, int endIndex) {
        // Both bounds are inclusive offsets of triple starts, so sorting n triples from offset 0
        // needs endIndex 3(n-1). The triple at endIndex is the pivot, and each triple that is not
        // greater than it is swapped into the prefix that ends at lt.
        if (startIndex < endIndex) {
            int lt = startIndex - 3;
            int gt = endIndex;

            int i = startIndex;
            while (i < gt) {
                int rowX = this.data[i];
                int rowY = this.data[gt];

                boolean shouldSwap = (rowX < rowY) || (rowX == rowY && this.data[i + 1] <= this.data[gt + 1]);

                if (shouldSwap) {
                    lt += 3;
                    swapTriples(lt, i);
                }
                i += 3;
            }

            // The pivot moves to lt + 3, its final place. The parts on each side of it are then
            // sorted separately.
            swapTriples(lt + 3, gt);
            sortRange(startIndex, lt);
            sortRange(lt + 3 + 3, endIndex);
        }
    }

    /**
     * Swaps all three ints of the two records starting at the given offsets. Equal offsets leave
     * the data unchanged.
     */
    public final void swapTriples(int index1, int index2) {
        int[] a = this.data;

        int t0 = a[index1];
        a[index1] = a[index2];
        a[index2] = t0;

        int t1 = a[index1 + 1];
        a[index1 + 1] = a[index2 + 1];
        a[index2 + 1] = t1;

        int t2 = a[index1 + 2];
        a[index1 + 2] = a[index2 + 2];
        a[index2 + 2] = t2;
    }
}
