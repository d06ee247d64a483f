/*
 * Instruction that reads a base position from argument 0 and a list from argument 1, then reports
 * each list element to the stack callbacks at consecutive positions.
 */
package unnamed;

import java.util.List;

public final class ListAppendOp extends Instruction {
   public static final ListAppendOp INSTANCE = new ListAppendOp(0, 2, 1);

   @Override
   public final void execute(Arguments instr, Callbacks stack, ExecutionState state, Environment context, ExecutionContext callbacks) {
      // Argument 0 must be an IntHolder and argument 1 a List, or the casts throw.
      int pc = ((IntHolder)instr.getObject(0)).value;
      List values = (List)instr.getObject(1);
      int i = 0;
      for (int size = values.size(); i < size; i++) {
         Object value = values.get(i);
         // Each element goes to onClick and then onInsert at position pc + i. For example, base 5
         // with three items uses 5, 6 and 7; an empty list makes no calls.
         stack.onClick(pc + i, value);
         stack.onInsert(pc + i, value);
      }
   }

   public ListAppendOp(int first, int second, int third) {
      super(first, second, third);
   }
}
