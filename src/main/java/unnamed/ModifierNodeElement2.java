/*
 * Modifier element that creates a ModifierNodeImpl bound to a NodeOwner. On update, it moves an
 * existing node from its previous owner's nodes collection into the current owner's. Equality and
 * the hash both depend only on source, and a null source is allowed.
 */
package unnamed;

final class ModifierNodeElement2 extends ModifierNodeElement {
    public NodeOwner source;

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof ModifierNodeElement2) && KeepUiKt.equalsNullSafe(this.source, ((ModifierNodeElement2) obj).source));
    }

    @Override
    public final ModifierNode create() {
        NodeOwner param = this.source;
        ModifierNodeImpl node = new ModifierNodeImpl();
        node.source = param;
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ModifierNodeImpl node = (ModifierNodeImpl) modifierNode;
        NodeOwner param = this.source;
        NodeOwner previous = node.source;
        // The node is removed before it is added, so it stays registered with only the new owner.
        // With the same owner before and after, it is removed and then re-added.
        if (previous != null) {
            previous.nodes.remove(node);
        }
        if (param != null) {
            param.nodes.add(node);
        }
        // source is updated last, so the next update removes the node from the owner it was just
        // added to.
        node.source = param;
    }

    @Override
    public final int hashCode() {
        return this.source != null ? this.source.hashCode() : 0;
    }

    public ModifierNodeElement2() {
    }
}
