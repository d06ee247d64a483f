package unnamed;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.compose.runtime.MutableState;

import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;

import java.lang.invoke.VarHandle;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

public final class AsyncEventDispatcher implements ImageAnalysis.Analyzer {
    public AtomicBoolean running;
    public MultiFormatReader filter;
    public Map<DecodeHintType, ?> parser;
    public ShareAssembler resolver;
    public Function1 rule;
    public Executor workExecutor;
    public AtomicBoolean sent;
    public Function1 fallbackRule;
    public MutableState sink;

    /**
     * The event is always closed by the finally block, whether it is dropped early, handed off, or
     * an exception escapes.
     */
    @Override
    public final void analyze(final ImageProxy event) {
        try {
            AtomicBoolean localRunning = this.running;
            MultiFormatReader localFilter = this.filter;
            Map<DecodeHintType, ?> localParser = this.parser;
            ShareAssembler localResolver = this.resolver;
            Function1 localRule = this.rule;
            Executor localWorkExecutor = this.workExecutor;
            AtomicBoolean localSent = this.sent;
            Function1 localFallbackRule = this.fallbackRule;
            MutableState localSink = this.sink;

            // Once running is true, every later event is ignored until something else resets it.
            if (localRunning.get()) {
                return;
            }

            // A null input ends handling without scheduling any update.
            String rawInput = BaseComponent.resolveInput(event, localFilter, localParser);
            if (rawInput == null) {
                return;
            }

            String content = localResolver.parseInput(rawInput);
            boolean hasValue = localResolver.expectedTotal > 0;
            int valueIndex = localResolver.receivedCount;
            int valueCount = localResolver.expectedTotal;

            boolean notify = false;
            if (content != null) {
                Boolean predicateResult = (Boolean) localRule.invoke(content);
                // compareAndSet lets only one event flip running, so at most one update carries
                // notify.
                if (predicateResult.booleanValue() && localRunning.compareAndSet(false, true)) {
                    notify = true;
                }
            }

            ScanProgressUpdate updateRunnable = new ScanProgressUpdate();
            updateRunnable.cancelled = localSent;
            updateRunnable.hasValue = hasValue;
            updateRunnable.valueIndex = valueIndex;
            updateRunnable.valueCount = valueCount;
            updateRunnable.notify = notify;
            updateRunnable.callback = localFallbackRule;
            updateRunnable.message = content;
            updateRunnable.liveData = localSink;

            // The fence orders the runnable's field writes before it reaches the executor thread.
            VarHandle.storeStoreFence();

            localWorkExecutor.execute(updateRunnable);
        } finally {
            event.close();
        }
    }
}
