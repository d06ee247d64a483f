/*
 * Watches network changes by registering a callback with the system ConnectivityManager. register
 * and unregister share one lock and check the registered flag, so calling either twice in a row
 * does nothing the second time. unregister also drops the stored network.
 */
package unnamed;

import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import kotlin.ResultKt;

public final class NetworkMonitor {
    public Network network;
    public boolean registered;
    public long lastChanged;
    public final CipherProvider2 reporter;
    public final ConnectivityManager connectivityManager;
    public final Object lock;
    public final NetworkChangeCallback callback;

    /**
     * If no ConnectivityManager is available, the failure is reported and construction stops, so a
     * monitor never exists without one.
     */
    public NetworkMonitor(ContextWrapper contextWrapper, CipherProvider2 cipherProvider2) {
        this.reporter = cipherProvider2;
        Object systemService = contextWrapper.getSystemService("connectivity");
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        if (connectivityManager == null) {
            IllegalStateReporter.report("ConnectivityManager not available");
            throw null;
        }
        this.connectivityManager = connectivityManager;
        this.lock = new Object();
        this.callback = new NetworkChangeCallback(this);
    }

    public final void register() {
        synchronized (this.lock) {
            if (!this.registered) {
                // The request asks for capability 12. The callback is built once in the
                // constructor and reused for each registration.
                this.connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().addCapability(12).build(), this.callback);
                this.registered = true;
            }
        }
    }

    public final void unregister() {
        synchronized (this.lock) {
            if (this.registered) {
                // Any throw from unregisterNetworkCallback is wrapped and discarded, so the flag
                // and network are still reset and a later register can register again.
                try {
                    this.connectivityManager.unregisterNetworkCallback(this.callback);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                this.registered = false;
                this.network = null;
            }
        }
    }
}
