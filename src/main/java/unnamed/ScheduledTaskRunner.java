/*
 * Runs the assigned ScheduledTask when posted as a Runnable. Kinds 1 and 2 skip a null task, while
 * every other kind calls execute directly and needs task to be set first.
 */
package unnamed;

public final class ScheduledTaskRunner implements Runnable {
    public final byte kind;
    public ScheduledTask task;

    public ScheduledTaskRunner(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // task is read once, so the null check and the call see the same value.
        ScheduledTask task = this.task;
        switch (kind) {
            case 0:
                task.execute();
                return;
            case 1:
                if (task != null) {
                    task.execute();
                }
                return;
            case 2:
                if (task != null) {
                    task.execute();
                }
                return;
            case 3:
                task.execute();
                return;
            default:
                task.execute();
                return;
        }
    }
}
