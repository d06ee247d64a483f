/*
 * Wrapper whose equality and hash come only from the wrapped value.
 */
package unnamed;

public final class Identifier {
    public Object value;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Identifier) {
            // value must not be null: equals and hashCode both call methods on it and would throw
            // NullPointerException.
            return this.value.equals(((Identifier) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal values give equal hashes, because the value hash is XORed with a fixed constant.
        return this.value.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "Identifier{value=" + this.value + "}";
    }
}
