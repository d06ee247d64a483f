/*
 * Int-keyed map built on parallel key and value arrays in the style of Android's SparseArray. Keys
 * stay ascending in mKeys from 0 to mSize. put binary-searches through Arrays2.k and shifts
 * entries to insert, while semAppend appends directly when the key exceeds the last one. When
 * mGarbage is set, reads and growth first call FloatValueFactory.V, and put reuses any slot
 * holding the FloatValueFactory.t0 marker.
 */
package unnamed;

import android.content.res.ColorStateList;

import java.util.Arrays;

public final class SparseColorStateLists implements Cloneable {
   public int[] mKeys;
   public boolean mGarbage;
   public Object[] mValues;
   public int mSize;

   public SparseColorStateLists(int initialCapacity) {
      int capacity = 4;

      // Finds the first (1 << n) - 12 at or above 40, which is 52 at n = 6. Dividing by 4 gives 13
      // slots in each array.
      while(true) {
         if (capacity >= 32) {
            capacity = 40;
            break;
         }

         int candidate = (1 << capacity) - 12;
         if (40 <= candidate) {
            capacity = candidate;
            break;
         }

         ++capacity;
      }

      capacity /= 4;
      this.mKeys = new int[capacity];
      this.mValues = new Object[capacity];
   }

   public final void semAppend(int key, ColorStateList value) {
      int size = this.mSize;
      // A key not above the current last key falls back to put, which keeps order and replaces
      // duplicates. A larger key is appended without any search.
      if (size != 0 && key <= this.mKeys[size - 1]) {
         this.put(key, value);
      } else {
         if (this.mGarbage && size >= this.mKeys.length) {
            FloatValueFactory.V(this);
         }

         // Reread after the possible FloatValueFactory.V call above.
         size = this.mSize;
         if (size >= this.mKeys.length) {
            // Parsed as (size + 1) << 2, then rounded up to the next (1 << n) - 12 and divided by
            // 4. For example, size 13 gives 56, then 116, then 29 slots.
            int capacity = size + 1 << 2;

            int shift;
            for(shift = 4; shift < 32; ++shift) {
               int candidate = (1 << shift) - 12;
               if (capacity <= candidate) {
                  capacity = candidate;
                  break;
               }
            }

            capacity /= 4;
            this.mKeys = Arrays.copyOf(this.mKeys, capacity);
            this.mValues = Arrays.copyOf(this.mValues, capacity);
         }

         this.mKeys[size] = key;
         this.mValues[size] = value;
         this.mSize = size + 1;
      }
   }

   @Override
   public final SparseColorStateLists clone() {
      try {
         Object copy = super.clone();
         SparseColorStateLists clone = (SparseColorStateLists)copy;
         // Both arrays are copied so the clone and the original can change their entries
         // independently, but the value objects themselves stay shared.
         clone.mKeys = this.mKeys.clone();
         clone.mValues = this.mValues.clone();
         return clone;
      } catch (Throwable e) {
         // Rethrows whatever super.clone throws, without wrapping it.
         throw rethrowUnchecked(e);
      }
   }

   public final int keyAt(int index) {
      if (this.mGarbage) {
         FloatValueFactory.V(this);
      }

      // The bound is mSize, not the array length, so spare slots past mSize cannot be read.
      if (index < this.mSize && index >= 0) {
         return this.mKeys[index];
      } else {
         throw new ArrayIndexOutOfBoundsException();
      }
   }

   public final void put(int key, Object value) {
      int index = Arrays2.k(this.mSize, key, this.mKeys);
      // A non-negative result means the key already exists, so only its value is replaced.
      if (index >= 0) {
         this.mValues[index] = value;
      } else {
         // Converts the negative search result into the insertion point; for example, -3 becomes
         // 2.
         index = ~index;
         int size = this.mSize;
         if (index < size) {
            Object[] values = this.mValues;
            // A slot holding the t0 marker at the insertion point is reused without shifting. Keys
            // stay sorted because that position is where key belongs.
            if (values[index] == FloatValueFactory.t0) {
               this.mKeys[index] = key;
               values[index] = value;
               return;
            }
         }

         if (this.mGarbage && size >= this.mKeys.length) {
            FloatValueFactory.V(this);
            // Searches again after FloatValueFactory.V, since the insertion point is recomputed
            // from the current arrays.
            index = ~Arrays2.k(this.mSize, key, this.mKeys);
         }

         size = this.mSize;
         if (size >= this.mKeys.length) {
            // Same growth rule as in semAppend: (size + 1) << 2, rounded up to (1 << n) - 12, then
            // divided by 4.
            size = size + 1 << 2;

            int shift;
            for(shift = 4; shift < 32; ++shift) {
               int candidate = (1 << shift) - 12;
               if (size <= candidate) {
                  size = candidate;
                  break;
               }
            }

            size /= 4;
            this.mKeys = Arrays.copyOf(this.mKeys, size);
            this.mValues = Arrays.copyOf(this.mValues, size);
         }

         // Opens a gap at index by moving the later entries up one place. This step is skipped
         // when inserting at the end.
         if (this.mSize - index != 0) {
            int[] keys = this.mKeys;
            ArrayCopy.O(index + 1, index, this.mSize, keys, keys);
            Object[] values = this.mValues;
            ArrayCopy.Q(values, values, index + 1, index, this.mSize);
         }

         this.mKeys[index] = key;
         this.mValues[index] = value;
         this.mSize++;
      }
   }

   public final int size() {
      // Runs FloatValueFactory.V first when mGarbage is set, so the count comes after that step.
      if (this.mGarbage) {
         FloatValueFactory.V(this);
      }

      return this.mSize;
   }

   public final Object valueAt(int index) {
      if (this.mGarbage) {
         FloatValueFactory.V(this);
      }

      if (index < this.mSize && index >= 0) {
         return this.mValues[index];
      } else {
         throw new ArrayIndexOutOfBoundsException();
      }
   }

   @Override
   public final String toString() {
      // Goes through size(), so FloatValueFactory.V runs before any entry is printed.
      if (this.size() <= 0) {
         return "{}";
      } else {
         // Reserves about 28 characters per entry. Output looks like "{1=a, 5=b}".
         StringBuilder buffer = new StringBuilder(this.mSize * 28);
         buffer.append('{');
         int size = this.mSize;

         for(int i = 0; i < size; ++i) {
            if (i > 0) {
               buffer.append(", ");
            }

            buffer.append(this.keyAt(i));
            buffer.append('=');
            Object value = this.valueAt(i);
            // A value that is this map itself prints as "(this Map)", which prevents endless
            // recursion.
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

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original Throwable escapes unchanged.
      throw (T) thrown;
   }
}
