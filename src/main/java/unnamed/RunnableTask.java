/*
 * DelayedTask that runs its Runnable. task must be assigned before run is called.
 */
package unnamed;

public final class RunnableTask extends DelayedTask {
    public Runnable task;

    public RunnableTask(long j) {
        super(j);
    }

    public void run() {
        this.task.run();
    }

    public String toString() {
        return super.toString() + this.task;
    }
}
