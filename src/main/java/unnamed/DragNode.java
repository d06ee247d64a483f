/*
 * Modifier node that moves a focused child or pending relocation requests into view along one
 * scroll axis. onResized stores each new viewport size. When the viewport shrinks while the
 * focused rect was fully visible, it calls launchAnimation, which starts AnimationCoroutine with
 * the shrink offset. computeDestination and relocationOffset ask a ScrollDistanceSpec, either
 * scrollSpec or the one read from ScrollLocals.SPEC, for the distance along the axis. Ordinal 0 of
 * orientation works on the low 32 bits of packed values, ordinal 1 on the high 32 bits, and any
 * other ordinal is reported and yields zero.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class DragNode extends ModifierNode implements ProcessingFilter, SizeListener {

    public Kind orientation;

    public DraggableState scrollState;

    public boolean reverseDirection;

    public CustomScrollSpec scrollSpec;

    public RectSupplier focusedBounds;

    public RequestBatch requests;

    /**
     * Set by onResized when it starts an animation for the focused child. It also lets
     * computeDestination fall back to focusedBounds.
     */
    public boolean trackingFocusedChild;

    /**
     * Packed int pair with width in the high 32 bits and height in the low 32 bits, as the int
     * comparisons in onResized read it.
     */
    public long viewportSize;

    public boolean animating;

    // Bit 1 of mask selects the current viewport size, bit 2 a zero offset.
    public static boolean isFullyVisible(DragNode node, Rect2 bounds, long size, long offset, int mask) {
        // The spec's distance for the rect is tested on both halves, for example 0.3 counts as
        // visible and 0.6 does not.
        long distance = node.relocationOffset(bounds, (mask & 1) != 0 ? node.getViewportSize() : size, (mask & 2) != 0 ? 0L : offset);
        return Math.abs(Float.intBitsToFloat((int) (distance >> 32))) <= 0.5F
                && Math.abs(Float.intBitsToFloat((int) (distance & 0xffffffffL))) <= 0.5F;
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    /**
     * Picks a target rect and returns the spec's distance along the axis for its leading edge
     * minus the offset, its extent and the viewport extent.
     */
    public final float computeDestination(ScrollDistanceSpec spec, long offset) {
        long viewportSize = this.viewportSize;
        RequestQueue queue = requests.requests;
        int i = queue.size - 1;
        Object[] items = queue.items;
        int length = items.length;
        Rect2 fallback = null;
        Rect2 target;
        // The scan runs only when the last index lies inside the items array. Otherwise the code
        // goes straight to the focused-child fallback.
        if (i < length) {
            target = null;
            // Walk the pending requests from newest to oldest until one no longer fits.
            for (; i >= 0; i--) {
                Rect2 candidate = (Rect2) ((RequestHolder) items[i]).bounds.invoke();
                if (candidate != null) {
                    long candidateSize = candidate.size();
                    long size = ComposeHelpers2.roundTripFloats(getViewportSize());
                    int ordinal = orientation.ordinal();
                    int compare;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            IllegalStateReporter.reportUnexpected();
                            return 0.0F;
                        }
                        compare = Float.compare(Float.intBitsToFloat((int) (candidateSize >> 32)),
                                Float.intBitsToFloat((int) (size >> 32)));
                    } else {
                        compare = Float.compare(Float.intBitsToFloat((int) (candidateSize & 0xffffffffL)),
                                Float.intBitsToFloat((int) (size & 0xffffffffL)));
                    }
                    // Rects that fit keep replacing target, and the first oversized rect ends the
                    // scan. With a viewport of 200 and heights 100, 80, 300 from newest to oldest,
                    // the target is the 80 rect. If the newest rect is 300, that rect is used.
                    if (compare > 0) {
                        if (target == null) {
                            target = candidate;
                        }
                        break;
                    }
                    target = candidate;
                }
            }
        } else {
            target = null;
        }
        // Without a request the focused bounds are used, and only while trackingFocusedChild is
        // set. With no rect at all the distance is 0.
        if (target == null) {
            if (trackingFocusedChild) {
                fallback = (Rect2) focusedBounds.get();
            }
            if (fallback == null) {
                return 0.0F;
            }
            target = fallback;
        }
        long size = ComposeHelpers2.roundTripFloats(viewportSize);
        int ordinal = orientation.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                float left = target.left;
                return spec.calculateDistance(left - (int) (offset >> 32), target.right - left, Float.intBitsToFloat((int) (size >> 32)));
            }
            IllegalStateReporter.reportUnexpected();
            return 0.0F;
        }
        float top = target.top;
        return spec.calculateDistance(top - (int) (offset & 0xffffffffL), target.bottom - top, Float.intBitsToFloat((int) (size & 0xffffffffL)));
    }

    public final long getViewportSize() {
        long size = this.viewportSize;
        // When LongUtils.matches finds the stored value matches -1, the method reports 0 instead.
        return LongUtils.matches(size, -1L) ? 0L : size;
    }

    public final void launchAnimation(long offset) {
        ScrollDistanceSpec customSpec = this.scrollSpec;
        ScrollDistanceSpec spec = customSpec == null ? (ScrollDistanceSpec) Coroutines.readLocal(this, ScrollLocals.SPEC) : customSpec;
        // An animation already running is only reported, and a new run is still launched.
        if (animating) {
            StateErrors.report("launchAnimation called when previous animation was running");
        }
        ScrollDistanceSpec currentSpec = this.scrollSpec;
        (currentSpec == null ? (ScrollDistanceSpec) Coroutines.readLocal(this, ScrollLocals.SPEC) : currentSpec).getClass();
        ScrollDistanceSpec.Companion.getClass();
        AnimationSpec defaultSpec = SpecDefaults.animationSpec;
        // Each launch builds a fresh AnimationRun from the default animation spec vectorized for
        // floats, with the fixed start time and zero velocity shown.
        AnimationRun run = new AnimationRun();
        run.animation = defaultSpec.vectorize(VectorConverters.FLOAT);
        run.startTime = Long.MIN_VALUE;
        run.velocityVector = AnimationRun.ZERO_VELOCITY;
        VarHandle.storeStoreFence();
        // The coroutine receives this node, the new run, the spec resolved at the top and the
        // offset to animate.
        Coroutines.launch(getCoroutineScope(), null, StartMode.UNDISPATCHED, new AnimationCoroutine(this, run, spec, offset, null), 1);
    }

    // Returns the distance packed as two floats (x in the high half, y in the low half).
    public final long relocationOffset(Rect2 bounds, long size, long offset) {
        long packedSize = ComposeHelpers2.roundTripFloats(size);
        int ordinal = orientation.ordinal();
        // Only the axis half of the result is filled and the other half stays zero. For example, a
        // vertical distance of 12.5 returns the float bits of 12.5 in the low 32 bits.
        if (ordinal != 0) {
            if (ordinal == 1) {
                ScrollDistanceSpec customSpec = this.scrollSpec;
                ScrollDistanceSpec spec = customSpec == null ? (ScrollDistanceSpec) Coroutines.readLocal(this, ScrollLocals.SPEC) : customSpec;
                float left = bounds.left;
                return (long) Float.floatToRawIntBits(spec.calculateDistance(left - (int) (offset >> 32), bounds.right - left,
                        Float.intBitsToFloat((int) (packedSize >> 32)))) << 32;
            }
            IllegalStateReporter.reportUnexpected();
            return 0L;
        }
        ScrollDistanceSpec customSpec = this.scrollSpec;
        ScrollDistanceSpec spec = customSpec == null ? (ScrollDistanceSpec) Coroutines.readLocal(this, ScrollLocals.SPEC) : customSpec;
        float top = bounds.top;
        // The mask stops the sign bit of a negative distance from spreading into the high half.
        return Float.floatToRawIntBits(spec.calculateDistance(top - (int) (offset & 0xffffffffL), bounds.bottom - top,
                Float.intBitsToFloat((int) (packedSize & 0xffffffffL)))) & 0xffffffffL;
    }

    @Override
    public final void onResized(long newSize) {
        // The old size has to be read before the field is overwritten, because both the comparison
        // and delta use it.
        long previous = getViewportSize();
        this.viewportSize = newSize;
        int ordinal = orientation.ordinal();
        int i;
        if (ordinal != 0) {
            if (ordinal != 1) {
                IllegalStateReporter.reportUnexpected();
                return;
            }
            i = Intrinsics0.compareInts((int) (newSize >> 32), (int) (previous >> 32));
        } else {
            i = Intrinsics0.compareInts((int) (newSize & 0xffffffffL), (int) (previous & 0xffffffffL));
        }
        // The viewport shrank along the scroll axis.
        if (i < 0) {
            // delta holds the shrink amount in the axis half, for example a height change from 800
            // to 500 gives 300 in the low 32 bits. With reverseDirection it is 0.
            long delta = !reverseDirection
                    ? orientation == Kind.Vertical ? (int) (previous & 0xffffffffL) - (int) (newSize & 0xffffffffL) & 0xffffffffL
                    : (long) ((int) (previous >> 32) - (int) (newSize >> 32)) << 32 : 0L;
            Rect2 bounds = (Rect2) focusedBounds.get();
            // An animation starts only when none is running and no child is tracked, and the rect
            // was fully visible at the old size with no offset. It must also fail to be fully
            // visible at the new size once shifted by delta.
            if (bounds != null && !animating && !trackingFocusedChild && isFullyVisible(this, bounds, previous, 0L, 2) && !isFullyVisible(this, bounds, 0L, delta, 1)) {
                trackingFocusedChild = true;
                launchAnimation(delta);
            }
        }
    }
}
