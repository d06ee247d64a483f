package unnamed;

import java.util.Objects;

// Function reference that creates the segment following the given tail segment.
public final class SegmentCreator extends FunctionAdapter implements SuspendFunction2 {
    /**
     * The arity and signature string must match createSegment's parameters (a long id and a
     * segment) and its segment return type.
     */
    public static final SegmentCreator CREATE_SEGMENT = new SegmentCreator(2, SegmentHolder.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    public SegmentCreator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        long segmentId = ((Number) object).longValue();
        Segment tail = (Segment) object2;
        Segment segmentHolder = SegmentHolder.INSTANCE;
        // The new segment belongs to the tail's channel.
        return new Segment(segmentId, tail, Objects.requireNonNull(tail.channel), 0);
    }
}
