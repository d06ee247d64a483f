/*
 * Implements the key-value storage interface by forwarding load, save, remove and clear to a
 * native storage object held as a long handle. Each call reserves a slot in callCounter, passes a
 * cloned handle with strings lowered by FfiConverterString, checks the native status, releases the
 * slot in a finally block, then lifts the result. The counter starts at 1 for the object's own
 * reference; destroy drops that reference once, and whichever release brings the count to zero
 * runs the cleaner that frees the native storage. Once the count is zero, every method reports
 * through IllegalStateReporter and returns false or null.
 */
package io.privkey.keep.uniffi;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.IllegalStateReporter;

public class SigningRateLimiterStorageImpl implements Disposable, AutoCloseable, SigningRateLimiterStorage {
    public static final Companion Companion = new Companion();

    /**
     * Native handle; 0 marks a NoHandle object, which uniffiCloneHandle rejects and
     * UniffiCleanAction skips.
     */
    private final long handle;
    /**
     * Null for NoHandle objects, so reaching a zero count frees nothing for them.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Guards destroy so the object's own reference is dropped at most once.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    /**
     * One reference for the object plus one per call in flight. Example: 1 at creation, 2 during a
     * save, destroy mid-save leaves 1, and the save's finally reaches 0 and cleans.
     */
    private final AtomicLong callCounter = new AtomicLong(1L);

    /**
     * No native backing; any operation that reaches uniffiCloneHandle throws InternalException.
     */
    public SigningRateLimiterStorageImpl(NoHandle noHandle) {
        this.handle = 0L;
        this.cleanable = null;
    }

    /**
     * Takes over a native handle; the only way to get a native-backed instance shown here, since
     * no constructor creates one.
     */
    public SigningRateLimiterStorageImpl(UniffiWithHandle withHandleTag, long handle) {
        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    // Keeps the native object alive while the callback runs on a cloned handle.
    public final <R> R callWithHandle$app(Function1 result) {
        // Reads the count and tries to bump it with compareAndSet, retrying when another thread
        // changed it first.
        while (true) {
            long count = this.callCounter.get();
            // Zero means destroy already released the last reference, so the loop falls through to
            // the destroyed report.
            if (count == 0L) {
                break;
            }
            // Stops before count + 1 wraps to a negative value.
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                try {
                    // The callback receives a fresh clone, not the stored handle.
                    return (R) result.invoke(uniffiCloneHandle());
                } finally {
                    UniffiCleaner.Cleanable cleanable;
                    // Runs even if the callback throws; after a concurrent destroy this release is
                    // the last one and triggers the clean.
                    if (this.callCounter.decrementAndGet() == 0L && (cleanable = this.cleanable) != null) {
                        cleanable.clean();
                    }
                }
            }
        }
        IllegalStateReporter.report(getClass().getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    /**
     * Calls the native clear with a cloned handle; the byte result becomes a boolean, and false
     * also comes back when the object is destroyed or saturated.
     */
    @Override
    public boolean clear() {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName().concat(" call counter would overflow"));
                return false;
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                byte result;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_signingratelimiterstorage_clear(
                        handle,
                        status
                    );
                    // If this throws, the finally block below still releases the slot.
                    Keep_mobileKt.uniffiCheckCallStatus(nullErrorHandler, status);
                } finally {
                    UniffiCleaner.Cleanable cleanable;
                    if (this.callCounter.decrementAndGet() == 0L && (cleanable = this.cleanable) != null) {
                        cleanable.clean();
                    }
                }
                // Conversion happens after the slot is released and touches only the returned
                // byte.
                return (boolean) FfiConverterBoolean.INSTANCE.lift(result);
            }
        }
        IllegalStateReporter.report(getClass().getSimpleName().concat(" object has already been destroyed"));
        return false;
    }

    /**
     * Allows try-with-resources; the work is in destroy.
     */
    @Override
    public synchronized void close() {
        destroy();
    }

    @Override
    public void destroy() {
        // The compareAndSet lets only the first destroy decrement; with calls still running the
        // count stays positive until their finally blocks bring it to zero.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    public final long getHandle() {
        return this.handle;
    }

    /**
     * True from the moment destroy runs, even while earlier calls are finishing.
     */
    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    /**
     * Lowers key, calls the native load and lifts the returned buffer into a StorageRead; a
     * destroyed or saturated object returns null.
     */
    @Override
    public StorageRead load(String key) {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue result;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_signingratelimiterstorage_load(
                        handle,
                        FfiConverterString.INSTANCE.lower(key),
                        status
                    );
                    Keep_mobileKt.uniffiCheckCallStatus(nullErrorHandler, status);
                } finally {
                    UniffiCleaner.Cleanable cleanable;
                    if (this.callCounter.decrementAndGet() == 0L && (cleanable = this.cleanable) != null) {
                        cleanable.clean();
                    }
                }
                // The buffer is lifted after the slot is released; only the buffer is used here.
                return FfiConverterTypeStorageRead.INSTANCE.lift(result);
            }
        }
        IllegalStateReporter.report(getClass().getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    /**
     * Lowers key, calls the native remove and converts its byte into a boolean.
     */
    @Override
    public boolean remove(String key) {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName().concat(" call counter would overflow"));
                return false;
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                byte result;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_signingratelimiterstorage_remove(
                        handle,
                        FfiConverterString.INSTANCE.lower(key),
                        status
                    );
                    Keep_mobileKt.uniffiCheckCallStatus(nullErrorHandler, status);
                } finally {
                    UniffiCleaner.Cleanable cleanable;
                    if (this.callCounter.decrementAndGet() == 0L && (cleanable = this.cleanable) != null) {
                        cleanable.clean();
                    }
                }
                return (boolean) FfiConverterBoolean.INSTANCE.lift(result);
            }
        }
        IllegalStateReporter.report(getClass().getSimpleName().concat(" object has already been destroyed"));
        return false;
    }

    /**
     * Lowers both key and value in argument order, calls the native save, and converts its byte
     * into a boolean.
     */
    @Override
    public boolean save(String key, String value) {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName().concat(" call counter would overflow"));
                return false;
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                byte result;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_signingratelimiterstorage_save(
                        handle,
                        FfiConverterString.INSTANCE.lower(key),
                        FfiConverterString.INSTANCE.lower(value),
                        status
                    );
                    Keep_mobileKt.uniffiCheckCallStatus(nullErrorHandler, status);
                } finally {
                    UniffiCleaner.Cleanable cleanable;
                    if (this.callCounter.decrementAndGet() == 0L && (cleanable = this.cleanable) != null) {
                        cleanable.clean();
                    }
                }
                return (boolean) FfiConverterBoolean.INSTANCE.lift(result);
            }
        }
        IllegalStateReporter.report(getClass().getSimpleName().concat(" object has already been destroyed"));
        return false;
    }

    /**
     * Gets a new native handle to the same storage; each operation passes its own clone.
     */
    public final long uniffiCloneHandle() {
        try {
            if (this.handle == 0) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler nullErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long clonedHandle = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_clone_signingratelimiterstorage(
                this.handle,
                status
            );
            Keep_mobileKt.uniffiCheckCallStatus(nullErrorHandler, status);
            return clonedHandle;
        } catch (Throwable t) {
            // Any failure, including the NoHandle InternalException, is rethrown unchanged without
            // being declared.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions such as InternalException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static nested class holding only the handle value, so the cleaner's action keeps no
     * reference to the wrapper.
     */
    private static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            long handle = this.handle;
            // A zero handle has nothing native to free.
            if (handle == 0) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler nullErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_free_signingratelimiterstorage(
                handle,
                status
            );
            Keep_mobileKt.uniffiCheckCallStatus(nullErrorHandler, status);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
