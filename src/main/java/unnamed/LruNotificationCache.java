/*
 * An access-ordered map from string keys to notification ids, bounded in size and tied to a
 * NotificationTracker. The typed overrides answer false, null or the caller's default for keys or
 * values of the wrong type instead of passing them to the map. Eviction reaches into the tracker's
 * NotificationManager, its tracked-notification map and its group counts, so all three stay in
 * step with this cache.
 */
package unnamed;

import android.app.NotificationManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LruNotificationCache extends LinkedHashMap<String, Integer> {
    public final NotificationTracker tracker;

    public LruNotificationCache(NotificationTracker tracker) {
        // The true access-order flag makes reads and writes move an entry to the end, so the
        // eldest entry is the least recently used one.
        super(16, 0.75f, true);
        this.tracker = tracker;
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (!(obj instanceof String)) {
            return false;
        }
        return super.containsKey((String) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof Integer)) {
            return false;
        }
        return super.containsValue((Integer) obj);
    }

    @Override
    public final Integer get(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        return super.get((String) obj);
    }

    @Override
    public final Integer getOrDefault(Object obj, Integer deletedPattern) {
        if (!(obj instanceof String)) {
            return deletedPattern;
        }
        return super.getOrDefault((String) obj, deletedPattern);
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        if (!(obj instanceof String)) {
            return false;
        }
        if (!(obj2 instanceof Integer)) {
            return false;
        }
        return super.remove((String) obj, (Integer) obj2);
    }

    // Keeps at most 1000 entries; the evicted notification is cancelled and its group count lowered.
    @Override
    public final boolean removeEldestEntry(Map.Entry<String, Integer> entry) {
        // LinkedHashMap calls this after each insertion. The 1001st distinct key is the first to
        // trigger an eviction, which brings the size back to 1000.
        if (super.size() <= 1000) {
            return false;
        }
        if (entry != null) {
            NotificationTracker tracker = this.tracker;
            // Cancels the system notification whose id is the evicted entry's value.
            tracker.notificationManager.cancel(entry.getValue().intValue());
            TrackedNotification remove = (TrackedNotification) ((LinkedHashMap) tracker.trackedNotifications).remove(entry.getKey());
            if (remove != null && remove.groupKey != null) {
                HashMap map = (HashMap) tracker.groupCounts;
                Integer num = (Integer) map.get(remove.groupKey);
                if (num != null) {
                    int intValue = num.intValue();
                    // For example, a count of 3 becomes 2, while a count of 1 removes the group
                    // key, so no zero count is left behind.
                    if (intValue > 1) {
                        map.put(remove.groupKey, Integer.valueOf(intValue - 1));
                    } else {
                        map.remove(remove.groupKey);
                    }
                }
            }
        }
        // Returning true makes LinkedHashMap remove the eldest entry itself, even when entry was
        // null and no tracker cleanup ran.
        return true;
    }

    @Override
    public final Integer remove(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        return super.remove((String) obj);
    }
}
