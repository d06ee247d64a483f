/*
 * Value type of seven long fields whose equality and hash both cover every field.
 */
package unnamed;

public final class TimeRange {
    public long duration;
    public long endTime;
    public long length;
    public long limit;
    public long offset;
    public long seed;
    public long startTime;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof TimeRange)) {
            return false;
        }
        TimeRange timeRange = (TimeRange) obj;
        int i = Defaults.hashSeed;
        // Two ranges are equal only when all seven fields match through Comparison.isEqual,
        // checked in order and stopping at the first difference.
        return Comparison.isEqual(this.startTime, timeRange.startTime)
                && Comparison.isEqual(this.offset, timeRange.offset)
                && Comparison.isEqual(this.endTime, timeRange.endTime)
                && Comparison.isEqual(this.length, timeRange.length)
                && Comparison.isEqual(this.duration, timeRange.duration)
                && Comparison.isEqual(this.limit, timeRange.limit)
                && Comparison.isEqual(this.seed, timeRange.seed);
    }

    @Override
    public final int hashCode() {
        int i = Defaults.hashSeed;
        long j = this.startTime;
        // Folds the fields into one hash in the order startTime, offset, endTime, length,
        // duration, limit, each step scaled by 31, then adds seed's hash unmultiplied.
        int hashCode = HashUtils.combineHash(this.limit, HashUtils.combineHash(this.duration, HashUtils.combineHash(this.length, HashUtils.combineHash(this.endTime, HashUtils.combineHash(this.offset, Long.hashCode(j) * 31, 31), 31), 31), 31), 31);
        long j2 = this.seed;
        return Long.hashCode(j2) + hashCode;
    }
}
