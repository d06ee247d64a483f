/*
 * Wraps a native NIP-55 handler object reached through a long handle. Each interface method
 * converts its arguments with the FfiConverter singletons, calls the matching native function on a
 * cloned handle, checks the call status and lifts the returned buffer. A shared call counter
 * guards the handle. It starts at 1 for the object's own reference, each call raises it with
 * compare-and-set and lowers it in a finally block, and destroy drops the initial reference.
 * Whichever decrement reaches zero runs the registered clean action, which frees the native
 * object, so freeing waits for destroy and for every call already in progress.
 */
package io.privkey.keep.uniffi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.IllegalStateReporter;

public class Nip55Handler implements Disposable, AutoCloseable, Nip55HandlerInterface {

    public static final Nip55Handler.Companion Companion = new Nip55Handler.Companion(null);
    public static final int $stable = 8;

    /**
     * Handle on the registered clean action; it is null only for the NoHandle constructor, and
     * then no release ever frees anything.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Counts the object's own reference plus each call in progress: 1 when idle and not destroyed,
     * 0 once destroyed and idle, after which no call may start.
     */
    private final AtomicLong callCounter = new AtomicLong(1L);

    /**
     * Set once by destroy, so repeated destroy or close calls drop the initial reference only
     * once.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);

    /**
     * Native object handle; 0 marks an object built without one.
     */
    private final long handle;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Builds an object with handle 0 and no registered cleaner, so uniffiCloneHandle throws
     * InternalException and destroy frees nothing.
     */
    public Nip55Handler(NoHandle noHandle) {
        this.handle = 0L;
        this.cleanable = null;
    }

    // Rethrows any throwable without a checked-exception declaration.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lowers the KeepMobile argument, asks the native constructor for a new handle and checks the
     * returned status before handing the handle back.
     */
    private static long createHandle(KeepMobile mobile) {
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long newHandle = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_constructor_nip55handler_new(
                FfiConverterTypeKeepMobile.INSTANCE.lower(mobile), status);
        Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        return newHandle;
    }

    /**
     * Creates the native object first, then registers its clean action through the handle-taking
     * constructor.
     */
    public Nip55Handler(KeepMobile mobile) {
        this(UniffiWithHandle.INSTANCE, createHandle(mobile));
    }

    public Nip55Handler(UniffiWithHandle withHandle, long handle) {
        this.handle = handle;
        // Registers this object with the library cleaner, so UniffiCleanAction frees this handle
        // when cleanable.clean() runs.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    public final long getHandle() {
        return this.handle;
    }

    @Override // io.privkey.keep.uniffi.Nip55HandlerInterface
    public Nip55Response handleRequest(Nip55Request request, String callingPackage) {
        FfiConverterTypeNip55Response response = FfiConverterTypeNip55Response.INSTANCE;
        // Retry loop: another thread may change the counter between get and compareAndSet, and
        // then the compareAndSet fails and the counter is read again.
        while (true) {
            long count = this.callCounter.get();
            // Zero means destroy has run and the last call has finished, so the native object may
            // already be freed; leave the loop and report.
            if (count == 0L) {
                break;
            }
            // Incrementing Long.MAX_VALUE would wrap to a negative count, so the call is reported
            // and null is returned instead.
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            // Example: an idle live object goes from 1 to 2 here, and releaseCall brings it back
            // to 1. If destroy runs meanwhile, it goes from 2 to 1, and this call's release
            // reaches 0 and frees the object.
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    // Errors from this native method are checked with the KeepMobileException
                    // handler, unlike evaluateRequest, handleBatchRequest and
                    // serializeBatchResults, which use the null-status handler.
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_nip55handler_handle_request(clonedHandle,
                            FfiConverterTypeNip55Request.INSTANCE.lower(request),
                            FfiConverterString.INSTANCE.lower(callingPackage), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Released in finally, so a failed native call or status check still lowers
                    // the counter.
                    releaseCall();
                }
                // Lifting happens after the release and reads only the returned buffer, not the
                // handle.
                return response.lift(value);
            }
        }
        // Reached only when the counter was 0: report and return null rather than call into a
        // possibly freed object.
        IllegalStateReporter.report(getClass().getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    @Override // io.privkey.keep.uniffi.Nip55HandlerInterface
    public Nip55Outcome evaluateRequest(Nip55DecisionInputs inputs) {
        FfiConverterTypeNip55Outcome outcome = FfiConverterTypeNip55Outcome.INSTANCE;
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
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_nip55handler_evaluate_request(clonedHandle,
                            FfiConverterTypeNip55DecisionInputs.INSTANCE.lower(inputs), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    releaseCall();
                }
                return outcome.lift(value);
            }
        }
        IllegalStateReporter.report(getClass().getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    @Override // io.privkey.keep.uniffi.Nip55HandlerInterface
    public List<Nip55Response> handleBatchRequest(List<Nip55Request> requests, String callingPackage) {
        FfiConverterSequenceTypeNip55Response responses = FfiConverterSequenceTypeNip55Response.INSTANCE;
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
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_nip55handler_handle_batch_request(clonedHandle,
                            FfiConverterSequenceTypeNip55Request.INSTANCE.lower(requests),
                            FfiConverterString.INSTANCE.lower(callingPackage), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    releaseCall();
                }
                return responses.lift(value);
            }
        }
        IllegalStateReporter.report(getClass().getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    @Override // io.privkey.keep.uniffi.Nip55HandlerInterface
    public String serializeBatchResults(List<Nip55Response> results) {
        FfiConverterString stringConverter = FfiConverterString.INSTANCE;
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
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_nip55handler_serialize_batch_results(clonedHandle,
                            FfiConverterSequenceTypeNip55Response.INSTANCE.lower(results), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    releaseCall();
                }
                return stringConverter.lift(value);
            }
        }
        IllegalStateReporter.report(getClass().getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    @Override // io.privkey.keep.uniffi.Nip55HandlerInterface
    public String buildResultIntent(Nip55Response result, String callingPackage) {
        FfiConverterString stringConverter = FfiConverterString.INSTANCE;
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
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_nip55handler_build_result_intent(clonedHandle,
                            FfiConverterTypeNip55Response.INSTANCE.lower(result),
                            FfiConverterString.INSTANCE.lower(callingPackage), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    releaseCall();
                }
                return stringConverter.lift(value);
            }
        }
        IllegalStateReporter.report(getClass().getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    @Override // io.privkey.keep.uniffi.Nip55HandlerInterface
    public Nip55Request parseIntentUri(String intentUri) {
        FfiConverterTypeNip55Request request = FfiConverterTypeNip55Request.INSTANCE;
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
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_nip55handler_parse_intent_uri(clonedHandle,
                            FfiConverterString.INSTANCE.lower(intentUri), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    releaseCall();
                }
                return request.lift(value);
            }
        }
        IllegalStateReporter.report(getClass().getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    // Keeps the native object alive while the block runs; the last release frees it.
    @SuppressWarnings("unchecked")
    public final <R> R callWithHandle$app(Function1 block) {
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
                try {
                    return (R) block.invoke(uniffiCloneHandle());
                } finally {
                    releaseCall();
                }
            }
        }
        IllegalStateReporter.report(getClass().getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    /**
     * Drops one call's reference. Only the decrement that brings the counter to zero runs clean.
     */
    private void releaseCall() {
        if (this.callCounter.decrementAndGet() == 0L) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    @Override // io.privkey.keep.uniffi.Disposable
    public void destroy() {
        // compareAndSet lets only the first destroy drop the initial reference. For example, an
        // idle object goes from 1 to 0 and is freed now, while with two calls in progress it goes
        // from 3 to 2 and the last release frees it.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    @Override // java.lang.AutoCloseable
    public synchronized void close() {
        destroy();
    }

    /**
     * True once destroy has run, even while calls started before it are still in progress.
     */
    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    /**
     * Static nested action that captures only the handle value, not the wrapper.
     */
    private static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override // java.lang.Runnable
        public void run() {
            // A zero handle has no native object to free.
            if (this.handle == 0L) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_free_nip55handler(this.handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        }
    }

    /**
     * Asks native code for a clone of the handle for a single call; each forwarding method calls
     * it inside its counted section.
     */
    public final long uniffiCloneHandle() {
        try {
            // Objects built with NoHandle have no native object to clone.
            if (this.handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long clonedHandle = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_clone_nip55handler(this.handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            return clonedHandle;
        } catch (Throwable thrown) {
            // Any failure, including the InternalException above, propagates unchanged through
            // rethrow.
            throw rethrow(thrown);
        }
    }
}
