/*
 * Reports nanoseconds elapsed since class initialization, measured against startNanos, which the
 * static initializer captures once.
 */
package unnamed;

public abstract class NanoTimer {
    public static long elapsedNanos() {
        return System.nanoTime() - startNanos;
    }

    public static final long startNanos;

    // Initialize with current system time
    static {
        startNanos = System.nanoTime();
    }

}
