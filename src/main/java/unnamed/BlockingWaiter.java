/*
 * Wakes the parked waiting thread when the coroutine resumes, except when the resume runs on that
 * same thread, which is not parked at that moment.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class BlockingWaiter extends BlockingCoroutine {
    public Thread waiter;

    @Override
    public final void onResume(Object obj) {
        Thread currentThread = Thread.currentThread();
        Thread thread = this.waiter;
        if (!KeepUiKt.equalsNullSafe(currentThread, thread)) {
            LockSupport.unpark(thread);
        }
    }

    public BlockingWaiter(CoroutineContext coroutineContext, boolean active) {
        super(coroutineContext, active);
    }
}
