/*
 * Callbacks for a parent view in nested scrolling: starting and accepting a child's scroll on
 * given axes, pre-scroll and scroll distances, and the stop. Each callback carries an input type.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public interface NestedScrollParent {
    public boolean onStartNestedScroll(View nestedScrollTarget, View target, int axes, int type);

    public void onNestedScrollAccepted(View parent, View child, int axes, int type);

    public void onStopNestedScroll(View target, int type);

    public void onNestedScroll(NestedScrollView target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    public void onNestedPreScroll(int dx, int dy, int type, int[] consumed);
}
