/*
 * A shared job element that never ends or cancels: cancel requests are ignored, isCancelled is
 * always false, c() is always true and start() returns false. Handler registrations get
 * NoOpDisposer.INSTANCE without keeping the handler, and the calls that need completion throw.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class DispatcherMain extends AbstractContextElement implements ex1 {
   public static final DispatcherMain NON_CANCELLABLE;

   @Override
   public final Disposer B(boolean firstFlag, boolean secondFlag, DispatchLambda handler) {
      return NoOpDisposer.INSTANCE;
   }

   @Override
   public final Disposer x(Callback2 handler) {
      return NoOpDisposer.INSTANCE;
   }

   @Override
   public final Object C(jr0 continuation) {
      throw new UnsupportedOperationException("This job is always active");
   }

   @Override
   public final boolean c() {
      return true;
   }

   @Override
   public final void e(CancellationException cause) {
   }

   @Override
   public final boolean isCancelled() {
      return false;
   }

   @Override
   public final gi0 k(JobRef child) {
      return NoOpDisposer.INSTANCE;
   }

   @Override
   public final ObserverRemover n() {
      throw new UnsupportedOperationException("This job is always active");
   }

   @Override
   public final boolean start() {
      return false;
   }

   @Override
   public final String toString() {
      return "NonCancellable";
   }

   @Override
   public final CancellationException v() {
      throw new IllegalStateException("This job is always active");
   }

   public DispatcherMain() {
      super(0);
   }

   static {
      // The single instance is keyed by CoreLog.ServerRef and published as NON_CANCELLABLE.
      CoreLog key = CoreLog.ServerRef;
      DispatcherMain instance = new DispatcherMain();
      instance.elementKey = key;
      NON_CANCELLABLE = instance;
   }
}
