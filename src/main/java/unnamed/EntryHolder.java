/*
 * Wraps a pe1 element and exposes its c node through g. Equality is by identity while the hash
 * comes from element.c, so equal objects always have equal hashes.
 */
package unnamed;

public final class EntryHolder extends bj2 {
    public pe1 element;

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final vi2 g() {
        return this.element.c;
    }

    @Override
    public final void h(vi2 node) {
        cf1 focusNode = (cf1) node;
    }

    @Override
    public final int hashCode() {
        return this.element.c.hashCode();
    }
}
