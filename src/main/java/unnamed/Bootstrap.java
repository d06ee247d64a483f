/*
 * Runs once, when the class is first initialized: it registers an Action carrying an Operation
 * with code 3 in the shared StateHolder's store, keyed by a fresh DataEvent.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class Bootstrap {
    public static volatile ComponentRegistry registry;

    static {
        StateHolder stateHolder = StateHolder.instance;
        DataEvent dataEvent = DataEvent.create();
        Operation operation = new Operation((byte) 3);
        Store store = stateHolder.store;
        Action action = new Action((byte) 1);
        action.operation = operation;
        // The fence orders the write of action.operation before the store publishes the action.
        VarHandle.storeStoreFence();
        store.register(dataEvent, action);
    }
}
