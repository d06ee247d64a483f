/*
 * Connects callbacks from the native bunker to the Android service. onConnect logs each new client
 * and, for secret-matched or user-approved connections, records the lowercase pubkey and saves the
 * connection on the IO dispatcher. onLog writes every event to the service log and, when an
 * account manager exists, records history for known signing actions. requestApproval blocks a
 * background thread while the user decides: it turns away unknown or rate-limited callers,
 * registers a PendingApproval under a fresh UUID in static maps shared by all calls and guarded by
 * pendingLock, opens the approval activity and a notification, then waits up to 55 seconds for the
 * answer.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import io.privkey.keep.R;
import io.privkey.keep.nip46.BunkerService;
import io.privkey.keep.nip46.Nip46ApprovalActivity;
import io.privkey.keep.uniffi.BunkerApprovalRequest;
import io.privkey.keep.uniffi.BunkerApprovalResult;
import io.privkey.keep.uniffi.BunkerCallbacks;
import io.privkey.keep.uniffi.BunkerLogEvent;
import io.privkey.keep.uniffi.ConnectAuthorization;
import io.privkey.keep.uniffi.Keep_mobileKt;
import io.privkey.keep.uniffi.Nip46BunkerRateLimiter;
import io.privkey.keep.uniffi.Nip55RequestType;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The service field must be set before any callback arrives, since every method dereferences it
 * without a check.
 */
public final class BunkerCallbackImpl implements BunkerCallbacks {
    /**
     * Connection creation time, passed unchanged to SaveConnectionTask when a connect is
     * persisted.
     */
    public long createdAt;
    /**
     * Passed with createdAt to SaveConnectionTask and read once per connect, so assigning a new
     * list later does not affect a save that is already launched.
     */
    public List pendingIds;
    /**
     * Owning service that supplies logging, the connected and trusted client sets, the coroutine
     * scope and the notification ID map.
     */
    public BunkerService service;

    @Override // io.privkey.keep.uniffi.BunkerCallbacks
    public final void onConnect(String appNpub, String appName, ConnectAuthorization authorization) {
        // These getClass calls act as null checks, so a null argument throws NullPointerException
        // before anything is logged.
        appNpub.getClass();
        appName.getClass();
        authorization.getClass();
        String safeAppName = InputSanitizer.sanitize(appName);
        BunkerService service = this.service;
        LogLevel level = LogLevel.INFO;
        // The log label falls back to the first 8 characters of the npub when the sanitized name
        // is blank; for example, a blank name with an npub beginning "npub1abc" logs as
        // "npub1abc".
        String displayName = StringsKt.isBlank(safeAppName) ? StringsKt.take(appNpub, 8) : safeAppName;
        service.log(level, displayName, "connected");
        switch (authorization) {
            case SECRET_MATCHED:
            case USER_APPROVED:
                // createdAt and pendingIds are copied into locals here so the background save uses
                // the values current at connect time, even if the fields change afterwards.
                long capturedCreatedAt = this.createdAt;
                List capturedPendingIds = this.pendingIds;
                // The key is lowercased so one client maps to a single entry in connectedClients,
                // which requestApproval checks using the same lowercasing.
                String hexPubkey = appNpub.toLowerCase(Locale.ROOT);
                hexPubkey.getClass();
                // A value that fails the pubkey pattern is neither added nor saved, and the method
                // returns with nothing further logged.
                if (BunkerService.pubkeyPattern.matches(hexPubkey)) {
                    service.connectedClients.add(hexPubkey);
                    // The client joins the in-memory set before the save is launched, so approval
                    // requests that arrive while the save runs already see it as connected.
                    BuildersKt.launch(service.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveConnectionTask(service, hexPubkey, safeAppName, capturedCreatedAt, capturedPendingIds));
                    return;
                }
                return;

            // Auto-approved connections are only logged as a warning and are never added to
            // connectedClients, so later non-connect requests from this client pass
            // requestApproval only if the client is trusted or has an active session.
            case AUTO_APPROVED:
                service.log(LogLevel.WARN, StringsKt.isBlank(safeAppName) ? StringsKt.take(appNpub, 8) : safeAppName, "connect not persisted (auto-approved)");
                return;

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override // io.privkey.keep.uniffi.BunkerCallbacks
    public final void onLog(BunkerLogEvent event) {
        event.getClass();

        BunkerService service = this.service;
        service.getClass();
        String actionStr = event.getAction();
        String detailStr = event.getDetail();
        // Builds "action: detail" when the detail is non-null and not blank, and just the action
        // otherwise; for example, sign_event with detail "kind 1" gives "sign_event: kind 1",
        // while a detail of spaces gives "sign_event".
        StringBuilder sb = new StringBuilder();
        sb.append(actionStr);
        if (detailStr != null) {
            String maybe = !StringsKt.isBlank(detailStr) ? detailStr : null;
            if (maybe != null) {
                sb.append(": ");
                sb.append(maybe);
            }
        }
        String detail = sb.toString();
        // Failed events are logged at WARN and successful ones at INFO, under the app name that
        // the event carries.
        service.log(event.getSuccess() ? LogLevel.INFO : LogLevel.WARN, event.getApp(), detail);
        // History is recorded only when the service has an account manager; without one, the event
        // is logged and nothing else happens.
        AccountManager accountManager = service.accountManager;
        if (accountManager != null) {
            String actionName = event.getAction();
            actionName.getClass();
            Nip55RequestType type;
            // Maps the bunker action name to the matching Nip55RequestType; any other action, such
            // as connect, gets no type and is left out of history.
            switch (actionName) {
                case "get_public_key":
                    type = Nip55RequestType.GET_PUBLIC_KEY;
                    break;
                case "sign_event":
                    type = Nip55RequestType.SIGN_EVENT;
                    break;
                case "nip44_encrypt":
                    type = Nip55RequestType.NIP44_ENCRYPT;
                    break;
                case "nip44_decrypt":
                    type = Nip55RequestType.NIP44_DECRYPT;
                    break;
                case "nip44v3_encrypt":
                    type = Nip55RequestType.NIP44_V3_ENCRYPT;
                    break;
                case "nip44v3_decrypt":
                    type = Nip55RequestType.NIP44_V3_DECRYPT;
                    break;
                case "nip04_encrypt":
                    type = Nip55RequestType.NIP04_ENCRYPT;
                    break;
                case "nip04_decrypt":
                    type = Nip55RequestType.NIP04_DECRYPT;
                    break;
                default:
                    type = null;
            }
            if (type != null) {
                // The history task runs in the service scope with no extra context element, so it
                // uses whatever dispatcher that scope carries.
                BuildersKt.launch(service.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BunkerHistoryTask(accountManager, event, type));
            }
        }
    }

    @Override // io.privkey.keep.uniffi.BunkerCallbacks
    public final BunkerApprovalResult requestApproval(BunkerApprovalRequest request) throws InterruptedException {
        request.getClass();

        BunkerService service = this.service;
        service.getClass();
        // Refuses to run on the main thread, because the latch wait below would otherwise freeze
        // the UI for up to 55 seconds.
        if (KeepUiKt.equalsNullSafe(Looper.myLooper(), Looper.getMainLooper())) {
            return BunkerService.rejected;
        }
        String callerPubkey = request.getAppPubkey();
        // Both the raw pubkey pattern and a non-blank method are required before any counting or
        // registration takes place.
        if (!BunkerService.pubkeyPattern.matches(callerPubkey)) {
            return BunkerService.rejected;
        }
        if (StringsKt.isBlank(request.getMethod())) {
            return BunkerService.rejected;
        }
        String normalizedPubkey = callerPubkey.toLowerCase(Locale.ROOT);
        normalizedPubkey.getClass();
        // A caller counts as known when it is connected to this service or holds an active
        // session; trust is checked separately, and both lookups use the lowercased key.
        boolean containsKey = service.connectedClients.contains(normalizedPubkey) || BunkerService.activeSessions.containsKey(normalizedPubkey);
        boolean containsKey2 = service.trustedClients.contains(normalizedPubkey);
        boolean isConnect = KeepUiKt.equalsNullSafe(request.getMethod(), "connect");
        // A request is refused outright only when the caller is neither known nor trusted and the
        // method is not connect; for example, an unknown key calling sign_event is rejected here,
        // while the same key calling connect goes on to the connect rate limiter.
        ApprovalDecision decision = !containsKey && !containsKey2 && !isConnect ? ApprovalDecision.REJECT_UNAUTHORIZED : ApprovalDecision.RATE_LIMIT_THEN_PROCEED;
        RateLimitKind rateLimitWindow = null;
        int ordinal = decision.ordinal();
        // A decision with ordinal 0 leaves rateLimitWindow null and is rejected below; ordinal 1
        // picks the connect or signing window according to the method.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            } else if (isConnect) {
                rateLimitWindow = RateLimitKind.CONNECT;
            } else {
                rateLimitWindow = RateLimitKind.SIGNING;
            }
        }
        if (rateLimitWindow == null) {
            return BunkerService.rejected;
        }
        int ordinal2 = rateLimitWindow.ordinal();
        Nip46BunkerRateLimiter limiter;
        // Window ordinal 0 selects the connect limiter and ordinal 1 the signing limiter, so
        // connect attempts and other methods are counted separately.
        if (ordinal2 != 0) {
            if (ordinal2 != 1) {
                throw new NoWhenBranchMatchedException();
            }
            limiter = BunkerService.signingLimiter.getValue();
        } else {
            limiter = BunkerService.connectLimiter.getValue();
        }
        String hexPubkey = callerPubkey.toLowerCase(Locale.ROOT);
        hexPubkey.getClass();
        // The limiter is queried with the lowercased key and the elapsed-realtime clock, which
        // keeps counting through sleep and ignores wall-clock changes.
        long l = SystemClock.elapsedRealtime();
        boolean rateLimited = limiter.isRateLimited_2TYgG_w(hexPubkey, l);
        // Drop idle per-app counters once the map grows large
        if (BunkerService.pendingPerApp.size() > 1000) {
            Object obj = BunkerService.pendingLock;
            synchronized (obj) {
                // The size is checked again under pendingLock, so a thread that waited for the
                // lock skips pruning if another thread already shrank the map; only counters at
                // zero or below are removed, which keeps apps that still have requests waiting.
                if (BunkerService.pendingPerApp.size() > 1000) {
                    Set entries = BunkerService.pendingPerApp.entrySet();
                    entries.getClass();
                    Iterator iterator = ((Iterable) entries).iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        entry.getClass();
                        if (((AtomicInteger) entry.getValue()).get() <= 0) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
        // The rate-limit result was taken before pruning but is acted on only here, so pruning
        // runs even for calls that end up rejected.
        if (rateLimited) {
            return BunkerService.rejected;
        }
        // A random UUID keys this request in pendingRequests and travels in the activity intent as
        // request_id.
        String requestUuid = UUID.randomUUID().toString();
        requestUuid.getClass();
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference resultRef = new AtomicReference(null);
        // Continuation stored with the pending request: calling it records the result and counts
        // the latch down from 1, so a single call wakes this thread from the await below.
        Function1<BunkerApprovalResult, Unit> cont = result -> {
            result.getClass();
            resultRef.set(result);
            latch.countDown();
            return Unit.INSTANCE;
        };
        PendingApproval pending = new PendingApproval();
        pending.request = request;
        pending.isConnect = isConnect;
        pending.callback = cont;
        // The fence makes the PendingApproval fields visible before the object is published to
        // other threads through pendingRequests.
        VarHandle.storeStoreFence();
        String callerKey = request.getAppPubkey();
        Object lock = BunkerService.pendingLock;
        // Used as a flag that is set to 1 only when the request was admitted and counted.
        int maxPendingRequests = 0;
        // Admission runs under pendingLock so the global and per-app checks and increments form
        // one step: at most 10 requests can be pending overall and 3 per app key. For example, an
        // app with 3 waiting is refused even when only 4 are pending in total.
        synchronized (lock) {
            AtomicInteger totalPending = BunkerService.pendingCount;
            if (totalPending.get() < 10) {
                ConcurrentHashMap counters = BunkerService.pendingPerApp;
                ConcurrentHashMap mapRef = counters;
                // Per-app counters are keyed by the pubkey exactly as the request gave it, not
                // lowercased; the timeout path below looks them up with the same string.
                AtomicInteger counter = (AtomicInteger) mapRef.computeIfAbsent(callerKey, key -> new AtomicInteger(0));
                if (counter.get() < 3) {
                    maxPendingRequests = 1;
                    totalPending.incrementAndGet();
                    counter.incrementAndGet();
                    BunkerService.pendingRequests.put(requestUuid, pending);
                }
            }
        }
        if (maxPendingRequests == 0) {
            return BunkerService.rejected;
        }
        // The intent carries what the approval screen needs; event_content is added only when the
        // request has a payload.
        Intent activityIntent = new Intent(service, Nip46ApprovalActivity.class);
        activityIntent.putExtra("request_id", requestUuid);
        activityIntent.putExtra("app_pubkey", request.getAppPubkey());
        activityIntent.putExtra("app_name", request.getAppName());
        activityIntent.putExtra("is_connect", isConnect);
        String payload = request.getEventContent();
        if (payload != null) {
            activityIntent.putExtra("event_content", payload);
        }
        // NEW_TASK is required because a service has no activity task of its own; CLEAR_TOP reuses
        // an existing approval activity and removes anything above it instead of stacking another.
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A failure to start the activity is caught and discarded, so the request still goes on to
        // the notification and the wait.
        try {
            service.startActivity(activityIntent);
        } catch (Throwable t) {
            ResultKt.createFailure(t);
        }
        // A result of 0 means PERMISSION_GRANTED; without that permission, the request depends on
        // the activity launch alone and waits the full timeout if nothing answers.
        if (service.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0) {
            ConcurrentHashMap idMap = service.notificationIds;
            // Each request UUID gets its own notification ID, which also serves as the
            // PendingIntent request code, so concurrent requests get distinct PendingIntents
            // instead of FLAG_UPDATE_CURRENT overwriting each other's extras.
            int notificationId = ((Number) idMap.computeIfAbsent(requestUuid, key -> service.nextNotificationId())).intValue();
            PendingIntent openIntent = PendingIntent.getActivity(service, notificationId, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            String safeName = InputSanitizer.sanitize(request.getAppName());
            // The text shows the sanitized app name, or, when that is blank, the pubkey passed
            // through truncateStr with 8 and 6, together with the sanitized method.
            String actionStr = service.getString(R.string.bunker_approval_notification_text, StringsKt.isBlank(safeName) ? Keep_mobileKt.truncateStr_BltQuoY(request.getAppPubkey(), 8, 6) : safeName, InputSanitizer.sanitize(request.getMethod()));
            actionStr.getClass();
            // The lock-screen public version carries only the title, so the app name and method
            // stay hidden while the device is locked.
            Notification.Builder silentBuilder = new Notification.Builder(service, BunkerService.APPROVAL_CHANNEL_ID);
            silentBuilder.setSmallIcon(R.drawable.ic_notification);
            silentBuilder.setContentTitle(service.getString(R.string.bunker_approval_notification_title));
            silentBuilder.setCategory("msg");
            Notification silentNotification = silentBuilder.build();
            silentNotification.getClass();
            Notification.Builder fullBuilder = new Notification.Builder(service, BunkerService.APPROVAL_CHANNEL_ID);
            fullBuilder.setSmallIcon(R.drawable.ic_notification);
            fullBuilder.setContentTitle(service.getString(R.string.bunker_approval_notification_title));
            fullBuilder.setContentText(actionStr);
            fullBuilder.setPriority(1);
            fullBuilder.setCategory("msg");
            // Visibility 0 is VISIBILITY_PRIVATE and priority 1 is PRIORITY_HIGH; the full-screen
            // intent lets the approval screen open directly.
            fullBuilder.setVisibility(0);
            fullBuilder.setPublicVersion(silentNotification);
            fullBuilder.setContentIntent(openIntent);
            fullBuilder.setFullScreenIntent(openIntent, true);
            fullBuilder.setAutoCancel(true);
            // The 55000 ms timeout matches the latch wait, so the notification does not outlive
            // the request.
            fullBuilder.setTimeoutAfter(55000);
            Notification publicNotification = fullBuilder.build();
            publicNotification.getClass();
            try {
                service.getSystemService(NotificationManager.class).notify(notificationId, publicNotification);
            } catch (Throwable t) {
                ResultKt.createFailure(t);
            }
        }
        // Returns false when the 55 seconds pass without the continuation being called.
        boolean completed = latch.await(55000L, TimeUnit.MILLISECONDS);
        // Removing the ID before cancelling means the notification is cleared once here, whether
        // the user answered or not.
        Integer capturedNotificationId = service.notificationIds.remove(requestUuid);
        if (capturedNotificationId != null) {
            int notificationIdToCancel = capturedNotificationId;
            try {
                service.getSystemService(NotificationManager.class).cancel(null, notificationIdToCancel);
            } catch (Throwable t) {
                ResultKt.createFailure(t);
            }
        }
        if (completed) {
            Object result = resultRef.get();
            // A released latch with no stored result is treated as a rejection.
            if (result == null) {
                result = BunkerService.rejected;
            }
            return (BunkerApprovalResult) result;
        }
        // The counters are decremented only when this call actually removed the entry, so a
        // request already taken out of pendingRequests elsewhere is not released twice.
        PendingApproval timedOut = BunkerService.pendingRequests.remove(requestUuid);
        if (timedOut != null) {
            BunkerService.pendingCount.decrementAndGet();
            AtomicInteger counter = BunkerService.pendingPerApp.get(callerPubkey);
            if (counter != null) {
                counter.decrementAndGet();
            }
        }
        // SINGLE_TOP delivers this intent, carrying the request ID and the timeout flag, to an
        // approval activity already on top instead of starting a new one.
        Intent cancelIntent = new Intent(service, Nip46ApprovalActivity.class);
        cancelIntent.putExtra("request_id", requestUuid);
        cancelIntent.putExtra("timeout", true);
        cancelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        try {
            service.startActivity(cancelIntent);
        } catch (Throwable t) {
            ResultKt.createFailure(t);
        }
        return BunkerService.rejected;
    }
}
