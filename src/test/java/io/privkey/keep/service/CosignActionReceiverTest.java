package io.privkey.keep.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;

import io.privkey.keep.KeepMobileApp;
import io.privkey.keep.uniffi.ConnectionStatus;
import io.privkey.keep.uniffi.KeepLiveState;
import io.privkey.keep.uniffi.KeepMobileException;
import io.privkey.keep.uniffi.SignRequest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CosignActionReceiverTest {

    private static SignRequest request(String id, boolean needsFreshAuth) {
        return new SignRequest(id, new byte[0], "event", true, "preview", (short) 2, 0L, null, needsFreshAuth, null);
    }

    /**
     * Sends the action for the request and waits for its end: the failure the receiver logs, or
     * the widget update that follows a success (then null).
     */
    private static Throwable send(KeepMobileApp app, String action, String requestId) throws InterruptedException {
        ShadowLog.clear();
        int sent = shadowOf(app).getBroadcastIntents().size();
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).putExtra("request_id", requestId));
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("CosignActionReceiver");
            if (!logs.isEmpty()) {
                return logs.get(0).throwable;
            }
            List<Intent> intents = shadowOf(app).getBroadcastIntents();
            if (intents.size() > sent + 1) {
                assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, intents.get(sent + 1).getAction());
                return null;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no end for " + action);
    }

    @Test
    public void approveReachesTheCoreOnlyForAPendingRequestWithoutFreshAuth() throws Exception {
        KeepMobileApp app = (KeepMobileApp) RuntimeEnvironment.getApplication();
        assertNotNull(app.getKeepMobile());
        app.getKeepLiveState().setValue(new KeepLiveState(1L, ConnectionStatus.Connected.INSTANCE, List.of(),
                List.of(request("fresh", true), request("plain", false)), List.of(), null));
        // Refused before the core for a request that needs fresh auth, and for one not pending.
        assertTrue(send(app, "io.privkey.keep.COSIGN_APPROVE", "fresh") instanceof IllegalStateException);
        assertTrue(send(app, "io.privkey.keep.COSIGN_APPROVE", "unknown") instanceof IllegalStateException);
        // The stand-in core holds no request of its own, so it answers approve with RequestNotFound.
        assertTrue(send(app, "io.privkey.keep.COSIGN_APPROVE", "plain") instanceof KeepMobileException.RequestNotFound);
        // Reject goes to the core whatever the live state holds; it cannot fail (a request the
        // core does not hold is left alone), so the widget is updated.
        assertNull(send(app, "io.privkey.keep.COSIGN_REJECT", "plain"));
    }
}
