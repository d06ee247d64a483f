/*
 * Holds one event_log row; every field is final and set only by the single constructor, so a
 * changed entry needs a new instance.
 */
package unnamed;

/**
 * Room entity: one row of event_log.
 */
public final class EventLog {
    public final long id;
    public final long timestamp;
    public final String category;
    public final String level;
    public final String source;
    public final String message;

    public EventLog(long id, long timestamp, String category, String level, String source, String message) {
        this.id = id;
        this.timestamp = timestamp;
        this.category = category;
        this.level = level;
        this.source = source;
        this.message = message;
    }
}
