package io.privkey.keep.nip46;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import io.privkey.keep.uniffi.BunkerStatus;

import io.privkey.keep.TestKeyStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class BunkerServiceTest {

    @BeforeClass
    public static void keyStore() {
        TestKeyStore.install();
    }

    @Test
    public void startPublishesTheBunkerStatusAndDestroyStopsIt() throws Exception {
        ServiceController<BunkerService> controller = Robolectric.buildService(BunkerService.class).create();
        BunkerService service = controller.get();
        assertSame(service, BunkerService.getInstance());
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        controller.startCommand(0, 1);
        long deadline = System.currentTimeMillis() + 10_000;
        while (BunkerService.bunkerUrl.getValue() == null && BunkerService.lastError.getValue() == null
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // Started: the handler's status with its URL, or ERROR with the message the core gave.
        BunkerStatus status = BunkerService.status.getValue();
        if (BunkerService.lastError.getValue() != null) {
            assertEquals(BunkerStatus.ERROR, status);
        } else {
            assertNotEquals(BunkerStatus.STOPPED, status);
        }

        controller.destroy();
        assertEquals(BunkerStatus.STOPPED, BunkerService.status.getValue());
        assertNull(BunkerService.getInstance());
        assertTrue(BunkerService.awaitStopped());
    }
}
