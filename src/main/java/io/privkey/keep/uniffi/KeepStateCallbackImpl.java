/*
 * Gives JVM code a reference-counted handle to a native state-change callback object and forwards
 * onStateChanged to it. callCounter starts at 1 for the object's own reference. Every call raises
 * it through a compare-and-set retry loop, clones the handle for the native call, and lowers it
 * again in a finally block. destroy() or close() drops that initial 1 at most once. The cleanable
 * is also registered with the cleaner, so the handle is freed if the object becomes unreachable
 * without destroy().
 */
package io.privkey.keep.uniffi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.IllegalStateReporter;

/**
 * Java handle to a native KeepStateCallback object, with the same call-counter lifecycle as
 * DkgProgressCallbackImpl: the native object is freed once, after destroy() and the last in-flight
 * call. Each call reports its status through the null error handler.
 */
public class KeepStateCallbackImpl implements Disposable, AutoCloseable, KeepStateCallback {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private final AtomicBoolean wasDestroyed;
    /**
     * Example: one call in flight makes it 2, destroy() drops it to 1, and that call's finally
     * drops it to 0 and frees the handle; at 0 every later call is refused.
     */
    private final AtomicLong callCounter = new AtomicLong(1);

    /**
     * Zero marks an instance built without a native handle; uniffiCloneHandle throws for it and
     * the clean action skips it.
     */
    private final long handle;

    private final UniffiCleaner.Cleanable cleanable;

    public KeepStateCallbackImpl(NoHandle noHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.handle = 0L;
        this.cleanable = null;
    }

    public KeepStateCallbackImpl(UniffiWithHandle withHandle, long uniffiHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.handle = uniffiHandle;
        // The clean action captures only the handle value, not this, so the registration does not
        // keep this object reachable.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(uniffiHandle));
    }

    /**
     * Runs block with a fresh clone of the handle while holding a call slot and returns its
     * result, unchecked-cast to R; after destruction or at counter saturation it reports and
     * returns null.
     */
    public final <R> R callWithHandle$app(Function1 block) {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            // If another thread changed the count since get(), the compare-and-set fails and the
            // loop rereads it.
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    return (R) block.invoke(uniffiCloneHandle());
                } finally {
                    // In finally so a throwing block still releases its slot; if destroy() ran
                    // meanwhile, this is the last holder and frees the handle.
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
        IllegalStateReporter.report(getClass().getSimpleName() + " object has already been destroyed");
        return null;
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    public final long getHandle() {
        return this.handle;
    }

    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    /**
     * Lets try-with-resources release the handle; destroy() relies on its own atomics, not on this
     * lock.
     */
    @Override
    public synchronized void close() {
        destroy();
    }

    @Override
    public void destroy() {
        // The flag makes a second destroy() a no-op, so the initial reference is dropped once;
        // with calls still in flight the count stays above zero and the last call frees.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    @Override
    public void onStateChanged(KeepLiveState state) {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName() + " call counter would overflow");
                return;
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The state is lowered to its native form and sent with a cloned handle, not
                    // the stored one.
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepstatecallback_on_state_changed(uniffiCloneHandle(), FfiConverterTypeKeepLiveState.INSTANCE.lower(state), status);
                    Keep_mobileKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // One successful call ends the method; the loop repeats only after a lost
                // compare-and-set.
                return;
            }
        }
        IllegalStateReporter.report(getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Asks the native side for a new handle to the same object on every call; a zero handle or a
     * failed status throws, and rethrow lets any Throwable out unwrapped.
     */
    public final long uniffiCloneHandle() {
        try {
            if (this.handle == 0) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long clonedHandle = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_clone_keepstatecallback(this.handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
            return clonedHandle;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static, so it holds no reference to the outer object, only the handle to free.
     */
    private static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            if (this.handle == 0) {
                return;
            }
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_free_keepstatecallback(this.handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
