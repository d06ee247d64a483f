/*
 * Behavior depends on the delegate it wraps. Camera shutdown, attach and menu hover callbacks,
 * layout offset packing, a bit-matrix transition counter, dynamic range profile conversion, lazy
 * prefetch scheduling, keyset building and protobuf field writing each cast delegate to the type
 * they need. A handler works only through the methods that match the object it was built with.
 * shutdownOnError, setResult and toString also switch on the type byte chosen at construction.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Trace;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.zxing.common.BitMatrix;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;

public final class MultiFacadeHandler
        implements ChainedListener, DetachListener, ResultMapper, ValueProvider, DynamicRangeSource, Suspendable, Transform, Observer, Releasable {
    public static final Object LOCK = new Object();
    /**
     * Fixed at construction; selects the branch in the methods that switch on it.
     */
    public final byte type;
    /**
     * Each method that reads it casts it to its own expected type, so a mismatched delegate fails
     * with ClassCastException.
     */
    public Object delegate;

    @Override
    public final void shutdownOnError(Throwable error) {
        // Type 20 only closes the wrapped queue; every other type treats delegate as a camera
        // controller and runs the full shutdown below.
        switch (type) {
            case 20 -> ((CameraQueue) delegate).close();
            default -> {
                CameraController controller = (CameraController) delegate;
                ShutdownTask task = new ShutdownTask((byte) 23);
                task.owner = controller;
                // The fence orders the field stores above before the task is handed on, so
                // whichever thread runs it sees owner set.
                VarHandle.storeStoreFence();
                ResultHolder future;
                // The task runs inline when already on the main thread; otherwise it is posted and
                // this thread blocks on the latch for at most 30000 ms, throwing on timeout and
                // wrapping an interrupt in RuntimeFailure.
                if (ComposeUtils.isMainThread()) task.run();
                else {
                    var latch = new CountDownLatch(1);
                    var handler = new Handler(Looper.getMainLooper());
                    MainPost post = new MainPost((byte) 0);
                    post.owner = task;
                    post.latch = latch;
                    VarHandle.storeStoreFence();
                    Checks2.check("Unable to post to main thread", handler.post(post));

                    try {
                        if (!latch.await(30_000, TimeUnit.MILLISECONDS)) throw new IllegalStateException("Timeout to wait main thread execution");
                    } catch (InterruptedException cause) {
                        throw new RuntimeFailure(cause);
                    }
                }

                // Without a camera there is nothing to stop, so the result is an already completed
                // future.
                CameraState camera = (CameraState) controller.camera;
                if (camera != null) {
                    CameraCallbacks callbacks = camera.callbacks;
                    CopyOnWriteArrayList listeners = callbacks.listeners;
                    var step = new ShutdownStep((byte) 21);
                    step.owner = controller;
                    VarHandle.storeStoreFence();
                    // Listeners are notified before the camera state is changed under its lock.
                    CollectionUtil.forEach(listeners, step);
                    CameraState current = (CameraState) controller.camera;
                    var lock = current.lock;
                    synchronized (lock) {
                        // Pending messages posted with this token are dropped first, so none of
                        // them runs once shutdown starts.
                        current.handler.removeCallbacksAndMessages("retry_token");
                        int stateIndex = HashUtils.stateIndex(current.state);

                        // Index 0 moves straight to state 5 with a completed result; index 1
                        // refuses to shut down; 2 or 3 move to 5, shut the executor and start a
                        // new shutdown future; any other index reuses the shutdown future already
                        // stored.
                        if (stateIndex != 0) {
                            if (stateIndex == 1) throw new IllegalStateException("CameraX could not be shutdown when it is initializing.");
                            if (stateIndex == 2 || stateIndex == 3) {
                                current.state = 5;
                                CameraState.shutdownExecutor(current.executor);
                                SuspendTask suspendTask = new SuspendTask((byte) 3);
                                suspendTask.owner = current;
                                VarHandle.storeStoreFence();
                                current.shutdownFuture = KeepUtils.getFuture(suspendTask);
                            }

                            future = current.shutdownFuture;
                        } else {
                            current.state = 5;
                            future = CompletedResult.DONE;
                        }
                    }
                } else future = CompletedResult.DONE;

                // Under its own lock the controller drops its init future, keeps the shutdown
                // future and clears its cache and keys; reset runs afterwards, outside the lock.
                synchronized (controller.lock) {
                    controller.initFuture = null;
                    controller.shutdownFuture = future;
                    ((HashMap) controller.cache).clear();
                    ((HashSet) controller.keys).clear();
                }

                controller.reset(null, null);
            }
        }
    }

    @Override
    public final void onAttachChanged(Attachable owner, boolean status) {
        // AttachedNode owners have their tracker deactivated before the change is forwarded to the
        // optional callback.
        if (owner instanceof AttachedNode) ((AttachedNode) owner).owner.getTracker().setActive(false);
        var callback = ((AttachState) delegate).callback;
        if (callback != null) callback.onAttachChanged(owner, status);
    }

    @Override
    public final ResultHolder apply(Object input) {
        // Wraps the synchronous result of the delegate function in an already completed future.
        return FutureUtils.immediate(((FunctionHolder) delegate).apply(input));
    }

    @Override
    public final long computeRangeOffset(LayoutBounds bounds, long windowSize, LayoutDirection direction, long contentSize) {
        // The stored value and the size arguments all pack x in the high 32 bits and y in the low
        // 32: stored (10, 20) with bounds left 5 and top 7 gives candidate x 15 and y 27, each
        // passed with its content and window extent to coerceOffset; only x depends on the layout
        // direction, y always passes true.
        long packed = ((LayoutHolder) ((ValueSupplier) delegate).get()).packedValue;
        boolean inline = (direction == LayoutDirection.Ltr);
        int x = ComposeHelpers3.coerceOffset(bounds.left + (int) (packed >> 32), (int) (contentSize >> 32), (int) (windowSize >> 32), inline);
        int y = ComposeHelpers3.coerceOffset(bounds.top + (int) (packed & 0xFFFFFFFFL), (int) (contentSize & 0xFFFFFFFFL), (int) (windowSize & 0xFFFFFFFFL), true);
        // The y half is masked so a negative y cannot overwrite the x bits.
        return ((long) x << 32) | ((long) y & 0xFFFFFFFFL);
    }

    /**
     * Moves p1 toward p2 by 1/(divisionMultiplier+1) of the gap: p1 (0,0), p2 (10,20) and
     * multiplier 1 give (5,10). A multiplier of -1 makes the float divisor 0, giving infinite or
     * NaN coordinates.
     */
    public static FloatPoint interpolate(FloatPoint p1, FloatPoint p2, int divisionMultiplier) {
        float divisor = divisionMultiplier + 1;
        float dx = (p2.x - p1.x) / divisor;
        float dy = (p2.y - p1.y) / divisor;
        return new FloatPoint(p1.x + dx, p1.y + dy);
    }

    /**
     * Pushes each coordinate one unit away from its center; a coordinate equal to the center moves
     * up, so (3,5) around center (3,4) becomes (4,6).
     */
    public static FloatPoint offsetPointOutward(FloatPoint p, float center1, float center2) {
        float new1 = p.x < center1 ? p.x - 1.0F : p.x + 1.0F;
        float new2 = p.y < center2 ? p.y - 1.0F : p.y + 1.0F;
        return new FloatPoint(new1, new2);
    }

    // Walks the line between the two points and counts black/white changes along it.
    public final int countTransitions(FloatPoint from, FloatPoint to) {
        // Coordinates are truncated to ints; only the end y is clamped, to the last row.
        int fromX = (int) from.x, fromY = (int) from.y, toX = (int) to.x;
        var matrix = (BitMatrix) delegate;
        int toY = Math.min(matrix.getHeight() - 1, (int) to.y);
        // For steep lines x and y are swapped so the loop steps along the longer axis; the swapped
        // matrix reads below undo the swap.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);

        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }

        int dx = Math.abs(toX - fromX), dy = Math.abs(toY - fromY);
        // Bresenham error term: starting at -dx/2 and adding dy each step moves y by one whenever
        // it turns positive. From (0,0) to (4,1) it samples (0,0), (1,0), (2,0), (3,1); the end
        // pixel itself is not read.
        int err = -dx / 2;
        int ystep = fromY < toY ? 1 : -1, xstep = fromX < toX ? 1 : -1, count = 0;
        // The start pixel seeds the current colour, so the first sample in the loop never counts
        // as a change.
        boolean inBlack = steep ? matrix.get(fromY, fromX) : matrix.get(fromX, fromY);

        for (int x = fromX, y = fromY; x != toX; x += xstep) {
            boolean isBlack = steep ? matrix.get(y, x) : matrix.get(x, y);
            if (isBlack != inBlack) {
                count++;
                inBlack = isBlack;
            }

            err += dy;
            if (err > 0) {
                // Stops early once y has reached the end row and would step past it.
                if (y == toY) break;
                y += ystep;
                err -= dx;
            }
        }

        return count;
    }

    public final boolean isInBounds(FloatPoint point) {
        var matrix = (BitMatrix) delegate;
        // Accepts x in [0, width-1] but y only in (0, height-1], so a point on row 0 is rejected.
        return point.x >= 0.0F && point.x <= (float) (matrix.getWidth() - 1) && point.y > 0.0F && point.y <= (float) (matrix.getHeight() - 1);
    }

    public static Set toDynamicRanges(Set dynamicRangeProfiles) {
        // An empty input returns the shared empty set without allocating.
        if (dynamicRangeProfiles.isEmpty()) return EmptySets.EMPTY;
        else {
            // LinkedHashSet keeps the input iteration order and collapses profiles that map to the
            // same range.
            Set resultRanges = new LinkedHashSet();

            for (Number profileNumber : (Set<Number>) dynamicRangeProfiles) {
                long dynamicRangeProfile = profileNumber.longValue();
                SurfaceOutputConfig range = (SurfaceOutputConfig) DynamicRangeMapper.profileMap.get(dynamicRangeProfile);
                // Profiles missing from the map are skipped, with a warning logged only when the
                // CXCP tag allows warn level.
                if (range == null && ResultKt.isLoggable(5, "CXCP")) Log.w("CXCP", "Dynamic range profile cannot be converted to a DynamicRange object: " + dynamicRangeProfile);

                if (range != null) resultRanges.add(range);
            }

            return Collections.unmodifiableSet(resultRanges);
        }
    }

    @Override
    public final void setResult(Object o) {
        switch (type) {
            case 20: {
                Void result = (Void) o;
                break;
            }
            default: {
                Void result = (Void) o;
                break;
            }
        }
    }

    public final void removeListener(ListenerHolder holder) {
        // Retained holders stay registered; removal holds the listener list's own monitor.
        if (!holder.retained) {
            ListenerOwner owner = (ListenerOwner) delegate;
            synchronized ((ArrayList) owner.listeners) {
                ((ArrayList) owner.listeners).remove(holder);
            }
        }
    }

    @Override
    public final Set getCompatibleRanges(SurfaceOutputConfig range) {
        LinkedHashMap profileMap = DynamicRangeMapper.profileMap;
        var dynamicRangeProfiles = (DynamicRangeProfiles) delegate;
        // A range with no matching profile goes to Logger.failWith instead of a constraint lookup.
        Long profile = DynamicRangeMapper.toProfile(range, dynamicRangeProfiles);
        if (profile != null) {
            // The profiles the platform allows in the same capture request as this one are
            // converted back to ranges.
            Set compatibleProfiles = dynamicRangeProfiles.getProfileCaptureRequestConstraints(profile);
            return toDynamicRanges(compatibleProfiles);
        } else {
            Logger.failWith("DynamicRange is not supported: ", range);
            return null;
        }
    }

    @Override
    public final DynamicRangeProfiles getDynamicRangeProfiles() {
        return (DynamicRangeProfiles) delegate;
    }

    @Override
    public final Object emit(ValueCollector value, ContinuationRef completion) {
        // A fresh counter and the downstream collector are captured in the step before collection
        // starts on the wrapped state; the method always returns the suspended marker rather than
        // a value.
        var counter = new Counter2();
        AnimatableState state = (AnimatableState) delegate;
        var step = new MultiStepCoroutine((byte) 2);
        step.primary = counter;
        step.secondary = value;
        VarHandle.storeStoreFence();
        state.collect(step, completion);
        return CoroutineState.COROUTINE_SUSPENDED;
    }

    @Override
    public final Set getSupportedRanges() {
        Set supportedProfiles = ((DynamicRangeProfiles) delegate).getSupportedProfiles();
        return toDynamicRanges(supportedProfiles);
    }

    @Override
    public final String toString() {
        return switch (type) {
            // Type 2 wraps a LinkedHashSet of features; other types fall back to Object.toString.
            case 2 -> "ResolvedFeatureGroup(features=" + (LinkedHashSet)(delegate) + ")";
            default -> super.toString();
        };
    }

    @Override
    public final Object get() {
        // The config must be non-null; the camera id option defaults to null when absent, so the
        // holder can carry a null id.
        SessionHolder config = (SessionHolder) ((SnapshotHolder) delegate).component.config;
        RuntimeHelpers.checkNotNull(config);
        var options = config.options;
        String cameraId = (String) options.retrieve(SessionHolder.ID_OPTION, null);

        return new CameraHolder(cameraId);
    }

    @Override
    public final Object setFuture(CompleterRef completer) {
        var holder = (FutureHolder) delegate;
        // A second call fails the check because the completer can be attached only once; the
        // returned string only labels the future.
        Checks2.check("The result can only set once!", holder.completer == null);
        holder.completer = completer;
        return "ListFuture[" + this + "]";
    }

    public static PrefetchHandle scheduleIndexPrefetch(MultiFacadeHandler handler, int index) {
        var state = (PairValue) handler.delegate;
        // The current scope is entered for the constraints read and always restored in the finally
        // block, even if getValue throws.
        ContinuationScope scope = CoroutineContextUtil.currentScope();
        UnaryCallback observer;

        if (scope != null) observer = scope.enter();
        else observer = null;

        ConstraintsHolder value;
        ContinuationScope previous = CoroutineContextUtil.enterScope(scope);

        try {
            value = (ConstraintsHolder) state.constraintsState.getValue();
        } finally {
            CoroutineContextUtil.exitScope(scope, previous, observer);
        }

        LayoutState layout = state.layoutState;
        long constraints = value.constraints;
        boolean urgent = state.urgent;
        var requestHolder = new PrefetchRequestHolder((byte) 21);
        VarHandle.storeStoreFence();

        Mutex mutex = layout.mutex;
        // With no mutex on the layout nothing is scheduled and the shared NONE handle is returned.
        if (mutex != null) {
            ValueSupplier2 supplier = layout.supplier;
            var scheduler = (PrefetchScheduler) mutex.scheduler;
            boolean queued = (scheduler instanceof PrefetchQueue);

            var request = new IndexPrefetchRequest(mutex, index, supplier, requestHolder);
            request.constraints = ConstraintsUtil.of(constraints);

            // On a PrefetchQueue the request is appended with priority 1 when urgent and 0
            // otherwise, and the queue is posted to its handler only if the flag was clear; while
            // it is set, further adds rely on the post already made. Other schedulers receive the
            // request directly.
            if (queued) {
                if (urgent) {
                    var queue = (PrefetchQueue) scheduler;
                    queue.entries.add(new PrefetchOp(1, request));
                    if (!queue.flag) {
                        queue.flag = true;
                        queue.handler.post(queue);
                    }
                } else {
                    var queue = (PrefetchQueue) scheduler;
                    queue.entries.add(new PrefetchOp(0, request));
                    if (!queue.flag) {
                        queue.flag = true;
                        queue.handler.post(queue);
                    }
                }
            } else scheduler.schedule(request);

            // Records the scheduled index as a trace counter.
            Trace.setCounter("compose:lazy:schedule_prefetch:index", index);
            return request;
        } else return EmptyKey.NONE;
    }

    @Override
    public final boolean hasPendingCallback(Attachable owner) {
        var state = (AttachState) delegate;
        // The root never reports a pending callback; other owners are answered by the callback, or
        // false when there is none.
        if (owner != state.root) {
            DetachInfo item = ((AttachedNode) owner).item;
            var pending = state.callback;
            if (pending != null) return pending.hasPendingCallback(owner);
        }

        return false;
    }

    @Override
    public final void onItemExit(Attachable menu, DetachInfo item) {
        ((MenuPopupHost) delegate).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final void onItemEnter(Attachable menu, DetachInfo item) {
        MenuPopupHost host = (MenuPopupHost) delegate;
        Handler handler = host.handler;
        // A null token clears every pending message on the handler, cancelling any earlier hover
        // action before the new one is set up.
        handler.removeCallbacksAndMessages(null);
        ArrayList entries = host.entries;
        int size = entries.size();
        int index = -1;
        // Linear search for the entry owning this menu; an unknown menu leaves nothing scheduled.
        for (int i = 0; i < size; i++) {
            if (menu == ((MenuEntry) entries.get(i)).menu) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            return;
        }

        index++;
        // The entry after the matched one, or null when the menu is last: with entries [A, B],
        // entering A gives B and entering B gives null.
        MenuEntry next = index < entries.size() ? (MenuEntry) entries.get(index) : null;
        HoverRunnable runnable = new HoverRunnable();
        runnable.owner = this;
        runnable.next = next;
        runnable.item = item;
        runnable.menu = menu;
        VarHandle.storeStoreFence();
        // Posted 200 ms ahead with the menu as token, so onItemExit for the same menu can cancel
        // it before it runs.
        handler.postAtTime(runnable, menu, SystemClock.uptimeMillis() + 200L);
    }

    public MultiFacadeHandler(Object delegate, byte id) {
        this.type = id;
        this.delegate = delegate;
    }

    /**
     * Type 1 requires a non-null keyset name and takes its delegate from the builder's handler;
     * the preferences file is the named one, or the defaults when no name is given.
     */
    public MultiFacadeHandler(ConfigBuilder builder) {
        this.type = 1;
        Context context = (Context) builder.context;
        String keysetName = (String) builder.keysetName;
        String prefFileName = (String) builder.prefFileName;
        if (keysetName == null) {
            Logger.failNull("keysetName cannot be null");
            throw null;
        }

        Context applicationContext = context.getApplicationContext();
        if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0).edit();
        }

        this.delegate = (MultiFacadeHandler) builder.handler;
    }

    public MultiFacadeHandler(byte id) {
        this.type = id;
    }

    /**
     * Type 17 with no delegate.
     */
    public MultiFacadeHandler() {
        this.type = 17;
        this.delegate = null;
    }

    public final synchronized boolean containsKeyId(int keyId) {
        synchronized (this) {
            // Linear scan of the keyset's entries for the id; this method and its callers lock the
            // same instance monitor, which is reentrant.
            Iterator iterator = Collections.unmodifiableList(((KeyList) ((KeyListBuilder) delegate).instance).getKeyList()).iterator();
            while (iterator.hasNext()) {
                if (((KeyEntry) iterator.next()).getKeyId() == keyId) {
                    return true;
                }
            }

            return false;
        }
    }

    public final KeyEntry createKey(KeyMaterial keyFormat, OutputPrefix outputPrefixType) throws GeneralSecurityException {
        synchronized (this) {
            // New ids are drawn until one is unused in the keyset, so entries keep distinct ids.
            int keyId = KeyIdGen.newId();
            while (containsKeyId(keyId)) keyId = KeyIdGen.newId();
            // UNKNOWN_PREFIX is rejected before any entry is built.
            if (outputPrefixType == OutputPrefix.UNKNOWN_PREFIX) throw new GeneralSecurityException("unknown output prefix type");

            MessageBuilder builder = KeyEntry.newBuilder();
            // copyOnWrite precedes every setter so each mutation lands on the builder's own
            // instance.
            builder.copyOnWrite();
            ((KeyEntry) builder.instance).setKeyTemplate(keyFormat);
            builder.copyOnWrite();
            ((KeyEntry) builder.instance).setKeyId(keyId);
            builder.copyOnWrite();
            ((KeyEntry) builder.instance).setStatus(KeyStatus.ENABLED);
            builder.copyOnWrite();
            ((KeyEntry) builder.instance).setOutputPrefixType(outputPrefixType);
            return (KeyEntry) builder.build();
        }
    }

    public final synchronized void addKey(KeySpec keyData) throws GeneralSecurityException {
        synchronized (this) {
            // Creating the entry and appending it happen under one lock, so no other call through
            // these methods can take the same id in between.
            KeyEntry entry = createKey(KeySpecs.newKeyMaterial(keyData), keyData.getOutputPrefix());
            KeyListBuilder builder = (KeyListBuilder) delegate;
            builder.copyOnWrite();
            ((KeyList) builder.instance).addEntry(entry);
        }
    }

    public final KeyMaterial createKeyData(ByteChunk data) throws GeneralSecurityException {
        var producer = (KeyProducer) delegate;

        try {
            // The format is parsed and validated before the key is created from it.
            KeyFormatHandler formatHandler = producer.getFormatHandler();
            ProtoMessage format = formatHandler.parseFormat(data);
            formatHandler.validateFormat(format);
            ProtoMessage keyProto = formatHandler.createKey(format);
            MessageBuilder builder = KeyMaterial.newBuilder();
            String valueString = producer.getTypeUrl();
            builder.copyOnWrite();
            ((KeyMaterial) builder.instance).setTypeUrl(valueString);
            ArrayByteChunk serialized;
            try {
                // The array is sized to the message's serialized size; any space left after
                // writing means size and output disagree, and that is reported as an error.
                byte[] bytes = new byte[((ProtoMessageBase) keyProto).getSerializedSize(null)];
                ProtoWriter writer = ProtoWriter.newInstance(bytes);
                keyProto.writeTo(writer);
                if (writer.limit - writer.position != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                serialized = new ArrayByteChunk(bytes);
            } catch (IOException e) {
                // An IOException while serializing is rethrown unchecked with the message's own
                // description.
                throw new RuntimeException(keyProto.exceptionMessage("ByteString"), e);
            }
            builder.copyOnWrite();
            ((KeyMaterial) builder.instance).setValue(serialized);
            var materialType = producer.getMaterialType();
            builder.copyOnWrite();
            ((KeyMaterial) builder.instance).setMaterialType(materialType);
            return (KeyMaterial) builder.build();
        } catch (ProtoFormatException cause) {
            // Malformed format bytes surface as GeneralSecurityException.
            throw new GeneralSecurityException("Unexpected proto", cause);
        }
    }

    public final synchronized BitField getKeysetHandle() {
        // Synchronized so the snapshot of the entry list does not interleave with addKey.
        return BitField.wrap((KeyList) ((KeyListBuilder) delegate).build());
    }

    public final ResultFuture initialize() {
        CacheSupplier supplier = CacheSupplier.getInstance();

        // Load state 1 answers at once with a constant true, without taking the lock.
        if (supplier.getLoadState() == 1) return new ConstantBoolean(true);
        else {
            CacheState state = StateFactory.mutableStateOf(Boolean.FALSE);
            var entry = new CacheEntry();
            entry.future = state;
            entry.owner = this;
            VarHandle.storeStoreFence();
            ((ReadWriteLock) supplier.lock).writeLock().lock();

            try {
                // The state is read again under the write lock because it may have changed after
                // the unlocked check: unless it is 1 or 2 the entry waits in the callback list,
                // otherwise a runnable carrying that state is posted at once.
                if (supplier.loadState != 1 && supplier.loadState != 2) supplier.callbacks.add(entry);
                else {
                    Handler handler = supplier.handler;
                    byte loadState = supplier.loadState;
                    List list = Arrays.asList(entry);
                    handler.post(new CacheRunnable(list, loadState, null));
                }

                return state;
            } finally {
                ((ReadWriteLock) supplier.lock).writeLock().unlock();
            }
        }
    }

    public final void writeGroup(int tag, Object value, ProtoSchema schema) {
        var writer = (ProtoWriter) delegate;
        var message = (ProtoMessage) value;
        // Wire type 3 opens the group and wire type 4 with the same field number closes it; the
        // body has no length prefix.
        writer.writeTag(tag, 3);
        schema.write(message, writer.output);
        writer.writeTag(tag, 4);
    }

    public final void writeMessage(int tag, Object value, ProtoSchema schema) {
        var writer = (ProtoWriter) delegate;
        var message = (ProtoMessage) value;
        // Wire type 2 is length-delimited: the serialized size is written as a varint before the
        // body.
        writer.writeTag(tag, 2);
        writer.writeVarint32(message.getSerializedSize(schema));
        schema.write(message, writer.output);
    }

    public final void writeBytes(int tag, ByteChunk value) {
        var writer = (ProtoWriter) delegate;
        writer.writeTag(tag, 2);
        // Same length-delimited layout, copying raw bytes from the backing array at the chunk's
        // offset; value must be an ArrayByteChunk.
        writer.writeVarint32(value.size());
        var liveValue = (ArrayByteChunk) value;
        writer.writeRaw(liveValue.bytes, liveValue.offset(), liveValue.size());
    }
}
