/*
 * Modifier element describing a shadow layer by elevation, shape, clip, ambient color and spot
 * color. create and update both wrap this element in a new LayerBlock of kind 8. update also swaps
 * the block into an existing BlockGraphicsLayerModifier and, when that node is attached, hands the
 * block to the wrapped coordinator. equals and hashCode use the same five fields, so elements with
 * identical values compare equal and hash alike.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ShadowGraphicsLayerElement extends ModifierNodeElement {

    public float elevation;

    public Timer shape;

    public boolean clip;

    public long ambientColor;

    public long spotColor;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShadowGraphicsLayerElement)) {
            return false;
        }
        ShadowGraphicsLayerElement other = (ShadowGraphicsLayerElement) obj;
        // Elevation is compared with Dp.isEqual, shape with Intrinsics0.areEqual and clip
        // directly. The first mismatch ends the check.
        if (!Dp.isEqual(this.elevation, other.elevation) || !Intrinsics0.areEqual(this.shape, other.shape) || this.clip != other.clip) {
            return false;
        }
        long j = this.ambientColor;
        long j2 = other.ambientColor;
        int i = Defaults.UNSPECIFIED;
        // Both colors are compared through Comparison.valuesEqual, and both must match.
        if (Comparison.valuesEqual(j, j2) && Comparison.valuesEqual(this.spotColor, other.spotColor)) {
            return true;
        }
        return false;
    }

    @Override
    public final ModifierNode create() {
        LayerBlock block = new LayerBlock((byte) 8);
        block.owner = this;
        // The fence orders the block's owner write before the block is handed to the new modifier.
        VarHandle.storeStoreFence();
        return new BlockGraphicsLayerModifier(block);
    }

    @Override
    public final void update(ModifierNode node) {
        BlockGraphicsLayerModifier modifier = (BlockGraphicsLayerModifier) node;
        LayerBlock block = new LayerBlock((byte) 8);
        block.owner = this;
        VarHandle.storeStoreFence();
        modifier.layerBlock = block;
        // A detached node only gets its layerBlock field replaced. An attached one also passes the
        // block to the wrapped coordinator when that coordinator exists.
        if (modifier.node.isAttached) {
            LayoutCoordinator wrapped = Coroutines.requireCoordinator(modifier, 2).wrapped;
            if (wrapped != null) {
                wrapped.updateLayerBlock(block, true);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31 in equals order: elevation, shape, clip, then
        // ambientColor, with spotColor's hash added last.
        int hashCode = Float.hashCode(this.elevation) * 31;
        int f = Bits.combineHash((this.shape.hashCode() + hashCode) * 31, 31, this.clip);
        long j = this.ambientColor;
        int i = Defaults.UNSPECIFIED;
        return Long.hashCode(this.spotColor) + HashUtils.combineLong(j, f, 31);
    }

    @Override
    public final String toString() {
        // Elevation and colors are formatted through Dp and Defaults helpers instead of printing
        // raw numbers.
        String elevationText = Dp.toDpString(this.elevation);
        Timer shapeValue = this.shape;
        boolean clipValue = this.clip;
        String ambientText = Defaults.formatColor(this.ambientColor);
        String spotText = Defaults.formatColor(this.spotColor);
        return HashUtils.appendAndBuild(new StringBuilder("ShadowGraphicsLayerElement(elevation=").append(elevationText).append(", shape=").append(shapeValue)
                .append(", clip=").append(clipValue).append(", ambientColor=").append(ambientText).append(", spotColor="), spotText, ")");
    }
}
