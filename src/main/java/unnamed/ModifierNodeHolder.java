/*
 * A modifier node that holds position, radius, layer and shape settings. Attaching it and
 * dismissing it both enqueue the same kind of kind-0 Invalidation owned by this node through
 * Position.enqueue.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ModifierNodeHolder extends ModifierNodeBase implements ProcessingFilter, DismissHandler {
    public PositionSource source;
    public boolean active;
    public float radius;
    public LayerRef layer;
    public ShapeHolder shape;

    @Override
    public final void onAttach() {
        Invalidation invalidation = new Invalidation((byte) 0);
        invalidation.owner = this;
        // The fence publishes the owner field before the invalidation is handed to the queue.
        VarHandle.storeStoreFence();
        Position.enqueue(this, invalidation);
    }

    @Override
    public final void onDismiss() {
        Invalidation invalidation = new Invalidation((byte) 0);
        invalidation.owner = this;
        VarHandle.storeStoreFence();
        Position.enqueue(this, invalidation);
    }
}
