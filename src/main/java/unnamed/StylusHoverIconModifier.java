/*
 * Pointer hover-icon modifier that reports a fixed Compose trace name and accepts only pointer
 * types 3 and 4; construction is passed straight to BaseModifier.
 */
package unnamed;

public final class StylusHoverIconModifier extends BaseModifier {
    public StylusHoverIconModifier(NodeContext nodeContext, DpTouchBoundsExpansion dpTouchBoundsExpansion) {
        super(nodeContext, dpTouchBoundsExpansion);
    }

    @Override
    public final Object getTraceName() {
        return "androidx.compose.ui.input.pointer.StylusHoverIcon";
    }

    @Override
    public final boolean isSupportedPointerType(int pointerType) {
        return pointerType == 3 || pointerType == 4;
    }
}
