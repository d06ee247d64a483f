/*
 * Links a Surface to a pending request. provideSurface tries to complete the request future
 * through completer. It reports an invalid surface or a request already completed with another
 * outcome to the caller's callback on the given executor. Otherwise it defers the callback until
 * terminationFuture finishes. setListener stores a listener and executor under lock and
 * immediately replays any stored result. cancelRequest fails the completer with
 * RequestCancelledException.
 */
package unnamed;

import android.util.Range;
import android.util.Size;
import android.view.Surface;

import java.lang.invoke.VarHandle;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class SurfaceRequestController {
    public Object lock;
    public Size resolution;
    public SurfaceOutputConfig outputConfig;
    public ControlledSession surfaceSpec;
    public boolean released;
    public CancelableFuture surfaceFuture;
    public CompleterRef completer;
    public CancelableFuture terminationFuture;
    public CompleterRef terminationCompleter;
    public CompleterRef releaseCompleter;
    public SurfaceProvider stateTracker;
    public ResultCallback3 resultCallback;
    public SurfaceListener listener;
    public Executor listenerExecutor;

    static {
        Range defaultRange = RangeDefaults.defaultRange;
    }

    /**
     * Each outcome runs a SurfaceCallbackTask carrying the callback and surface: code 0 for an
     * invalid surface, 1 when the earlier result can be read, and 2 when reading it throws.
     */
    public final void provideSurface(final Surface surface, Executor executor, final SurfaceResultCallback callback) {
        final CancelableFuture surfaceFuture = this.surfaceFuture;
        if (!surface.isValid()) {
            SurfaceCallbackTask task = new SurfaceCallbackTask((byte) 0);
            task.callback = callback;
            task.surface = surface;
            VarHandle.storeStoreFence();
            executor.execute(task);
        } else if (!this.completer.trySet(surface) && !surfaceFuture.isCancelled()) {
            Checks2.checkState(null, surfaceFuture.delegate.isDone());
            try {
                // Returns at once because the future is done.
                surfaceFuture.get();
                SurfaceCallbackTask task = new SurfaceCallbackTask((byte) 1);
                task.callback = callback;
                task.surface = surface;
                VarHandle.storeStoreFence();
                executor.execute(task);
            } catch (InterruptedException | ExecutionException e) {
                SurfaceCallbackTask task = new SurfaceCallbackTask((byte) 2);
                task.callback = callback;
                task.surface = surface;
                VarHandle.storeStoreFence();
                executor.execute(task);
            }
        } else {
            // Reached when trySet succeeds or the future was cancelled. The task carrying callback
            // and surface is added as a listener on terminationFuture using executor.
            final CancelableFuture terminationFuture = this.terminationFuture;
            GfPolynomial task = new GfPolynomial((byte) 21);
            task.owner = callback;
            task.state = surface;
            VarHandle.storeStoreFence();
            ComposeUtils.addListener(terminationFuture, task, executor);
        }
    }

    public final void setListener(Executor executor, SurfaceListener surfaceListener) {
        ResultCallback3 surfaceResultCallback3;
        // listener, listenerExecutor and resultCallback are read and written together under lock,
        // and the replay task runs outside it.
        synchronized (this.lock) {
            this.listener = surfaceListener;
            this.listenerExecutor = executor;
            surfaceResultCallback3 = this.resultCallback;
        }
        if (surfaceResultCallback3 != null) {
            RequestTask task = new RequestTask((byte) 1);
            task.listener = surfaceListener;
            task.callback = surfaceResultCallback3;
            VarHandle.storeStoreFence();
            executor.execute(task);
        }
    }

    public final boolean cancelRequest() {
        // Returns whether the completer accepted the exception.
        return this.completer.setException(new RequestCancelledException("Surface request will not complete."));
    }
}
