/*
 * Keeps a queue of pending entries. addRange validates and appends an interval, cancelAll cancels
 * every request and requires the queue to end up empty, and resumeAll resolves each request and
 * then compacts the queue.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.concurrent.CancellationException;

public final class RequestBatch {
    public ElementList queue;

    public final Interval addRange(int start, int end) {
        Interval interval = new Interval();
        interval.start = start;
        interval.end = end;
        // A negative start, or an end below start such as (3, 2), is rejected.
        if (start < 0) {
            Checks4.throwIllegalArgument("negative start index");
        }
        if (end < start) {
            Checks4.throwIllegalArgument("end index greater than start");
        }
        VarHandle.storeStoreFence();
        queue.add(interval);
        return interval;
    }

    public final void cancelAll(CancellationException cause) {
        ElementList list = queue;
        int size = list.size;

        // The final check expects each cancel to have removed its holder from the list, so
        // cancellation works from this copy instead of the shrinking list.
        Request2[] requests = new Request2[size];
        for (int i = 0; i < size; i++) {
            requests[i] = ((RequestHolder) list.elements[i]).request;
        }

        for (int i = 0; i < size; i++) {
            requests[i].cancel(cause);
        }

        if (list.size != 0) {
            Checks4.throwIllegalState("uncancelled requests present");
        }
    }

    public final void resumeAll() {
        ElementList list = queue;
        IndexRange range = RangeUtils.until(0, list.size);
        int first = range.first;
        int last = range.last;
        // When first exceeds last, as for an empty queue, nothing is resolved.
        if (first <= last) {
            while (true) {
                ((RequestHolder) list.elements[first]).request.resolve(UnitValue.INSTANCE);
                if (first == last) break;
                first++;
            }
        }
        list.compact();
    }
}
