/*
 * Continuation that, on resume, stores the outcome, sets the top bit of state while keeping its
 * lower bits, and re-enters owner.execute with itself.
 */
package unnamed;

public final class ResumeContinuation2 extends ContinuationBase {
   public Object result;
   public final EmptyKey owner;
   public int state;

   public ResumeContinuation2(EmptyKey owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object resume(Object outcome) {
      this.result = outcome;
      this.state |= Integer.MIN_VALUE;
      return this.owner.execute(null, null, null, this);
   }
}
