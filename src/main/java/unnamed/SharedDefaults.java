/*
 * Builds one Config2 holding an OwnershipToken during class initialization and exposes it as
 * defaultInstance.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class SharedDefaults {
    static {
        OwnershipToken ownershipToken = new OwnershipToken((byte) 13);
        // The fences order the token and config writes before the instance is published.
        VarHandle.storeStoreFence();
        Config2 config = new Config2((byte) 29);
        config.token = ownershipToken;
        VarHandle.storeStoreFence();
        defaultInstance = config;
    }


    public static final Config2 defaultInstance;
}
