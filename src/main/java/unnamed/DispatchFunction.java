/*
 * Composable-style two-argument function that draws a UI from three stored no-argument actions.
 * Type 0 calls ActionScreen.content and every other type calls ActionDialog.content. The actions
 * are passed in first, second, third order with the composer. The changed argument is ignored in
 * favour of fixed flags from ChangeFlags.update.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class DispatchFunction implements TwoArgFunction {
   /**
    * All three actions are read when invoke runs, so they must be assigned before then.
    */
   public NoArgFunction first;
   public NoArgFunction second;
   public NoArgFunction third;
   public final byte $type;

   public DispatchFunction(byte type) {
      this.$type = type;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Unit unit = Unit.INSTANCE;
      switch (this.$type) {
         case 0: {
            NoArgFunction firstAction = this.first;
            NoArgFunction secondAction = this.second;
            NoArgFunction thirdAction = this.third;
            // The composer argument is cast without a check, so anything other than a
            // Composer throws ClassCastException.
            Composer context = (Composer) composer;
            ActionScreen.content(firstAction, secondAction, thirdAction, context, ChangeFlags.update(391));
            return unit;
         }
         default: {
            NoArgFunction firstAction = this.first;
            NoArgFunction secondAction = this.second;
            NoArgFunction thirdAction = this.third;
            Composer context = (Composer) composer;
            ActionDialog.content(firstAction, secondAction, thirdAction, context, ChangeFlags.update(439));
            return unit;
         }
      }
   }
}
