/*
 * Immutable value for a span of text from start to end, with a right-to-left flag, plus equality,
 * hashing and a readable form built over all three fields.
 */
package unnamed;

public final class BidiRun {
    public final int end;
    public final boolean isRtl;
    public final int start;

    public BidiRun(int start, int end, boolean isRtl) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BidiRun)) {
            return false;
        }
        BidiRun bidiRun = (BidiRun) obj;
        return this.start == bidiRun.start && this.end == bidiRun.end && this.isRtl == bidiRun.isRtl;
    }

    @Override
    public final int hashCode() {
        // Feeds start and end through Bits.mixHash with multiplier 31, then adds the flag's hash,
        // so runs that are equal under equals hash alike.
        return Boolean.hashCode(this.isRtl) + Bits.mixHash(this.end, Integer.hashCode(this.start) * 31, 31);
    }

    @Override
    public final String toString() {
        int start = this.start;
        int end = this.end;
        boolean isRtl = this.isRtl;
        StringBuilder builder = Bits.startBuilder("BidiRun(start=", start, ", end=", end, ", isRtl=");
        builder.append(isRtl);
        builder.append(")");
        return builder.toString();
    }
}
