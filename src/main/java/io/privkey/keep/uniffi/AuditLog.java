/*
 * Wraps a handle to a native audit log built from an AuditStorage callback and forwards each
 * AuditLogInterface method to a UniffiLib function. Each forwarding method takes a call reference
 * on callCounter with a compare-and-set loop, passes a cloned handle, and checks the returned
 * status through Keep_mobileKt.uniffiCheckCallStatus. It then releases the reference in a finally
 * block. The counter begins at 1 for the owner's reference, which destroy removes once. The native
 * object is freed through the cleanable when the count reaches zero, by destroy or by the last
 * call to finish.
 */
package io.privkey.keep.uniffi;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.IllegalStateReporter;
import unnamed.UInt;

// Audit log backed by a callback storage
public class AuditLog implements Disposable, AutoCloseable, AuditLogInterface {

    public static final Companion Companion = new Companion();
    public static final int $stable;

    static {
        $stable = 8;
    }

    /**
     * Native handle; zero marks an object built with NoHandle, for which uniffiCloneHandle throws
     * and UniffiCleanAction does nothing.
     */
    private final long handle;
    private final UniffiCleaner.Cleanable cleanable;
    /**
     * Makes destroy remove the owner's reference at most once, even if close and destroy are both
     * called.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    /**
     * Owner reference plus one per call in flight; zero means released. Example: owner plus two
     * calls gives 3, destroy gives 2, and the second call to finish brings it to 0 and runs clean.
     */
    private final AtomicLong callCounter = new AtomicLong(1L);

    public AuditLog(UniffiWithHandle withHandle, long handle) {
        super();
        this.handle = handle;
        // The same Cleanable is run when the counter reaches zero, so release and cleaner share
        // one free action.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * No handle and no cleanable, so reaching zero frees nothing, and any forwarded call throws
     * InternalException from uniffiCloneHandle.
     */
    public AuditLog(NoHandle noHandle) {
        super();
        this.handle = 0L;
        this.cleanable = null;
    }

    public AuditLog(AuditStorage storage) {
        this(UniffiWithHandle.INSTANCE, newHandle(storage));
    }

    /**
     * Lowers the storage callback and calls the native constructor; a failing status throws
     * through KeepMobileException.ErrorHandler, so no wrapper is built.
     */
    private static long newHandle(AuditStorage storage) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long returnValue = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_constructor_auditlog_new(
                FfiConverterTypeAuditStorage.INSTANCE.lower(storage), status);
        Keep_mobileKt.uniffiCheckCallStatus(KeepMobileException.ErrorHandler, status);
        return returnValue;
    }

    /**
     * Runs block on a cloned handle while holding a call reference; it reports and returns null
     * instead when the object is destroyed or the counter is at Long.MAX_VALUE.
     */
    public final <R> R callWithHandle$app(Function1 block) {
        long integerValue;
        // Retries when another thread changes the counter between get and compareAndSet; checking
        // the value read means a counter at 0 is never raised again.
        do {
            integerValue = this.callCounter.get();
            if (integerValue == 0) {
                IllegalStateReporter.report(getClass().getSimpleName() + " object has already been destroyed");
                return null;
            }
            // Stops the increment from wrapping past Long.MAX_VALUE to a negative count.
            if (integerValue == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
        } while (!this.callCounter.compareAndSet(integerValue, 1L + integerValue));
        try {
            return (R) block.invoke(uniffiCloneHandle());
        } finally {
            // Runs even when block throws; if destroy already ran and this was the last call, this
            // thread frees the native object.
            if (this.callCounter.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }

    /**
     * True once destroy or close ran, even while calls in flight still hold the handle.
     */
    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    public final long getHandle() {
        return this.handle;
    }

    @Override
    public void clearEntries(final String category) {
        long integerValue;
        do {
            integerValue = this.callCounter.get();
            if (integerValue == 0) {
                IllegalStateReporter.report(getClass().getSimpleName() + " object has already been destroyed");
                return;
            }
            if (integerValue == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName() + " call counter would overflow");
                return;
            }
        } while (!this.callCounter.compareAndSet(integerValue, 1L + integerValue));
        try {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_auditlog_clear_entries(uniffiCloneHandle(), FfiConverterString.INSTANCE.lower(category), status);
            Keep_mobileKt.uniffiCheckCallStatus(KeepMobileException.ErrorHandler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }

    @Override
    public synchronized void close() {
        destroy();
    }

    @Override
    public void destroy() {
        // A second destroy fails the compareAndSet and does nothing; clean runs here only when no
        // call is in flight, otherwise the last call's finally runs it.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    @Override
    public int entryCount_pVg5ArA() {
        long integerValue;
        int intValue;
        do {
            integerValue = this.callCounter.get();
            if (integerValue == 0) {
                IllegalStateReporter.report(getClass().getSimpleName() + " object has already been destroyed");
                return 0;
            }
            if (integerValue == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName() + " call counter would overflow");
                return 0;
            }
        } while (!this.callCounter.compareAndSet(integerValue, 1L + integerValue));
        try {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            intValue = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_auditlog_entry_count(uniffiCloneHandle(), status);
            Keep_mobileKt.uniffiCheckCallStatus(KeepMobileException.ErrorHandler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        // Lifted after the finally, so the call reference is already released.
        return FfiConverterUInt.INSTANCE.lift_OGnWXxg(intValue);
    }

    @Override
    public String exportJson() {
        long integerValue;
        RustBuffer.ByValue returnBuffer;
        do {
            integerValue = this.callCounter.get();
            if (integerValue == 0) {
                IllegalStateReporter.report(getClass().getSimpleName() + " object has already been destroyed");
                return null;
            }
            if (integerValue == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
        } while (!this.callCounter.compareAndSet(integerValue, 1L + integerValue));
        try {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            returnBuffer = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_auditlog_export_json(uniffiCloneHandle(), status);
            Keep_mobileKt.uniffiCheckCallStatus(KeepMobileException.ErrorHandler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        return FfiConverterString.INSTANCE.lift(returnBuffer);
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    @Override
    public List<AuditEntry> getEntries_ExVfyTY(final UInt limit) {
        RustBuffer.ByValue byValueLower;
        long integerValue;
        do {
            integerValue = this.callCounter.get();
            if (integerValue == 0) {
                IllegalStateReporter.report(getClass().getSimpleName() + " object has already been destroyed");
                return null;
            }
            if (integerValue == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
        } while (!this.callCounter.compareAndSet(integerValue, 1L + integerValue));
        try {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            byValueLower = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_auditlog_get_entries(uniffiCloneHandle(), FfiConverterOptionalUInt.INSTANCE.lower(limit), status);
            Keep_mobileKt.uniffiCheckCallStatus(KeepMobileException.ErrorHandler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        return FfiConverterSequenceTypeAuditEntry.INSTANCE.lift(byValueLower);
    }

    @Override
    public void logEvent(final AuditEventType eventType, final String peerId, final boolean success, final String details) {
        long integerValue;
        do {
            integerValue = this.callCounter.get();
            if (integerValue == 0) {
                IllegalStateReporter.report(getClass().getSimpleName() + " object has already been destroyed");
                return;
            }
            if (integerValue == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName() + " call counter would overflow");
                return;
            }
        } while (!this.callCounter.compareAndSet(integerValue, 1L + integerValue));
        try {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_auditlog_log_event(uniffiCloneHandle(),
                    FfiConverterTypeAuditEventType.INSTANCE.lower(eventType),
                    FfiConverterOptionalString.INSTANCE.lower(peerId),
                    FfiConverterBoolean.INSTANCE.lower(success),
                    FfiConverterOptionalString.INSTANCE.lower(details), status);
            Keep_mobileKt.uniffiCheckCallStatus(KeepMobileException.ErrorHandler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }

    /**
     * Every forwarded call receives a clone from the native side rather than this.handle itself.
     */
    public final long uniffiCloneHandle() {
        try {
            if (this.handle == 0) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long returnValue = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_clone_auditlog(this.handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
            return returnValue;
        } catch (Throwable s) {
            // Passes the original throwable on unchanged, checked or not.
            throw rethrow(s);
        }
    }

    @Override
    public boolean verifyChain() {
        byte verified;
        long integerValue;
        do {
            integerValue = this.callCounter.get();
            if (integerValue == 0) {
                IllegalStateReporter.report(getClass().getSimpleName() + " object has already been destroyed");
                return false;
            }
            if (integerValue == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName() + " call counter would overflow");
                return false;
            }
        } while (!this.callCounter.compareAndSet(integerValue, 1L + integerValue));
        try {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            verified = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_auditlog_verify_chain(uniffiCloneHandle(), status);
            Keep_mobileKt.uniffiCheckCallStatus(KeepMobileException.ErrorHandler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        return FfiConverterBoolean.INSTANCE.lift(verified);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked throwable leaves without a throws clause; the
        // RuntimeException return type lets callers write throw rethrow(s).
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Holds only the handle value and no reference to the AuditLog.
     */
    private static final class UniffiCleanAction implements Runnable {

        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // Zero handle: nothing native to free.
            if (this.handle == 0L) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // Status is checked with the null error handler, not KeepMobileException.ErrorHandler.
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_free_auditlog(this.handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
        }
    }
}
