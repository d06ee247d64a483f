/*
 * Holds two static singletons: the value from ContextFactory.lazy and a SharedInstance published
 * only after a store-store fence.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class SharedHolder {
    public static final LocalsHolder sharedValue = ContextFactory.lazy(new BunkerActionFunction((byte) 6));
    public static final SharedInstance instance;

    static {
        SharedInstance sharedInstance = new SharedInstance();
        VarHandle.storeStoreFence();
        instance = sharedInstance;
    }
}
