/*
 * Composable callback that draws view content for the stored view, modifier and update callback,
 * using the composer it receives.
 */
package unnamed;

import android.view.View;
import androidx.compose.runtime.Composer;

public final class ViewUpdateAction implements Callback2 {
    public ModifierChain modifier;
    public Callback0 onUpdate;
    public short changed;
    public View view;

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        View view = this.view;
        ModifierChain modifier = this.modifier;
        Callback0 onUpdate = this.onUpdate;
        short changed = this.changed;
        // Only the stored changed flags are used, with bit 0 set before updateChangedFlags; the
        // second argument to invoke is not read.
        ViewComposables.viewContent(view, modifier, onUpdate, (Composer) composer, ComposeFlags.updateChangedFlags(changed | 1));
        return UnitResult.INSTANCE;
    }
}
