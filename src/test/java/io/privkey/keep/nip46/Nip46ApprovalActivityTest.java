package io.privkey.keep.nip46;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import io.privkey.keep.uniffi.BunkerApprovalRequest;
import io.privkey.keep.uniffi.BunkerApprovalResult;
import io.privkey.keep.uniffi.BunkerRememberDuration;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.BunkerCallbackImpl;

@RunWith(RobolectricTestRunner.class)
public class Nip46ApprovalActivityTest {

    private static final String CLIENT = "ab".repeat(32);

    @Test
    public void aWaitingRequestOpensTheApprovalScreenAndTheApprovalReachesTheCaller() throws Exception {
        BunkerService service = Robolectric.buildService(BunkerService.class).create().get();
        service.connectedClients.add(CLIENT);
        BunkerCallbackImpl callbacks = new BunkerCallbackImpl();
        callbacks.service = service;
        BunkerApprovalRequest request = new BunkerApprovalRequest(CLIENT, "Client", "sign_event", null, "hello", null, null);

        // requestApproval blocks its caller, which is never the main thread.
        AtomicReference<BunkerApprovalResult> answer = new AtomicReference<>();
        Thread caller = new Thread(() -> {
            try {
                answer.set(callbacks.requestApproval(request));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        caller.start();
        long deadline = System.currentTimeMillis() + 10_000;
        while (BunkerService.pendingRequests.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        Intent started = shadowOf(service).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Nip46ApprovalActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(CLIENT, started.getStringExtra("app_pubkey"));
        assertEquals("hello", started.getStringExtra("event_content"));

        Nip46ApprovalActivity activity = Robolectric.buildActivity(Nip46ApprovalActivity.class, started).setup().get();
        AtomicReference<Boolean> delivered = new AtomicReference<>();
        activity.handleApprove(BunkerRememberDuration.ONE_HOUR, ok -> {
            delivered.set(ok);
            return Unit.INSTANCE;
        });
        caller.join(10_000);

        assertTrue(delivered.get());
        assertTrue(activity.isFinishing());
        assertEquals(new BunkerApprovalResult(true, BunkerRememberDuration.ONE_HOUR), answer.get());
        assertTrue(BunkerService.pendingRequests.isEmpty());
        assertEquals(0, BunkerService.pendingCount.get());
        assertFalse(caller.isAlive());
    }
}
