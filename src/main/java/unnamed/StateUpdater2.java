/*
 * When run, copies value and level onto the target and calls notifyChanged once, but only if at
 * least one of them actually differed.
 */
package unnamed;

public final class StateUpdater2 implements Runnable {
    public int level;
    public UpdateTarget target;
    public int value;

    @Override
    public final void run() {
        UpdateTarget target = this.target;
        int newValue = this.value;
        int newLevel = this.level;
        boolean changed = false;
        if (target.value != newValue) {
            target.value = newValue;
            changed = true;
        }
        if (target.level != newLevel) {
            target.level = newLevel;
            changed = true;
        }
        // Both fields are written before the notification, so a listener sees them together.
        if (changed) {
            target.notifyChanged();
        }
    }
}
