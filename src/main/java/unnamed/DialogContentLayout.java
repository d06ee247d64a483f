/*
 * Dialog content frame that hands key events and outside touches to a DialogDelegate. Key events
 * go to the delegate first and reach normal view dispatch only when the delegate does not consume
 * them. A press that lands more than 5 pixels outside the view's bounds makes the delegate animate
 * a dismissal, and the gesture is consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class DialogContentLayout extends ContentFrameLayout {
    public final DialogDelegate delegate;

    public DialogContentLayout(DialogDelegate delegate, ThemeContextWrapper context) {
        super(context, null);
        this.delegate = delegate;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        return this.delegate.onKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(
            MotionEvent event) {
        // Only ACTION_DOWN is tested, so a gesture that starts inside and moves out never triggers
        // a dismissal.
        if (event.getAction() == 0) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // The bounds allow 5 pixels of slack; with width 200, an x of 205 counts as inside and
            // 206 as outside, and -5 is inside while -6 is outside.
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                var v = this.delegate.findView(0);
                this.delegate.animateDismiss(v, true);
                // Returning true intercepts the gesture, so child views do not receive the press
                // that triggered the dismissal.
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final void setBackgroundResource(int i) {
        // Resolves the resource to a drawable through ResourceDrawables with this view's context,
        // then sets it as the background.
        setBackgroundDrawable(ResourceDrawables.getDrawable(getContext(), i));
    }
}
