package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorWithListener {
   public final Executor executor;
   public final ResultCallback2 listener;

   public ExecutorWithListener(Executor executor, ResultCallback2 listener) {
      this.executor = executor;
      this.listener = listener;
   }
}
