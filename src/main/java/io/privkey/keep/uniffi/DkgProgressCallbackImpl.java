/*
 * Wraps a native progress-callback object, held as a long handle, and forwards onProgress to the
 * keep_mobile library through UniffiLib. It uses the same reference counting as the descriptor
 * wrapper: callCounter starts at 1, each call in flight adds one, destroy() removes the instance's
 * own reference once, and reaching zero calls clean() on the cleanable registered with a
 * UniffiCleanAction that frees the native handle.
 */
package io.privkey.keep.uniffi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.IllegalStateReporter;

public class DkgProgressCallbackImpl implements Disposable, AutoCloseable, DkgProgressCallback {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private final AtomicBoolean wasDestroyed;
    /**
     * The 1 is the instance's own reference; zero means released, and calls are then refused.
     */
    private final AtomicLong callCounter = new AtomicLong(1);

    private final long handle;

    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Runs resultCallback with a cloned handle while holding a call reference. It returns null
     * after a report if the object was released or the counter is at Long.MAX_VALUE.
     */
    public final <R> R callWithHandle$app(Function1 resultCallback) {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    return (R) resultCallback.invoke(uniffiCloneHandle());
                } finally {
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
     * Synchronized; because destroy() is guarded by a compareAndSet, repeated close() calls
     * release at most once.
     */
    @Override
    public synchronized void close() {
        destroy();
    }

    /**
     * No native object: handle 0 and a null cleanable, so release is a no-op and
     * uniffiCloneHandle() throws.
     */
    public DkgProgressCallbackImpl(NoHandle noHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.handle = 0L;
        this.cleanable = null;
    }

    /**
     * UniffiCleanAction keeps only the handle value, so the registration holds no reference back
     * to this instance.
     */
    public DkgProgressCallbackImpl(UniffiWithHandle handle, long uniffiHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.handle = uniffiHandle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(uniffiHandle));
    }

    private static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // Handle 0 means no native object, so nothing is freed.
            if (this.handle == 0) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_free_dkgprogresscallback(this.handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
        }
    }

    @Override
    public void destroy() {
        // Example: with one onProgress call in flight the count is 2, destroy() lowers it to 1,
        // and the call's finally block then reaches 0 and releases.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    /**
     * Lowers the update through the DkgProgressUpdate converter and forwards it with a cloned
     * handle, under the counted-call loop.
     */
    @Override
    public void onProgress(DkgProgressUpdate update) {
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
                    long uniffiCloneHandle = uniffiCloneHandle();
                    // Unlike the descriptor callbacks, this call checks its status with the null
                    // error handler, not KeepMobileException's handler.
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_dkgprogresscallback_on_progress(uniffiCloneHandle, FfiConverterTypeDkgProgressUpdate.INSTANCE.lower(update), status);
                    Keep_mobileKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Ends after one native call; without it the loop would forward the update again.
                return;
            }
        }
        IllegalStateReporter.report(getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Gets a fresh native handle for each call; throws InternalException for a NoHandle instance.
     */
    public final long uniffiCloneHandle() {
        try {
            if (this.handle == 0) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long uniffi_keep_mobile_fn_clone_dkgprogresscallback = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_clone_dkgprogresscallback(this.handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
            return uniffi_keep_mobile_fn_clone_dkgprogresscallback;
        } catch (Throwable thrown) {
            // Rethrows every throwable unchanged without declaring a checked exception.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
