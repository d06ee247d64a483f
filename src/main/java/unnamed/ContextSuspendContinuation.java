/*
 * Keeps the state of a suspended handleResult call, and on resumption stores the result and calls
 * handleResult again with itself as the continuation.
 */
package unnamed;

import android.content.Context;

public final class ContextSuspendContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public boolean enabled;
   public String name;
   public ValueSupplier flow;
   public Context context;

   public ContextSuspendContinuation(jr0 completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower 31 bits of label
      // unchanged.
      this.label |= Integer.MIN_VALUE;
      return AppScreenKt.handleResult(null, null, null, null, null, null, null, false, this);
   }
}
