package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.SystemClock;

/**
 * Network callback of a NetworkMonitor: a network that becomes available is recorded and the
 * monitor's reporter runs; losing the recorded network clears it.
 */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor monitor;

    public NetworkChangeCallback(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(Network network) {
        synchronized (monitor.lock) {
            monitor.network = network;
            monitor.lastChanged = SystemClock.elapsedRealtime();
        }
        monitor.reporter.invoke();
    }

    @Override
    public void onLost(Network network) {
        synchronized (monitor.lock) {
            if (network.equals(monitor.network)) {
                monitor.network = null;
                monitor.lastChanged = SystemClock.elapsedRealtime();
            }
        }
    }
}
