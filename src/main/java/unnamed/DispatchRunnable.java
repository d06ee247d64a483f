/*
 * Runs one of three actions on its target, chosen by the opcode: 0 starts it, 1 stops it, and any
 * other value cancels the pending task and clears the handle.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
   public DispatchTarget target;
   public final byte opcode;

   @Override
   public final void run() {
      switch (this.opcode) {
         case 0:
            this.target.start();
            return;
         case 1:
            this.target.stop();
            return;
         default:
            Task pendingTask = this.target.pendingTask;
            if (pendingTask != null) {
               pendingTask.cancel();
            }

            // release is signalled only when the handle was already null before it is cleared.
            if (this.target.handle == null) {
               this.target.release.signal();
            }

            this.target.handle = null;
            return;
      }
   }

   public DispatchRunnable(byte opcode) {
      this.opcode = opcode;
   }
}
