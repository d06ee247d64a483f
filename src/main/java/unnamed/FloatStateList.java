/*
 * Holds a tag, a size, an offset, a scale, an alpha, a values list and an items list, and iterates
 * over items through a MapEntryIterator wrapper. Equality and hashing combine every field, with
 * floats compared by Float.compare.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FloatStateList extends BaseStateList implements Iterable, StateIterable {
   public float height;
   public float offsetX;
   public String tag;
   public float width;
   public List values;
   public ArrayList items;
   public float alpha;
   public float scaleX;
   public float offsetY;
   public float scaleY;

   @Override
   public final Iterator iterator() {
      // Iteration walks items only; values and the float fields are never visited, and items must
      // be non-null when iterator is called.
      MapEntryIterator iterator = new MapEntryIterator((byte) 1);
      iterator.delegate = this.items.iterator();
      // The fence keeps the delegate write ordered before later stores, so a thread that receives
      // the iterator also sees its delegate.
      VarHandle.storeStoreFence();
      return iterator;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && other instanceof FloatStateList) {
         FloatStateList that = (FloatStateList) other;
         // Floats are compared with Float.compare, so a NaN field equals NaN in a copy. The this == other
         // check still returns true for the same instance. 0.0 and -0.0 compare unequal.
         if (KeepUiKt.equalsNullSafe(this.tag, that.tag) && Float.compare(this.width, that.width) == 0 && Float.compare(this.height, that.height) == 0 && Float.compare(this.offsetX, that.offsetX) == 0 && Float.compare(this.offsetY, that.offsetY) == 0 && Float.compare(this.scaleX, that.scaleX) == 0 && Float.compare(this.scaleY, that.scaleY) == 0 && Float.compare(this.alpha, that.alpha) == 0 && KeepUiKt.equalsNullSafe(this.values, that.values) && this.items.equals(that.items)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Fields are folded in the same order in which equals checks them, with 31 as the multiplier
      // at each step, and items is added last without a further multiply.
      int result = this.tag.hashCode() * 31;
      result = FloatHashUtils.combine(this.width, result, 31);
      result = FloatHashUtils.combine(this.height, result, 31);
      result = FloatHashUtils.combine(this.offsetX, result, 31);
      result = FloatHashUtils.combine(this.offsetY, result, 31);
      result = FloatHashUtils.combine(this.scaleX, result, 31);
      result = FloatHashUtils.combine(this.scaleY, result, 31);
      result = FloatHashUtils.combine(this.alpha, result, 31);
      int combined = HashUtils.combine(this.values, result, 31);
      return this.items.hashCode() + combined;
   }
}
