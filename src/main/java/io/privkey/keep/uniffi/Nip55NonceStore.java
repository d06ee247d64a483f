/*
 * Wraps a native nonce store held as a long handle, forwarding generate, consume, cleanupExpired
 * and clear to UniffiLib functions and converting arguments and results through the FfiConverter
 * singletons. All calls share one lifecycle protocol. callCounter starts at 1 for the object's own
 * reference, each call holds one extra count for its duration, and destroy gives up the own
 * reference once. Whichever release brings the count to zero calls the cleanable, whose
 * UniffiCleanAction frees the native object. Once the count is zero, calls report through
 * IllegalStateReporter and return null or nothing instead of reaching native code.
 */
package io.privkey.keep.uniffi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.IllegalStateReporter;

public class Nip55NonceStore implements Disposable, AutoCloseable, Nip55NonceStoreInterface {

    /**
     * Reads only the destroyed flag. It turns true as soon as destroy runs, even while calls in
     * flight still hold the count and the native object has not been freed yet.
     */
    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    /**
     * Set once by destroy; its compareAndSet keeps a repeated destroy or close from releasing the
     * object's own count a second time.
     */
    private final AtomicBoolean wasDestroyed;
    /**
     * Own reference plus active calls: 1 when idle, 1+k during k calls, and 0 once destroyed and
     * idle. It never rises from 0, because every entry path breaks out at 0 and compareAndSet
     * fails if the count has meanwhile dropped to 0.
     */
    private final AtomicLong callCounter;
    /**
     * Native handle; 0 marks an object built with NoHandle, which has no native side and whose
     * calls fail in uniffiCloneHandle.
     */
    private final long handle;
    /**
     * Registered through the UniffiLib cleaner in the handle constructor and null for NoHandle
     * objects, hence the null checks before every clean().
     */
    private final UniffiCleaner.Cleanable cleanable;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int $stable = 8;

    public Nip55NonceStore(UniffiWithHandle withHandle, long handle) {
        super();
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = handle;
        // The clean action is given only the handle value, not this object.
        UniffiCleaner.Cleanable cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new Nip55NonceStore.UniffiCleanAction(handle));
        this.cleanable = cleanable;
    }

    // Keeps the handle alive by counting active calls; the last release frees it.
    @SuppressWarnings("unchecked")
    public final <R> R callWithHandle$app(Function1 block) {
        // Retry loop: read the count, stop at 0 (destroyed and idle) or at Long.MAX_VALUE,
        // otherwise try to claim a slot with compareAndSet. A failed compareAndSet means another
        // thread changed the count, so the loop reads it again.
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
                    // The block gets a handle from uniffiCloneHandle rather than this.handle, and
                    // its result is cast to R without a check.
                    return (R) block.invoke(this.uniffiCloneHandle());
                } finally {
                    // The finally releases the slot even when the clone or the block throws. If
                    // destroy ran during the call, this is the last release and frees the native
                    // object here: for example, the count is 2 during the call, destroy makes it
                    // 1, and this decrement makes it 0.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
        // Reached only when the count was 0, meaning destroy has run and no call is in flight.
        IllegalStateReporter.report(this.getClass().getSimpleName() + " object has already been destroyed");
        return null;
    }

    /**
     * Delegates to destroy, so try-with-resources gives up the own count exactly once, even if
     * destroy was also called directly.
     */
    @Override
    public synchronized void close() {
        this.destroy();
    }

    @Override
    public void cleanupExpired_VKZWuLQ(long timestamp) {
        while (true) {
            long n = this.callCounter.get();
            if (n == 0L) {
                break;
            }
            if (n == Long.MAX_VALUE) {
                IllegalStateReporter.report(this.getClass().getSimpleName() + " call counter would overflow");
                return;
            }
            if (this.callCounter.compareAndSet(n, 1L + n)) {
                try {
                    long clonedHandle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // timestamp is lowered through the unsigned-long converter. The native method
                    // returns nothing, so only the status is checked.
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_nip55noncestore_cleanup_expired(clonedHandle,
                            FfiConverterULong.INSTANCE.lower_VKZWuLQ(timestamp), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Returns after one successful call; without this the loop would claim another
                // slot and call native code again.
                return;
            }
        }
        IllegalStateReporter.report(this.getClass().getSimpleName() + " object has already been destroyed");
    }

    @Override
    public void clear() {
        while (true) {
            long n = this.callCounter.get();
            if (n == 0L) {
                break;
            }
            if (n == Long.MAX_VALUE) {
                IllegalStateReporter.report(this.getClass().getSimpleName() + " call counter would overflow");
                return;
            }
            if (this.callCounter.compareAndSet(n, 1L + n)) {
                try {
                    long clonedHandle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_nip55noncestore_clear(clonedHandle, status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        IllegalStateReporter.report(this.getClass().getSimpleName() + " object has already been destroyed");
    }

    @Override
    public Nip55NonceResult consume_2TYgG_w(String key, long timestamp) {
        // consume returns null, not a result, when the object is destroyed and idle or the count
        // is full.
        final FfiConverterTypeNip55NonceResult converter = FfiConverterTypeNip55NonceResult.INSTANCE;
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
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_nip55noncestore_consume(clonedHandle,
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
                // The buffer is lifted only after finally has released the slot, and lifting uses
                // just the returned buffer, not the handle. If the status check throws, nothing is
                // lifted and the exception propagates after the release.
                return converter.lift(value);
            }
        }
        IllegalStateReporter.report(this.getClass().getSimpleName() + " object has already been destroyed");
        return null;
    }

    @Override
    public void destroy() {
        // compareAndSet lets only the first destroy through. It drops the initial 1: with no call
        // in flight the count goes from 1 to 0 and clean() runs now, otherwise the last call's
        // finally runs it.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }

    @Override
    public String generate_2TYgG_w(String key, long timestamp) {
        // generate returns null instead of a string when the object is destroyed and idle or the
        // count is at Long.MAX_VALUE.
        final FfiConverterString converter = FfiConverterString.INSTANCE;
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
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_nip55noncestore_generate(clonedHandle,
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
                return converter.lift(value);
            }
        }
        IllegalStateReporter.report(this.getClass().getSimpleName() + " object has already been destroyed");
        return null;
    }

    public final long uniffiCloneHandle() {
        try {
            // A NoHandle object has handle 0, so every method call on it throws InternalException
            // here, inside the try whose finally still releases the slot.
            if (this.handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // Gets a clone of this.handle from the native library, and each native method call is
            // given that clone. The status is checked before the clone is returned.
            long clonedHandle = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_clone_nip55noncestore(this.handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            return clonedHandle;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, goes back out unchanged through rethrow, so callers
            // see the original exception type without a throws clause here.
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
     * Builds an object with no native side: handle 0 and nothing registered for cleaning. The
     * count still starts at 1, so destroy and the call loop follow the same counting.
     */
    public Nip55NonceStore(NoHandle noHandle) {
        super();
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = 0L;
        this.cleanable = null;
    }

    /**
     * Creates the native object first. If newPointer's status check throws, no Java object is
     * built and nothing is registered for cleaning.
     */
    public Nip55NonceStore() {
        this(UniffiWithHandle.INSTANCE, Nip55NonceStore.newPointer());
    }

    private static long newPointer() {
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long newHandle = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_constructor_nip55noncestore_new(status);
        Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        return newHandle;
    }

    /**
     * Frees the native object for one handle; it keeps only the long, and run does nothing for
     * handle 0.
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
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_free_nip55noncestore(this.handle, status);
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
