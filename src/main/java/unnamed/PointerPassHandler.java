/*
 * Defines pointer input handlers identified by a pass byte, with two shared instances for passes 0
 * and 1.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerPassHandler implements PointerInputEventHandler {
   public static final PointerPassHandler FIRST;
   public static final PointerPassHandler SECOND;
   public final byte pass;

   static {
      // FIRST gets pass 0 and SECOND gets pass 1. Both are created once when the class loads.
      PointerPassHandler handler = new PointerPassHandler((byte)0);
      FIRST = handler;
      handler = new PointerPassHandler((byte)1);
      SECOND = handler;
   }

   public PointerPassHandler(byte pass) {
      this.pass = pass;
   }

   @Override
   public final Object invoke(TextStyleProvider scope, Continuation continuation) {
      // The handler finishes at once with Unit whatever its pass is, without suspending.
      byte pass = this.pass;
      return Unit.INSTANCE;
   }
}
