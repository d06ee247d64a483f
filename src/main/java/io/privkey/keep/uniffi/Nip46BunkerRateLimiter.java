/*
 * Wraps a native rate-limiter object, held as a long handle, and forwards each method to a
 * UniffiLib function, converting arguments with the FfiConverter singletons. The callCounter field
 * works as a usage count. It starts at 1 for the owner, every call raises it before touching the
 * handle and lowers it again in a finally block, and destroy lowers it once for the owner.
 * Whichever decrement reaches zero runs the cleanable, whose UniffiCleanAction frees the native
 * handle, so a destroy during a call defers the free until that call ends. Calls made after the
 * free report the problem and return a default value instead of reaching native code.
 */
package io.privkey.keep.uniffi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.IllegalStateReporter;

public class Nip46BunkerRateLimiter implements Disposable, AutoCloseable, Nip46BunkerRateLimiterInterface
{
    public static final Nip46BunkerRateLimiter.Companion Companion = new Nip46BunkerRateLimiter.Companion(null);
    public static final int $stable = 8;

    /**
     * Zero only for objects built with the NoHandle constructor, where cloning throws and the
     * clean action does nothing.
     */
    private final long handle;
    /**
     * Null only in the NoHandle case, which is why every release site null-checks it before
     * calling clean.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Makes destroy give up the owner's count only once, even if destroy or close is called
     * repeatedly or from several threads.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    /**
     * Starts at 1 for the owner's reference. A value of 0 means the native handle has been
     * released and no further calls are accepted.
     */
    private final AtomicLong callCounter = new AtomicLong(1L);

    /**
     * Takes ownership of an existing handle and registers this object with the library cleaner,
     * pairing it with an action that frees that handle.
     */
    public Nip46BunkerRateLimiter(UniffiWithHandle withHandle, final long handle) {
        Objects.requireNonNull(withHandle);

        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
        
    }

    
    @SuppressWarnings("unchecked")
    public final <R> R callWithHandle$app(Function1 callback) {
        Objects.requireNonNull(callback);
        long c;
        // Retries until the count is raised from the value just read, so a concurrent destroy
        // can't drive it to zero between the check and the increment. For example, a read of 3
        // succeeds only if the count is still 3, leaving 4.
        do {
            c = callCounter.get();
            if (c == 0L) {
                IllegalStateReporter.report(getClass().getSimpleName()+" object has already been destroyed");
                return null;
            }
            // Long.MAX_VALUE is refused because c + 1 would wrap to a negative count.
            if (c == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName()+" call counter would overflow");
                return null;
            }
        } while (!callCounter.compareAndSet(c, c + 1L));
        // Now we can safely do the method call without the handle being freed concurrently
        try {
            return (R) callback.invoke(this.uniffiCloneHandle());
        } finally {
            // Example: a live object sits at 1, a call lifts it to 2 and drops it back to 1 here.
            // If destroy ran meanwhile (2 to 1), this decrement reaches 0 and frees the handle.
            if (callCounter.decrementAndGet() == 0L) { 
                UniffiCleaner.Cleanable cleanable = this.cleanable; if (cleanable != null) {cleanable.clean();}
            }
        }
    }
    
/**
 * Holds only the handle, not the wrapper, so the cleaner action does not keep the wrapper
 * reachable. When run it frees the native object through UniffiLib and skips a zero handle.
 */
private static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            if (handle == 0L) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_free_nip46bunkerratelimiter(handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        }
    }

    /**
     * Passes pubkey through the string converter and nowSecs through the unsigned-long converter,
     * along with a cloned handle, then lifts the returned byte to a boolean. A destroyed or
     * saturated object yields false without a native call.
     */
    @Override
    public boolean isRateLimited_2TYgG_w(String pubkey, long nowSecs)
        
    {
        Objects.requireNonNull(pubkey);
        long c;
        do {
            c = callCounter.get();
            if (c == 0L) {
                IllegalStateReporter.report(getClass().getSimpleName()+" object has already been destroyed");
                return false;
            }
            if (c == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName()+" call counter would overflow");
                return false;
            }
        } while (!callCounter.compareAndSet(c, c + 1L));
        byte result;
        try {
            // The clone is taken inside try so that, if cloning throws (for example on a zero
            // handle), the finally block still gives back the count taken above.
            long clonedHandle = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_nip46bunkerratelimiter_is_rate_limited(
                    clonedHandle,
                    FfiConverterString.INSTANCE.lower(pubkey),
                    FfiConverterULong.INSTANCE.lower_VKZWuLQ(nowSecs), status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable; if (cleanable != null) {cleanable.clean();}
            }
        }
        // Lifting happens after finally, so the count is already released and only the returned
        // byte is used here.
        return FfiConverterBoolean.INSTANCE.lift(result);
    }
    

    /**
     * Forwards pubkey with a cloned handle to the native reset_consecutive function. Returns
     * without a native call when destroyed or saturated.
     */
    @Override
    public void resetConsecutive(String pubkey)
        
    {
        Objects.requireNonNull(pubkey);
        long c;
        do {
            c = callCounter.get();
            if (c == 0L) {
                IllegalStateReporter.report(getClass().getSimpleName()+" object has already been destroyed");
                return;
            }
            if (c == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName()+" call counter would overflow");
                return;
            }
        } while (!callCounter.compareAndSet(c, c + 1L));
        try {
            long clonedHandle = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_nip46bunkerratelimiter_reset_consecutive(
                    clonedHandle,
                    FfiConverterString.INSTANCE.lower(pubkey), status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable; if (cleanable != null) {cleanable.clean();}
            }
        }
    }
    

    /**
     * Same guarded pattern, with only the cloned handle as argument.
     */
    @Override
    public void clear()
        
    {
        long c;
        do {
            c = callCounter.get();
            if (c == 0L) {
                IllegalStateReporter.report(getClass().getSimpleName()+" object has already been destroyed");
                return;
            }
            if (c == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName()+" call counter would overflow");
                return;
            }
        } while (!callCounter.compareAndSet(c, c + 1L));
        try {
            long clonedHandle = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_nip46bunkerratelimiter_clear(clonedHandle, status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable; if (cleanable != null) {cleanable.clean();}
            }
        }
    }
    
    /**
     * Drops the owner's reference. If no call is in progress the count reaches 0 and the handle is
     * freed at once; otherwise the last call to finish frees it.
     */
    @Override
    public void destroy() {
        if (this.wasDestroyed.compareAndSet(false, true)) {
            if (callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable; if (cleanable != null) {cleanable.clean();}
            }
        }
    }

    @Override
    public synchronized void close() {
        destroy();
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return cleanable;
    }

    public final long getHandle() {
        return handle;
    }

    /**
     * True as soon as destroy has run, even while an in-flight call still holds the handle.
     */
    public final boolean getUniffiIsDestroyed() {
        return wasDestroyed.get();
    }

    /**
     * Asks the native library for a new handle to the same object, so each call works on its own
     * handle. Any throwable, including the InternalException for a zero handle, is rethrown
     * unchecked through sneakyThrow.
     */
    public final long uniffiCloneHandle() {
        try {
            if (handle == 0) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long clonedHandle = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_clone_nip46bunkerratelimiter(
                    handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            return clonedHandle;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds an instance with no native object and no cleanable. Its methods reach
     * uniffiCloneHandle and throw there, and destroy frees nothing.
     */
    public Nip46BunkerRateLimiter(NoHandle noHandle) {
        Objects.requireNonNull(noHandle);
        this.handle = 0;
        this.cleanable = null;
        
    }
    
    /**
     * Creates a new native object via createHandle and takes ownership of it through the handle
     * constructor.
     */
    public Nip46BunkerRateLimiter() {
        this(UniffiWithHandle.INSTANCE, createHandle());
    }

    // Creates the native object; runs before the delegating constructor call.
    private static long createHandle() {
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long newHandle = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_constructor_nip46bunkerratelimiter_new(status);
        Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        return newHandle;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Empty holder exposed as the static Companion field; the public constructor ignores its
     * marker argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
