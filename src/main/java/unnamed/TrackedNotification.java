package unnamed;

/**
 * A notification NotificationTracker has posted, with the group it counts in (or null).
 */
public final class TrackedNotification {
    public final String groupKey;

    public TrackedNotification(String groupKey) {
        this.groupKey = groupKey;
    }
}
