/*
 * A callback that receives a view and an InsetsState and returns an InsetsState result.
 */
package unnamed;

import android.view.View;

public interface vt2 {
    InsetsState onApplyInsets(View view, InsetsState insets);
}
