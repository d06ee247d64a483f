package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import io.privkey.keep.R;
import io.privkey.keep.uniffi.SignRequest;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * One notification per co-sign request pending in the live state, with Approve and Reject actions
 * that reach CosignActionReceiver. A request leaving the pending list takes its notification
 * with it.
 */
public final class RequestNotifications {
    public static final String CHANNEL_ID = "cosign_requests";
    public static final LinkedHashSet<String> activeIds = new LinkedHashSet<>();
    public static NotificationTracker tracker;

    public static synchronized void update(Context context, List<SignRequest> pending) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (tracker == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.channel_name_cosign_requests), NotificationManager.IMPORTANCE_HIGH));
            tracker = new NotificationTracker(manager, 20000);
        }
        HashSet<String> pendingIds = new HashSet<>();
        for (SignRequest request : pending) {
            pendingIds.add(request.getId());
            // A request is notified once, when it first shows up as pending.
            if (activeIds.add(request.getId())) {
                tracker.post(request.getId(), CHANNEL_ID, build(context, request));
            }
        }
        Iterator<String> iterator = activeIds.iterator();
        while (iterator.hasNext()) {
            String id = iterator.next();
            if (!pendingIds.contains(id)) {
                iterator.remove();
                tracker.cancel(id);
            }
        }
    }

    public static Notification build(Context context, SignRequest request) {
        return new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.cosign_request_title))
                .setContentText(request.getMessagePreview())
                .setGroup(CHANNEL_ID)
                .addAction(new Notification.Action.Builder(null, context.getString(R.string.nip55_approve), action(context, request, "io.privkey.keep.COSIGN_APPROVE")).build())
                .addAction(new Notification.Action.Builder(null, context.getString(R.string.button_reject), action(context, request, "io.privkey.keep.COSIGN_REJECT")).build())
                .build();
    }

    public static PendingIntent action(Context context, SignRequest request, String action) {
        Intent intent = new Intent(action).setPackage(context.getPackageName()).putExtra("request_id", request.getId());
        return PendingIntent.getBroadcast(context, (action + request.getId()).hashCode(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
