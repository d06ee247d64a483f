/*
 * Adds no behavior to InsetsBase; both constructors forward a state plus either platform
 * WindowInsets or another wrapper.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsWrapper extends InsetsBase {
    public InsetsWrapper(InsetsState state, WindowInsets insets) {
        super(state, insets);
    }

    public InsetsWrapper(InsetsState state, InsetsWrapper value) {
        super(state, value);
    }
}
