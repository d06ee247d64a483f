/*
 * Builds one shared LockHolder at class load, whose node carries a fresh lock object; two fences
 * order each inner write before the object holding it is published.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class SharedState
{
    public static final LockHolder sharedState;
    
    static {
        final LockHolder holder = new LockHolder();
        final Object lock = new Object();
        final LockNode node = new LockNode();
        node.lock = lock;
        VarHandle.storeStoreFence();
        holder.node = node;
        VarHandle.storeStoreFence();
        sharedState = holder;
    }
}
