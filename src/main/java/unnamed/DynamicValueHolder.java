/*
 * Node whose value is read live from a CacheState on every call, ignoring the map passed in.
 * Equality is by identity of the state, and the hash is the state's own hashCode.
 */
package unnamed;

public final class DynamicValueHolder implements Node {
    public CacheState state;

    @Override
    public final Object readValue(ValueHolderMap map) {
        return this.state.getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DynamicValueHolder)) {
            return false;
        }
        DynamicValueHolder other = (DynamicValueHolder) obj;
        // This is a reference comparison, so two holders over equal but distinct state objects are
        // unequal. The hash stays consistent because the same reference gives the same hashCode.
        return this.state == other.state;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "DynamicValueHolder(state=" + this.state + ")";
    }
}
