/*
 * Modifier element describing a thumb by interaction source, checked flag and animation spec.
 * create builds a ThumbNode from these values, and update copies them onto an existing node.
 * equals compares all three values, with null-safe checks for the two objects.
 */
package unnamed;

final class ThumbElement extends NodeElement {
    public Context2 interactionSource;
    public boolean checked;
    public GainFilterSpec animationSpec;

    public ThumbElement() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThumbElement)) {
            return false;
        }
        ThumbElement thumbElement = (ThumbElement) obj;
        return KeepUiKt.equalsNullSafe(this.interactionSource, thumbElement.interactionSource) && this.checked == thumbElement.checked && KeepUiKt.equalsNullSafe(this.animationSpec, thumbElement.animationSpec);
    }

    @Override
    public int hashCode() {
        return this.animationSpec.hashCode() + Bits.combine(this.interactionSource.hashCode() * 31, 31, this.checked);
    }

    @Override
    public String toString() {
        return "ThumbElement(interactionSource=" + this.interactionSource + ", checked=" + this.checked + ", animationSpec=" + this.animationSpec + ")";
    }

    @Override
    public ModifierNode create() {
        ThumbNode node = new ThumbNode();
        Context2 interactionSource = this.interactionSource;
        boolean z = this.checked;
        GainFilterSpec animationSpec = this.animationSpec;
        node.interactionSource = interactionSource;
        node.checked = z;
        node.animationSpec = animationSpec;
        // NaN marks that no initial offset or size has been recorded yet. update creates
        // animations only once these hold real numbers.
        node.initialOffset = Float.NaN;
        node.initialSize = Float.NaN;
        return node;
    }

    @Override
    public void update(ModifierNode node) {
        ThumbNode thumbNode = (ThumbNode) node;
        thumbNode.interactionSource = this.interactionSource;
        // A change in checked calls PinHelper.cancelScope on the node before the new value is
        // stored.
        if (thumbNode.checked != this.checked) {
            PinHelper.cancelScope(thumbNode);
        }
        thumbNode.checked = this.checked;
        thumbNode.animationSpec = this.animationSpec;
        // Animations are created lazily and once: an existing animation is kept, and a NaN initial
        // value leaves it null.
        if (thumbNode.sizeAnimation == null && !Float.isNaN(thumbNode.initialSize)) {
            thumbNode.sizeAnimation = Radix.of(thumbNode.initialSize);
        }
        if (thumbNode.offsetAnimation == null && !Float.isNaN(thumbNode.initialOffset)) {
            thumbNode.offsetAnimation = Radix.of(thumbNode.initialOffset);
        }
    }
}
