/*
 * Stores the resumed result, sets the sign bit of label and re-enters owner.t with this
 * continuation.
 */
package unnamed;

public final class ResumeContinuation4 extends ContinuationBase {
   public final FlowState2 owner;
   public int label;
   public FlowState2 delegate;
   public Object result;

   public ResumeContinuation4(FlowState2 owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in Integer.MIN_VALUE sets only the top bit and leaves the lower label bits
      // unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.owner.t(this);
   }
}
