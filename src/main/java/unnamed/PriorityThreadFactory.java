/*
 * Thread factory whose type picks between a plain CameraX-named thread and a fonts-named
 * PriorityThread, both at priority 10.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public final byte type;

    public PriorityThreadFactory(byte b) {
        this.type = b;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread;
        switch (this.type) {
            case 0: {
                thread = new Thread(runnable);
                // Priority 10 equals Thread.MAX_PRIORITY, and every thread from this factory
                // shares the same name.
                thread.setPriority(10);
                thread.setName("CameraX-camerax_high_priority");
                return thread;
            }
            default: {
                PriorityThread priorityThread = new PriorityThread(runnable, "fonts-androidx");
                priorityThread.priority = 10;
                // The fence orders the priority store before the store that publishes the thread
                // to the caller.
                VarHandle.storeStoreFence();
                return priorityThread;
            }
        }
    }
}
