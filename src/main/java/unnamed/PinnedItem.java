/*
 * Reference-counts pins on an item in a PinnedItemRegistry. The first pin adds the item to owner.s
 * and pins the parent resolved from parentLazy. The matching last release removes the item and
 * releases that same parent. A parent therefore stays pinned while any pinned child points to it.
 */
package unnamed;

public final class PinnedItem {
   public PinnedItemRegistry owner;
   public int index;
   public CacheState parentLazy;
   public PinnedItem parent;
   public Object value;
   public int pinCount;
   public boolean disposed;

   public final PinnedItem pin() {
      if (this.disposed) {
         Checks4.requireState("Pin should not be called on an already disposed item ");
      }

      if (this.pinCount == 0) {
         this.owner.s.add(this);
         // parentLazy is resolved only on the transition from 0 to 1 pins, and the result is kept
         // in parent so release can undo exactly that pin.
         PinnedItem cont = (PinnedItem)this.parentLazy.getValue();
         if (cont != null) {
            cont.pin();
         } else {
            cont = null;
         }

         this.parent = cont;
      }

      this.pinCount++;
      return this;
   }

   public final void release() {
      if (!this.disposed) {
         // Releasing at a count of zero reports through requireState. Once the item is disposed,
         // release does nothing at all.
         if (this.pinCount <= 0) {
            Checks4.requireState("Release should only be called once");
         }

         int pc = this.pinCount - 1;
         this.pinCount = pc;
         if (pc == 0) {
            this.owner.s.remove(this);
            PinnedItem parentItem = this.parent;
            if (parentItem != null) {
               parentItem.release();
            }

            this.parent = null;
         }
      }
   }
}
