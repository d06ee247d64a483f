/*
 * Checks that NetworkMonitor puts exactly one callback on the system ConnectivityManager even when
 * register runs twice, that a network becoming available runs the reporter given to its
 * constructor once, and that unregister removes the callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkMonitorTest {

    @Test
    public void aNetworkComingBackRunsTheReporterOnceRegistered() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // count each reporter run.
        int[] restarts = {0};
        NetworkMonitor monitor = new NetworkMonitor(app, () -> ++restarts[0]);
        monitor.register();
        // If this second register added a callback, the loop below would reach two and the count
        // at 280 would be 2.
        monitor.register();
        assertEquals(1, shadowOf(connectivity).getNetworkCallbacks().size());
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        assertEquals(1, restarts[0]);
        monitor.unregister();
        assertEquals(0, shadowOf(connectivity).getNetworkCallbacks().size());
    }
}
