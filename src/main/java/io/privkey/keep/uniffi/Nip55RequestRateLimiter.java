/*
 * Wraps a native request rate limiter held as a long handle. check lowers a key and an
 * unsigned-long timestamp, calls the native check and lifts the returned byte to a boolean. It
 * uses a counted-handle lifecycle: callCounter starts at 1 for the object's own reference, each
 * call holds one extra count claimed with compareAndSet, and destroy releases the own count once.
 * The release that reaches zero calls the cleanable, whose UniffiCleanAction frees the native
 * object. When the count is already zero, calls report through IllegalStateReporter instead of
 * reaching native code.
 */
package io.privkey.keep.uniffi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.IllegalStateReporter;

public class Nip55RequestRateLimiter implements Disposable, AutoCloseable, Nip55RequestRateLimiterInterface {

    /**
     * True from the moment destroy runs, even if calls still in flight keep the native object
     * alive.
     */
    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    private final AtomicBoolean wasDestroyed;
    /**
     * Starts at 1, is 1+k during k concurrent calls, and cannot rise again once it reaches 0.
     */
    private final AtomicLong callCounter;
    /**
     * 0 for objects built with NoHandle; any call on such an object throws from uniffiCloneHandle.
     */
    private final long handle;
    private final UniffiCleaner.Cleanable cleanable;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int $stable = 8;

    public Nip55RequestRateLimiter(UniffiWithHandle withHandle, long handle) {
        super();
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = handle;
        UniffiCleaner.Cleanable cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new Nip55RequestRateLimiter.UniffiCleanAction(handle));
        this.cleanable = cleanable;
    }

    // Keeps the handle alive by counting active calls; the last release frees it.
    @SuppressWarnings("unchecked")
    public final <R> R callWithHandle$app(Function1 block) {
        // Reread and retry while compareAndSet loses to another thread. Stop at 0 (destroyed and
        // idle) or at Long.MAX_VALUE.
        while (true) {
            long n = this.callCounter.get();
            if (n == 0L) {
                break;
            }
            if (n == Long.MAX_VALUE) {
                IllegalStateReporter.report(this.getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            if (this.callCounter.compareAndSet(n, 1L + n)) {
                try {
                    return (R) block.invoke(this.uniffiCloneHandle());
                } finally {
                    // Runs even when the block throws. If destroy happened mid-call, the count
                    // goes 2, then 1, then 0 here, and this thread frees the native object.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
        IllegalStateReporter.report(this.getClass().getSimpleName() + " object has already been destroyed");
        return null;
    }

    @Override
    public synchronized void close() {
        this.destroy();
    }

    /**
     * check returns false without calling native code when the object is destroyed and idle or the
     * count is at Long.MAX_VALUE.
     */
    @Override
    public boolean check_2TYgG_w(String key, long timestamp) {
        final FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;
        while (true) {
            long n = this.callCounter.get();
            if (n == 0L) {
                break;
            }
            if (n == Long.MAX_VALUE) {
                IllegalStateReporter.report(this.getClass().getSimpleName() + " call counter would overflow");
                return false;
            }
            if (this.callCounter.compareAndSet(n, 1L + n)) {
                byte result;
                try {
                    long clonedHandle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_nip55requestratelimiter_check(clonedHandle,
                            FfiConverterString.INSTANCE.lower(key), FfiConverterULong.INSTANCE.lower_VKZWuLQ(timestamp), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The byte is lifted after finally has released the slot; a failed status check
                // throws before this line runs.
                return converter.lift(result);
            }
        }
        IllegalStateReporter.report(this.getClass().getSimpleName() + " object has already been destroyed");
        return false;
    }

    @Override
    public void destroy() {
        // Only the first destroy passes compareAndSet and drops the initial count. Cleanup happens
        // here if no call is in flight, otherwise in the last call's finally.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }

    public final long uniffiCloneHandle() {
        try {
            // A handle of 0 means a NoHandle object; the InternalException passes through the
            // catch below unchanged.
            if (this.handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long clonedHandle = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_clone_nip55requestratelimiter(this.handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            return clonedHandle;
        } catch (Throwable thrown) {
            // Rethrows whatever was caught with its original type, including checked exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final long getHandle() {
        return this.handle;
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    /**
     * No native object and no cleaner registration, but the same starting count of 1 so destroy
     * behaves as it does for real handles.
     */
    public Nip55RequestRateLimiter(NoHandle noHandle) {
        super();
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = 0L;
        this.cleanable = null;
    }

    /**
     * newPointer's status check can throw before any Java object exists or anything is registered
     * for cleaning.
     */
    public Nip55RequestRateLimiter() {
        this(UniffiWithHandle.INSTANCE, Nip55RequestRateLimiter.newPointer());
    }

    private static long newPointer() {
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long newHandle = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_constructor_nip55requestratelimiter_new(status);
        Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        return newHandle;
    }

    /**
     * Holds just the handle value; run skips 0 and otherwise asks the native library to free that
     * object.
     */
    private static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            if (this.handle == 0L) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_free_nip55requestratelimiter(this.handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
