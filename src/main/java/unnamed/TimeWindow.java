/*
 * Mutable holder of a start and end nanos pair plus a closed flag, with no logic.
 */
package unnamed;

public final class TimeWindow {
    public long startNanos;
    public long endNanos;
    public boolean isClosed;
}
