/*
 * Schedules a LaunchTask, which refers back to this launcher, on the runner's executor.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class TaskLauncher {
    public volatile TaskHandle job;
    public volatile ApprovalPrompter result;
    public TaskRunner runner;

    public final void launchTask() {
        TaskRunner runner = this.runner;
        // Any Throwable from building or submitting the task, such as the executor rejecting it,
        // goes to runner.onError instead of propagating.
        try {
            LaunchTask task = new LaunchTask();
            task.launcher = this;
            VarHandle.storeStoreFence();
            runner.executor.execute(task);
        } catch (Throwable e) {
            runner.onError(e);
        }
    }
}
