/*
 * Defines a modifier element that carries one callback: g creates a ValueNode holding it, and h
 * pushes the element's callback into an existing node.
 */
package unnamed;

final class ValueModifierElement extends bj2 {
    public ResultCallback value;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueModifierElement)) {
            return false;
        }
        // Equality is by callback identity, which matches the reference check in h.
        return ((ValueModifierElement) obj).value == this.value;
    }

    @Override
    public final vi2 g() {
        ResultCallback value = this.value;
        ValueNode valueNode = new ValueNode();
        valueNode.value = value;
        return valueNode;
    }

    @Override
    public final void h(vi2 node) {
        ValueNode valueNode = (ValueNode) node;
        ResultCallback value = this.value;
        // The node is invalidated only when the callback instance differs, so reapplying the same
        // instance leaves it untouched.
        if (value != valueNode.value) {
            valueNode.value = value;
            valueNode.invalidate();
        }
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    public ValueModifierElement() {
    }
}
