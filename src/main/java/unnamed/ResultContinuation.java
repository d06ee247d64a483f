/*
 * Continuation for UiEffectHandler.handle: on resume it stores the incoming result, sets the sign
 * bit of label and passes itself back into handle with a null first argument.
 */
package unnamed;

public final class ResultContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final UiEffectHandler owner;

   public ResultContinuation(UiEffectHandler owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.handle(null, this);
   }
}
