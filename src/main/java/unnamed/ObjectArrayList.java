/*
 * A growable, index-based list of objects backed by an array whose length may exceed the live
 * size. Reads check the index against size. Each mutator calls ensureMutable first, edits the
 * array in place, grows it by about half when it is full, and then increments modCount.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends AbstractListBase implements RandomAccess {

   /** Shared empty immutable instance. */
   public static final ObjectArrayList EMPTY = new ObjectArrayList(0, new Object[0]);

   static {
      // The shared EMPTY instance has its mutable flag cleared during class setup, before any
      // caller can reach it.
      EMPTY.mutable = false;
   }

   /**
    * Only slots 0 to size-1 are live. Array slots at size and beyond are spare capacity.
    */
   public int size;

   public Object[] elements;

   public ObjectArrayList(int size, Object[] elements) {
      this.elements = elements;
      this.size = size;
   }

   @Override
   public final SliceableList slice(int fromIndex) {
      if (fromIndex >= this.size) {
         Object[] newElements = Arrays.copyOf(this.elements, fromIndex);
         return new ObjectArrayList(this.size, newElements);
      }
      ScrollAnimator.unsupported();
      return null;
   }

   @Override
   public final Object get(int index) {
      checkIndex(index);
      return elements[index];
   }

   @Override
   public final Object remove(int index) {
      ensureMutable();
      checkIndex(index);
      Object[] a = elements;
      Object oldValue = a[index];

      // Example: with size 5 and index 1, numMoved is 3, so elements 2 to 4 shift left by one.
      // Removing the last index moves nothing.
      int numMoved = size - index - 1;

      if (numMoved > 0) {
         System.arraycopy(a, index + 1, a, index, numMoved);
      }

      size--;
      modCount++;
      return oldValue;
   }

   @Override
   public final Object set(int index, Object element) {
      ensureMutable();
      checkIndex(index);
      Object[] a = elements;
      Object oldValue = a[index];
      a[index] = element;
      modCount++;
      return oldValue;
   }

   @Override
   public final int size() {
      return size;
   }

   @Override
   public final boolean add(Object element) {
      ensureMutable();
      int s = size;
      Object[] a = elements;

      if (s == a.length) {
         // The new length is s*3/2+1. The +1 ensures a zero-length array still grows: 0 becomes 1,
         // and 4 becomes 7.
         a = Arrays.copyOf(a, s * 3 / 2 + 1);
         this.elements = a;
      }

      a[size++] = element;
      modCount++;
      return true;
   }

   @Override
   public final void add(int index, Object element) {
      ensureMutable();
      // An index equal to size is allowed and appends at the end.
      if (index < 0 || index > size) {
         throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
      }

      Object[] a = elements;

      if (size < a.length) {
         System.arraycopy(a, index, a, index + 1, size - index);
      } else {
         // When the array is full, the two runs on either side of the gap are copied straight into
         // the larger array, so no second shift is needed.
         Object[] newA = new Object[size * 3 / 2 + 1];
         System.arraycopy(a, 0, newA, 0, index);
         System.arraycopy(elements, index, newA, index + 1, size - index);
         elements = newA;
      }

      elements[index] = element;
      size++;
      modCount++;
   }

   public final void checkIndex(int index) {
      if (index < 0 || index >= size) {
         throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
      }
   }
}
