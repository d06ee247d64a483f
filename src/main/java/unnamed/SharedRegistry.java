/*
 * Loading the class registers an initializer, wrapping a RegistryFactory, under a newly created
 * key in the shared state holder's store. getRegistry reads the volatile field and throws when
 * nothing has set it yet.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class SharedRegistry {
    public static volatile Registry registry;

    static {
        StateHolder stateHolder = StateHolder.instance;
        RegistryKey key = RegistryKey.create();
        RegistryFactory factory = new RegistryFactory((byte) 5);
        RegistryHost host = stateHolder.store;
        RegistryInitializer initializer = new RegistryInitializer((byte) 1);
        initializer.factory = factory;
        // The fence makes the factory field write visible before the initializer is registered.
        VarHandle.storeStoreFence();
        host.register(key, initializer);
    }

    public static final Registry getRegistry() {
        Registry registry = SharedRegistry.registry;
        if (registry == null) {
            KeepUiKt.throwUninitializedProperty("all");
            throw null;
        }
        return registry;
    }
}
