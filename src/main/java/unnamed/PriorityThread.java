/*
 * Thread that applies its priority field through Process.setThreadPriority when it starts running,
 * before it runs the wrapped runnable, so priority must be set before start.
 */
package unnamed;

public final class PriorityThread extends Thread {

    public byte priority;

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }

    public PriorityThread(Runnable runnable, String str) {
        super(runnable, str);
    }
}
