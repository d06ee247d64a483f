/*
 * Callback whose invoke reads a state constant from KeepAliveService, KeepMobileApp or
 * MainActivity, chosen by kind. Every branch then calls restartShareSync on app and returns Unit.
 */
package unnamed;

import io.privkey.keep.KeepMobileApp;
import io.privkey.keep.MainActivity;
import io.privkey.keep.service.KeepAliveService;

public final class AppStopAction implements CipherProvider2 {
   public final byte kind;
   /**
    * Must be assigned before invoke, because every branch dereferences it.
    */
   public KeepMobileApp app;

   public AppStopAction(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      // Kind 0 and 1 pick the first two branches, and any other value falls to the default branch.
      switch(kind) {
         case 0:
            int serviceState = KeepAliveService.INITIAL_STATE;
            this.app.restartShareSync();
            return Unit.INSTANCE;
         case 1:
            int appState = KeepMobileApp.DEFAULT_STATE;
            this.app.restartShareSync();
            return Unit.INSTANCE;
         default:
            int activityState = MainActivity.INITIAL_STATE;
            this.app.restartShareSync();
            return Unit.INSTANCE;
      }
   }
}
