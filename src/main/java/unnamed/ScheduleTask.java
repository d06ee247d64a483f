/*
 * A runnable with two modes. Opcode 0 re-posts the same pending work as a new opcode-1 task on
 * ComposeUtils.scheduler(). Any other opcode runs the work unless it is already done.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.concurrent.ScheduledExecutorService;

public final class ScheduleTask implements Runnable {
    public final byte opcode;
    public PendingWork task;

    public ScheduleTask(byte b) {
        this.opcode = b;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.opcode;
        PendingWork pendingWork = this.task;
        switch (b) {
            case 0:
                ScheduledExecutorService scheduledExecutorServiceScheduler = ComposeUtils.scheduler();
                ScheduleTask scheduleTask = new ScheduleTask((byte) 1);
                scheduleTask.task = pendingWork;
                // The fence publishes the task field before the new runnable is handed to the
                // executor.
                VarHandle.storeStoreFence();
                ((TaskExecutor) scheduledExecutorServiceScheduler).execute(scheduleTask);
                break;
            default:
                // Work already marked done by the time this runs is skipped, so it does not run a
                // second time.
                if (!pendingWork.done) {
                    pendingWork.runTask();
                }
                break;
        }
    }
}
