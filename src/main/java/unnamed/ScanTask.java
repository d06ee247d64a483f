/*
 * A pool element whose offset is the channel index it holds, where a negative offset means free.
 * claim takes the channel's current index, and drain frees the element and returns what the
 * channel releases for that index.
 */
package unnamed;

public final class ScanTask extends PoolElement {
    public long offset;
    public CancellableContinuation buffer;

    @Override
    public final boolean claim(ObjectPool pool) {
        EventChannel channel = (EventChannel) pool;
        // A non-negative offset means this element is already claimed, so a second claim fails.
        if (offset >= 0) return false;

        // Take the channel's current index, lowering its minimum index if needed.
        long pos = channel.currentIndex;
        if (pos < channel.minIndex) channel.minIndex = pos;
        offset = pos;
        return true;
    }

    @Override
    public final Continuation[] drain(ObjectPool pool) {
        EventChannel channel = (EventChannel) pool;
        long off = offset;
        // Resetting the offset and dropping the buffer before the release lets the element be
        // claimed again.
        offset = -1;
        buffer = null;
        return channel.releaseSlot(off);
    }
}
