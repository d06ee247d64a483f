/*
 * Continuation frame holding a result, a label and captured state for a suspending wait.
 */
package unnamed;

public final class SuspendingContinuation2 extends ContinuationBase {
   public Object result;
   public int label;
   public AnimatableState source;
   public BooleanHolder target;
   public Touch owner;

   public SuspendingContinuation2(CoroutineFrame completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Sets the top bit of label while keeping its lower bits, then re-enters awaitNext with this
      // frame.
      this.label |= Integer.MIN_VALUE;
      return FloatValueFactory.awaitNext(null, 0L, this);
   }
}
