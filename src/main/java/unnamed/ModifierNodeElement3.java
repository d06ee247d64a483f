/*
 * Modifier element that carries a ShareCommand key into a MinSizeNode. create builds a node that
 * holds the key. update resolves the key against the node's config, applies it with the
 * NodeContext read from Key3.LOCAL, pushes the resolved value into the node's min size state and
 * then calls PinHelper.cancelScope.
 */
package unnamed;

import java.lang.invoke.VarHandle;

final class ModifierNodeElement3 extends ModifierNodeElement {
    public ShareCommand key;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModifierNodeElement3)) {
            return false;
        }
        // Equality and hashCode both depend only on key, so equal elements hash alike and one can
        // update a node built by the other.
        return KeepUiKt.equalsNullSafe(this.key, ((ModifierNodeElement3) other).key);
    }

    @Override
    public final ModifierNode create() {
        MinSizeNode node = new MinSizeNode();
        node.command = this.key;
        VarHandle.storeStoreFence();
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        MinSizeNode node = (MinSizeNode) modifierNode;
        ShareCommand shareCommand = this.key;
        node.getClass();
        ShareCommand resolved = Intrinsics2.resolve(shareCommand,
                Coroutines.requireNode(node).config);
        node.apply(resolved,
                (NodeContext) Coroutines.readLocal(node, Key3.LOCAL));
        UiStateHolder uiStateHolder = node.minSizeState;
        if (uiStateHolder == null) {
            // update needs the node's minSizeState to exist already and throws when it is missing.
            throw CommonUtils.newStringHolder("Min size state is not set.");
        }
        UiStateHolder.update(uiStateHolder, null, null, resolved, 23);
        PinHelper.cancelScope(node);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    public ModifierNodeElement3() {}
}
