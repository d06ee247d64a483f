/*
 * Runs one of many small, unrelated actions chosen by kind, using first and second as its two
 * untyped inputs. The cases cast these inputs to the types they expect, so whoever creates a task
 * must fill both fields to match kind before running it. The actions include forwarding values to
 * handlers, pruning camera registry entries and tracking open sessions. Others wire SurfaceTexture
 * outputs for single and dual GL processors, check surface termination, log the application's
 * connection and peer changes, release surfaces, clear surface state and cancel task scopes. Kind
 * 7 runs releasePipeline, which shuts a camera pipeline down and then completes a completer.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCaptureSession;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Size;
import android.view.Surface;

import io.privkey.keep.KeepMobileApp;
import io.privkey.keep.uniffi.ConnectionStatus;
import io.privkey.keep.uniffi.KeepLiveState;
import io.privkey.keep.uniffi.PeerInfo;
import io.privkey.keep.uniffi.PeerStatus;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchTask2 implements Runnable {
    /**
     * Selects the action in run. Any value outside 0 to 28 takes the default branch, which cancels
     * two scopes.
     */
    public final byte kind;
    /**
     * First input. Its required type depends on kind: a SurfaceProcessor for kinds 9 and 10, for
     * example, or a PipelineState for kind 7.
     */
    public Object first;
    /**
     * Second input. Kind 15 allows it to be null, and kind 18 never reads it.
     */
    public Object second;

    public DispatchTask2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Each case returns or throws once its work is done, so none falls through into the next.
        switch (this.kind) {
            case 0:
                ((Result3) first).apply((ResultInput) second);
                return;
            case 1:
                SparseDispatch.deliver((SparseHost) first, (LongSparseArray) second);
                return;
            case 2: {
                PendingEntry entry = (PendingEntry) first;
                Registrar registrar = (Registrar) second;
                registrar.register(entry);
                return;
            }
            case 3: {
                CaptureCallbackWrapper wrapper = (CaptureCallbackWrapper) first;
                CameraCaptureSession session = (CameraCaptureSession) second;
                // Passes -1 as the sequence id together with the session.
                wrapper.callback.onCaptureSequenceAborted(session, -1);
                return;
            }
            case 4: {
                CameraRemovalTask task = (CameraRemovalTask) first;
                Set set = (Set) second;
                CameraRegistry registry = task.registry;
                ThreadChecks.ensureMainThread();
                synchronized (registry.lock) {
                    // For each removed key, registry entries with an equal cameraId (compared
                    // null-safe) are collected first and removed in a second pass. This keeps the
                    // HashMap from being modified while its keySet is still being iterated.
                    for (CameraKey removed : (Set<CameraKey>) set) {
                        Iterable keys = (Iterable) ((HashMap) registry.cameras).keySet();
                        ArrayList matches = new ArrayList();
                        for (Object key : keys) {
                            if (KeepUiKt.equalsNullSafe(((CameraKey) key).cameraId, removed.cameraId)) {
                                matches.add(key);
                            }
                        }
                        int size = matches.size();
                        int i = 0;
                        while (i < size) {
                            Object match = matches.get(i);
                            i++;
                            CameraKey matchedKey = (CameraKey) match;
                            ((HashMap) registry.cameras).remove(matchedKey);
                        }
                    }
                }
                return;
            }
            case 5: {
                SessionTracker tracker = (SessionTracker) first;
                CameraSession session = (CameraSession) second;
                // The completer is completed with null only when removing this session leaves the
                // set empty. At that point the completer and pending are both cleared under the
                // same lock.
                synchronized (tracker.lock) {
                    tracker.sessions.remove(session);
                    if (tracker.sessions.isEmpty()) {
                        tracker.completer.complete(null);
                        tracker.completer = null;
                        tracker.pending = null;
                    }
                }
                return;
            }
            case 6:
                ((ValueConsumer) first).accept((ResultValue) second);
                return;
            case 7:
                releasePipeline();
                return;
            case 8: {
                Processor processor = (FrameProcessor) first;
                FrameRequest request = (FrameRequest) second;
                TaskQueue queue = processor.queue;
                // The request and the processor are wrapped in a kind-0 DeferredTask and posted to
                // the processor's queue instead of being handled on this thread.
                DeferredTask task = new DeferredTask((byte) 0);
                task.first = request;
                task.second = processor;
                // The fence orders the task's field writes before the store that hands the task to
                // the queue. This way a thread that picks up the task sees both fields already
                // set.
                VarHandle.storeStoreFence();
                queue.post(task);
                return;
            }
            case 9: {
                SurfaceProcessor processor = (SurfaceProcessor) first;
                SurfaceOutput output = (SurfaceOutput) second;
                GlExecutor executor = processor.glExecutor;
                // A kind-1 SurfaceTask holding this processor and output is the callback passed
                // with the GL executor when the output's surface is requested.
                SurfaceTask task = new SurfaceTask((byte) 1);
                task.owner = processor;
                task.output = output;
                VarHandle.storeStoreFence();
                Surface surface = output.getSurface(executor, task);
                processor.renderer.registerOutputSurface(surface);
                processor.outputSurfaces.put(output, surface);
                return;
            }
            case 10: {
                SurfaceProcessor processor = (SurfaceProcessor) first;
                SurfaceRequest request = (SurfaceRequest) second;
                OutputRenderer renderer = processor.renderer;
                // Requires an initialized renderer and the GL thread before a SurfaceTexture is
                // created on the renderer's texture id.
                GlChecks.checkInitialized(renderer.initialized, true);
                GlChecks.checkGlThread(renderer.glThread);
                int textureId = renderer.textureId;
                SurfaceTexture texture = new SurfaceTexture(textureId);
                Size resolution = request.resolution;
                // The buffer size follows the request's resolution, so a 1920 by 1080 request gets
                // a 1920 by 1080 buffer.
                texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                Surface surface = new Surface(texture);
                // The texture and its surface are stored as a pair in the SURFACES map.
                // requireNonNull throws if that map is absent.
                Map map = (Map) SurfaceProcessor.SURFACES.get();
                Objects.requireNonNull(map);
                map.put(texture, surface);
                GlExecutor executor = processor.glExecutor;
                // A kind-4 PairTask holding the processor and request becomes the request's info
                // listener, run on the GL executor.
                PairTask infoListener = new PairTask((byte) 4);
                infoListener.first = processor;
                infoListener.second = request;
                VarHandle.storeStoreFence();
                request.setInfoListener(executor, infoListener);
                // The result handler holds the processor, request, texture and surface, so all
                // four are at hand when provideSurface reports a result to it.
                SurfaceResultHandler resultHandler = new SurfaceResultHandler();
                resultHandler.processor = processor;
                resultHandler.request = request;
                resultHandler.texture = texture;
                resultHandler.surface = surface;
                VarHandle.storeStoreFence();
                request.provideSurface(surface, executor, resultHandler);
                // Frame callbacks are sent to the processor on its handler. They are registered
                // only after the surface has been handed to the request.
                texture.setOnFrameAvailableListener(processor, processor.handler);
                return;
            }
            case 11: {
                TrackedSurface surface = (TrackedSurface) first;
                String stackTrace = (String) second;
                try {
                    // Blocks until the surface's termination future completes. A normal completion
                    // logs the decremented global use count against the total count.
                    surface.terminationFuture.get();
                    surface.logUseCount(TrackedSurface.USE_COUNT.decrementAndGet(), TrackedSurface.TOTAL_COUNT.get(), "Surface terminated");
                    return;
                } catch (Exception e) {
                    LogUtil.error("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);
                    synchronized (surface.lock) {
                        Object[] args = new Object[3];
                        Boolean closed = surface.closed;
                        int useCount = surface.useCount;
                        args[0] = surface;
                        args[1] = closed;
                        args[2] = useCount;
                        String message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                args);
                        throw new IllegalArgumentException(message, e);
                    }
                }
            }
            case 12: {
                DualSurfaceProcessor processor = (DualSurfaceProcessor) first;
                SurfaceRequest request = (SurfaceRequest) second;
                DualRenderer renderer = processor.renderer;
                boolean primary = request.primary;
                Size resolution = request.resolution;
                GlChecks.checkInitialized(renderer.initialized, true);
                GlChecks.checkGlThread(renderer.glThread);
                // The request's primary flag picks the texture. True binds primaryTextureId and
                // stores the texture in primaryTexture, while false binds secondaryTextureId and
                // stores it in secondaryTexture.
                int textureId = primary ? renderer.primaryTextureId : renderer.secondaryTextureId;
                SurfaceTexture texture = new SurfaceTexture(textureId);
                texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                Surface surface = new Surface(texture);
                Map map = (Map) DualSurfaceProcessor.SURFACES.get();
                Objects.requireNonNull(map);
                map.put(texture, surface);
                GlExecutor executor = processor.glExecutor;
                DualSurfaceHandler resultHandler = new DualSurfaceHandler();
                resultHandler.processor = processor;
                resultHandler.texture = texture;
                resultHandler.surface = surface;
                VarHandle.storeStoreFence();
                request.provideSurface(surface, executor, resultHandler);
                // Only the secondary texture gets a frame-available listener, so a primary request
                // leaves frame callbacks unset.
                if (primary) {
                    processor.primaryTexture = texture;
                } else {
                    processor.secondaryTexture = texture;
                    texture.setOnFrameAvailableListener(processor, processor.handler);
                }
                return;
            }
            case 13: {
                DualSurfaceProcessor processor = (DualSurfaceProcessor) first;
                SurfaceOutput output = (SurfaceOutput) second;
                GlExecutor executor = processor.glExecutor;
                // Works like kind 9, but for the dual processor, with a kind-2 SurfaceTask as the
                // surface callback.
                SurfaceTask task = new SurfaceTask((byte) 2);
                task.owner = processor;
                task.output = output;
                VarHandle.storeStoreFence();
                Surface surface = output.getSurface(executor, task);
                processor.renderer.registerOutputSurface(surface);
                processor.outputSurfaces.put(output, surface);
                return;
            }
            case 14:
                ((StateHandler) first).onEvent((StateEvent) second);
                return;
            case 15: {
                ReleasableResource resource = (ReleasableResource) first;
                ReleasableResource other = (ReleasableResource) second;
                resource.release();
                // second is optional: when it is null, only first is released.
                if (other != null) {
                    other.release();
                }
                return;
            }
            // future.get may block until the value is ready, and its result is cast to LoadedValue
            // before being set.
            case 16: {
                ValueFuture future = (ValueFuture) first;
                ((MutableValue) second).setValue((LoadedValue) future.get());
                return;
            }
            // Publishes the new live state to the application and refreshes request notifications
            // from its pending requests. It then logs connection-status changes and peer-status
            // changes.
            case 17: {
                KeepMobileApp app = (KeepMobileApp) first;
                KeepLiveState state = (KeepLiveState) second;
                int marker = KeepMobileApp.INIT_MARKER;
                app.liveState.setValue(state);
                LinkedHashSet activeIds = RequestNotifications.activeIds;
                Context applicationContext = app.getApplicationContext();
                RequestNotifications.update(applicationContext, state.getPendingRequests());
                HashMap statuses = app.peerStatuses;
                // Each connection status maps to a key: "disconnected", "connecting", "connected",
                // or "error:" plus the message. Any other type calls WhenErrors.unmatched and
                // returns before peers are processed.
                ConnectionStatus connectionStatus = state.getConnectionStatus();
                String statusKey;
                if (connectionStatus instanceof ConnectionStatus.Disconnected) {
                    statusKey = "disconnected";
                } else if (connectionStatus instanceof ConnectionStatus.Connecting) {
                    statusKey = "connecting";
                } else if (connectionStatus instanceof ConnectionStatus.Connected) {
                    statusKey = "connected";
                } else {
                    if (!(connectionStatus instanceof ConnectionStatus.Error)) {
                        WhenErrors.unmatched();
                        return;
                    }
                    statusKey = TextUtil.concat("error:", ((ConnectionStatus.Error) connectionStatus).getMessage());
                }
                // An event is logged only when the key differs from the stored one. Two Error
                // statuses with different messages count as a change, because the message is part
                // of the key.
                if (!statusKey.equals(app.lastConnectionStatus)) {
                    String previous = app.lastConnectionStatus;
                    app.lastConnectionStatus = statusKey;
                    // The first status report is only logged when it is not a plain disconnect
                    if (previous != null || !(state.getConnectionStatus() instanceof ConnectionStatus.Disconnected)) {
                        // Level and text follow the status: WARN for Disconnected, INFO for
                        // Connecting and Connected, and ERROR with the error message as text. In
                        // every branch the subject is empty.
                        ConnectionStatus current = state.getConnectionStatus();
                        EventTriple event;
                        if (current instanceof ConnectionStatus.Disconnected) {
                            LogLevel level = LogLevel.WARN;
                            event = new EventTriple(level, "", "disconnected");
                        } else if (current instanceof ConnectionStatus.Connecting) {
                            LogLevel level = LogLevel.INFO;
                            event = new EventTriple(level, "", "connecting");
                        } else if (current instanceof ConnectionStatus.Connected) {
                            LogLevel level = LogLevel.INFO;
                            event = new EventTriple(level, "", "connected");
                        } else {
                            if (!(current instanceof ConnectionStatus.Error)) {
                                WhenErrors.unmatched();
                                return;
                            }
                            LogLevel level = LogLevel.ERROR;
                            String message = ((ConnectionStatus.Error) current).getMessage();
                            event = new EventTriple(level, "", message);
                        }
                        LogLevel level = (LogLevel) event.first;
                        String subject = (String) event.second;
                        String message = (String) event.third;
                        // Each connection event goes into the RELAY category with a fresh kind-8
                        // EventAction.
                        app.logEvent(LogCategory.RELAY, level, subject, message, new EventAction((byte) 8));
                    }
                }
                // empty is read once before the loop, so on an update that finds no stored
                // statuses every peer is recorded silently. On later updates empty is false, so
                // even a peer never seen before gets logged.
                boolean empty = statuses.isEmpty();
                for (PeerInfo info : state.getPeers()) {
                    PeerStatus status = (PeerStatus) statuses.get(ShareIndexValue.box(info.getShareIndex_Mh2AYeg()));
                    // Only status changes matter here. The new status is stored under the boxed
                    // share index before deciding whether to log.
                    if (status != info.getStatus()) {
                        statuses.put(ShareIndexValue.box(info.getShareIndex_Mh2AYeg()), info.getStatus());
                        // Peers seen for the first time after startup are recorded without logging
                        if (empty && status == null) {
                            continue;
                        }
                        // A null or blank name falls back to "share #" followed by the formatted
                        // share index.
                        String name = info.getName();
                        if (name != null) {
                            if (StringChecks.isBlank(name)) {
                                name = null;
                            }
                            if (name == null) {
                                name = TextUtil.concat("share #", ShareIndexValue.format(info.getShareIndex_Mh2AYeg()));
                            }
                        } else {
                            name = TextUtil.concat("share #", ShareIndexValue.format(info.getShareIndex_Mh2AYeg()));
                        }
                        // OFFLINE peers log at WARN and every other status logs at INFO. The
                        // message is "peer " plus the status name lower-cased with Locale.ROOT, so
                        // it does not depend on the device locale, e.g. "peer offline".
                        LogLevel level = info.getStatus() == PeerStatus.OFFLINE ? LogLevel.WARN : LogLevel.INFO;
                        LogCategory category = LogCategory.PEER;
                        String statusName = info.getStatus().name().toLowerCase(Locale.ROOT);
                        app.logEvent(category, level, name, "peer ".concat(statusName), new EventAction((byte) 8));
                    }
                }
                return;
            }
            case 18: {
                SnapshotHolder holder = (SnapshotHolder) first;
                Set set = new HashSet<>();
                if (holder != null) {
                    set.addAll((LinkedHashSet) holder.entries);
                }
                return;
            }
            case 19: {
                ObservedHolder holder = (ObservedHolder) first;
                ValueCallback callback = (ValueCallback) second;
                StateValue value = (StateValue) ((LiveSource) holder.source).getCurrent();
                // The callback runs only when the source currently holds a value.
                if (value != null) {
                    callback.onValue(value.value);
                }
                return;
            }
            case 20: {
                Map.Entry entry = (Map.Entry) first;
                StateValue value = (StateValue) second;
                // The value goes to the callback stored as the map entry's key.
                ValueCallback key = (ValueCallback) entry.getKey();
                key.onValue(value.value);
                return;
            }
            case 21: {
                PendingUpdate update = (PendingUpdate) first;
                ((Registrar) second).register(update);
                return;
            }
            case 22: {
                Surface surface = (Surface) first;
                SurfaceTexture texture = (SurfaceTexture) second;
                // The Surface is released before the SurfaceTexture it was built on.
                surface.release();
                texture.release();
                return;
            }
            // Completes the given key with the unit value, which carries no payload.
            case 23:
                ((ResultSink) first).complete((ResultKey) second, UnitValue.INSTANCE);
                return;
            case 24:
                ((SurfaceRequestHandler) first).onRequest((SurfaceRequest) second);
                return;
            // Routes the request to the surface handler of the preview host behind the reference.
            case 25: {
                ProviderRef ref = (ProviderRef) first;
                SurfaceRequest request = (SurfaceRequest) second;
                ((PreviewHost) ref.host).surfaceHandler.onRequest(request);
                return;
            }
            case 26:
                ((TypefaceTarget) first).applyTypeface((Typeface) second);
                return;
            case 27: {
                SurfaceOutput output = (SurfaceOutput) first;
                AtomicReference reference = (AtomicReference) second;
                // The consumer is read from the reference when the task runs, so whichever
                // consumer is set at that moment receives the event.
                ValueConsumer consumer = (ValueConsumer) reference.get();
                SurfaceEvent event = new SurfaceEvent();
                event.output = output;
                VarHandle.storeStoreFence();
                consumer.accept(event);
                return;
            }
            case 28: {
                SurfaceState state = (SurfaceState) first;
                SurfaceRequest request = (SurfaceRequest) second;
                SurfaceRequest current = state.currentRequest;
                // The stored request and its info are cleared only when the finished request is
                // that same instance. A different request stays in place.
                if (current != null && current == request) {
                    state.currentRequest = null;
                    state.requestInfo = null;
                }
                CompletionCallback callback = state.completionCallback;
                // The completion callback is cleared right after it runs, so a later run with no
                // new callback does nothing.
                if (callback != null) {
                    callback.onComplete();
                    state.completionCallback = null;
                }
                return;
            }
            default: {
                TaskScope scope = (TaskScope) first;
                TaskScope other = (TaskScope) second;
                // Both scopes are cancelled, first then second, with no cause given.
                Scopes.cancel(scope, null);
                Scopes.cancel(other, null);
                return;
            }
        }
    }

    /**
     * Kind 7's work. It stops the pipeline's source, camera id collection and component at most
     * once, but shuts down the thread and completes the completer on every call.
     */
    private final void releasePipeline() {
        PipelineState state = (PipelineState) this.first;
        CompleterRef completer = (CompleterRef) this.second;
        PoolConfig config = state.config;
        // getAndSet lets only the first caller run this block. A repeated call skips straight to
        // the thread shutdown and the completion below.
        if (!((AtomicBoolean) config.stopped).getAndSet(true)) {
            SourceState source = (SourceState) config.source;
            // The source is marked inactive before its current value, mode, ready flag and entries
            // are reset under its lock.
            source.active = false;
            synchronized (source.lock) {
                source.current = null;
                source.mode = EmptyApproverState.EMPTY;
                source.ready = false;
                source.entries.clear();
            }

            CameraIdSource cameraIdSource = (CameraIdSource) config.cameraIdSource;
            Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
            // compareAndSet lets only one caller cancel and drop the collector job. If collection
            // was never started, nothing is cancelled.
            if (cameraIdSource.started.compareAndSet(true, false)) {
                CollectorJob job = cameraIdSource.job;
                if (job != null) {
                    job.cancel(null);
                }

                cameraIdSource.job = null;
            }

            // When a pipeline component is present, its graph holder is closed under the component
            // lock. If the component is already closed, this fails with IllegalStateException.
            if (((PresetTag) config.presence).isPresent()) {
                CameraPipeComponent component = (CameraPipeComponent) ((PresetTag) config.presence).getValue();
                synchronized (component.lock) {
                    if (component.closed) {
                        throw new IllegalStateException("Check failed.");
                    }

                    ((GraphHolder) component.graphComponent.holder.get()).close();
                    component.closed = true;
                }
            }
        }

        // When a thread is present, a ManagedExecutor is shut down under its lock unless it is
        // already shut down, and then the thread is asked to quit. Other executor types are not
        // shut down here.
        if (state.thread != null) {
            Executor executor = state.executor;
            if (executor instanceof ManagedExecutor) {
                ManagedExecutor managed = (ManagedExecutor) executor;
                Object lock = managed.lock;
                synchronized (lock) {
                    if (!managed.executor.isShutdown()) {
                        managed.executor.shutdown();
                    }
                }
            }

            state.thread.quit();
        }

        // The completer is completed with null even when the pipeline had already been stopped.
        completer.complete(null);
    }
}
