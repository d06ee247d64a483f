/*
 * Reads the listener map through we2.A while holding lock. Then, outside the lock, it posts one of
 * three ix tasks to each entry's Executor, chosen by the state passed in.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ListenerRegistry {

    public LinkedHashMap listeners;

    public Object lock;

    public final void dispatchState(km1 km1) {
        Map map;
        Object obj = this.lock;
        synchronized (obj) {
            if (this.listeners.isEmpty()) {
                map = null;
            } else {
                map = we2.A(this.listeners);
            }
        }
        if (map != null) {
            // Only fm1.b, hm1.b and em1 instances post anything; any other state, like an empty
            // map, does nothing.
            if (km1.equals(fm1.b)) {
                postToExecutors(map, new ix((byte) 13));
            } else if (km1.equals(hm1.b)) {
                postToExecutors(map, new ix((byte) 14));
            } else if (km1 instanceof em1) {
                postToExecutors(map, new ix((byte) 15));
            }
        }
    }

    public static void postToExecutors(Map map, bj1 bj) {
        // Entries run in map order. The first non-null key calls xh1.x() and ends the loop, so no
        // later entry is posted.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (entry.getKey() != null) {
                xh1.x();
                break;
            }
            Executor executor2 = (Executor) entry.getValue();
            z zVar = new z((byte) 12);
            zVar.H = bj;
            VarHandle.storeStoreFence();
            executor2.execute(zVar);
        }
    }
}
