/*
 * Handles a notification's approve or reject action for a pending co-sign request without opening
 * the app. onReceive checks its inputs, calls goAsync and hands the action, request id, pending
 * result, app, KeepMobile and context to a Worker on the IO dispatcher. The Worker approves only a
 * request still pending in the live state that needs no fresh authentication, or rejects by id on
 * the reject action. After a successful action it asks for a widget update, and it finishes the
 * pending result when done.
 */
package io.privkey.keep.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import io.privkey.keep.KeepMobileApp;
import io.privkey.keep.uniffi.KeepLiveState;
import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.SignRequest;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import unnamed.CosignActions;

/**
 * Approve and Reject on a co-sign request notification (io.privkey.keep.COSIGN_APPROVE /
 * COSIGN_REJECT, the request id in the extra request_id). The broadcast is held open while the
 * worker runs on the IO dispatcher; the worker finishes it.
 */
public final class CosignActionReceiver extends BroadcastReceiver {
    public static final int NO_ACTION = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String requestId = intent.getStringExtra("request_id");
        KeepMobileApp app = (KeepMobileApp) context.getApplicationContext();
        KeepMobile mobile = app.getKeepMobile();
        // Returns before goAsync, so nothing is left to finish; a missing KeepMobile drops the
        // action with no log.
        if (action == null || requestId == null || mobile == null) {
            return;
        }
        Worker worker = new Worker();
        worker.first = action;
        worker.second = requestId;
        worker.third = goAsync();
        worker.fourth = app;
        worker.fifth = mobile;
        worker.sixth = context;
        // Runs the worker directly on the IO dispatcher with an empty coroutine context.
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, worker);
    }

    /**
     * The work of one action (R8 had merged it into unnamed.vs0 as its target 0).
     */
    public static final class Worker implements Runnable {
        /**
         * Set by onReceive before dispatch, in the order action, request id, pending result, app,
         * KeepMobile, context; run casts each back.
         */
        public Object first;
        public Object second;
        public Object third;
        public Object fourth;
        public Object fifth;
        public Object sixth;

        @Override
        public final void run() {
            String action = (String) first;
            BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) third;
            KeepMobileApp app = (KeepMobileApp) fourth;
            String requestId = (String) second;
            KeepMobile mobile = (KeepMobile) fifth;
            Context context = (Context) sixth;
            int i = CosignActionReceiver.NO_ACTION;
            try {
                boolean approve = action.equals("io.privkey.keep.COSIGN_APPROVE");
                boolean isApprove = approve;
                Object obj = Unit.INSTANCE;
                if (action.equals("io.privkey.keep.COSIGN_APPROVE")) {
                    try {
                        // Approval needs the request to be found among the current live state's
                        // pending requests; a null state, an unknown id or a request needing fresh
                        // auth all fall to the throw below.
                        KeepLiveState state = app.getKeepLiveState().getValue();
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
                        if (request != null && !request.getNeedsFreshAuth()) {
                            mobile.approveRequest(requestId);
                        } else {
                            throw new IllegalStateException("co-sign approve refused outside the app");
                        }
                    } catch (Throwable e) {
                        // The refusal and any approveRequest error become a failed result here, so
                        // they are logged rather than thrown.
                        obj = ResultKt.createFailure(e);
                    }
                } else if (action.equals("io.privkey.keep.COSIGN_REJECT")) {
                    try {
                        // Reject goes straight to KeepMobile with no lookup in the pending
                        // requests.
                        mobile.rejectRequest(requestId);
                    } catch (Throwable e2) {
                        obj = ResultKt.createFailure(e2);
                    }
                } else {
                    // Unknown actions only release the broadcast.
                    return;
                }
                // The widget update runs only after the action itself succeeded; isApprove tells
                // it which action it was.
                if (!(obj instanceof Result.Failure)) {
                    try {
                        CosignActions.requestWidgetUpdate(context, isApprove);
                    } catch (Throwable th) {
                        obj = ResultKt.createFailure(th);
                    }
                    // Throws only if the widget update failed, so run ends with that error after
                    // the finally block.
                    ResultKt.throwOnFailure(obj);
                } else {
                    Log.w("CosignActionReceiver", "co-sign action failed", ((Result.Failure) obj).exception);
                }
            } finally {
                // Runs on each path inside the try, including the unknown-action return and a
                // rethrown widget error, so the broadcast is released.
                pendingResult.finish();
            }
        }
    }
}
