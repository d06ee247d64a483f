/*
 * One callback type that serves many small functions, chosen by an opcode fixed at construction.
 * invoke casts the argument to the type its case expects, so a wrong argument type fails with
 * ClassCastException. It then does that case's work and returns a result, usually
 * UnitValue.INSTANCE or a constant. Two cases prune or clear the event_log table through a SQLite
 * connection. Two others update or dispose scroll-related state on a ScrollableLayout. Any
 * throwable, checked or not, is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.privkey.keep.KeepMobileApp;

import java.util.List;

public final class OpcodeDispatcher implements ResultCallback {
   public final byte opcode;

   public OpcodeDispatcher(byte opcode) {
      this.opcode = opcode;
   }

   @Override
   public final Object invoke(Object p1) {
      try {
         byte opcode = this.opcode;
         int index = 0;
         DisposableEntry entry = null;
         // Opcodes above 28 fall to the default case, which casts the argument to String and
         // returns null.
         switch (opcode) {
            case 0:
               TransformOps.apply((TransformTarget) p1);
               return UnitValue.INSTANCE;
            case 1:
               return Conversions.convert(p1);
            case 2: {
               FilterItem item = (FilterItem) p1;
               return Boolean.TRUE;
            }
            case 3: {
               PlacingScope scope = (PlacingScope) p1;
               return UnitValue.INSTANCE;
            }
            case 4: {
               String text = (String) p1;
               return Boolean.FALSE;
            }
            case 5: {
               SQLiteConnection connection = (SQLiteConnection) p1;
               // Keeps only the newest 2000 rows of the event log.
               SQLiteStatement statement = connection.prepare("DELETE FROM event_log WHERE id < (SELECT MIN(id) FROM (SELECT id FROM event_log ORDER BY id DESC LIMIT ?))");
               try {
                  statement.bindLong(1, 2000L);
                  statement.step();
               } finally {
                  statement.close();
               }
               return UnitValue.INSTANCE;
            }
            case 6: {
               SQLiteConnection connection = (SQLiteConnection) p1;
               // Removes every row, with no condition.
               SQLiteStatement statement = connection.prepare("DELETE FROM event_log");
               try {
                  statement.step();
               } finally {
                  statement.close();
               }
               return UnitValue.INSTANCE;
            }
            case 7: {
               ValueBox box = (ValueBox) p1;
               return box.value;
            }
            case 8: {
               PlacingScope scope = (PlacingScope) p1;
               return UnitValue.INSTANCE;
            }
            case 9: {
               PlacingScope scope = (PlacingScope) p1;
               return UnitValue.INSTANCE;
            }
            case 10: {
               Slot slot = (Slot) p1;
               return UnitValue.INSTANCE;
            }
            case 11: {
               Slot slot = (Slot) p1;
               return UnitValue.INSTANCE;
            }
            case 12:
               // Calls each listener with this argument while holding the listeners lock. The size
               // is read once before the loop, so entries appended during the loop are not called.
               synchronized (ListenerRegistry.listenersLock) {
                  List listeners = ListenerRegistry.closedListeners;
                  int size = listeners.size();
                  for (; index < size; index++) {
                     ((ResultCallback) listeners.get(index)).invoke(p1);
                  }
               }
               return UnitValue.INSTANCE;
            case 13: {
               ListEntry listEntry = (ListEntry) p1;
               return Boolean.TRUE;
            }
            case 14: {
               PlacingScope scope = (PlacingScope) p1;
               return UnitValue.INSTANCE;
            }
            case 15: {
               Throwable error = (Throwable) p1;
               int state = KeepMobileApp.startupState;
               // Returns the throwable's cause, which is null when it has none.
               return error.getCause();
            }
            case 16: {
               Throwable error = (Throwable) p1;
               int state = KeepMobileApp.startupState;
               return error.getCause();
            }
            case 17: {
               String text = (String) p1;
               return new Object();
            }
            case 18: {
               Integer number = (Integer) p1;
               return null;
            }
            case 19: {
               PlacingScope scope = (PlacingScope) p1;
               return UnitValue.INSTANCE;
            }
            case 20: {
               List list = (List) p1;
               // Needs a list of at least two numbers; the first two are narrowed to int and
               // paired.
               return new PairValue(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            }
            case 21: {
               FrameInfo frame = (FrameInfo) p1;
               return UnitValue.INSTANCE;
            }
            case 22: {
               TextState textState = (TextState) p1;
               return UnitValue.INSTANCE;
            }
            case 23: {
               List list = (List) p1;
               return UnitValue.INSTANCE;
            }
            case 24: {
               KeyInput keyInput = (KeyInput) p1;
               return UnitValue.INSTANCE;
            }
            case 25: {
               ScrollableLayout layout = (ScrollableLayout) p1;
               // Does nothing when the layout is disabled or its controller is disposed. An active
               // override only triggers invalidate. With no callback, the pending start, end and
               // result callback are cleared before invalidating. Otherwise the pending bounds are
               // cleared, the layout is scheduled, and the callback is stored to receive the
               // result.
               if (layout.isEnabled()) {
                  ScrollController controller = layout.controller;
                  if (!controller.disposed) {
                     ResultCallback callback = layout.measurable.currentCallback();
                     if (layout.measurable.currentOverride() != null) {
                        controller.invalidate();
                     } else if (callback == null) {
                        controller.pendingStart = null;
                        controller.pendingEnd = null;
                        controller.onResult = null;
                        controller.invalidate();
                     } else {
                        controller.pendingStart = null;
                        controller.pendingEnd = null;
                        controller.schedule(layout, 9223372034707292159L, 0L);
                        controller.onResult = callback;
                     }
                  }
               }
               return UnitValue.INSTANCE;
            }
            case 26: {
               ScrollableLayout layout = (ScrollableLayout) p1;
               // Disposes the controller entry stored under the layout's key. Nothing happens when
               // the key, the entries map or the entry is null.
               if (layout.isEnabled()) {
                  LayoutKey key = layout.key;
                  if (key != null) {
                     ScrollController controller = layout.controller;
                     SlotMap entries = controller.entries;
                     if (entries != null) {
                        entry = (DisposableEntry) entries.get(key);
                     }
                     if (entry != null) {
                        // The key is removed from the tracker before the entry is released and
                        // disposed.
                        KeyTracker keyTracker = controller.keyTracker;
                        if (keyTracker != null) {
                           keyTracker.remove(key);
                        }
                        controller.release(entry);
                        entry.dispose();
                     }
                  }
               }
               return UnitValue.INSTANCE;
            }
            case 27: {
               Long value = (Long) p1;
               return UnitValue.INSTANCE;
            }
            case 28: {
               Boolean flag = (Boolean) p1;
               return UnitValue.INSTANCE;
            }
            default: {
               String text = (String) p1;
               return null;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Java allows the unchecked cast to T, so a checked exception leaves invoke without being
    * wrapped or declared.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
