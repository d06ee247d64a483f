package io.privkey.keep.nip46;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import io.privkey.keep.uniffi.BunkerStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class BunkerServiceTest {

    @Test
    public void startPublishesTheBunkerStatusAndDestroyStopsIt() throws Exception {
        ServiceController<BunkerService> controller = Robolectric.buildService(BunkerService.class).create();
        BunkerService service = controller.get();
        assertSame(service, BunkerService.getInstance());
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        controller.startCommand(0, 1);
        long deadline = System.currentTimeMillis() + 10_000;
        while (isStarting() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // Started: RUNNING with its URL, or the error the core gave, with its message.
        BunkerStatus status = BunkerService.status.getValue();
        assertNotEquals(BunkerStatus.STARTING, status);
        if (status == BunkerStatus.ERROR) {
            assertNotNull(BunkerService.lastError.getValue());
        } else {
            assertNotNull(BunkerService.bunkerUrl.getValue());
        }

        controller.destroy();
        assertEquals(BunkerStatus.STOPPED, BunkerService.status.getValue());
        assertNull(BunkerService.getInstance());
        assertTrue(BunkerService.awaitStopped());
    }

    private static boolean isStarting() {
        BunkerStatus status = BunkerService.status.getValue();
        return status == BunkerStatus.STOPPED || status == BunkerStatus.STARTING;
    }
}
