/*
 * Layout spec holding four padding values, used to build or refresh an OffsetLayoutModifier node
 * with those insets and fillMaxSize set to true. The constructor rejects any negative value.
 * equals compares the four values with DpValueKt.isEqual. update rewrites an existing node in
 * place with the same values that create assigns.
 */
package unnamed;

final class iy2 extends Spec {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public iy2(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
        // NaN is let through; only negative values are rejected
        if (((!(f >= 0.0f) && !Float.isNaN(f) ? 0 : 1) & (!(f2 >= 0.0f) && !Float.isNaN(f2) ? 0 : 1)
                & (!(f3 >= 0.0f) && !Float.isNaN(f3) ? 0 : 1) & (!(f4 >= 0.0f) && !Float.isNaN(f4) ? 0 : 1)) == 0) {
            // Reached when any term is 0, for example padding (1, -2, 0, 3); the fields are
            // already assigned by then.
            qt1.a("Padding must be non-negative");
        }
    }

    @Override
    public final boolean equals(Object other) {
        iy2 paddingElement = other instanceof iy2 ? (iy2) other : null;
        return paddingElement != null && DpValueKt.isEqual(this.left, paddingElement.left) && DpValueKt.isEqual(this.top, paddingElement.top) && DpValueKt.isEqual(this.right, paddingElement.right) && DpValueKt.isEqual(this.bottom, paddingElement.bottom);
    }

    @Override
    public final vi2 create() {
        OffsetLayoutModifier paddingNode = new OffsetLayoutModifier();
        paddingNode.leftInset = this.left;
        paddingNode.topInset = this.top;
        paddingNode.rightInset = this.right;
        paddingNode.bottomInset = this.bottom;
        paddingNode.fillMaxSize = true;
        return paddingNode;
    }

    @Override
    public final int hashCode() {
        // Folds left, top, right and bottom in that order through StringBuilders.mixHash with
        // multiplier 31, then adds a constant.
        return 1231 + ((StringBuilders.mixHash(this.right, StringBuilders.mixHash(this.top, Float.hashCode(this.left) * 31, 31), 31) + Float.hashCode(this.bottom)) * 31);
    }

    @Override
    public final void update(vi2 node) {
        // The node must come from create; any other node type fails this cast with
        // ClassCastException.
        OffsetLayoutModifier paddingNode = (OffsetLayoutModifier) node;
        paddingNode.leftInset = this.left;
        paddingNode.topInset = this.top;
        paddingNode.rightInset = this.right;
        paddingNode.bottomInset = this.bottom;
        paddingNode.fillMaxSize = true;
    }
}
