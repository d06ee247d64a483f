/*
 * Pairs an executor with a success/error callback so both can be passed around as one value.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorWithListener {
   public final Executor executor;
   public final SuccessErrorCallback listener;

   public ExecutorWithListener(Executor executor, SuccessErrorCallback listener) {
      this.executor = executor;
      this.listener = listener;
   }
}
