/*
 * Scheduled executor wrapper that routes every call to an inner ScheduledThreadPoolExecutor,
 * guarded by a lock because the inner pool can be swapped. Submit, schedule, execute and shutdown
 * calls forward while holding the lock. The blocking calls (awaitTermination, invokeAll,
 * invokeAny) read the pool under the lock and then wait without it. adjustCorePoolSize replaces a
 * shut down pool with a fresh one built from the shared thread factory and sets the core size from
 * the given config, and close shuts down and waits until the pool terminates.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class ManagedExecutor implements Executor, ScheduledExecutorService, AutoCloseable {
   /**
    * Shared by all instances; its counter starts at zero in the static initializer, and it is used
    * for every replacement pool.
    */
   public static final CounterThreadFactory threadFactory;
   /**
    * Reassigned by adjustCorePoolSize, so reads and writes happen under lock.
    */
   public ScheduledThreadPoolExecutor executor;
   /**
    * Monitor for executor; holding it while forwarding keeps a call from reaching a pool that is
    * being replaced.
    */
   public Object lock;

   @Override
   public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
      // The pool is read under the lock and waited on outside it, so other calls on this wrapper
      // do not block during the wait.
      ScheduledThreadPoolExecutor current;
      synchronized (this.lock) {
         current = this.executor;
      }

      boolean result = current.awaitTermination(timeout, unit);
      return result;
   }

   public final void adjustCorePoolSize(PoolConfig cfg) {
      ThreadPoolExecutor current;
      synchronized (this.lock) {
         boolean replace = this.executor.isShutdown();
         if (replace) {
            // A shut down pool cannot be reused, so a fresh one takes its place.
            ScheduledThreadPoolExecutor exec = new ScheduledThreadPoolExecutor(1, ManagedExecutor.threadFactory);
            // Zero keep-alive lets threads beyond the core size end as soon as they go idle.
            exec.setKeepAliveTime(0L, TimeUnit.MILLISECONDS);
            exec.setRejectedExecutionHandler(new DiscardHandler());
            this.executor = exec;
         }

         current = this.executor;
      }

      // Sized outside the lock on the captured pool, with at least one core thread: three entries
      // give 3, and an empty list gives 1.
      current.setCorePoolSize(Math.max(1, cfg.getEntries().size()));
   }

   @Override
   public void close() {
      if ((Object) this != ForkJoinPool.commonPool()) {
         // An already terminated pool needs no shutdown call and no waiting.
         boolean terminated = this.isTerminated();
         if (!terminated) {
            this.shutdown();
            boolean interrupted = false;

            // Waits for termination; the first interrupt forces an immediate shutdown.
            while(!terminated) {
               try {
                  // The one-day wait repeats until the pool reports termination, so close returns
                  // only once the pool has terminated.
                  terminated = this.awaitTermination(1L, TimeUnit.DAYS);
               } catch (InterruptedException e) {
                  // shutdownNow is issued only once; later interrupts are absorbed, and the loop
                  // keeps waiting.
                  if (!interrupted) {
                     this.shutdownNow();
                     interrupted = true;
                  }
               }
            }

            if (interrupted) {
               // Restores the interrupt status that the catch cleared, so the caller can still see
               // it.
               Thread.currentThread().interrupt();
            }
         }
      }
   }

   @Override
   public void execute(Runnable task) {
      synchronized (this.lock) {
         // Forwarding under the lock ensures the task lands in the current pool, not in one being
         // swapped out.
         this.executor.execute(task);
      }
   }

   @Override
   public List invokeAll(Collection tasks) throws InterruptedException {
      ScheduledThreadPoolExecutor current;
      synchronized (this.lock) {
         current = this.executor;
      }

      // invokeAll and invokeAny wait for results outside the lock, so other calls on this
      // wrapper are not blocked until they finish.
      List result = current.invokeAll(tasks);
      return result;
   }

   @Override
   public Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
      ScheduledThreadPoolExecutor current;
      synchronized (this.lock) {
         current = this.executor;
      }

      Object result = current.invokeAny(tasks);
      return result;
   }

   @Override
   public boolean isShutdown() {
      boolean shutdown;
      synchronized (this.lock) {
         shutdown = this.executor.isShutdown();
      }

      return shutdown;
   }

   @Override
   public boolean isTerminated() {
      boolean terminated;
      synchronized (this.lock) {
         terminated = this.executor.isTerminated();
      }

      return terminated;
   }

   @Override
   public ScheduledFuture schedule(Runnable task, long delay, TimeUnit unit) {
      // Each schedule variant forwards under the lock like execute; the returned future comes
      // straight from the inner pool.
      synchronized (this.lock) {
         ScheduledFuture result = this.executor.schedule(task, delay, unit);
         return result;
      }
   }

   @Override
   public ScheduledFuture scheduleAtFixedRate(Runnable task, long initialDelay, long period, TimeUnit unit) {
      synchronized (this.lock) {
         ScheduledFuture result = this.executor.scheduleAtFixedRate(task, initialDelay, period, unit);
         return result;
      }
   }

   @Override
   public ScheduledFuture scheduleWithFixedDelay(Runnable task, long initialDelay, long delay, TimeUnit unit) {
      synchronized (this.lock) {
         ScheduledFuture result = this.executor.scheduleWithFixedDelay(task, initialDelay, delay, unit);
         return result;
      }
   }

   @Override
   public void shutdown() {
      synchronized (this.lock) {
         this.executor.shutdown();
      }
   }

   @Override
   public List shutdownNow() {
      synchronized (this.lock) {
         // Returns the tasks that never started, as reported by the inner pool.
         List result = this.executor.shutdownNow();
         return result;
      }
   }

   @Override
   public Future submit(Callable task) {
      synchronized (this.lock) {
         Future result = this.executor.submit(task);
         return result;
      }
   }

   @Override
   public List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
      ScheduledThreadPoolExecutor current;
      synchronized (this.lock) {
         current = this.executor;
      }

      List result = current.invokeAll(tasks, timeout, unit);
      return result;
   }

   @Override
   public Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      ScheduledThreadPoolExecutor current;
      synchronized (this.lock) {
         current = this.executor;
      }

      Object result = current.invokeAny(tasks, timeout, unit);
      return result;
   }

   @Override
   public ScheduledFuture schedule(Callable task, long delay, TimeUnit unit) {
      synchronized (this.lock) {
         ScheduledFuture result = this.executor.schedule(task, delay, unit);
         return result;
      }
   }

   @Override
   public Future submit(Runnable task, Object value) {
      synchronized (this.lock) {
         Future result = this.executor.submit(task, value);
         return result;
      }
   }

   @Override
   public Future submit(Runnable task) {
      synchronized (this.lock) {
         Future result = this.executor.submit(task);
         return result;
      }
   }

    static {
      // The counter starts at zero before the factory is published.
      CounterThreadFactory factory = new CounterThreadFactory((byte)0);
      factory.counter = new AtomicInteger(0);
      // The fence orders the counter write before the factory becomes visible through the static
      // field.
      VarHandle.storeStoreFence();
      threadFactory = factory;
    }
}
