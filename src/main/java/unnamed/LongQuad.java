/*
 * Immutable group of four longs with value equality. equals compares each pair in order through
 * Comparison.equalValues, and hashCode folds all four hashes together.
 */
package unnamed;

public final class LongQuad {
    public final long alpha;
    public final long beta;
    public final long gamma;
    public final long delta;

    public LongQuad(long alpha, long beta, long gamma, long delta) {
        this.alpha = alpha;
        this.beta = beta;
        this.gamma = gamma;
        this.delta = delta;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && (obj instanceof LongQuad)) {
                LongQuad other = (LongQuad) obj;
                int i = Defaults.initialValue;
                return Comparison.equalValues(this.alpha, other.alpha) && Comparison.equalValues(this.beta, other.beta) && Comparison.equalValues(this.gamma, other.gamma) && Comparison.equalValues(this.delta, other.delta);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = Defaults.initialValue;
        // Starts from alpha's hash times 31, folds in beta and then gamma through
        // HashUtils.combineLong with multiplier 31, and finally adds delta's hash.
        return Long.hashCode(this.delta) + HashUtils.combineLong(this.gamma, HashUtils.combineLong(this.beta, Long.hashCode(this.alpha) * 31, 31), 31);
    }
}
