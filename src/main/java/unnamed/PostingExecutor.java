/*
 * Executor whose behaviour is fixed by the kind byte: kind 0 posts each runnable to a PostingView
 * through postOnAnimation, and any other kind wraps it in a DispatchRunnable bound to a TaskHolder
 * and submits that to the holder's executor. The public target must be set to the type matching
 * kind before execute, or the cast throws ClassCastException; a null target gives
 * NullPointerException.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.concurrent.Executor;

public final class PostingExecutor implements Executor {
    public Object target;
    public final byte kind;

    public PostingExecutor(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((PostingView) target).postOnAnimation(runnable);
                break;
            default: {
                TaskHolder holder = (TaskHolder) target;
                BackgroundExecutor executor = holder.executor;
                // A new wrapper is built on every call, so two runnables never share one
                // DispatchRunnable.
                DispatchRunnable dispatch = new DispatchRunnable((byte) 2);
                dispatch.owner = holder;
                dispatch.action = runnable;
                // Publish the task's fields before handing it to another thread.
                VarHandle.storeStoreFence();
                executor.execute(dispatch);
                break;
            }
        }
    }
}
