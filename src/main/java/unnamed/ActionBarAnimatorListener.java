/*
 * Animator listener serving two kinds of target, chosen by which constructor is used: kind 0 wraps
 * an ActionBarOverlayLayout and kind 1 wraps a cg4. For the layout, cancel and end both reset its
 * s0 to null and g0 to false, and start falls through to the adapter's empty default. For the cg4
 * target, start, cancel and end call c(), b() and a() in turn.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarAnimatorListener extends AnimatorListenerAdapter {
    public final byte kind;
    public final Object target;

    public ActionBarAnimatorListener(ActionBarOverlayLayout actionBarOverlayLayout) {
        this.kind = 0;
        this.target = actionBarOverlayLayout;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        byte i = this.kind;
        Object obj = this.target;
        // Any kind other than 0 is handled as a cg4 target here and in onAnimationEnd, while
        // onAnimationStart instead tests for kind 1 explicitly.
        switch (i) {
            case 0:
                ((ActionBarOverlayLayout) obj).s0 = null;
                ((ActionBarOverlayLayout) obj).g0 = false;
                break;
            default:
                ((cg4) obj).b();
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        byte i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ActionBarOverlayLayout) obj).s0 = null;
                ((ActionBarOverlayLayout) obj).g0 = false;
                break;
            default:
                ((cg4) obj).a();
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        byte i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                ((cg4) obj).c();
                break;
            default:
                // Kind 0 adds nothing at start, since the layout's fields are only reset when the
                // animation stops.
                super.onAnimationStart(animator);
                break;
        }
    }

    public ActionBarAnimatorListener(cg4 listener, View view) {
        this.kind = 1;
        this.target = listener;
    }
}
