package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A ScheduledFuture that reports zero delay in any unit and always compares as less than its
 * argument. The value and entry count go to the base class.
 */
public final class ImmediateFuture extends ResultFuture implements ScheduledFuture {
    public ImmediateFuture(Object v, byte nEntries) {
        super(v, nEntries);
    }

    @Override
    public final int compareTo(Object o) {
        // An argument that is not a Delayed throws ClassCastException.
        Delayed delayed = (Delayed) o;
        return -1;
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return 0L;
    }
}
