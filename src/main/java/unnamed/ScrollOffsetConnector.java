package unnamed;

/**
 * Nested scroll connection that lets upward vertical motion drive a draggable anchors state held
 * by the Clock in state. Scroll deltas move offsetState through newOffset, and the connection
 * reports back as consumed the change actually applied. Fling velocities go to onChange. Offsets
 * and velocities are packed longs with x in the high 32 bits and y in the low 32 bits.
 */
public final class ScrollOffsetConnector implements NestedScrollConnection {

    public Callback2 onChange;

    public Clock state;

    @Override
    public final long onPreScroll(int i, long j, long j2) {
        // Pre-scroll acts only on upward (negative) deltas when i is 1. Otherwise nothing is consumed.
        if (i == 1 && Float.intBitsToFloat((int) (j2 & 4294967295L)) < 0.0f) {
            DraggableAnchorsState nonReactiveDraggableState = this.state.draggableState;
            Kind kind = Kind.Vertical;
            float newOffset = nonReactiveDraggableState.newOffset(Float.intBitsToFloat((int) (j2 & 4294967295L)));
            ParcelableFloatState parcelableFloatState = (ParcelableFloatState) nonReactiveDraggableState.offsetState;
            // A NaN stored offset counts as 0. If newOffset turns 100 into 70, the consumed offset
            // is (0, -30).
            float floatValue = Float.isNaN(parcelableFloatState.getFloatValue()) ? 0.0f : parcelableFloatState.getFloatValue();
            parcelableFloatState.setFloatValue(newOffset);
            return toOffset(newOffset - floatValue);
        }
        return 0;
    }

    // Packs the vertical delta into an offset with a zero horizontal part.
    public final long toOffset(float f) {
        Kind kind = Kind.Vertical;
        Kind kind2 = Kind.Vertical;
        return (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(f) & 0xffffffffL;
    }

    @Override
    public final Object onPreFling(long j, Continuation continuation) {
        Kind kind = Kind.Vertical;
        float d = Duration.yComponent(j);
        Clock state2 = this.state;
        float offset = state2.draggableState.requireOffset();
        float minAnchor = state2.draggableState.getAnchors().minAnchor();
        // A fling is consumed only when it moves upward while the offset is above the minimum
        // anchor. In that case onChange gets the y velocity and the whole velocity is reported
        // consumed, and otherwise zero is consumed.
        if (d < 0.0f && offset > minAnchor) {
            this.onChange.invoke(new Float(d));
        } else {
            j = 0;
        }
        return Duration.box(j);
    }

    @Override
    public final Object onPostFling(long j, long j2, Continuation continuation) {
        // Every post-fling passes the y part of the remaining velocity to onChange and reports all
        // of it as consumed.
        Callback2 callback = this.onChange;
        Kind kind = Kind.Vertical;
        float d = Duration.yComponent(j2);
        callback.invoke(new Float(d));
        return Duration.box(j2);
    }

    @Override
    public final long onPostScroll(int i, long j) {
        Kind kind = Kind.Vertical;
        float intBitsToFloat = Float.intBitsToFloat((int) (j & 4294967295L));
        float fallback = 0.0f;
        // The leftover delta after the child scrolled is handled like pre-scroll: only negative y
        // with source 1 moves the state.
        if (intBitsToFloat < 0.0f && i == 1) {
            DraggableAnchorsState nonReactiveDraggableState = this.state.draggableState;
            float newOffset = nonReactiveDraggableState.newOffset(intBitsToFloat);
            ParcelableFloatState parcelableFloatState = (ParcelableFloatState) nonReactiveDraggableState.offsetState;
            float floatValue = !Float.isNaN(parcelableFloatState.getFloatValue()) ? parcelableFloatState.getFloatValue() : fallback;
            parcelableFloatState.setFloatValue(newOffset);
            return toOffset(newOffset - floatValue);
        }
        return 0;
    }
}
