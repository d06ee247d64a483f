/*
 * Static wrappers over two platform calls. setFrameContentVelocity swallows LinkageError, such as
 * NoSuchMethodError, so it is a no-op on runtimes lacking the method.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

public abstract class ViewCompatHelper {
    public static void setFrameContentVelocity(NestedScrollView view, float velocity) {
        try {
            view.setFrameContentVelocity(velocity);
        } catch (LinkageError e) {
        }
    }

    public static void setStylusHandwritingEnabled(EditorInfo editorInfo, boolean enabled) {
        // Called directly, with no LinkageError guard.
        editorInfo.setStylusHandwritingEnabled(enabled);
    }
}
