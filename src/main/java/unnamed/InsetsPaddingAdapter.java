/*
 * Window-insets callback that shrinks incoming insets by how far a host's content sits inside the
 * host's bounds; the kind selects how the host is read. Kind 0 passes inset application to a
 * HostView and, for animation bounds, measures the gaps between its outer layout node and the
 * root's edges. Any other kind treats the host as an InsetsFrame and measures the gaps around its
 * first child. Both paths clamp each gap at zero and return the input unchanged when all four gaps
 * are zero.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class InsetsPaddingAdapter extends InsetsAnimationCallback {
    public final byte kind;
    public final ViewGroup host;

    public InsetsPaddingAdapter(ViewGroup viewGroup, byte b) {
        super(1);
        this.kind = b;
        this.host = viewGroup;
    }

    @Override
    public final InsetsState onApplyWindowInsets(InsetsState insetsState, List list) {
        // Kind 0 needs the host to be a HostView and every other kind needs an InsetsFrame;
        // otherwise the casts throw ClassCastException.
        switch (this.kind) {
            case 0:
                return ((HostView) this.host).applyInsets(insetsState);
            default:
                InsetsFrame frame = (InsetsFrame) this.host;
                if (!frame.ignoreInsets) {
                    // Only the first child is measured; with no child, getChildAt returns null and
                    // the next line throws.
                    View childAt = frame.getChildAt(0);
                    // Each side's gap is floored at zero: a 100x200 frame with a child at left 10,
                    // top 0, right 90, bottom 200 yields 10, 0, 10, 0.
                    int iMax = Math.max(0, childAt.getLeft());
                    int iMax2 = Math.max(0, childAt.getTop());
                    int iMax3 = Math.max(0, frame.getWidth() - childAt.getRight());
                    int iMax4 = Math.max(0, frame.getHeight() - childAt.getBottom());
                    // When every gap is zero, the incoming insets are returned as the same
                    // instance.
                    if (iMax != 0 || iMax2 != 0 || iMax3 != 0 || iMax4 != 0) {
                        insetsState = insetsState.impl.inset(iMax, iMax2, iMax3, iMax4);
                    }
                }
                return insetsState;
        }
    }

    @Override
    public final ViewHolder onApplyWindowInsetsOffset(InsetsAnimation animation, ViewHolder bu) {
        switch (this.kind) {
            case 0:
                NodeCoordinator coordinator = (NodeCoordinator) ((HostView) this.host).root.nodes.outer;
                int i = 0;
                // A detached node leaves the bounds untouched.
                if (coordinator.layoutNode.attached) {
                    // Distances between this node's edges and the root's edges
                    long rootOffset = RequestIds.round(coordinator.localToRoot(0L));
                    // The rounded offset packs x in the high 32 bits and y in the low 32 bits; a
                    // negative value on either axis becomes zero.
                    int i2 = (int) (rootOffset >> 32);
                    if (i2 < 0) {
                        i2 = 0;
                    }
                    int i3 = (int) (rootOffset & 0xffffffffL);
                    if (i3 < 0) {
                        i3 = 0;
                    }
                    long rootSize = FlowCollector2.findRoot(coordinator).getSize();
                    int rootHeight = (int) (rootSize & 0xffffffffL);
                    long size = coordinator.measuredSize;
                    // The measured size packs two ints; each is widened to a float and packed
                    // back, so localToRoot maps the node's far corner at (width, height).
                    long cornerOffset = RequestIds.round(coordinator.localToRoot((long) Float.floatToRawIntBits((int) (size >> 32)) << 32
                            | Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL));
                    // The right gap is the root width minus the corner's x, so a root width of
                    // 1080 and a corner x of 1000 give 80.
                    int i4 = (int) (rootSize >> 32) - (int) (cornerOffset >> 32);
                    if (i4 < 0) {
                        i4 = 0;
                    }
                    // The bottom gap stays 0 when negative, because i starts at 0 and is only
                    // overwritten by a non-negative value.
                    int i5 = rootHeight - (int) (cornerOffset & 0xffffffffL);
                    if (i5 >= 0) {
                        i = i5;
                    }
                    if (i2 != 0 || i3 != 0 || i4 != 0 || i != 0) {
                        // The primary and secondary bounds are both inset by the same four gaps.
                        bu = new ViewHolder(InsetsUtil.inset((BoundsValue) bu.primary, i2, i3, i4, i), InsetsUtil.inset((BoundsValue) bu.secondary, i2, i3, i4, i), (byte) 24);
                    }
                }
                return bu;
            default:
                InsetsFrame frame = (InsetsFrame) this.host;
                if (!frame.ignoreInsets) {
                    View childAt = frame.getChildAt(0);
                    int iMax = Math.max(0, childAt.getLeft());
                    int iMax2 = Math.max(0, childAt.getTop());
                    int iMax3 = Math.max(0, frame.getWidth() - childAt.getRight());
                    int iMax4 = Math.max(0, frame.getHeight() - childAt.getBottom());
                    if (iMax != 0 || iMax2 != 0 || iMax3 != 0 || iMax4 != 0) {
                        BoundsValue bounds = BoundsValue.of(iMax, iMax2, iMax3, iMax4);
                        bu = new ViewHolder(InsetsState.insetBounds((BoundsValue) bu.primary, bounds.left, bounds.top, bounds.right, bounds.bottom), InsetsState.insetBounds((BoundsValue) bu.secondary, bounds.left, bounds.top, bounds.right, bounds.bottom), (byte) 24);
                    }
                }
                return bu;
        }
    }
}
