/*
 * Analyzes camera frames. Each frame is decoded by BaseComponent.resolveInput using the reader and
 * hints, and the decoded text is fed to the assembler. A ScanProgressUpdate carrying the
 * assembler's counts, the parsed content and a notify flag is then run on workExecutor. The
 * accepted flag is shared across frames and stops decoding after the first content the accepts
 * predicate approves.
 */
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
    public AtomicBoolean accepted;
    public MultiFormatReader reader;
    public Map<DecodeHintType, ?> hints;
    public ShareAssembler assembler;
    public Function1 accepts;
    public Executor workExecutor;
    public AtomicBoolean stopped;
    public Function1 onScanned;
    public MutableState progress;

    @Override
    public final void analyze(final ImageProxy event) {
        try {
            AtomicBoolean localAccepted = this.accepted;
            MultiFormatReader localReader = this.reader;
            Map<DecodeHintType, ?> localHints = this.hints;
            ShareAssembler localAssembler = this.assembler;
            Function1 localAccepts = this.accepts;
            Executor localWorkExecutor = this.workExecutor;
            AtomicBoolean localStopped = this.stopped;
            Function1 localOnScanned = this.onScanned;
            MutableState localProgress = this.progress;

            // Once accepted is true, every later event is ignored until something else resets it.
            if (localAccepted.get()) {
                return;
            }

            // A null result ends the frame with no update posted.
            String rawInput = BaseComponent.resolveInput(event, localReader, localHints);
            if (rawInput == null) {
                return;
            }

            String content = localAssembler.parseInput(rawInput);
            // The counts are read right after parseInput, so the update reflects this input;
            // hasValue is false while expectedTotal is 0 or below.
            boolean hasValue = localAssembler.expectedTotal > 0;
            int valueIndex = localAssembler.receivedCount;
            int valueCount = localAssembler.expectedTotal;

            boolean notify = false;
            if (content != null) {
                Boolean predicateResult = (Boolean) localAccepts.invoke(content);
                // compareAndSet lets only one event flip accepted, so at most one update carries
                // notify.
                if (predicateResult.booleanValue() && localAccepted.compareAndSet(false, true)) {
                    notify = true;
                }
            }

            // An update is posted for every decoded input, even when content is null, so progress
            // counts still go out.
            ScanProgressUpdate updateRunnable = new ScanProgressUpdate();
            updateRunnable.cancelled = localStopped;
            updateRunnable.hasValue = hasValue;
            updateRunnable.valueIndex = valueIndex;
            updateRunnable.valueCount = valueCount;
            updateRunnable.notify = notify;
            updateRunnable.callback = localOnScanned;
            updateRunnable.message = content;
            updateRunnable.liveData = localProgress;

            // Orders the field writes above before the store that hands the object to the
            // executor.
            VarHandle.storeStoreFence();

            localWorkExecutor.execute(updateRunnable);
        } finally {
            // Runs on every path, including the early returns; CameraX needs the frame closed
            // before it delivers more.
            event.close();
        }
    }
}
