/*
 * Keeps label, arg and scope between steps of the owning MultiStepCoroutine, and on resumption
 * stores the result and calls the owner again with itself.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final MultiStepCoroutine owner;
   public Object arg;
   public cd1 scope;

   public ResumableContinuation(MultiStepCoroutine owner, jr0 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return owner.invoke(null, this);
   }
}
