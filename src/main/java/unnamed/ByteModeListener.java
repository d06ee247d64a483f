/*
 * A Callback that, when invoked, calls update() on its target AnimationStateHolder and then
 * invalidates that target's host. The target must be set before invoke() runs, and the mode byte
 * is fixed when the listener is constructed.
 */
package unnamed;

public final class ByteModeListener implements Callback {

   public final byte mode;
   public AnimationStateHolder target;

   public ByteModeListener(byte mode) {
      this.mode = mode;
   }

   @Override
   public final void invoke() {
      switch (mode) {
         case 0 -> {
            target.update();
            target.host.invalidate();
         }
         default -> {
            target.update();
            target.host.invalidate();
         }
      }
   }
}
