/*
 * Describes a scrollable modifier node by four values: scope, mode, kind and the active flag.
 * create builds a new ScrollableModifierNode from them. update copies them onto an existing node,
 * so the same spec can refresh a node instead of replacing it. equals and hashCode cover the same
 * four values.
 */
package unnamed;

import java.lang.invoke.VarHandle;

final class NodeSpec
extends NodeElement {
    public Scope scope;
    public Mode mode;
    public Kind kind;
    public boolean active;

    public NodeSpec() {
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NodeSpec)) {
            return false;
        }
        Scope scope = this.scope;
        NodeSpec nodeSpec = (NodeSpec)object;
        // scope and kind are compared by identity, and mode through a null-safe equality check.
        if (scope != nodeSpec.scope) return false;
        if (!KeepUiKt.equalsNullSafe(this.mode, nodeSpec.mode)) return false;
        if (this.kind != nodeSpec.kind) return false;
        if (this.active != nodeSpec.active) return false;
        return true;
    }

    @Override
    public final ModifierNode create() {
        Scope scope = this.scope;
        Mode mode = this.mode;
        Kind kind = this.kind;
        boolean bl = this.active;
        ScrollableModifierNode scrollableModifierNode = new ScrollableModifierNode();
        scrollableModifierNode.nodeState = scope;
        scrollableModifierNode.scrollValue = mode;
        scrollableModifierNode.orientation = kind;
        scrollableModifierNode.reverseScrolling = bl;
        // The action gets its node link before it is stored on the node, and initializeActions
        // runs only after both are set.
        VariantAction variantAction = new VariantAction((byte)0);
        variantAction.node = scrollableModifierNode;
        VarHandle.storeStoreFence();
        scrollableModifierNode.semanticsAction = variantAction;
        scrollableModifierNode.initializeActions();
        VarHandle.storeStoreFence();
        return scrollableModifierNode;
    }

    @Override
    public final int hashCode() {
        // scope, mode and kind are dereferenced here, so each must be non-null before hashing.
        int n = this.scope.hashCode() * 31;
        int n2 = (this.mode.hashCode() + n) * 31;
        int n3 = (this.kind.hashCode() + n2) * 31;
        return (Boolean.hashCode(this.active) + n3) * 31 + 1237;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ScrollableModifierNode scrollableModifierNode = (ScrollableModifierNode)modifierNode;
        Scope scope = this.scope;
        Mode mode = this.mode;
        Kind kind = this.kind;
        boolean bl = this.active;
        scrollableModifierNode.nodeState = scope;
        scrollableModifierNode.scrollValue = mode;
        // Only a changed kind or a changed reverse flag invalidates the node, while new scope or
        // mode values are stored without invalidation.
        if (scrollableModifierNode.orientation != kind) {
            scrollableModifierNode.orientation = kind;
            Ranges.invalidate(scrollableModifierNode);
        }
        if (scrollableModifierNode.reverseScrolling == bl) return;
        // A flipped reverse flag also rebuilds the node's actions before the node is invalidated.
        scrollableModifierNode.reverseScrolling = bl;
        scrollableModifierNode.initializeActions();
        Ranges.invalidate(scrollableModifierNode);
    }
}
