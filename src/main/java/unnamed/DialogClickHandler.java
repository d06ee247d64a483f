/*
 * Dialog click listener whose kind decides how target is read. Kind 0 treats it as a weak
 * reference to a Dismissable; any other kind treats it as a PresetInputDialog whose listener is
 * dismissed. The which argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
   public final byte kind;
   public Object target;

   public DialogClickHandler(byte kind) {
      this.kind = kind;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      byte kind = this.kind;
      switch(kind) {
         case 0:
            // Target must be a WeakReference in this branch, or the cast throws
            // ClassCastException.
            Reference reference = (WeakReference)this.target;
            // Skips dismissal when the referent has already been cleared.
            if (reference.get() != null) {
               ((Dismissable)reference.get()).dismiss(true);
            }
            return;
         default:
            ((PresetInputDialog)this.target).listener.dismiss(true);
            return;
      }
   }
}
