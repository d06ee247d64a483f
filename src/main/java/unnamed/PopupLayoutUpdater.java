/*
 * Runnable for a DropdownPopup whose action byte picks what it does. Action 0 hides the list
 * selection and requests a layout. Any other action shows the popup again when the attached list
 * has more items than child views, up to maxChildren children.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class PopupLayoutUpdater implements Runnable {
   /**
    * Must be assigned before run, because both actions dereference it.
    */
   public DropdownPopup popupHost;
   public final byte action;

   public PopupLayoutUpdater(byte action) {
      this.action = action;
   }

   @Override
   public final void run() {
      switch (this.action) {
         case 0:
            DropdownList list = this.popupHost.list;
            if (list != null) {
               list.setListSelectionHidden(true);
               list.requestLayout();
            }
            break;
         default:
            DropdownPopup popup = this.popupHost;
            View listView = popup.list;
            if (listView != null) {
               WeakHashMap cache = ViewCache.cache;
               if (listView.isAttachedToWindow() && popup.list.getCount() > popup.list.getChildCount() && popup.list.getChildCount() <= popup.maxChildren) {
                  // The input-method mode is set before show, so the reshown window uses it.
                  popup.window.setInputMethodMode(2);
                  popup.show();
               }
            }
      }
   }
}
