package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Posts an IndexPair, or null when hasValue is false, to liveData, then optionally calls back with
 * the message.
 */
public final class vr1 implements Runnable {
    public AtomicBoolean cancelled;
    public ResultCallback callback;
    public boolean hasValue;
    public String message;
    public boolean notify;
    public ObservableValue liveData;
    public int valueCount;
    public int valueIndex;

    @Override
    public final void run() {
        AtomicBoolean atomicBoolean = this.cancelled;
        boolean hasValue = this.hasValue;
        int index = this.valueIndex;
        int count = this.valueCount;
        boolean notify = this.notify;
        ResultCallback resultCallback = this.callback;
        String str = this.message;
        ObservableValue liveData = this.liveData;
        // A cancelled run posts nothing and skips the callback.
        if (atomicBoolean.get()) {
            return;
        }
        IndexPair result = null;
        if (hasValue) {
            Integer valueOf = Integer.valueOf(index);
            Integer valueOf2 = Integer.valueOf(count);
            result = new IndexPair(valueOf, valueOf2);
        }
        liveData.setValue(result);
        if (notify) {
            // Runs after setValue, so the callback observes the new value.
            resultCallback.apply(str);
        }
    }
}
