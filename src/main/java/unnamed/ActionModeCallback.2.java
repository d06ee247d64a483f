/*
 * Callbacks for an ActionMenu: item clicks return a boolean, and destruction returns nothing.
 */
package unnamed;

import android.view.MenuItem;

public interface ActionModeCallback {
    void onDestroyActionMode(ActionMenu mode);

    boolean onActionItemClicked(ActionMenu mode, MenuItem menu);
}
