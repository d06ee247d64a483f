/*
 * Checks, under Robolectric, the approval service that the application hands out. With nothing
 * paired, starting the approver leaves its observed state neither paired nor running. An alert
 * event given straight to the approver callback posts notification 19266. An acknowledge action
 * owned by the same service then refreshes the state and removes that notification.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;

import io.privkey.keep.KeepMobileApp;
import io.privkey.keep.uniffi.ApproverEvent;
import io.privkey.keep.uniffi.ApproverStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApprovalServiceTest {

    @Test
    public void unpairedApproverShowsItsStateAndAnAlertNotificationLastsWhileTheCoreHoldsAlerts() {
        KeepMobileApp app = (KeepMobileApp) RuntimeEnvironment.getApplication();
        ApprovalService service = app.getFrostManager();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Fails early if the application did not create this channel by the time it is running.
        assertNotNull(manager.getNotificationChannel("agent_approvals"));
        // Neither paired nor pairing: the handler is not started.
        service.startApprover();
        ApproverStatus status = service.getObservedState().getValue().getStatus();
        assertFalse(status.getPaired());
        assertFalse(status.getRunning());
        // An alert event posts 19266; acknowledging refreshes the state, and with no alert left in
        // the core the notification goes.
        service.getApproverCallback().onEvent(new ApproverEvent.Alert(1L, "alert", null));
        assertNotNull(shadowOf(manager).getNotification(19266));
        AcknowledgeAlertsAction acknowledge = new AcknowledgeAlertsAction();
        // The action is set up through its fields: the owner is the service under test, and the
        // timestamp 1 matches the alert event sent above; get() then runs it in place.
        acknowledge.owner = service;
        acknowledge.alertTimestamp = 1L;
        acknowledge.get();
        assertNull(shadowOf(manager).getNotification(19266));
        assertEquals(0, service.getObservedState().getValue().getRequests().size());
    }
}
