/*
 * Instruction stage that records a value slot against the environment's currently active keys. It
 * stores a new InsertRecord in the environment's records map, creating the map on first use, and
 * queues a handle to that record.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Set;

public final class ValueInsertStage extends Instruction {
   public static final ValueInsertStage INSTANCE = new ValueInsertStage(0, 1, 1);

   @Override
   public final void process(Arguments arguments, Callbacks callbacks, ExecutionState state, Environment environment, StageListener listener) {
      // Argument 0 must be a ValueSlot. When no active key set exists, the stage returns before
      // creating or queuing anything.
      ValueSlot slot = (ValueSlot) arguments.get(0);
      Set keys = environment.activeKeys;
      if (keys == null) {
         return;
      }
      // The record shares the active key set by reference and starts with an empty vector of 16
      // handle slots. The fence orders these writes before the record is stored.
      InsertRecord record = new InsertRecord();
      record.keys = keys;
      record.entries = new ObjectVector(new RecordHandle[16]);
      VarHandle.storeStoreFence();
      SlotMap records = environment.records;
      // The records map is created on first use and saved on the environment for later stages.
      if (records == null) {
         long[] emptyBits = EmptySets.EMPTY_BITS;
         records = new SlotMap();
         environment.records = records;
      }
      records.set(slot, record);
      // The record is queued with the handle index -1.
      environment.queue.add(new RecordHandle(record, -1));
   }

   public ValueInsertStage(int id, int intArgs, int objectArgs) {
      super(id, intArgs, objectArgs);
   }
}
