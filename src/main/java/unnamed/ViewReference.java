/*
 * Mutable box around a single Android View, which may be null.
 */
package unnamed;

import android.view.View;

public final class ViewReference {

    public View view;
}
