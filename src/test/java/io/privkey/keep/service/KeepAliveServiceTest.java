/*
 * Starts KeepAliveService through Robolectric's create and startCommand lifecycle. It then checks
 * three things: the service moved into the foreground, it did so with the notification id and
 * channel it declares, and the app's network monitor was registered as a result of the start.
 */
package io.privkey.keep.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import io.privkey.keep.KeepMobileApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveServiceTest {

    @Test
    public void startedServiceRunsInTheForegroundAndKeepsTheRelayConnectionStarted() {
        // The arguments to startCommand are the flags, 0, and the start id, 1.
        KeepAliveService service = Robolectric.buildService(KeepAliveService.class).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(KeepAliveService.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(KeepAliveService.CHANNEL_ID, notification.getChannelId());
        KeepMobileApp app = (KeepMobileApp) RuntimeEnvironment.getApplication();
        // The registered field is read directly, so this fails if starting the service left no
        // network monitor in place.
        assertTrue(app.getNetworkMonitor().registered);
    }
}
