/*
 * Keeps the ActivityStarted given at construction in a final delegate field.
 */
package unnamed;

public final class ValueHolder implements ActivityStatus {
    public final ActivityStarted delegate;

    public ValueHolder(ActivityStarted activityStarted) {
        this.delegate = activityStarted;
    }
}
