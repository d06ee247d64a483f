/*
 * Posts and cancels notifications by string key, giving each key a stable integer id from a
 * counter and recording the group each key belongs to. post reuses the key's id, so posting again
 * replaces the shown notification, and counts the group only when the key was not already tracked.
 * cancel releases the id and then lowers the group's count or drops it.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Posted notifications by key: each key keeps its notification id (at most 1000 keys, see
 * LruNotificationCache), and each group counts its tracked notifications.
 */
public final class NotificationTracker {
    public final NotificationManager notificationManager;
    public final LinkedHashMap<String, TrackedNotification> trackedNotifications = new LinkedHashMap<>();
    public final HashMap<String, Integer> groupCounts = new HashMap<>();
    public final LruNotificationCache ids = new LruNotificationCache(this);
    public int nextId;

    public NotificationTracker(NotificationManager notificationManager, int firstId) {
        this.notificationManager = notificationManager;
        this.nextId = firstId;
    }

    public final void post(String key, String groupKey, Notification notification) {
        Integer id = ids.get(key);
        if (id == null) {
            // Ids count up from firstId, and the counter never hands an id out again after a
            // cancel.
            id = nextId++;
            ids.put(key, id);
        }
        if (trackedNotifications.put(key, new TrackedNotification(groupKey)) == null && groupKey != null) {
            Integer count = groupCounts.get(groupKey);
            groupCounts.put(groupKey, count == null ? 1 : count + 1);
        }
        notificationManager.notify(id, notification);
    }

    public final void cancel(String key) {
        Integer id = ids.remove(key);
        if (id != null) {
            notificationManager.cancel(id);
        }
        TrackedNotification removed = trackedNotifications.remove(key);
        if (removed != null && removed.groupKey != null) {
            Integer count = groupCounts.get(removed.groupKey);
            // A count of 1 or a missing count removes the group entry, so groupCounts keeps only
            // positive counts.
            if (count != null && count > 1) {
                groupCounts.put(removed.groupKey, count - 1);
            } else {
                groupCounts.remove(removed.groupKey);
            }
        }
    }
}
