/*
 * Value record for a capture event, made of an id, a timestamp, a type and an optional structure
 * holder. Equality, hashing and the text form are all built from those four fields.
 */
package unnamed;

public final class ContentCaptureEvent {
    public final int id;
    public final long timestamp;
    public final CaptureEventType type;
    public final DelegatingHolder structureCompat;

    public ContentCaptureEvent(int i, long j, CaptureEventType eventType, DelegatingHolder delegatingHolder) {
        this.id = i;
        this.timestamp = j;
        this.type = eventType;
        this.structureCompat = delegatingHolder;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ContentCaptureEvent) {
            ContentCaptureEvent contentCaptureEvent = (ContentCaptureEvent) obj;
            // The type is compared by reference, and structureCompat may be null on either side
            // because it is compared null-safely.
            if (this.id == contentCaptureEvent.id && this.timestamp == contentCaptureEvent.timestamp && this.type == contentCaptureEvent.type && KeepUiKt.equalsNullSafe(this.structureCompat, contentCaptureEvent.structureCompat)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Folds id, then timestamp, then type and then structureCompat with multiplier 31; a null
        // structureCompat adds 0.
        int a = HashUtils.mixLong(this.timestamp, Integer.hashCode(this.id) * 31, 31);
        // hashCode dereferences type, so it needs a non-null type even though equals accepts a
        // null one.
        int hashCode = (this.type.hashCode() + a) * 31;
        DelegatingHolder delegatingHolder = this.structureCompat;
        return hashCode + (delegatingHolder == null ? 0 : delegatingHolder.hashCode());
    }

    public final String toString() {
        return "ContentCaptureEvent(id=" + this.id + ", timestamp=" + this.timestamp + ", type=" + this.type + ", structureCompat=" + this.structureCompat + ")";
    }
}
