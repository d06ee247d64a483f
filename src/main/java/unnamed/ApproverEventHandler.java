/*
 * Reacts to approver events by first refreshing the shared ApprovalService state. It then turns
 * each event kind into a user message on the event channel, a notification, or nothing. The state
 * field must be set before onEvent is called. A pairing refusal that ended the pairing may also
 * delete the stored approver key while holding the EmptyKey lock.
 */
package unnamed;

import io.privkey.keep.R;
import io.privkey.keep.uniffi.ApproverCallbacks;
import io.privkey.keep.uniffi.ApproverEvent;

import java.util.Arrays;

import kotlin.Result;
import kotlin.ResultKt;

public final class ApproverEventHandler implements ApproverCallbacks {
    public ApprovalService state;

    @Override
    public final void onEvent(ApproverEvent approverEvent) {
        ApproverEvent event = approverEvent;
        // Throws NullPointerException for a null event before any state is touched.
        event.getClass();
        ApprovalService state = this.state;
        // Runs for every event kind, including the ones that end without a message.
        state.refreshState();
        if (event instanceof ApproverEvent.Paired) {
            String string = state.app.getString(R.string.approver_paired);
            string.getClass();
            state.eventChannel.tryEmit(string);
        } else if (event instanceof ApproverEvent.PairingRefused) {
            final ApproverEvent.PairingRefused refused = (ApproverEvent.PairingRefused) event;
            if (refused.getEnded()) {
                final EmptyKey lock = EmptyKey.INSTANCE;
                final byte[] approverKey = refused.getApproverKey();
                // Reading and deleting the stored key under one lock keeps other code that
                // synchronizes on EmptyKey from changing it in between.
                synchronized (lock) {
                    approverKey.getClass();
                    Object result;
                    try {
                        result = EmptyKey.approverPublicKeyCompressed();
                    } catch (Throwable e) {
                        // A failure to read the stored key is kept as a Result.Failure and then
                        // treated as no stored key, so nothing is deleted.
                        result = ResultKt.createFailure(e);
                    }
                    byte[] storedKey = (byte[]) (result instanceof Result.Failure ? null : result);
                    // forget the stored approver only if it is the one that ended the pairing
                    if (storedKey != null && Arrays.equals(storedKey, approverKey)) {
                        EmptyKey.deleteApproverKey();
                    }
                }
            }
            // The refusal message with its reason is emitted whether or not the pairing ended.
            final String string2 = state.app.getString(R.string.approver_pairing_refused, refused.getReason());
            string2.getClass();
            state.eventChannel.tryEmit(string2);
            return;
        } else if (event instanceof ApproverEvent.Request) {
            // Uses its own notification id, distinct from the one used for alerts below.
            state.notificationState.showNotification(19265, R.string.approver_request_pending);
        } else if (event instanceof ApproverEvent.RequestExpired) {
            // Expired requests and anchors produce nothing beyond the state refresh.
            return;
        } else if (event instanceof ApproverEvent.RequestRefused) {
            String o = state.app.getString(R.string.approver_request_refused, ((ApproverEvent.RequestRefused) event).getReason());
            o.getClass();
            state.eventChannel.tryEmit(o);
        } else if (event instanceof ApproverEvent.Outcome) {
            String o = state.app.getString(R.string.approver_outcome, ((ApproverEvent.Outcome) event).getOutcome());
            o.getClass();
            state.eventChannel.tryEmit(o);
        } else if (event instanceof ApproverEvent.Alert) {
            state.notificationState.showNotification(19266, R.string.approver_alert);
        } else if (event instanceof ApproverEvent.Anchor) {
            return;
        } else IllegalStateReporter.noWhenBranchMatched();
    }
}
