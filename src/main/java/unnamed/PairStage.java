/*
 * Defines an instruction that passes its first two arguments, as a pair, to the callbacks.
 */
package unnamed;

public final class PairStage extends Instruction {
   /**
    * Shared instance built with 2, 0 and 2 for the superclass.
    */
   public static final PairStage DEFAULT = new PairStage(2, 0, 2);

   @Override
   public final void emitPair(Arguments arguments, Callbacks callbacks, ExecutionState state, Environment environment, OperationContext context) {
      // Arguments beyond index 1 are ignored.
      callbacks.record(arguments.at(0), arguments.at(1));
   }

   public PairStage(int first, int second, int third) {
      super(first, second, third);
   }
}
