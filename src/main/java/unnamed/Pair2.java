package unnamed;

/**
 * Holds two nullable fields. Equality requires exactly the same class and compares both fields
 * null-safely.
 */
public final class Pair2 {
    public ServiceKey first;
    public CancellableContinuation second;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj != null) {
            Class cls1 = obj.getClass();
            if (Pair2.class == cls1) {
                Pair2 other = (Pair2) obj;
                return KeepUiKt.equalsNullSafe(this.first, other.first) &&
                        KeepUiKt.equalsNullSafe(this.second, other.second);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = this.first == null ? 0 : this.first.hashCode();
        // The hash is 31 times the first hash plus the second, with null counting as 0; for
        // example, hashes 2 and 5 give 67.
        return (this.second == null ? 0 : this.second.hashCode()) + hash * 31;
    }
}
