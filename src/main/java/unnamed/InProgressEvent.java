/*
 * Holds the latest back-gesture event for an in-progress state and is compared only by that event.
 */
package unnamed;

public final class InProgressEvent extends Ranges {
    public BackGestureEvent event;

    @Override
    public final boolean equals(Object obj) {
        // Equality requires the runtime class to be exactly InProgressEvent, then compares the
        // events null-safely. hashCode offsets the event's hash by 31 to match.
        if (this != obj) {
            if (obj != null) {
                Class c8 = obj.getClass();
                if (InProgressEvent.class == c8) {
                    InProgressEvent inProgressEvent = (InProgressEvent) obj;
                    return KeepUiKt.equalsNullSafe(this.event, inProgressEvent.event);
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.event.hashCode() - 31;
    }

    @Override
    public final String toString() {
        return "InProgress(latestEvent=" + this.event + ", direction=-1)";
    }
}
