/*
 * Composable group body: when the composer says the group must run, it calls Position.render with
 * the stored flags and owner, and otherwise it skips to the group end.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SuspendStepper implements SuspendFunction2 {
    public long flags;
    public ComposableLambdaImpl owner;

    @Override
    public final Object invoke(Object scope, Object changedFlags) {
        Composer composer = (Composer) scope;
        int flagsValue = ((Number) changedFlags).intValue();
        // Low two bits equal to 2 mean the inputs are unchanged; for example, flags 2 give changed
        // false and forceBit 0, while flags 3 give changed true.
        boolean changed = (flagsValue & 3) != 2;
        int forceBit = flagsValue & 1;
        Composer2 composer2 = (Composer2) composer;
        if (composer2.shouldExecute(forceBit, changed)) {
            Position.render(this.flags, this.owner, composer2, 0);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
