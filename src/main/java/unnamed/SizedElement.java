/*
 * Element that carries a Size2 into a ChildStateFactory node. create builds a node holding the
 * size, and update writes the current size into an existing node instead of building a new one.
 */
package unnamed;

public final class SizedElement extends NodeElement {

    public Size2 size;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        SizedElement other = obj instanceof SizedElement ? (SizedElement) obj : null;
        if (other == null) {
            return false;
        }
        return KeepUiKt.equalsNullSafe(this.size, other.size);
    }

    @Override
    public final ElementNode create() {
        Size2 size2 = this.size;
        ChildStateFactory childStateFactory = new ChildStateFactory();
        childStateFactory.stateNode = size2;
        return childStateFactory;
    }

    @Override
    public final void update(ElementNode node) {
        // The node passed in must be the ChildStateFactory type that create returns, or the cast
        // throws.
        ChildStateFactory childStateFactory = (ChildStateFactory) node;
        Size2 size2 = this.size;
        childStateFactory.stateNode = size2;
    }

    @Override
    public final int hashCode() {
        // hashCode reads only size.value, while equals compares the whole sizes.
        return Float.hashCode(this.size.value);
    }
}
