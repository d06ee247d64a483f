/*
 * Handles an image close event according to kind. Kind 0 posts work for a weakly held owner onto
 * that owner's executor. Any other kind releases one reference on a shared reader and passes the
 * event on to the next listener. target must hold the object that the chosen branch casts it to.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class CallbackDispatcher implements ImageConsumer {
    public final byte kind;
    public Object target;

    public CallbackDispatcher(byte kind) {
 this.kind = kind;
    }

    @Override
    public final void onClosed(ImageHandle image) {
        byte kind = this.kind;
        Object obj = target;
        switch (kind) {
            case 0:
                // If the owner has already been collected, the event is dropped without any work.
                ExecutorOwner owner = (ExecutorOwner) ((WeakReference) ((WeakOwnerHolder) obj).ownerRef).get();
                if (owner != null) {
                    Executor executor = owner.executor;
                    RunnableLambda task = new RunnableLambda((byte) 21);
                    task.target = owner;
                    // The fence orders the write of task.target before the task is handed to the
                    // executor's thread.
                    VarHandle.storeStoreFence();
                    executor.execute(task);
                    return;
                }
                return;
            default:
                RefCountedReader reader = (RefCountedReader) obj;
                CloseListener next;
                // The count update, the close check and the read of next all happen under the
                // reader's lock. next is then called outside it, so the listener runs without that
                // lock held. Example: a refCount of 1 while closing drops to 0 and closes the
                // reader.
                synchronized (reader.lock) {
                    int count = reader.refCount - 1;
                    reader.refCount = count;
                    if (reader.closing && count == 0) {
                        reader.close();
                    }
                    next = reader.next;
                }
                if (next != null) {
                    next.onClosed(image);
                    return;
                }
                return;
        }
    }
}
