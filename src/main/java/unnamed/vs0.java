package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.Log;

import io.privkey.keep.KeepMobileApp;
import io.privkey.keep.service.CosignActionReceiver;
import io.privkey.keep.uniffi.KeepLiveState;
import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.SignRequest;

import java.util.Map;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Target 0 handles a co-sign broadcast action. Other targets forward the five remaining fields to
 * first.process.
 */
public final class vs0 implements Runnable {
    public final byte target;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;

    public vs0(byte target) {
        this.target = target;
    }

    @Override
    public final void run() {
        switch (target) {
            case 0: {
                String action = (String) first;
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) third;
                KeepMobileApp app = (KeepMobileApp) fourth;
                String requestId = (String) second;
                KeepMobile mobile = (KeepMobile) fifth;
                Context context = (Context) sixth;
                int i = CosignActionReceiver.NO_ACTION;
                try {
                    // Computed before dispatch and later passed to the widget update.
                    boolean approve = action.equals("io.privkey.keep.COSIGN_APPROVE");
                    boolean isApprove = approve;
                    Object obj = Unit.INSTANCE;
                    if (action.equals("io.privkey.keep.COSIGN_APPROVE")) {
                        try {
                            KeepLiveState state = (KeepLiveState) app.getKeepLiveState().getValue();
                            Iterable<SignRequest> iterable = state != null ? state.getPendingRequests() : null;
                            SignRequest request = null;
                            if (iterable != null) {
                                for (SignRequest request2 : iterable) {
                                    if (Intrinsics.areEqual(request2.getId(), requestId)) {
                                        request = request2;
                                        break;
                                    }
                                }
                            }
                            // Approval from the broadcast goes through only for a request still
                            // pending in the live state that does not need fresh authentication.
                            // Anything else is refused and logged.
                            if (request != null && !request.getNeedsFreshAuth()) {
                                mobile.approveRequest(requestId);
                            } else {
                                throw new IllegalStateException("co-sign approve refused outside the app");
                            }
                        } catch (Throwable e) {
                            // Failures are kept as a result value rather than thrown. This skips
                            // the widget update and leads to a warning log.
                            obj = ResultKt.createFailure(e);
                        }
                    } else if (action.equals("io.privkey.keep.COSIGN_REJECT")) {
                        try {
                            mobile.rejectRequest(requestId);
                        } catch (Throwable e2) {
                            obj = ResultKt.createFailure(e2);
                        }
                    } else {
                        // Unknown actions only release the broadcast.
                        return;
                    }
                    if (!(obj instanceof Result.Failure)) {
                        try {
                            CosignActions.requestWidgetUpdate(context, isApprove);
                        } catch (Throwable th) {
                            obj = ResultKt.createFailure(th);
                        }
                        // Only a widget update failure can reach here, and it is rethrown; the
                        // finally block still runs.
                        ResultKt.throwOnFailure(obj);
                    } else {
                        Log.w("CosignActionReceiver", "co-sign action failed", ((Result.Failure) obj).exception);
                    }
                } finally {
                    // Finishes the pending broadcast on every path, including unknown actions and
                    // thrown errors.
                    pendingResult.finish();
                }
                return;
            }
            default:
                ((ActionModeCallback) first).process((ServerRequest) second, (ServerRequest) third, (Session) fourth, (Session) fifth, (Map.Entry) sixth);
                return;
        }
    }
}
