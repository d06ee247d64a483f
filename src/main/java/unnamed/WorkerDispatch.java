/*
 * Decides inside a composition whether a RenderTask for a TextValue is handed to an executor
 * supplied through a composition local. When an executor is present and the text length qualifies,
 * dispatch reads the layout direction and density, fills a RenderTask with them and with the
 * caller's arguments, and submits it. Otherwise it only opens and closes an empty group. Both
 * paths start and end exactly one group.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public abstract class WorkerDispatch {
    public static final VectorCallback executorKey = new VectorCallback(new ComposeWrapper((byte) 22));
    /**
     * Caches the processor check; it stays null until a qualifying length is first checked.
     */
    public static Boolean multiCore;

    // Only texts of 8 to 999 characters on devices with at least four processors go to the executor.
    public static final boolean useParallel(int length) {
        if (length >= 8 && length < 1000) {
            Boolean bool = multiCore;
            if (bool == null) {
                bool = Runtime.getRuntime().availableProcessors() >= 4;
                multiCore = bool;
            }
            return bool.booleanValue();
        }
        return false;
    }

    public static final void dispatch(TextValue text, TextStyle style, Callback onResultReady, List spanStyles, boolean delayCancellation, Composer composer) {
        final Composer2 composer2 = (Composer2) composer;
        final Executor executor = (Executor) composer2.consume(WorkerDispatch.executorKey);
        // E.g. a 500-character text on an eight-processor device with an executor goes to the
        // executor, while a 5-character text never does.
        if (executor != null && useParallel(text.text.length())) {
            composer2.startGroup(315439796);
            // The layout direction and density are read from the composition on this thread,
            // before the task leaves it.
            final LayoutDirection layoutDirection = (LayoutDirection) composer2.consume(Key3.localLayoutDirection);
            final DensityConverter density = (DensityConverter) composer2.consume(Key3.localDensity);
            try {
                final RenderTask renderTask = new RenderTask();
                renderTask.style = style;
                renderTask.layoutDirection = layoutDirection;
                renderTask.items = spanStyles;
                renderTask.input = text;
                renderTask.density = density;
                renderTask.callback = onResultReady;
                renderTask.enabled = delayCancellation;
                // The fence publishes the task's fields before another thread can run it.
                VarHandle.storeStoreFence();
                executor.execute(renderTask);
            }
            // A refused task is simply dropped.
            catch (final RejectedExecutionException ex) {}
            // The group is ended even when the executor refuses the task.
            composer2.endGroup(false);
            return;
        }
        composer2.startGroup(317137883);
        composer2.endGroup(false);
    }
}
