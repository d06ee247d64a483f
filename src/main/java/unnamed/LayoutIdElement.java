/*
 * Element carrying a layout id. createNode builds a NamedNode named with the id, updateNode copies
 * the id onto an existing node, and equality and hashing follow the id.
 */
package unnamed;

final class LayoutIdElement extends UiNodeElement {
    public String layoutId;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LayoutIdElement)) return false;
        LayoutIdElement e = (LayoutIdElement) o;
        // Two elements whose ids are both null compare equal.
        return KeepUiKt.equalsNullSafe(layoutId, e.layoutId);
    }

    @Override
    public final UiNode createNode() {
        String id = layoutId;
        NamedNode node = new NamedNode();
        node.name = id;
        return node;
    }

    @Override
    public final void updateNode(UiNode node) {
        ((NamedNode) node).name = layoutId;
    }

    @Override
    public final int hashCode() {
        return layoutId.hashCode();
    }

    @Override
    public final String toString() {
        return "LayoutIdElement(layoutId=" + layoutId + ")";
    }

    public LayoutIdElement() {}
}
