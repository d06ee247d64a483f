/*
 * Runs one of 29 small, unrelated actions chosen by a one-byte kind, behind a single ValueSupplier
 * call() method. Each numbered branch casts the shared payload to the type it expects and then
 * works on it. Kinds 0 to 28 are explicit, and any other value falls through to the default
 * branch, which registers a lifecycle observer. The kind is fixed when the object is built, but
 * the payload is public and must hold the matching type before call() runs. The KeepShareManager
 * constructor is the exception: it sets kind 8 and its payload together. Each branch returns its
 * own result or the shared UnitValue, and any throwable, checked or not, leaves unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.os.Bundle;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

import io.privkey.keep.KeepMobileApp;
import io.privkey.keep.MainActivity;
import io.privkey.keep.nip55.Nip55ContentProvider;

import java.lang.invoke.VarHandle;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SwitchTask implements ValueSupplier {
    /**
     * Selector read once per call(); because it is final, a given instance always runs the same
     * branch.
     */
    public final byte kind;
    /**
     * Untyped argument for the chosen branch; a payload of the wrong type fails at that branch's
     * cast with a ClassCastException, which is rethrown as is.
     */
    public Object payload;

    /**
     * Pairs kind 8 with its manager, so the DKG-cancel branch needs no further setup.
     */
    public SwitchTask(KeepShareManager keepShareManager) {
        this.kind = (byte) 8;
        this.payload = keepShareManager;
    }

    /**
     * Leaves payload null, so the caller must assign it before call(), because most branches
     * dereference it right away.
     */
    public SwitchTask(byte b) {
        this.kind = b;
    }

    @Override
    public final Object call() {
        try {
            byte kind = this.kind;
            Object result = null;
            // Starts true and is cleared only by kind 11, which passes it to the gate.
            boolean enabled = true;
            // Used only as the loop counter over modifier nodes in kind 10.
            int index = 0;
            UnitValue unit = UnitValue.INSTANCE;
            Object target = this.payload;
            switch (kind) {
                case 0:
                    {
                        PrefsHolder holder = (PrefsHolder) target;
                        int stability = KeepMobileApp.STABILITY;
                        // Sets the migration flag and drops the kill-switch key in one edit, and
                        // returns whatever commit() reports.
                        KeystorePrefsEditor editor = (KeystorePrefsEditor) ((KeystorePrefs) holder.prefs).edit();
                        editor.putBoolean("migrated_to_core", true);
                        editor.remove("kill_switch_enabled");
                        return editor.commit();
                    }
                case 1:
                    {
                        KeystorePrefs prefs = (KeystorePrefs) target;
                        // Hashes a fixed prefix plus the preferences name; for name "x" the input
                        // is "keystore_prefs_hmac_key:x", and the result is always a 32-byte
                        // SHA-256 digest. A NoSuchAlgorithmException from getInstance reaches
                        // sneakyThrow.
                        MessageDigest digest = MessageDigest.getInstance("SHA-256");
                        byte[] bytes = "keystore_prefs_hmac_key:".concat(prefs.name).getBytes(TextCharsets.UTF_8);
                        return digest.digest(bytes);
                    }
                case 2:
                    {
                        LayoutDelegate delegate = ((TreeNode) target).layoutDelegate;
                        // The measure pass is always marked invalid; the lookahead pass exists
                        // only on some delegates, hence the null check below.
                        delegate.measurePass.invalidated = true;
                        LookaheadPass lookahead = delegate.lookaheadPass;
                        if (lookahead != null) {
                            lookahead.invalidated = true;
                        }
                        return unit;
                    }
                case 3:
                    {
                        ScopeInvalidator invalidator = (ScopeInvalidator) target;
                        // Invalidation is skipped while paused holds true; the unboxing cast means
                        // a null paused value would throw.
                        if (!(Boolean) invalidator.paused.getValue()) {
                            Recomposable recomposable = invalidator.scope;
                            if (recomposable != null) {
                                recomposable.invalidate();
                            }
                        }
                        return unit;
                    }
                case 4:
                    {
                        View view = ((FlowSource) target).view;
                        // Passing false creates a non-full-editor connection bound to the source's
                        // view.
                        return new BaseInputConnection(view, false);
                    }
                case 5:
                    {
                        ManagedValuesStore store = (ManagedValuesStore) ((ComposerHolder) target).storeRef.value;
                        // Installs only when the store is not composing; if it is already
                        // installed, an error is reported, yet install() still runs again and
                        // installed stays true.
                        if (!store.composing) {
                            if (store.installed) {
                                Diagnostics.reportError("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                            }
                            store.install();
                            store.installed = true;
                        }
                        return unit;
                    }
                case 6:
                    {
                        SuspendFunction2 function = (SuspendFunction2) target;
                        int stability = MainActivity.STABILITY;
                        // Invokes the function with TRUE and a null second argument, and ignores
                        // its return value.
                        function.invoke(Boolean.TRUE, null);
                        return unit;
                    }
                case 7:
                    {
                        MainActivity activity = (MainActivity) target;
                        int stability = MainActivity.STABILITY;
                        activity.activeState.setValue(Boolean.FALSE);
                        return unit;
                    }
                case 8:
                    {
                        KeepShareManager manager = (KeepShareManager) target;
                        AtomicBoolean cancelRequested = manager.dkgCancelRequested;
                        // The flag is raised before the session is read, so a cancel request is
                        // recorded even when no session exists yet.
                        cancelRequested.set(true);
                        DkgSession session = (DkgSession) manager.dkgSession.get();
                        // compareAndSet consumes the flag back to false, so for a given raised
                        // flag the core cancel runs at most once; if another thread already
                        // consumed it, the call is skipped.
                        if (session != null && cancelRequested.compareAndSet(true, false)) {
                            manager.core.frostCancelDkg_VKZWuLQ(session.id);
                        }
                        return unit;
                    }
                case 9:
                    {
                        ((CallbackHolder) target).callback.invoke();
                        return unit;
                    }
                case 10:
                    {
                        ModifierInvalidator invalidator = (ModifierInvalidator) target;
                        // Clears the scheduled flag first, so a new invalidation can be scheduled
                        // while this one runs.
                        invalidator.scheduled = false;
                        HashSet<CancellableTask> set = new HashSet<>();
                        ClearableHolder layoutNodes = invalidator.layoutNodes;
                        if (layoutNodes != null) {
                            Object[] items = layoutNodes.items;
                            int size = layoutNodes.size;
                            // Walks layout nodes by index and pairs each with the marker at the
                            // same index from a lazily created marker list; only nodes whose head
                            // is attached are invalidated.
                            for (int i = 0; i < size; i++) {
                                TreeNode node = (TreeNode) items[i];
                                ClearableHolder markers = invalidator.layoutNodeMarkers;
                                if (markers == null) {
                                    markers = new ClearableHolder();
                                    invalidator.layoutNodeMarkers = markers;
                                }
                                Marker marker = (Marker) markers.get(i);
                                AttachableNode head = (AttachableNode) node.nodes.head;
                                if (head.attached) {
                                    ModifierInvalidator.invalidate(head, marker);
                                }
                            }
                            // Both the node list and its markers are cleared after the walk, so
                            // the next run starts empty.
                            layoutNodes.clear();
                            ClearableHolder markers = invalidator.layoutNodeMarkers;
                            if (markers != null) {
                                markers.clear();
                            }
                        }
                        ClearableHolder modifierNodes = invalidator.modifierNodes;
                        if (modifierNodes != null) {
                            Object[] items = modifierNodes.items;
                            int size = modifierNodes.size;
                            // Same walk for modifier nodes, reusing the index counter declared at
                            // the top; only attached nodes are invalidated, then both lists are
                            // cleared.
                            for (; index < size; index++) {
                                AttachableNode node = (CancellableTask) items[index];
                                ClearableHolder markers = invalidator.modifierNodeMarkers;
                                if (markers == null) {
                                    markers = new ClearableHolder();
                                    invalidator.modifierNodeMarkers = markers;
                                }
                                Marker marker = (Marker) markers.get(index);
                                if (node.attached) {
                                    ModifierInvalidator.invalidate(node, marker);
                                }
                            }
                            modifierNodes.clear();
                            ClearableHolder markers = invalidator.modifierNodeMarkers;
                            if (markers != null) {
                                markers.clear();
                            }
                        }
                        for (CancellableTask task : set) {
                            task.onInvalidate();
                        }
                        return unit;
                    }
                case 11:
                    {
                        ScopeHolder holder = (ScopeHolder) target;
                        Gate gate = holder.gate;
                        // The gate is enabled only when the holder is enabled and more than one
                        // non-root entry exists: [root, A, B] gives count 2 and enabled; [root, A]
                        // gives 1 and disabled.
                        if (holder.enabled) {
                            ItemDeque entries = holder.backStack.entries;
                            int count;
                            if (entries != null && entries.isEmpty()) {
                                count = 0;
                            } else {
                                Iterator iterator = entries.iterator();
                                count = 0;
                                // Counts entries whose destination is not the root one
                                while (iterator.hasNext()) {
                                    // ++count turning negative means the int wrapped past its
                                    // maximum, which is reported instead of producing a wrong
                                    // count.
                                    if (!(((BackEntry) iterator.next()).destination instanceof RootDestination) && ++count < 0) {
                                        throw new ArithmeticException("Count overflow has happened.");
                                    }
                                }
                            }
                            if (count <= 1) {
                                enabled = false;
                            }
                        } else {
                            enabled = false;
                        }
                        gate.setEnabled(enabled);
                        return unit;
                    }
                case 12:
                    {
                        String text = (String) target;
                        // Wraps the text in a kind-7 SentinelNull and returns what build()
                        // produces from it.
                        SentinelNull sentinelNull = new SentinelNull((byte) 7);
                        sentinelNull.value = text;
                        return sentinelNull.build();
                    }
                case 13:
                    // Returns the coordinator's state object directly.
                    return ((NestedScrollCoordinator) target).state;
                case 14:
                    // Delegates the lookup to the node itself.
                    return ((NestedScrollDelegateNode) target).findNestedCoroutineScope();
                case 15:
                    {
                        ActionContinuation continuation = (ActionContinuation) target;
                        String[] columns = Nip55ContentProvider.COLUMNS;
                        // Completes the continuation and returns the unit value.
                        continuation.complete();
                        return unit;
                    }
                case 16:
                    // Returns true only for the first caller that flips the flag from false to
                    // true; every later call returns false.
                    return ((AtomicBoolean) target).compareAndSet(false, true);
                case 17:
                    {
                        Sender sender = (Sender) target;
                        Client client = new Client();
                        ConfigTask task = new ConfigTask((byte) 10);
                        task.target = sender;
                        // The store-store fence orders the writes to the task before later stores
                        // that publish it, so a thread that sees the reference also sees the
                        // target field.
                        VarHandle.storeStoreFence();
                        ClientConfig config = new ClientConfig();
                        config.factory = task;
                        PipelineState pipeline = new PipelineState();
                        pipeline.phases = CollectionUtils.of(DefaultPhase.INSTANCE);
                        // The default entry is built first and then copied into entries, so
                        // entries starts with a single phase, matching the default.
                        pipeline.entries = CollectionUtils.copy(pipeline.defaultEntry = CollectionUtils.of(new Phase()));
                        pipeline.pending = new ItemDeque();
                        pipeline.completed = new ItemDeque();
                        pipeline.handlers = ConcurrentMaps.create();
                        pipeline.interceptors = ConcurrentMaps.create();
                        pipeline.listeners = ConcurrentMaps.create();
                        VarHandle.storeStoreFence();
                        config.pipeline = pipeline;
                        ConcurrentMaps.create();
                        config.requestHooks = ConcurrentMaps.create();
                        config.responseHooks = ConcurrentMaps.create();
                        VarHandle.storeStoreFence();
                        // The config is attached to the client before the client's config field is
                        // set; a final fence then orders all these writes before the client is
                        // returned.
                        config.attach(client);
                        client.config = config;
                        VarHandle.storeStoreFence();
                        return client;
                    }
                case 18:
                    // 24 and 16 are the two endpoints handed to interpolate along with the
                    // animated fraction, and the result is wrapped as a DpValue.
                    return DpValue.of(Position.interpolate(24.0F, 16.0F, ((AnimatedFraction) target).value()));
                case 19:
                    {
                        OpenRequest request = (OpenRequest) target;
                        // Opens the request's path with its opener and returns that result.
                        return ((Opener) request.opener).open((String) request.path);
                    }
                case 20:
                    {
                        AccountManager accountManager = (AccountManager) target;
                        BunkerConfig bunkerConfig = accountManager.bunkerConfig;
                        CipherServiceHolder cipherService = accountManager.cipherService;
                        // Wraps hasSignedKindBefore as an arity-3 suspend reference; the
                        // descriptor shows it takes a String, an int and a Continuation.
                        TypedSuspendLambda hasSignedKindBefore = new TypedSuspendLambda(3, accountManager, AccountManager.class, "hasSignedKindBefore",
                                "hasSignedKindBefore(Ljava/lang/String;ILkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                0, (byte) 3);
                        RiskCallback firstCallback = new RiskCallback((byte) 17);
                        RiskCallback secondCallback = new RiskCallback((byte) 18);
                        RiskCallback thirdCallback = new RiskCallback((byte) 19);
                        RiskAssessor assessor = new RiskAssessor();
                        assessor.bunkerConfig = bunkerConfig;
                        assessor.cipherService = cipherService;
                        assessor.hasSignedKindBefore = hasSignedKindBefore;
                        assessor.firstCallback = firstCallback;
                        assessor.secondCallback = secondCallback;
                        assessor.thirdCallback = thirdCallback;
                        // Each assessor gets its own lock and empty cache; the fence orders these
                        // field writes before the assessor is returned.
                        assessor.lock = new Object();
                        assessor.cache = new HashMap<>();
                        VarHandle.storeStoreFence();
                        return assessor;
                    }
                case 21:
                    {
                        EndpointConfig config = ((Holder2) target).source;
                        // Returns a new tracker; the endpoint URL is read from the source config
                        // along the way.
                        Tracker tracker = new Tracker();
                        String url = config.endpoint.url;
                        VarHandle.storeStoreFence();
                        return tracker;
                    }
                case 22:
                    // Returns a copy made by Event.copy rather than the event itself.
                    return Event.copy((Event) target);
                case 23:
                    {
                        ((BufferQueue) target).add(new ClearableBuffers());
                        return unit;
                    }
                case 24:
                    {
                        Positioner positioner = (Positioner) target;
                        // Clears pending before dispatching; the trace section is closed in
                        // finally, so begin and end stay balanced on this thread even if dispatch
                        // throws.
                        positioner.pending = null;
                        Trace.beginSection("OnPositionedDispatch");
                        try {
                            positioner.dispatch();
                        } finally {
                            Trace.endSection();
                        }
                        return unit;
                    }
                case 25:
                    // True when the package manager reports the accelerometer system feature for
                    // the sensor's context.
                    return ((Sensor) target).context.getPackageManager().hasSystemFeature("android.hardware.sensor.accelerometer");
                case 26:
                    {
                        LazyValue lazyValue = (LazyValue) target;
                        ValueFactory factory = lazyValue.factory;
                        Object value = lazyValue.value;
                        // With no value set, it logs and returns null; otherwise the factory
                        // computes the result from the holder and its value.
                        if (value != null) {
                            result = factory.compute(lazyValue, value);
                        } else {
                            Logger.error("Value should be initialized");
                        }
                        return result;
                    }
                case 27:
                    {
                        BundleProvider provider = ((BundleHolder) target).provider;
                        if (provider != null) {
                            // Starts from a bundle built with zero entries; it is returned only if
                            // the provider wrote something into it, otherwise null, and null also
                            // when there is no provider.
                            Bundle bundle = BundleFactory.create(Arrays.copyOf(new Bundleable[0], 0));
                            provider.saveState(bundle);
                            if (!bundle.isEmpty()) {
                                result = bundle;
                            }
                        }
                        return result;
                    }
                case 28:
                    // Resolves the key through BaseComponent and returns the result.
                    return BaseComponent.resolve((ExtraKey) target);
                default:
                    {
                        // Reached for every kind outside 0 to 28; a new observer is pointed at the
                        // owner, fenced, and then added to the owner's lifecycle tracker.
                        LifecycleHolder owner = (ViewModelHost) target;
                        StateTracker tracker = owner.lifecycle();
                        ObserverTask observer = new ObserverTask((byte) 0);
                        observer.owner = owner;
                        VarHandle.storeStoreFence();
                        tracker.addObserver(observer);
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and
            // checked exceptions leave without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check occurs and the original throwable object
        // itself is thrown.
        throw (T) thrown;
    }
}
