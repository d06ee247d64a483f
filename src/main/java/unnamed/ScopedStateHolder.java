/*
 * Holds a parent scope and a dispatcher, and exposes a state obtained through a delegate built
 * around an initializer that refers back to this holder.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ScopedStateHolder {
    public final ScopeOwner parent;
    public final DispatcherHolder dispatcher;
    public final PresetTag state$delegate;

    public ScopedStateHolder(ScopeOwner taskHolder, DispatcherHolder dispatcher) {
        dispatcher.getClass();
        this.parent = taskHolder;
        this.dispatcher = dispatcher;
        DeferredInit init = new DeferredInit((byte) 12);
        init.owner = this;
        // Publishes the owner field before the initializer is handed to the delegate.
        VarHandle.storeStoreFence();
        this.state$delegate = new PresetTag(init);
    }

    public final ScopedState getState() {
        return (ScopedState)this.state$delegate.getValue();
    }
}
