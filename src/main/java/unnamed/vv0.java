/*
 * A draw node that paints its content and then a translucent BASE-coloured rectangle over its full
 * size. The alpha is 30% while highlight is set, otherwise 10% while pressed or hovered; in any
 * other state nothing is drawn.
 */
package unnamed;

public final class vv0 extends NodeBase implements DrawNode {
    public boolean highlight;
    public boolean pressed;
    public boolean hovered;
    public ResultConverterInput input;

    @Override
    public final void onAttach() {
        // Attaching launches a ContinuationTask for this node in the node's own scope.
        Coroutines.launch(scope(), null, null, new ContinuationTask(this, null, (byte) 9), 3);
    }

    @Override
    public final void draw(DrawScopeDelegate delegate) {
        delegate.drawContent();
        DrawTarget target = delegate.drawScope;
        if (this.highlight) {
            DrawTarget.drawRect(delegate, Colors.withAlpha(Colors.BASE, 0.3f), 0L, target.getSize(), 0.0f, 122);
            return;
        }
        if (!this.pressed && !this.hovered) {
            return;
        }
        DrawTarget.drawRect(delegate, Colors.withAlpha(Colors.BASE, 0.1f), 0L, target.getSize(), 0.0f, 122);
    }
}
