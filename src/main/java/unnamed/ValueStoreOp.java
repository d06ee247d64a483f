/*
 * Instruction that hands argument 0 and the function in argument 1 to the stack's onDraw callback.
 */
package unnamed;

public final class ValueStoreOp extends Instruction {
   public static final ValueStoreOp INSTANCE = new ValueStoreOp(0, 2, 1);

   @Override
   public final void execute(Arguments env, Callbacks stack, ExecutionState frame, Environment reference, ExecutionContext callbacks) {
      Object value = env.getObject(0);
      // Argument 1 must be a SuspendFunction2, or the cast throws ClassCastException.
      stack.onDraw((SuspendFunction2)env.getObject(1), value);
   }

   public ValueStoreOp(int first, int second, int third) {
      super(first, second, third);
   }
}
