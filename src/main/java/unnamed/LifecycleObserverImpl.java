/*
 * Binds an ObservableData observer to a LifecycleHost. The observer counts as active only while
 * the host is at least STARTED, and it is removed once the host is DESTROYED.
 */
package unnamed;

public final class LifecycleObserverImpl extends ObserverEntry implements LifecycleObserverBase {
    public final ObservableData owner;
    public final LifecycleHost fragment;

    public LifecycleObserverImpl(ObservableData observableData, LifecycleHost lifecycleHost, DataObserver dataObserver) {
        super(observableData, dataObserver);
        this.owner = observableData;
        this.fragment = lifecycleHost;
    }

    @Override
    public void onDestroy() {
        this.fragment.lifecycleRegistry.removeObserver(this);
    }

    @Override
    public boolean isAttachedTo(LifecycleHost fragment) {
        return this.fragment == fragment;
    }

    @Override
    public boolean isAtLeastStarted() {
        return this.fragment.lifecycleRegistry.currentState.compareTo(LifecycleState.STARTED) >= 0;
    }

    @Override
    public void onStateChanged(LifecycleSource lifecycleSource, LifecycleEvent lifecycleEvent) {
        LifecycleState lifecycleState = this.fragment.lifecycleRegistry.currentState;
        // A destroyed host removes the observer from its owner instead of updating its active
        // state.
        if (lifecycleState == LifecycleState.DESTROYED) {
            this.owner.removeObserver(this.observer);
            return;
        }
        LifecycleState lifecycleState2 = null;
        // Repeats activeStateChanged until the host state is the same before and after a call,
        // since that call can move the lifecycle. The first pass always runs because the previous
        // state starts as null.
        while (lifecycleState2 != lifecycleState) {
            activeStateChanged(isAtLeastStarted());
            LifecycleHost host = this.fragment;
            lifecycleState2 = lifecycleState;
            lifecycleState = host.lifecycleRegistry.currentState;
        }
    }
}
