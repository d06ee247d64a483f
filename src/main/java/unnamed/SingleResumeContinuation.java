/*
 * Delivers a value to a downstream continuation at most once, settling the race with suspension
 * through one int field that Unsafe compare-and-swap changes at DECISION_OFFSET.
 */
package unnamed;

import sun.misc.Unsafe;

public final class SingleResumeContinuation extends ContinuationWrapper {
   public static final long DECISION_OFFSET;
   private volatile int _decision$volatile;

   static {
      try {
         // The field offset is looked up once when the class loads, and any failure is rethrown
         // unchecked from the initializer.
         DECISION_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(SingleResumeContinuation.class.getDeclaredField("_decision$volatile"));
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public SingleResumeContinuation(ScopeContext context, ScopeContinuation continuation) {
      super(context, continuation);
   }

   // Decision states: 0 undecided, 1 suspended, 2 resumed
   @Override
   public final void deliver(Object value) {
      Unsafe unsafe;
      long offset;
      // An undecided state moves straight to resumed. A failed swap means another thread changed
      // the state, so the loop reads it again.
      do {
         unsafe = UnsafeHolder.UNSAFE;
         offset = DECISION_OFFSET;
         int decision = unsafe.getIntVolatile(this, offset);
         // When already suspended, the intercepted downstream is resumed with the value wrapped as
         // a result; any other settled state is reported as a second resume.
         if (decision != 0) {
            if (decision == 1) {
               ComposeUtils.resumeWith(ContinuationIntercepted.intercepted(this.downstream), Arrays2.toResult(value));
               return;
            }

            IllegalStateReporter.report("Already resumed");
            return;
         }
      } while (!unsafe.compareAndSwapInt(this, offset, 0, 2));
   }

   @Override
   public final void resumeSuccess(Object value) {
      this.deliver(value);
   }

   // Throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
