/*
 * update looks up the pointer-icon node from this element and sets that node's icon with the given
 * consumer, or with DEFAULT_ICON when the consumer is null. When no such node is found, update
 * does nothing.
 */
package unnamed;

public final class PointerHoverIconElement extends NodeBase {

    @Override
    public final void update(ImageConsumer consumer) {
        PointerIconNode iconNode = (PointerIconNode) BuildersKt.findNode(this, SessionKeys.POINTER_ICON);

        if (iconNode != null) {
            HoverIcon hoverIcon = (HoverIcon) iconNode;

            if (consumer == null) {
                consumer = CoroutineActive.DEFAULT_ICON;
            }

            PointerIconHandler.INSTANCE.setIcon(hoverIcon.icon, consumer);
        }
    }

    @Override
    public final Object getInspectorName() {
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }

    public PointerHoverIconElement(ImageConsumer consumer, NodeOptions options) {
        super(consumer, options);
    }
}
