/*
 * Converts between an ordinal focus numbering from 1 to 6 and Android's View focus constants, and
 * asks views to take focus in a given direction. computeRelativeBounds moves a view's focused
 * rectangle into another view's coordinate space using the window locations of both views. The
 * static scratch Rect and location array are shared across all calls, so calls running on more
 * than one thread at once would overwrite each other's values.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

public abstract class FocusHelper {
    public static final Rect tmpRect = new Rect();
    public static final int[] tmpLocation = new int[2];

    public static final Rect2 computeRelativeBounds(View view, View dest) {
        // The same array receives both locations, so the origin coordinates are copied out before
        // the second getLocationInWindow call overwrites it.
        int[] location = tmpLocation;
        view.getLocationInWindow(location);
        int originLeft = location[0];
        int originTop = location[1];
        dest.getLocationInWindow(location);
        // For example, with the view at window (100, 200) and dest at (40, 50), the offset is (60,
        // 150), and it is added to the focused rectangle's top-left corner.
        int dx = originLeft - location[0];
        int dy = originTop - location[1];
        view.getFocusedRect(tmpRect);
        float left = dx + tmpRect.left;
        float top = dy + tmpRect.top;
        float right = left + tmpRect.width();
        float bottom = top + tmpRect.height();
        return new Rect2(left, top, right, bottom);
    }

    /**
     * Any value outside 1 to 6 gives null, and requestFocusInDirection treats null as a plain
     * requestFocus with no direction.
     */
    public static final Integer toViewFocusDirection(int direction) {
        if (direction == 5) {
            return 0x21; // UP
        }
        if (direction == 6) {
            return 0x82; // DOWN
        }
        if (direction == 3) {
            return 0x11; // LEFT
        }
        if (direction == 4) {
            return 0x42; // RIGHT
        }
        if (direction == 1) {
            return 0x2; // FORWARD
        }
        if (direction == 2) {
            return 0x1; // BACKWARD
        }
        return null;
    }

    /**
     * Inverse of toViewFocusDirection, so each of the six View constants maps back to its ordinal
     * and any other value gives null.
     */
    public static final FocusDirection toFocusDirection(int direction) {
        return switch (direction) {
            case 0x1 -> FocusDirection.of(2);
            case 0x2 -> FocusDirection.of(1);
            case 0x11 -> FocusDirection.of(3);
            case 0x21 -> FocusDirection.of(5);
            case 0x42 -> FocusDirection.of(4);
            case 0x82 -> FocusDirection.of(6);
            default -> null;
        };
    }

    public static final boolean requestFocusInDirection(View view, Integer ordinalDirection, Rect rect) {
        // With no direction, focus is requested without a direction or a previously focused
        // rectangle.
        if (ordinalDirection == null) {
            return view.requestFocus();
        } else if (!(view instanceof ViewGroup)) {
            return view.requestFocus(ordinalDirection, rect);
        } else {
            ViewGroup group = (ViewGroup) view;
            // A group that is already focused reports success without moving focus.
            if (group.isFocused()) {
                return true;
            } else if (group.isFocusable() && !group.hasFocus()) {
                return group.requestFocus(ordinalDirection, rect);
            } else if (view instanceof HostView) {
                return ((HostView) view).requestFocus(ordinalDirection, rect);
            } else if (rect != null) {
                View next = FocusFinder.getInstance().findNextFocusFromRect(group, rect, ordinalDirection);
                return next != null ? next.requestFocus(ordinalDirection, rect) : group.requestFocus(ordinalDirection, rect);
            } else {
                // Without a rectangle, the search starts from the group's focused descendant, or
                // from nothing when focus is outside the group.
                View focused = null;
                if (group.hasFocus()) {
                    focused = group.findFocus();
                }
                View next = FocusFinder.getInstance().findNextFocus(group, focused, ordinalDirection);
                return next != null ? next.requestFocus(ordinalDirection) : view.requestFocus(ordinalDirection);
            }
        }
    }
}
