/*
 * Modifier element that builds a KeyedNode from its six fields, passing false and null for two
 * node slots it does not carry. create makes a fresh node, while update copies the fields into an
 * existing one and invalidates it only when the key changed. Equality and hashing over the same
 * fields decide when two elements count as the same configuration.
 */
package unnamed;

final class NodeElement2 extends ModifierNodeElement
{
    public final NodeKey key;
    public final Context2 owner;
    public final NodeDensity density;
    public final boolean inline;
    public final Config3 alignment;
    public final CipherProvider2 shape;
    
    public NodeElement2(final NodeKey key, final Context2 owner, final NodeDensity density, final boolean inline, final Config3 alignment, final CipherProvider2 shape) {
        this.key = key;
        this.owner = owner;
        this.density = density;
        this.inline = inline;
        this.alignment = alignment;
        this.shape = shape;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (NodeElement2.class != o.getClass()) {
                return false;
            }
            final NodeElement2 nodeElement2 = (NodeElement2)o;
            // Key and shape compare by identity, owner and density null-safely, and alignment by
            // equals; the exact class check rejects subclasses.
            return this.key == nodeElement2.key && KeepUiKt.equalsNullSafe(this.owner, nodeElement2.owner) && KeepUiKt.equalsNullSafe(this.density, nodeElement2.density) && this.inline == nodeElement2.inline && this.alignment.equals(nodeElement2.alignment) && this.shape == nodeElement2.shape;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Uses a 31-multiplier fold in which a null owner or density adds 0; with both null, the
        // running value is the key hash times 31 times 31.
        int i = this.key.hashCode() * 31;
        Context2 owner;
        if (this.owner != null) {
            owner = this.owner;
        }
        else {
            owner = null;
        }
        final int n = (i + ((owner == null) ? 0 : owner.hashCode())) * 31;
        NodeDensity density;
        if (this.density != null) {
            density = this.density;
        }
        else {
            density = null;
        }
        int n2 = n + ((density == null) ? 0 : density.hashCode());
        // 1237 is the hash of the constant false flag passed to the node
        n2 = n2 * 31 + 1237;
        // inline and alignment.value are mixed in next, and the shape hash is added last.
        final int d = Bits.mixInt(this.alignment.value, Bits.mixBoolean(n2 * 31, 31, this.inline), 31);
        final int hashCode = this.shape.hashCode();
        return d + hashCode;
    }
    
    @Override
    public final ModifierNode create() {
        final KeyedNode node = new KeyedNode(this.owner, this.density, false, this.inline, null, this.alignment, this.shape);
        // The key is set after construction because the KeyedNode constructor does not take it.
        node.key = this.key;
        return node;
    }
    
    @Override
    public final void update(final ModifierNode modifierNode) {
        final KeyedNode node = (KeyedNode)modifierNode;
        // A changed key invalidates the node before the rest of the state is refreshed, and an
        // unchanged key skips invalidation.
        if (node.key != this.key) {
            node.key = this.key;
            Ranges.invalidate(node);
        }
        node.updateState(this.owner, this.density, false, this.inline, null, this.alignment, this.shape);
    }
}
