/*
 * Reports the nanoseconds left until deadlineNanoTime, never below zero, or Long.MAX_VALUE when no
 * deadline is set.
 */
package unnamed;

public final class Timeout {
    public boolean hasDeadline;
    public long deadlineNanoTime;

    public final long remainingNanos() {
        if (!this.hasDeadline)
            return Long.MAX_VALUE;
        return Math.max(0L, this.deadlineNanoTime - System.nanoTime());
    }
}
