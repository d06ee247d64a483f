/*
 * Buffers call and release operations in pendingOps and replays them against dispatcher in flush,
 * under the inherited lock. enqueueCall and enqueueRelease only append, and nothing is dispatched
 * until flush runs. getOrCreate keeps one TaskAction per source in cache. removeAndFlush drops a
 * source from cache, queues its release and flushes at once.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class OperationQueue extends ExceptionHolder {

    public SlotMap cache;
    public SlotMap dispatcher;
    public ArrayList pendingOps;
    public Callback3 sink;


    public final void enqueueCall(Sequence sequence, Object args) {

        EnqueueCall action = new EnqueueCall();
        action.argument = args;
        action.source = (CancellableSource) sequence;
        VarHandle.storeStoreFence();
        pendingOps.add(action);
    }

    @Override
    public final void enqueueRelease(CancellableSource holder) {

        EnqueueRelease action = new EnqueueRelease();
        action.source = holder;
        VarHandle.storeStoreFence();
        pendingOps.add(action);
    }


    @Override
    public final void flush() {

        synchronized (lock) {
            ArrayList ops = pendingOps;
            int size = ops.size();

            // size is captured before the loop, so only the ops present at the start are
            // dispatched and cleared; anything appended meanwhile stays queued.
            for (int i = 0; i < size; ++i) {
                PendingOp pendingOp = (PendingOp) ops.get(i);

                if (pendingOp instanceof EnqueueCall) {
                    OperationDispatch.dispatchCall(dispatcher, ((EnqueueCall) pendingOp).argument, ((EnqueueCall) pendingOp).source);
                } else {

                    if (!(pendingOp instanceof EnqueueRelease)) {
                        // Only the two known op kinds are allowed; anything else aborts the flush
                        // and leaves the list uncleared.
                        throw new IllegalQueueStateException();
                    }

                    OperationDispatch.dispatchRelease(dispatcher, ((EnqueueRelease) pendingOp).source);
                }

            }

            // The dispatched ops are removed under the lock after all dispatches have run.
            ops.subList(0, size).clear();
        }
    }

    @Override
    public final void reset() {

        // Flushes sink first, then empties the queue and the cache; only dispatcher is cleared
        // under the lock.
        sink.flush();
        pendingOps.clear();
        cache.clear();
        synchronized (lock) {
            dispatcher.clear();
        }
    }

    @Override
    public final ResultCallback getOrCreate(CancellableSource holder) {

        SlotMap cache = this.cache;
        ResultCallback operationHolder = (ResultCallback) cache.get(holder);

        if (operationHolder == null) {

            TaskAction action = new TaskAction((byte) 5);
            action.first = this;
            action.second = holder;
            VarHandle.storeStoreFence();
            operationHolder = action;

            // A negative insert index comes back bit-inverted
            int index = cache.findInsertIndex(holder);
            // For example, -3 becomes 2 after the XOR, the same as ~index. A non-negative index is
            // used as is, and that slot is overwritten.
            if (index < 0) {
                index ^= 0xffffffff;
            }
            Object[] values = cache.values;
            Object previous = values[index];
            cache.keys[index] = holder;
            values[index] = operationHolder;
        }

        return operationHolder;
    }

    @Override
    public final void removeAndFlush(CancellableSource holder) {
        cache.remove(holder);
        enqueueRelease(holder);
        flush();
    }

    public OperationQueue(byte b) {
        super(b);
    }

}
