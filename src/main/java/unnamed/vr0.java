/*
 * A byte-selected callback over the FlowState2 held in value. Selector 0 wraps the state in a new
 * FlowStateHolder and 1 refreshes it. Any other selector computes the box around the two selection
 * handles in global coordinates and maps it into the space of the Transform passed to apply. value
 * must be set before apply runs, and target is fixed at construction.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class vr0 implements ResultCallback {
    public final byte target;
    public FlowState2 value;

    public vr0(byte b) {
        this.target = b;
    }

    @Override
    public final Object apply(Object obj) {
        final FlowState2 flowState2 = this.value;
        switch (this.target) {
            case 0: {
                FlowStateHolder flowStateHolder = new FlowStateHolder((byte) 6);
                flowStateHolder.state = flowState2;
                // The fence orders the write of the state field before any later store that shares
                // the holder.
                VarHandle.storeStoreFence();
                return flowStateHolder;
            }
            case 1:
                flowState2.refresh();
                return Unit.INSTANCE;
            default: {
                Transform transform = (Transform) obj;
                OutputRef outputRef = flowState2.output;
                Rect2 rect2 = Rect2.EMPTY;
                Rect2 rect;
                if (outputRef != null) {
                    // A disabled output is treated like a missing one, so the box stays
                    // Rect2.EMPTY.
                    if (outputRef.disabled) {
                        outputRef = null;
                    }
                    if (outputRef != null) {
                        IndexMapping source = flowState2.source;
                        long selection = flowState2.getValue().selection;
                        int none = TextRangeUtils2.NONE;
                        // selection packs the start offset in its high 32 bits and the end offset
                        // in its low 32 bits. Both are mapped through source before they are used
                        // for layout lookups.
                        int start = source.map((int) (selection >> 32));
                        int end = flowState2.source.map((int) (flowState2.getValue().selection & 0xffffffffL));
                        OutputRef startRef = flowState2.output;
                        long endPosition = 0L;
                        Transform startTransform;
                        long startPosition;
                        // Each handle position falls back to 0 when there is no output or the
                        // output has no transform.
                        if (startRef != null && (startTransform = startRef.getTransform()) != null) {
                            startPosition = startTransform.toGlobal(flowState2.getHandlePosition(true));
                        } else {
                            startPosition = 0L;
                        }
                        OutputRef endRef = flowState2.output;
                        if (endRef != null) {
                            Transform endTransform = endRef.getTransform();
                            if (endTransform != null) {
                                endPosition = endTransform.toGlobal(flowState2.getHandlePosition(false));
                            }
                        }
                        OutputRef startTopRef = flowState2.output;
                        float endTop = 0.0F;
                        Transform topTransform;
                        float startTop;
                        if (startTopRef != null && (topTransform = startTopRef.getTransform()) != null) {
                            TextLayoutResultHolder layoutResult = outputRef.getLayoutResult();
                            // The line top at the start offset is packed as a y with x set to 0
                            // and sent to global coordinates. Its low 32 bits are then read back
                            // as the global y. With no layout result the top is 0 before mapping.
                            startTop = Float.intBitsToFloat((int) (topTransform.toGlobal(Float.floatToRawIntBits(layoutResult != null
                                    ? layoutResult.layout.getBounds(start).top : 0.0F) & 0xffffffffL) & 0xffffffffL));
                        } else {
                            startTop = 0.0F;
                        }
                        OutputRef endTopRef = flowState2.output;
                        if (endTopRef != null) {
                            Transform bottomTransform = endTopRef.getTransform();
                            if (bottomTransform != null) {
                                TextLayoutResultHolder layoutResult = outputRef.getLayoutResult();
                                if (layoutResult != null) {
                                    endTop = layoutResult.layout.getBounds(end).top;
                                }
                                endTop = Float.intBitsToFloat((int) (bottomTransform.toGlobal(Float.floatToRawIntBits(endTop) & 0xffffffffL)
                                        & 0xffffffffL));
                            }
                        }
                        // Packed positions hold x in the high 32 bits and y in the low 32 bits.
                        int startX = (int) (startPosition >> 32);
                        float startXValue = Float.intBitsToFloat(startX);
                        int endX = (int) (endPosition >> 32);
                        // left and right take the min and max of the two handle x values, so the
                        // box is valid whichever handle is further left. top takes the smaller of
                        // the two mapped line tops.
                        float left = Math.min(startXValue, Float.intBitsToFloat(endX));
                        float right = Math.max(Float.intBitsToFloat(startX), Float.intBitsToFloat(endX));
                        float top = Math.min(startTop, endTop);
                        float bottomY = Math.max(Float.intBitsToFloat((int) (startPosition & 0xffffffffL)),
                                Float.intBitsToFloat((int) (endPosition & 0xffffffffL)));
                        // The bottom sits 25 density-scaled units below the lower handle. At
                        // density 2 with a handle y of 100, bottom is 150.
                        float bottom = ((DensityInfo) outputRef.delegate.density).getDensity() * 25.0F + bottomY;
                        rect = new Rect2(left, top, right, bottom);
                    } else {
                        rect = rect2;
                    }
                } else {
                    rect = rect2;
                }
                // Mapping uses the output's current transform. With no output or no transform the
                // result is null, not a rect.
                OutputRef outputRef2 = flowState2.output;
                if (outputRef2 != null) {
                    Transform ahead = outputRef2.getTransform();
                    if (ahead != null) {
                        // Unless both transforms are attached, rect2 is still Rect2.EMPTY, and
                        // that is what gets returned.
                        if (ahead.isAttached() && transform.isAttached()) {
                            long topLeft = rect.getTopLeft();
                            // Only the top-left corner moves: first through the root found from
                            // the output's transform, then into the caller's local space. The size
                            // is kept unchanged.
                            rect2 = BitUtils.toRect(transform.toLocal(FlowCollector2.findRoot(ahead).mapOffset(topLeft)), rect.getSize());
                        }
                        return rect2;
                    }
                }
                return null;
            }
        }
    }
}
