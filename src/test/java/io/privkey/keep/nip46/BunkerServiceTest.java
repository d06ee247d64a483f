/*
 * Checks BunkerService's lifecycle without any UI. Creating the service registers the instance and
 * posts a foreground notification. Starting it publishes a status, URL or error, and destroying it
 * resets status and instance. Only a relay is saved beforehand, so the start has a relay to use
 * but no key.
 */
package io.privkey.keep.nip46;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import io.privkey.keep.KeepMobileApp;
import io.privkey.keep.ScreenTexts;
import io.privkey.keep.uniffi.BunkerStatus;
import io.privkey.keep.uniffi.RelayConfigInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class BunkerServiceTest {

    @Test
    public void startPublishesTheBunkerStatusAndDestroyStopsIt() throws Exception {
        KeepMobileApp app = (KeepMobileApp) RuntimeEnvironment.getApplication();
        app.getKeepMobile().saveRelayConfig(null, new RelayConfigInfo(List.of(), List.of(), List.of("wss://relay.example")));
        ServiceController<BunkerService> controller = Robolectric.buildService(BunkerService.class).create();
        BunkerService service = controller.get();
        // onCreate alone registers the instance and goes foreground; startCommand has not run yet.
        assertSame(service, BunkerService.getInstance());
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        controller.startCommand(0, 1);
        // Waits for either outcome, so that the assertions below, not a timeout, say which one
        // came.
        ScreenTexts.await(() -> BunkerService.bunkerUrl.getValue() != null || BunkerService.lastError.getValue() != null);
        // The handler was started on the bunker relay; the core, holding no share to sign with,
        // refused, and the service publishes ERROR with the core's message.
        assertEquals(BunkerStatus.ERROR, BunkerService.status.getValue());
        assertNotNull(BunkerService.lastError.getValue());
        assertNull(BunkerService.bunkerUrl.getValue());

        controller.destroy();
        assertEquals(BunkerStatus.STOPPED, BunkerService.status.getValue());
        assertNull(BunkerService.getInstance());
        // Checked last, after destroy has already reset status and instance.
        assertTrue(BunkerService.awaitStopped());
    }
}
