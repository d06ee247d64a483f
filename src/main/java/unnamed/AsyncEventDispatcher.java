package unnamed;

import java.lang.invoke.VarHandle;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AsyncEventDispatcher implements EventListener {
    public AtomicBoolean running;
    public Surface2 filter;
    public Preview parser;
    public ShareAssembler resolver;
    public Callback2 rule;
    public Executor workExecutor;
    public AtomicBoolean sent;
    public Callback2 fallbackRule;
    public MutableStateHolder sink;

    /**
     * The event is always closed by the finally block, whether it is dropped early, handed off, or
     * an exception escapes.
     */
    @Override
    public final void onEvent(final AppEvent event) {
        try {
            AtomicBoolean localRunning = this.running;
            Surface2 localFilter = this.filter;
            Preview localParser = this.parser;
            ShareAssembler localResolver = this.resolver;
            Callback2 localRule = this.rule;
            Executor localWorkExecutor = this.workExecutor;
            AtomicBoolean localSent = this.sent;
            Callback2 localFallbackRule = this.fallbackRule;
            MutableStateHolder localSink = this.sink;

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
                Boolean predicateResult = (Boolean) localRule.apply(content);
                // compareAndSet lets only one event flip running, so at most one update carries
                // notify.
                if (predicateResult.booleanValue() && localRunning.compareAndSet(false, true)) {
                    notify = true;
                }
            }

            ValueUpdateRunnable updateRunnable = new ValueUpdateRunnable();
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
