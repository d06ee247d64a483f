/*
 * A Runnable that writes an optional index/count pair into a Compose MutableState and can then
 * pass message to a callback. It does nothing once the shared cancelled flag is set.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Posts a Pair of index and count, or null when hasValue is false, to liveData, then optionally calls back with
 * the message.
 */
public final class ScanProgressUpdate implements Runnable {
    public AtomicBoolean cancelled;
    public Function1 callback;
    public boolean hasValue;
    public String message;
    public boolean notify;
    public MutableState liveData;
    public int valueCount;
    public int valueIndex;

    @Override
    public final void run() {
        AtomicBoolean cancelled = this.cancelled;
        boolean hasValue = this.hasValue;
        int index = this.valueIndex;
        int count = this.valueCount;
        boolean notify = this.notify;
        Function1 resultCallback = this.callback;
        String message = this.message;
        MutableState liveData = this.liveData;
        // This check comes before any write, so a cancelled update neither changes liveData nor
        // calls the callback.
        if (cancelled.get()) {
            return;
        }
        Pair result = null;
        if (hasValue) {
            result = new Pair(Integer.valueOf(index), Integer.valueOf(count));
        }
        // When hasValue is false this writes null, which clears any pair written earlier.
        liveData.setValue(result);
        if (notify) {
            resultCallback.invoke(message);
        }
    }
}
