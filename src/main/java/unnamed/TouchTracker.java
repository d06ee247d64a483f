/*
 * Fields only: a ticker, two scroll animators, fling velocity limits, a VelocityTracker, the
 * current fling velocity and pointer ids, with no logic of its own.
 */
package unnamed;

import android.content.Context;
import android.view.VelocityTracker;

public final class TouchTracker {
    public Context context;
    public MultiFacadeHandler ticker;
    public ScrollAnimator scrollerX;
    public ScrollAnimator scrollerY;
    public int minFlingVelocity;
    public int maxFlingVelocity;
    public VelocityTracker velocityTracker;
    public float flingVelocity;
    public int activePointerId;
    public int[] pointerIds;
}
