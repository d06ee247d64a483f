/*
 * Checks that RequestNotifications.update posts one notification for a pending SignRequest, with
 * approve and reject actions whose intents carry the request id; that a repeated update posts
 * nothing more; and that an empty list cancels it and removes its group count. The second test
 * fills a NotificationTracker past 1000 keys and checks that the eldest key leaves with its
 * notification and group count.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import io.privkey.keep.uniffi.SignRequest;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPendingIntent;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestNotificationsTest {

    private static SignRequest request(String id) {
        // Only the id varies; it also appears in the preview text.
        return new SignRequest(id, new byte[0], "event", true, "preview " + id, (short) 2, 0L, null, false, null);
    }

    @Test
    public void aPendingRequestPostsApproveAndRejectActionsAndLeavingCancelsIt() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        List<SignRequest> pending = Collections.singletonList(request("r1"));
        RequestNotifications.update(app, pending);
        // The same list posted again must not add a notification, as 655 checks.
        RequestNotifications.update(app, pending);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        // Action 0 is approve and action 1 is reject, as 661 shows.
        ShadowPendingIntent approve = shadowOf(notification.actions[0].actionIntent);
        Intent intent = approve.getSavedIntent();
        assertEquals("io.privkey.keep.COSIGN_APPROVE", intent.getAction());
        assertEquals("r1", intent.getStringExtra("request_id"));
        assertEquals("io.privkey.keep.COSIGN_REJECT", shadowOf(notification.actions[1].actionIntent).getSavedIntent().getAction());

        RequestNotifications.update(app, Collections.emptyList());
        assertEquals(0, shadowOf(manager).size());
        // Once nothing is pending, the channel's group count is gone, not left at zero.
        assertNull(RequestNotifications.tracker.groupCounts.get(RequestNotifications.CHANNEL_ID));
    }

    @Test
    public void theThousandAndFirstKeyEvictsTheEldestAndItsGroupCount() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The check at 680 ties this second argument, 1, to the eldest key's notification id.
        NotificationTracker tracker = new NotificationTracker(manager, 1);
        Notification notification = new Notification();
        for (int i = 0; i < 1001; i++) {
            // k0 alone goes to group "solo" and k1 to k1000 go to "g"; the 1001st post evicts k0,
            // which drops "solo" and leaves "g" at 1000.
            tracker.post("k" + i, i == 0 ? "solo" : "g", notification);
        }
        assertEquals(1000, tracker.ids.size());
        assertNull(tracker.ids.get("k0"));
        assertNull(tracker.groupCounts.get("solo"));
        assertEquals(Integer.valueOf(1000), tracker.groupCounts.get("g"));
        assertNull(shadowOf(manager).getNotification(1));
    }
}
