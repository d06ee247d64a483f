/*
 * Merges two resource summaries: durations are combined with Offset2.plus, the peak is the larger
 * of the two, and the result is active if either input is.
 */
package unnamed;

public final class ResourceSummary {
    public final long durationNanos;
    public final long peakValue;
    public final boolean active;

    public ResourceSummary(long durationNanos, long peakValue, boolean active) {
        this.durationNanos = durationNanos;
        this.peakValue = peakValue;
        this.active = active;
    }

    public final ResourceSummary mergeWith(ResourceSummary other) {
        return new ResourceSummary(
                Offset2.plus(this.durationNanos, other.durationNanos),
                Math.max(this.peakValue, other.peakValue),
                this.active || other.active);
    }
}
