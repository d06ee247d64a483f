package io.privkey.keep.nip46;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import io.privkey.keep.KeepMobileApp;
import io.privkey.keep.R;
import io.privkey.keep.ScreenTexts;
import io.privkey.keep.uniffi.BunkerConfigInfo;
import io.privkey.keep.uniffi.RelayConfigInfo;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NostrConnectActivityTest {

    /**
     * A 64-character hex client key, placed as the URI's host part.
     */
    private static final String CLIENT = "cd".repeat(32);

    @Test
    public void theConnectionRequestShowsTheClientAndItsPermissionsAndApproveReachesTheBunker() {
        String uri = "nostrconnect://" + CLIENT + "?relay=wss%3A%2F%2Frelay.example&secret=s&name=Client%E2%80%8B&perms=sign_event%2Cnip44_encrypt";
        NostrConnectActivity activity = Robolectric.buildActivity(NostrConnectActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get();
        View root = activity.getWindow().getDecorView();

        List<String> texts = ScreenTexts.shownTexts(root);
        // The name is shown cleaned of its invisible character; the relay without its scheme.
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.nostrconnect_request, "Client")));
        assertTrue(texts.contains("relay.example"));
        assertTrue(texts.contains(activity.getString(R.string.nip46_method_sign_event)));
        assertTrue(texts.contains(activity.getString(R.string.nostrconnect_sign_event_note)));

        // With no bunker running, approving ends in the message for BunkerNotRunning.
        assertTrue(ScreenTexts.clickText(root, activity.getString(R.string.nip55_approve)));
        // Drains the main looper so the approval's outcome, posted there, runs before the toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.nostrconnect_error_bunker_not_running), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void approvingWithTheBunkerRunningHandsTheLinkToItAndShowsItsError() throws Exception {
        KeepMobileApp app = (KeepMobileApp) RuntimeEnvironment.getApplication();
        byte[] nsec = new byte[32];
        // The same fixed key as the bunker screen test: 32 bytes, with the last one set to 9.
        nsec[31] = 9;
        app.getKeepMobile().importNsec(nsec, "Test");
        app.getKeepMobile().saveRelayConfig(null, new RelayConfigInfo(List.of(), List.of(), List.of("wss://relay.example")));
        // The bunker is saved as enabled before the service starts. Java passes all four fields,
        // while the Kotlin tests call this constructor with only two.
        app.getKeepMobile().saveBunkerConfig(new BunkerConfigInfo(true, List.of(), null, null));
        // Started with flags 0 and start id 1 so that the start path runs.
        ServiceController<BunkerService> controller = Robolectric.buildService(BunkerService.class).create().startCommand(0, 1);
        ScreenTexts.await(() -> BunkerService.bunkerUrl.getValue() != null);
        // The handler is up (the stand-in reports it RUNNING, though it reaches no relay) and has its URL.
        assertNotNull(BunkerService.bunkerUrl.getValue());

        String uri = "nostrconnect://" + CLIENT + "?relay=wss%3A%2F%2Frelay.example&secret=s&name=Client";
        NostrConnectActivity activity = Robolectric.buildActivity(NostrConnectActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(ScreenTexts.clickText(root, activity.getString(R.string.nip55_approve)));
        // The toast follows the core's attempt, which runs off the main thread, so it is polled
        // rather than read after a single idle.
        ScreenTexts.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The stand-in reaches no relay, so the core's network error is what the user is told.
        assertEquals(activity.getString(R.string.nostrconnect_error_network), ShadowToast.getTextOfLatestToast());
        // A failed approval leaves the screen open.
        assertFalse(activity.isFinishing());
        controller.destroy();
    }

    @Test
    public void aNostrconnectUriIsParsedIntoItsRequestAndApprovingReportsTheBunkerState() {
        String uri = "nostrconnect://" + CLIENT + "?relay=wss%3A%2F%2Frelay.example&secret=s&name=Client";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        NostrConnectActivity activity = Robolectric.buildActivity(NostrConnectActivity.class, intent).setup().get();

        assertNull(activity.getErrorMessage());
        assertFalse(activity.isFinishing());
        // The URI is kept exactly as given, still percent-encoded.
        assertEquals(uri, activity.getConnectUri());
        assertNotNull(activity.getConnectInfo());
        assertEquals(CLIENT, activity.getConnectInfo().getClientPubkey());

        // With no bunker running, approving ends in the message for BunkerNotRunning.
        AtomicReference<Boolean> approved = new AtomicReference<>();
        // The callback is a Kotlin function returning Unit, so the Java lambda has to return
        // Unit.INSTANCE.
        activity.handleApprove("sign_event", ok -> {
            approved.set(ok);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The callback is answered with false, not left unanswered.
        assertEquals(Boolean.FALSE, approved.get());
        assertEquals(activity.getString(R.string.nostrconnect_error_bunker_not_running), ShadowToast.getTextOfLatestToast());

        // The approval failed, so a second tap tries again and is answered too.
        approved.set(null);
        activity.handleApprove("sign_event", ok -> {
            approved.set(ok);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, approved.get());
    }

    @Test
    public void aUriNamingNoRelayShowsTheInvalidLinkError() {
        // A client and a secret, but no relay parameter.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("nostrconnect://" + CLIENT + "?secret=s"));
        NostrConnectActivity activity = Robolectric.buildActivity(NostrConnectActivity.class, intent).setup().get();

        assertEquals(activity.getString(R.string.nostrconnect_invalid), activity.getErrorMessage());
        // The error is kept, no info is parsed, and the activity closes at once.
        assertTrue(activity.isFinishing());
        assertNull(activity.getConnectInfo());
    }
}
