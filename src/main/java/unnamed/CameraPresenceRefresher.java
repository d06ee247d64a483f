/*
 * Runs one of three camera presence tasks against a shared provider, picked by kind. Kind 0
 * cancels any pending refresh and starts a new refresh sequence over the provider's cameras while
 * holding the provider's lock. Kind 1 checks each camera by its internal id. Any other kind copies
 * the camera list and tests whether it is empty. provider must be set before run.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.Future;

public final class CameraPresenceRefresher implements Runnable {
    public CameraPresenceProvider provider;
    public final byte kind;

    public CameraPresenceRefresher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        CameraPresenceProvider provider = this.provider;
        switch (kind) {
            case 0:
                // Cancelling and restarting happen as one step for any other code that also locks
                // provider.lock.
                synchronized (provider.lock) {
                    Future future = provider.refreshFuture;
                    if (future != null) {
                        // cancel(false) does not interrupt a refresh that is already running; it
                        // only stops one that has not started.
                        future.cancel(false);
                    }
                    AppHelpers.logDebug("CameraPresencePrvdr", "Starting new refresh-with-retries sequence.");
                    provider.startRefresh(3, provider.cameras);
                }
                return;
            case 1:
                {
                    Iterator iterator = provider.cameras.iterator();
                    while (iterator.hasNext()) {
                        provider.checkCamera(((CameraIdentifier) iterator.next()).getInternalId2());
                    }
                    return;
                }
            default:
                {
                    ((Collection) ListOps.toList(provider.cameras)).isEmpty();
                    return;
                }
        }
    }
}
