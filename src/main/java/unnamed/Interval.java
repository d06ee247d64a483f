/*
 * Mutable pair of int bounds whose equality compares both start and end.
 */
package unnamed;

public final class Interval {
    public int end;
    public int start;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Interval)) {
            return false;
        }
        Interval interval = (Interval) obj;
        if (this.start != interval.start) {
            return false;
        }
        return this.end == interval.end;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as start*31 + end; for example, start 2 and end 5 gives 67. Changing
        // either field changes the hash of an instance already stored in a hash set.
        return (Integer.hashCode(this.start) * 31) + Integer.hashCode(this.end);
    }

    @Override
    public final String toString() {
        return HashUtils.joinPair("Interval(start=", this.start, ", end=", this.end, ")");
    }
}
