/*
 * Wraps a native health-callback object, reached through a long handle, so Java code can pass
 * health results to it and free it. A call counter starts at 1 for the owner's reference. Each
 * method call adds 1 for its duration and removes it in a finally block, while destroy or close
 * removes the owner's 1 a single time. Whichever decrement reaches zero runs the cleanable, whose
 * registered action frees the native handle. Each native call gets a fresh clone of the handle
 * from uniffiCloneHandle rather than the stored value.
 */
package io.privkey.keep.uniffi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.IllegalStateReporter;
import unnamed.UnsignedShort;

public class HealthCallbacksImpl
    implements Disposable, AutoCloseable, HealthCallbacks
{
    private final UniffiCleaner.Cleanable cleanable;
    public static final int $stable = 8;
    
    /**
     * Creates an instance that holds no native handle.
     */
    public HealthCallbacksImpl(NoHandle noHandle) {
        wasDestroyed = new AtomicBoolean(false);
        callCounter = new AtomicLong(1);
        // With handle 0 and no cleanable, reaching zero frees nothing, and uniffiCloneHandle
        // throws, so native calls on this instance fail with InternalException.
        handle = 0;
        cleanable = null;
    }

    public HealthCallbacksImpl(UniffiWithHandle withHandle, long handle) {
        wasDestroyed = new AtomicBoolean(false);
        callCounter = new AtomicLong(1);
        this.handle = handle;
        // The action is a static class that holds only the handle, not this. A cleaner action that
        // referenced this object would keep it reachable, so the action would never run.
        cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    public final long getHandle() {
        return handle;
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return cleanable;
    }

    private final AtomicBoolean wasDestroyed;

    private final AtomicLong callCounter;

    private final long handle;

    // Frees the native handle when the object is cleaned up.
    private static final class UniffiCleanAction implements Runnable {
        private final long handle;
        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }
        @Override
        public void run() {
            // Handle 0 means there is no native object, so there is nothing to free.
            if (handle == 0L) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler _status = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_free_healthcallbacks(handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(_status, status);
        }
    }

    public final boolean getUniffiIsDestroyed() {
        return wasDestroyed.get();
    }

    // Counts the call in so the handle is not freed while the callback runs.
    @SuppressWarnings("unchecked")
    public final <R> R callWithHandle$app(Function1 callback) {
        R result;
        long count;
        long next;
        // The compare-and-set loop retries if another thread changed the counter between get and
        // set. For example, count 1 becomes 2, the callback runs, and the finally block brings it
        // back to 1.
        do {
            count = callCounter.get();
            // Zero means the last reference was already dropped and the handle freed, so the call
            // is refused with a report and a null result.
            if (count == 0L) {
                {
                    IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
                    return null;
                }
            }
            if (count == java.lang.Long.MAX_VALUE) {
                {
                    IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
                    return null;
                }
            }
            next = count + 1L;
        } while (!callCounter.compareAndSet(count, next));
        try {
            result = (R) callback.invoke(this.uniffiCloneHandle());
        } finally {
            // If destroy ran while the callback was in flight, this decrement is the one that
            // reaches zero and frees the handle: 2, then destroy gives 1, then this gives 0.
            if (callCounter.decrementAndGet() == 0L) {
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        return result;
    }

    @Override
    public synchronized void close() {
        this.destroy();
    }

    @Override
    public void destroy() {
        if (wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (callCounter.decrementAndGet() == 0L) {
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }

    
    @Override
    public void onHealthCheckComplete(List<UnsignedShort> healthy, List<UnsignedShort> unhealthy) {
        long count;
        long next;
        // Same counter guard as callWithHandle, but a refused call returns without touching native
        // code.
        do {
            count = callCounter.get();
            if (count == 0L) {
                IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
                return;
            }
            if (count == java.lang.Long.MAX_VALUE) {
                IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
                return;
            }
            next = count + 1L;
        } while (!callCounter.compareAndSet(count, next));
        try {
            long _handle = this.uniffiCloneHandle();
            KeepMobileException.ErrorHandler _status = KeepMobileException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // Both lists are lowered by the sequence converter before the call. The status object
            // collects the native outcome, which is then checked with the KeepMobileException
            // handler.
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_healthcallbacks_on_health_check_complete(_handle, FfiConverterSequenceUShort.INSTANCE.lower(healthy), FfiConverterSequenceUShort.INSTANCE.lower(unhealthy), status);
            Keep_mobileKt.uniffiCheckCallStatus(_status, status);
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }
    

    public final long uniffiCloneHandle() {
        try {
            // A zero handle has no native object to clone; the checked InternalException is caught
            // below and rethrown unchecked through sneakyThrow.
            if (this.getHandle() == 0L) { 
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler _status = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long _result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_clone_healthcallbacks(this.getHandle(), status);
            Keep_mobileKt.uniffiCheckCallStatus(_status, status);
            return _result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final HealthCallbacksImpl.Companion Companion = new HealthCallbacksImpl.Companion(null);

    public static final class Companion {


        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
