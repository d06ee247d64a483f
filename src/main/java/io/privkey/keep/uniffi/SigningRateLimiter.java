/*
 * Wraps a native signing rate limiter, held as a long handle, and forwards each operation to the
 * native library through UniffiLib. Every operation follows one pattern: reserve a slot in
 * callCounter, pass a cloned handle with arguments lowered by FfiConverter types, check the
 * returned status, release the slot in a finally block, then lift the native result into a Java
 * value. callCounter starts at 1 for the object's own reference, and destroy removes that
 * reference. Whichever release brings the count to zero runs the registered cleaner, which frees
 * the native object. After that, every method reports through IllegalStateReporter and returns
 * null or false without calling native code.
 */
package io.privkey.keep.uniffi;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.IllegalStateReporter;

public class SigningRateLimiter implements Disposable, AutoCloseable, SigningRateLimiterInterface {
    public static final Companion Companion = new Companion();

    /**
     * Native handle; 0 marks an object built with NoHandle, which uniffiCloneHandle rejects and
     * UniffiCleanAction skips.
     */
    private final long handle;
    /**
     * Null for NoHandle objects, so the count reaching zero frees nothing for them.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Flipped once by destroy, so repeated destroy or close calls drop the object's own reference
     * only once.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    /**
     * Live references: 1 for the object itself plus 1 per call in flight, and 0 means released.
     * Example: new object 1, a call starts 2, destroy during that call 1, the call's finally drops
     * it to 0 and cleans.
     */
    private final AtomicLong callCounter = new AtomicLong(1L);

    /**
     * Builds an object with no native backing; any method that reaches uniffiCloneHandle throws
     * InternalException.
     */
    public SigningRateLimiter(NoHandle noHandle) {
        this.handle = 0L;
        this.cleanable = null;
    }

    /**
     * Takes over an existing native handle and registers a clean action with the shared cleaner,
     * which the count reaching zero triggers.
     */
    public SigningRateLimiter(UniffiWithHandle withHandleTag, long handle) {
        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * Creates a new native limiter around the given storage, lowered for the native side, then
     * hands the new handle to the owning constructor.
     */
    public SigningRateLimiter(SigningRateLimiterStorage storage) {
        this(UniffiWithHandle.INSTANCE, createHandle(storage));
    }

    private static long createHandle(SigningRateLimiterStorage storage) {
        UniffiNullRustCallStatusErrorHandler nullErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // The status is filled by the native call and checked by uniffiCheckCallStatus before the
        // handle is returned.
        long newHandle = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_constructor_signingratelimiter_new(
            FfiConverterTypeSigningRateLimiterStorage.INSTANCE.lower(storage),
            status
        );
        Keep_mobileKt.uniffiCheckCallStatus(nullErrorHandler, status);
        return newHandle;
    }

    // Keeps the native object alive while the callback runs on a cloned handle.
    public final <R> R callWithHandle$app(Function1 result) {
        // Reads the count and tries to bump it with compareAndSet; losing a race to another thread
        // just rereads and retries.
        while (true) {
            long count = this.callCounter.get();
            // Zero means the last reference is already gone, so the loop exits to the destroyed
            // report.
            if (count == 0L) {
                break;
            }
            // Refuses to increment at Long.MAX_VALUE, where count + 1 would wrap negative and
            // defeat the zero test.
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                try {
                    // The callback gets a fresh clone from uniffiCloneHandle, not the stored
                    // handle.
                    return (R) result.invoke(uniffiCloneHandle());
                } finally {
                    UniffiCleaner.Cleanable cleanable;
                    // Runs even if the clone or callback throws; if destroy ran meanwhile, this
                    // release is the last one and frees the native object.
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
     * Passes method plus limit and ttl, lowered through FfiConverterULong, to the native
     * check_and_record function and lifts the returned buffer into an AutoSignDecision.
     */
    @Override
    public AutoSignDecision checkAndRecord_ZFynlJw(String method, long limit, long ttl) {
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
                    result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_signingratelimiter_check_and_record(
                        handle,
                        FfiConverterString.INSTANCE.lower(method),
                        FfiConverterULong.INSTANCE.lower_VKZWuLQ(limit),
                        FfiConverterULong.INSTANCE.lower_VKZWuLQ(ttl),
                        status
                    );
                    // If this check throws, the finally block below still releases the slot.
                    Keep_mobileKt.uniffiCheckCallStatus(nullErrorHandler, status);
                } finally {
                    UniffiCleaner.Cleanable cleanable;
                    if (this.callCounter.decrementAndGet() == 0L && (cleanable = this.cleanable) != null) {
                        cleanable.clean();
                    }
                }
                // Lifting runs after the slot is released and uses only the returned buffer, not
                // the handle.
                return FfiConverterTypeAutoSignDecision.INSTANCE.lift(result);
            }
        }
        IllegalStateReporter.report(getClass().getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    /**
     * Same guarded pattern with no arguments and no result; on a destroyed object it only reports
     * and returns.
     */
    @Override
    public void clearAll() {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName().concat(" call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_signingratelimiter_clear_all(
                        handle,
                        status
                    );
                    Keep_mobileKt.uniffiCheckCallStatus(nullErrorHandler, status);
                } finally {
                    UniffiCleaner.Cleanable cleanable;
                    if (this.callCounter.decrementAndGet() == 0L && (cleanable = this.cleanable) != null) {
                        cleanable.clean();
                    }
                }
                return;
            }
        }
        IllegalStateReporter.report(getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * The native boolean arrives as a byte and is converted by FfiConverterBoolean; a destroyed or
     * saturated object returns false.
     */
    @Override
    public boolean clearCoolingOff(String method) {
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
                    result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_signingratelimiter_clear_cooling_off(
                        handle,
                        FfiConverterString.INSTANCE.lower(method),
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
     * Lets try-with-resources release the object by delegating to destroy.
     */
    @Override
    public synchronized void close() {
        destroy();
    }

    @Override
    public void destroy() {
        // Only the first destroy wins the compareAndSet and drops the object's own reference; if
        // calls are still in flight the count stays above zero and the last of them cleans up.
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
     * True as soon as destroy has run, even while calls started earlier are still finishing.
     */
    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    /**
     * Same flow as checkAndRecord_ZFynlJw, but calls the native get_usage_stats function and lifts
     * the buffer into UsageStats.
     */
    @Override
    public UsageStats getUsageStats_ZFynlJw(String method, long limit, long ttl) {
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
                    result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_signingratelimiter_get_usage_stats(
                        handle,
                        FfiConverterString.INSTANCE.lower(method),
                        FfiConverterULong.INSTANCE.lower_VKZWuLQ(limit),
                        FfiConverterULong.INSTANCE.lower_VKZWuLQ(ttl),
                        status
                    );
                    Keep_mobileKt.uniffiCheckCallStatus(nullErrorHandler, status);
                } finally {
                    UniffiCleaner.Cleanable cleanable;
                    if (this.callCounter.decrementAndGet() == 0L && (cleanable = this.cleanable) != null) {
                        cleanable.clean();
                    }
                }
                return FfiConverterTypeUsageStats.INSTANCE.lift(result);
            }
        }
        IllegalStateReporter.report(getClass().getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    /**
     * Asks the native side for a new handle to the same object; each method call passes its own
     * clone.
     */
    public final long uniffiCloneHandle() {
        try {
            if (this.handle == 0) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler nullErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long clonedHandle = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_clone_signingratelimiter(
                this.handle,
                status
            );
            Keep_mobileKt.uniffiCheckCallStatus(nullErrorHandler, status);
            return clonedHandle;
        } catch (Throwable t) {
            // Any failure, including the InternalException for a NoHandle object, is rethrown
            // unchanged as an undeclared throw.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions such as InternalException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A static nested class holding only the handle value, so the registered action keeps no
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
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_free_signingratelimiter(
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
