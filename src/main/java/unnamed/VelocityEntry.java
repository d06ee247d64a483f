package unnamed;

/**
 * Room entity: one row of velocity_tracker, a request by packageName at timestamp.
 */
public final class VelocityEntry {
    public final String packageName;
    public final long timestamp;
    public final Integer eventKind;

    public VelocityEntry(String packageName, long timestamp, Integer eventKind) {
        this.packageName = packageName;
        this.timestamp = timestamp;
        this.eventKind = eventKind;
    }
}
