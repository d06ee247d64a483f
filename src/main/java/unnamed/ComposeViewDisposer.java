/*
 * Ties a ComposeView's composition to lifecycle events. onLifecycleEvent routes ON_DESTROY to
 * dispose and ON_CREATE to setContent with the stored content. The disposed flag keeps a view that
 * has been destroyed from getting content again.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import java.lang.invoke.VarHandle;

/**
 * Disposes the composition of the host {@link ComposeView} when the lifecycle is destroyed
 * and sets its content when the lifecycle is created.
 */
public final class ComposeViewDisposer implements Disposable, LifecycleObserverBase {

    public ComposeView view;
    public ComposableLambdaImpl content;
    public ResourceReleaser observerRegistry;
    /**
     * Set once by dispose and never cleared, so later dispose calls skip the teardown block.
     */
    public boolean disposed;
    public Recomposable recomposer;


    /**
     * Teardown runs in this order: clear the view tag, unregister this observer, dispose the
     * composition handle, then drop the reference. The recomposer is cancelled on every call,
     * whether or not the view was already disposed.
     */
    public final void dispose() {

        ComposeView composeView = this.view;
        if (!this.disposed) {
            this.disposed = true;
            composeView.getView().setTag(2131296477, null);
            ResourceReleaser registry = this.observerRegistry;
            if (registry != null) {
                registry.release(this);
            }

            this.observerRegistry = null;
            TrackingSlotTable composition = composeView.composition;
            if (composition != null) {
                composition.handle.dispose();
            }

            composeView.composition = null;
        }

        recomposer.cancel();
    }

    public final void setContent(SuspendFunction2 content) {
        ComposeView view = this.view;


        // Content is not composed here; the action is handed to the view's
        // setOnReadyForComposition.
        ReadyListener action = new ReadyListener((byte) 16);
        action.owner = this;
        // The cast requires content to be a ComposableLambdaImpl; any other SuspendFunction2
        // throws ClassCastException.
        action.content = (ComposableLambdaImpl) content;
        VarHandle.storeStoreFence();
        view.setOnReadyForComposition(action);

    }

    @Override
    public final void onLifecycleEvent(LifecycleHolder lifecycleHolder, LifecycleEvent lifecycleEvent) {
        if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
            this.dispose();
        } else if (lifecycleEvent == LifecycleEvent.ON_CREATE && !this.disposed) {
            this.setContent(this.content);
        }

    }


}
