/*
 * Immutable list of more than 32 elements stored as a 32-way trie of leaves plus a separate tail
 * leaf that holds the last 1 to 32 elements. Every change copies only the arrays on the path it
 * touches and builds a new vector, leaving the receiver unchanged. Appends fill the tail and, when
 * it is full, push it into the trie through withTail and newPath, adding a level when the root is
 * full. Insertion and removal inside the trie ripple one element from leaf to leaf through a
 * MultiFacadeHandler, then adjust the tail with appendLeaf or sliceTail.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.ListIterator;
import java.util.Objects;

public final class PersistentVector extends AbstractPersistentList {
    /**
     * Top trie node; its depth is given by shift.
     */
    public final Object[] root;

    /**
     * Element count, which includes the elements held in the tail.
     */
    public final int cnt;

    public final Object[] tail;

    /**
     * Bit shift of the root level in steps of 5; 0 means the root is itself a leaf.
     */
    public final int shift;

    public PersistentVector(Object[] root, Object[] tail, int cnt, int shift) {
        this.root = root;
        this.tail = tail;
        this.cnt = cnt;
        this.shift = shift;
        // Smaller lists use other list classes, so a trie vector must hold at least 33 elements.
        if (!(this.size() > 32)) {
            Assertions.fail("Trie-based persistent vector should have at least 33 elements, got "
                    + this.size());
        }
        int tailLength = tail.length;
    }

    // Inserts value into the trie and pushes the following elements one slot right; the element
    // pushed out of the last leaf is handed back through fc.
    public static Object[] doAssoc(Object[] node, int shift, int index, Object value, MultiFacadeHandler fc) {
        int r = BitUtils.index(index, shift);
        if (shift == 0) {
            Object[] copy;
            // When r is 0 every slot of the result is overwritten by the shift and the new value,
            // so a fresh array is enough and the old leaf need not be copied.
            if (r == 0) {
                copy = new Object[32];
            } else {
                copy = Arrays.copyOf(node, 32);
            }

            ArrayCopy.copy(node, copy, r + 1, r, 31);
            // The old last element is saved before the shift overwrites its slot.
            fc.value = node[31];
            copy[r] = value;
            return copy;
        } else {
            Object[] copy = Arrays.copyOf(node, 32);
            int childShift = shift - 5;
            copy[r] = doAssoc((Object[]) Objects.requireNonNull(node[r]), childShift, index, value, fc);

            // Each later non-empty child gets the carried element inserted at its front, and in
            // turn pushes out its own last element.
            while (++r < 32 && copy[r] != null) {
                copy[r] = doAssoc((Object[]) Objects.requireNonNull(node[r]), childShift, 0, fc.value, fc);
            }

            return copy;
        }
    }

    // Removes the last leaf of the trie and hands it back through fc.
    public static Object[] doPopTail(Object[] node, int shift, int index, MultiFacadeHandler fc) {
        int r = BitUtils.index(index, shift);

        Object[] child;
        // At shift 5 the children are leaves, so the chosen leaf itself is handed back rather than
        // descended into.
        if (shift == 5) {
            fc.value = node[r];
            child = null;
        } else {
            child = doPopTail((Object[]) Objects.requireNonNull(node[r]), shift - 5, index, fc);
        }
        // A node left with no children returns null, so its parent drops the empty path too.
        if (child == null && r == 0) {
            return null;
        } else {
            Object[] copy = Arrays.copyOf(node, 32);
            copy[r] = child;
            return copy;
        }
    }

    /**
     * Replaces the element at index by copying each node on the path down to its leaf; the element
     * count is unchanged.
     */
    public static Object[] setNode(Object[] node, int shift, int index, Object value) {
        int r = BitUtils.index(index, shift);
        Object[] copy = Arrays.copyOf(node, 32);
        if (shift == 0) {
            copy[r] = value;
            return copy;
        } else {
            copy[r] = setNode((Object[]) Objects.requireNonNull(copy[r]), shift - 5, index, value);
            return copy;
        }
    }

    @Override
    public final int size() {
        return this.cnt;
    }

    @Override
    public final Object get(int index) {
        Preconditions2.checkElementIndex(index, this.size());
        Object[] node;
        // Indices from tailOffset onward are served from the tail without touching the trie.
        if (this.tailOffset() <= index) {
            node = this.tail;
        } else {
            node = this.root;

            for (int level = this.shift; level > 0; level -= 5) {
                node = (Object[]) Objects.requireNonNull(node[BitUtils.index(index, level)]);
            }
        }

        // The low 5 bits of index pick the slot inside the leaf.
        return node[index & 31];
    }

    @Override
    public final ListIterator listIterator(int index) {
        int size = this.size();
        Preconditions2.checkPositionIndex(index, size);
        // shift/5+1 is the number of trie levels: shift 5 gives 2.
        int leafCount = this.shift / 5 + 1;

        PersistentVectorIterator iterator = new PersistentVectorIterator(index, size);

        iterator.tail = this.tail;
        // tailStart equals tailOffset; an index inside the tail starts the trie iterator at
        // tailStart so it reports the trie as fully consumed.
        int tailStart = size - 1 & -32;
        int leafStart;
        if (index > tailStart) {
            leafStart = tailStart;
        } else {
            leafStart = index;
        }

        iterator.leafIterator = new LeafIterator(this.root, leafStart, tailStart, leafCount);

        VarHandle.storeStoreFence();

        return iterator;
    }

    @Override
    public final AbstractPersistentList plus(Object value) {
        int tailOffset = this.tailOffset();
        int size = this.cnt;
        int tailSize = size - tailOffset;
        Object[] root = this.root;
        Object[] tail = this.tail;
        // With 40 elements, tailOffset is 32 and tailSize 8, so the value goes into newTail[8]; a
        // tail of 32 starts a new one-element tail.
        if (tailSize < 32) {
            Object[] newTail = Arrays.copyOf(tail, 32);
            newTail[tailSize] = value;
            return new PersistentVector(root, newTail, size + 1, this.shift);
        } else {
            Object[] newTail = new Object[32];
            newTail[0] = value;
            return this.withTail(root, tail, newTail);
        }
    }

    @Override
    public final AbstractPersistentList filter(CollectionPredicate predicate) {
        Object[] tail = this.tail;

        int shift = this.shift;

        Object[] root = this.root;
        // Filtering runs on a transient copy and is frozen back into a persistent list.
        var transientVector = new TransientVector(this, root, tail, shift);
        transientVector.filterInPlace(predicate);
        return transientVector.persistent();
    }

    @Override
    public final AbstractPersistentList removeAt(int index) {
        Preconditions2.checkElementIndex(index, this.size());
        int tailOffset = this.tailOffset();

        int shift = this.shift;
        Object[] root = this.root;
        if (index >= tailOffset) {
            // Removing from the tail needs only a new tail.
            return this.sliceTail(root, tailOffset, shift, index - tailOffset);
        } else {
            // The tail's first element is carried into the trie's last slot, so the trie stays
            // full; sliceTail then drops that element from the tail.
            MultiFacadeHandler fc = new MultiFacadeHandler(this.tail[0], (byte) 28);
            Object[] newRoot = this.popLeaf(root, shift, index, fc);
            return this.sliceTail(newRoot, tailOffset, shift, 0);
        }
    }

    @Override
    public final TransientVector builder() {
        Object[] tail = this.tail;

        int shift = this.shift;
        Object[] root = this.root;
        return new TransientVector(this, root, tail, shift);
    }

    /**
     * Inserts value at index and shifts the later elements one place right, so the count grows by
     * one; index equal to size appends.
     */
    @Override
    public final AbstractPersistentList withElementAt(int index, Object value) {
        int size = this.cnt;

        Preconditions2.checkPositionIndex(index, size);

        if (index == size) {
            return this.plus(value);
        } else {
            int tailOffset = this.tailOffset();

            Object[] root = this.root;
            if (index >= tailOffset) {
                return this.appendLeaf(root, index - tailOffset, value);
            } else {
                var fc = new MultiFacadeHandler(null, (byte) 28);

                // The element pushed out of the trie's last leaf becomes the tail's new first
                // element.
                Object[] newRoot = doAssoc(root, this.shift, index, value, fc);
                return this.appendLeaf(newRoot, 0, fc.value);
            }
        }
    }

    /**
     * Replaces the element at index without changing the count.
     */
    @Override
    public final AbstractPersistentList insertAt(int index, Object value) {
        int size = this.cnt;
        Preconditions2.checkElementIndex(index, size);
        int tailOffset = this.tailOffset();
        Object[] root = this.root;
        Object[] tail = this.tail;
        int shift = this.shift;
        if (tailOffset <= index) {
            Object[] newTail = Arrays.copyOf(tail, 32);
            newTail[index & 31] = value;
            return new PersistentVector(root, newTail, size, shift);
        } else {
            Object[] newRoot = setNode(root, shift, index, value);
            return new PersistentVector(newRoot, tail, size, shift);
        }
    }

    public final PersistentVector appendLeaf(Object[] node, int index, Object value) {
        int tailOffset = this.tailOffset();
        int size = this.cnt;
        int tailSize = size - tailOffset;
        Object[] oldTail = this.tail;
        Object[] newTail = Arrays.copyOf(oldTail, 32);
        // A tail with room shifts its elements from index one right; a full tail pushes its last
        // element into a new one-element tail and moves the shifted tail into the trie.
        if (tailSize < 32) {
            ArrayCopy.copy(oldTail, newTail, index + 1, index, tailSize);
            newTail[index] = value;
            return new PersistentVector(node, newTail, size + 1, this.shift);
        } else {
            Object last = oldTail[31];
            ArrayCopy.copy(oldTail, newTail, index + 1, index, tailSize - 1);
            newTail[index] = value;
            Object[] overflowTail = new Object[32];
            overflowTail[0] = last;
            return this.withTail(node, newTail, overflowTail);
        }
    }

    // Pushes the full tail into the trie, growing the trie by one level when the root is full.
    public final PersistentVector withTail(Object[] root, Object[] oldTail, Object[] newTail) {
        int size = this.cnt;

        int shift = this.shift;
        // With shift 5 the root holds 32 leaves: at 1024 elements the old tail still fits, while
        // at 1056 the trie is full and a new root level is added.
        if (size >> 5 > 1 << shift) {
            Object[] grownRoot = new Object[32];
            grownRoot[0] = root;
            shift += 5;
            root = this.newPath(shift, grownRoot, oldTail);
            return new PersistentVector(root, newTail, size + 1, shift);
        } else {
            root = this.newPath(shift, root, oldTail);
            return new PersistentVector(root, newTail, size + 1, shift);
        }
    }

    public final Object[] newPath(int shift, Object[] node, Object[] leaf) {
        // size()-1 is the last index of the tail being pushed, which selects the slot it takes at
        // each level.
        int r = BitUtils.index(this.size() - 1, shift);
        Object[] copy;
        if (node != null) {
            copy = Arrays.copyOf(node, 32);
        } else {
            copy = new Object[32];
        }

        // Missing inner nodes along the path are created as empty arrays until the leaf level is
        // reached.
        if (shift == 5) {
            copy[r] = leaf;
            return copy;
        } else {
            copy[r] = this.newPath(shift - 5, (Object[]) copy[r], leaf);
            return copy;
        }
    }

    // Removes the element at index from the trie, shifting later elements one slot left; the
    // element carried in fc fills the freed last slot and the removed one is handed back in fc.
    public final Object[] popLeaf(Object[] node, int shift, int index, MultiFacadeHandler fc) {
        int r = BitUtils.index(index, shift);
        if (shift == 0) {
            Object[] copy;
            if (r == 0) {
                copy = new Object[32];
            } else {
                copy = Arrays.copyOf(node, 32);
            }

            ArrayCopy.copy(node, copy, r, r + 1, 32);
            copy[31] = fc.value;
            // The carried element fills the freed last slot, and the removed element is handed
            // back in its place.
            fc.value = node[r];
            return copy;
        } else {
            int lastIndex;
            // A full node processes all 32 children; otherwise the last used child is found from
            // tailOffset-1.
            if (node[31] != null) {
                lastIndex = 31;
            } else {
                lastIndex = BitUtils.index(this.tailOffset() - 1, shift);
            }

            Object[] copy = Arrays.copyOf(node, 32);
            int childShift = shift - 5;
            int start = r + 1;
            // Later children are processed right to left, so each child's first element moves into
            // the slot freed at the end of its left neighbour.
            if (start <= lastIndex) {
                do {
                    copy[lastIndex] = this.popLeaf((Object[]) Objects.requireNonNull(copy[lastIndex]), childShift, 0, fc);
                } while (lastIndex-- != start);
            }

            copy[r] = this.popLeaf((Object[]) Objects.requireNonNull(copy[r]), childShift, index, fc);
            return copy;
        }
    }

    public final AbstractPersistentList sliceTail(Object[] root, int offset, int shift, int newSize) {
        int tailSize = this.cnt - offset;
        // When the tail held one element, the trie's last leaf becomes the new tail and the count
        // drops to offset.
        if (tailSize == 1) {
            Object[] newTail;
            if (shift == 0) {
                if (root.length == 33) {
                    newTail = Arrays.copyOf(root, 32);
                } else {
                    newTail = root;
                }

                return new SingleLeafVector(newTail);
            } else {
                var fc = new MultiFacadeHandler(null, (byte) 28);
                Object[] newRoot = doPopTail(root, shift, offset - 1, fc);
                Objects.requireNonNull(newRoot);
                Object poppedLeaf = fc.value;
                newTail = (Object[]) Objects.requireNonNull(poppedLeaf);

                // A root left with a single child is replaced by that child with shift reduced by
                // 5, so the trie never keeps a one-child top level.
                if (newRoot[1] == null) {
                    Object[] child = (Object[]) Objects.requireNonNull(newRoot[0]);
                    return new PersistentVector(child, newTail, offset, shift - 5);
                } else {
                    return new PersistentVector(newRoot, newTail, offset, shift);
                }
            }
        } else {
            Object[] oldTail = this.tail;
            Object[] newTail = Arrays.copyOf(oldTail, 32);
            int lastIndex = tailSize - 1;
            // Elements after the removed position move one slot left, and the last used slot is
            // cleared.
            if (newSize < lastIndex) {
                ArrayCopy.copy(oldTail, newTail, newSize, newSize + 1, tailSize);
            }

            newTail[lastIndex] = null;
            return new PersistentVector(root, newTail, offset + tailSize - 1, shift);
        }
    }

    // Index of the first element that lives in the tail.
    public final int tailOffset() {
        // Clearing the low 5 bits of cnt-1 gives 32 for 33 to 64 elements and 64 for 65, so the
        // tail is never empty.
        return this.cnt - 1 & -32;
    }
}
