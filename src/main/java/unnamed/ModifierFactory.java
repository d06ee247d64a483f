/*
 * Holds a shared empty state and wraps a ChannelRef by attaching a new ChannelWrapper to it.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class ModifierFactory {
    public static final LocalsHolder EMPTY_STATE = ContextFactory.create(new DatabaseActions((byte) 10));

    public static final ChannelRef wrap(ChannelRef channelRef) {
        ChannelWrapper channelWrapper = new ChannelWrapper();
        // Orders the wrapper's construction stores before it is passed on.
        VarHandle.storeStoreFence();
        return channelRef.attach(channelWrapper);
    }
}
