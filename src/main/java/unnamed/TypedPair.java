/*
 * Holds two elements and an integer tag, compared field by field with null-safe equality.
 */
package unnamed;

import java.util.Objects;

public final class TypedPair {
    public PairElement first;
    public PairElement second;
    public IntTag tag;

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof TypedPair)) {
            return false;
        }
        TypedPair other = (TypedPair) o;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second) && Objects.equals(tag, other.tag);
    }

    @Override
    public final int hashCode() {
        // XOR gives the same hash when first and second are swapped, but equals still tells such
        // pairs apart.
        return Objects.hashCode(first) ^ Objects.hashCode(second) ^ Objects.hashCode(tag);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("[ ").append(first).append(" , ").append(second).append(" : ");
        IntTag tag = this.tag;
        // For example, elements a and b with tag value 3 print as "[ a , b : 3 ]"; a null tag
        // prints "null".
        return builder.append(tag == null ? "null" : (Object) Integer.valueOf(tag.value)).append(" ]").toString();
    }
}
