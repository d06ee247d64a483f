package io.privkey.keep.uniffi;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.CommonUtils;
import unnamed.DefaultConstructorMarker;
import unnamed.IllegalStateReporter;
import unnamed.ResultCallback;

/**
 * Every method follows the same steps. It takes a count, calls the native function with a handle
 * from uniffiCloneHandle(), and checks the status. Then it gives the count back and, only after
 * that, lifts any returned buffer.
 */
public class KeepMobile implements Disposable, AutoCloseable, KeepMobileInterface {

    /**
     * Holds only the raw handle, never the KeepMobile, so the action registered with the cleaner
     * does not refer back to the object it cleans up.
     */
    private static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // A 0 handle has nothing to free.
            if (this.handle == 0L) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The status of the free call is checked with UniffiNullRustCallStatusErrorHandler,
            // not KeepMobileException.ErrorHandler.
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_free_keepmobile(this.handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        }
    }

    public static final Companion Companion = new Companion(null);

    private final AtomicBoolean wasDestroyed;
    private final AtomicLong callCounter;
    private final UniffiCleaner.Cleanable cleanable;
    private final long handle;

    public static final int $stable = 8;

    /**
     * Wraps an existing native handle. From here on it is released through the registered cleaner
     * action.
     */
    public KeepMobile(UniffiWithHandle unniffiWithHandle, long handle) {
        // Fails with NullPointerException on null. The argument is not used otherwise.
        unniffiWithHandle.getClass();
        this.wasDestroyed = new AtomicBoolean(false);
        // The counter starts at 1 for the object's own reference. Each call adds one while it
        // runs. Whichever decrement brings the count to 0 calls cleanable.clean(), so the native
        // object is not released while any counted call is still in flight.
        this.callCounter = new AtomicLong(1L);
        this.handle = handle;
        // Registered last, after every field is set. The action holds the same handle the methods
        // use.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    @Override
    public void addTrustedWarden(String str, String str2) {
        // A null str fails here, before the counter is touched. str2 has no such check: it is
        // lowered by FfiConverterOptionalString, so null is allowed.
        str.getClass();
        while (true) {
            long count = this.callCounter.get();
            // A count of 0 means the object has already been released. Leave the loop and report,
            // instead of passing a freed handle to the native side.
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    // The native call receives a handle from uniffiCloneHandle() rather than the
                    // stored handle field.
                    long cloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_add_trusted_warden(
                            cloneHandle,
                            FfiConverterString.INSTANCE.lower(str),
                            FfiConverterOptionalString.INSTANCE.lower(str2),
                            status
                    );
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                    return;
                } finally {
                    // This runs even when uniffiCheckCallStatus throws, so a failed call still
                    // gives back its count. If this was the last count, the native object is
                    // released here, after the call has finished with its handle.
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
        // Reached only when the count was 0, so the native function was never called.
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
    }

    @Override
    public void approveRequest(String str) {
        str.getClass();
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    long cloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_approve_request(
                            cloneHandle,
                            FfiConverterString.INSTANCE.lower(str),
                            status
                    );
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                    return;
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
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
    }

    @Override
    public BackupDescriptorGaps backupDescriptorGaps() {
        Object liftFromRustBuffer;
        FfiConverterTypeBackupDescriptorGaps ffiConverterTypeBackupDescriptorGaps =
                FfiConverterTypeBackupDescriptorGaps.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                // Non-void methods return null when the call is refused because of overflow or
                // destruction, so callers must allow for a null result.
                return null;
            } else if (this.callCounter.compareAndSet(count, 1 + count)) {
                RustBuffer.ByValue value;
                try {
                    long cloneHandle = uniffiCloneHandle();
                    // This call and clearSigningPreApproval check their status with
                    // UniffiNullRustCallStatusErrorHandler instead of
                    // KeepMobileException.ErrorHandler.
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_backup_descriptor_gaps(
                            cloneHandle,
                            status
                    );
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Lifting uses only the returned buffer, not the handle, so it runs after the
                // count is given back. If the call failed, the exception leaves before this line
                // and nothing is lifted.
                liftFromRustBuffer = ffiConverterTypeBackupDescriptorGaps.lift(value);
                return (BackupDescriptorGaps) liftFromRustBuffer;
            }
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public List<String> backupRelayConfigGaps() {
        Object liftFromRustBuffer;
        FfiConverterSequenceString ffiConverterSequenceString =
                FfiConverterSequenceString.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            } else if (this.callCounter.compareAndSet(count, 1 + count)) {
                RustBuffer.ByValue value;
                try {
                    long cloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_backup_relay_config_gaps(
                            cloneHandle,
                            status
                    );
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                liftFromRustBuffer = ffiConverterSequenceString.lift(value);
                // The cast to List is unchecked. The element type rests on what
                // FfiConverterSequenceString produces.
                return (List) liftFromRustBuffer;
            }
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Runs the callback with a handle from uniffiCloneHandle() while holding a count. The object
     * is therefore not cleaned up until the callback returns or throws. Returns null if the object
     * is destroyed or the counter is full.
     */
    public final <R> R callWithHandle$app(ResultCallback callback) {
        callback.getClass();
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            } else if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    // The cast to R is unchecked. A callback returning some other type fails only
                    // where the caller uses the result.
                    return (R) callback.invoke(uniffiCloneHandle());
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
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public CertificatePinHolds certificatePinHolds() {
        Object liftFromRustBuffer;
        FfiConverterTypeCertificatePinHolds ffiConverterTypeCertificatePinHolds =
                FfiConverterTypeCertificatePinHolds.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            } else if (this.callCounter.compareAndSet(count, 1 + count)) {
                RustBuffer.ByValue value;
                try {
                    long cloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_certificate_pin_holds(
                            cloneHandle,
                            status
                    );
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                liftFromRustBuffer = ffiConverterTypeCertificatePinHolds.lift(value);
                return (CertificatePinHolds) liftFromRustBuffer;
            }
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public void clearCertificatePin(String str) {
        str.getClass();
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    long cloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_clear_certificate_pin(
                            cloneHandle,
                            FfiConverterString.INSTANCE.lower(str),
                            status
                    );
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                    return;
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
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
    }

    @Override
    public void clearCertificatePins() {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    long cloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_clear_certificate_pins(
                            cloneHandle,
                            status
                    );
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                    return;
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
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
    }

    @Override
    public void clearSigningPreApproval() {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    long cloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_clear_signing_pre_approval(
                            cloneHandle,
                            status
                    );
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                    return;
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
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
    }

    @Override
    public void clearVelocityTracker() {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    long cloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_clear_velocity_tracker(
                            cloneHandle,
                            status
                    );
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                    return;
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
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
    }

    @Override
    public synchronized void close() {
        destroy();
    }

    @Override
    public ShareInfo createAccountFromMnemonic(byte[] bArr, String str, String str2) {
        // All three arguments are required. A null fails here, before any count is taken.
        bArr.getClass();
        str.getClass();
        str2.getClass();
        Object liftFromRustBuffer;
        FfiConverterTypeShareInfo ffiConverterTypeShareInfo =
                FfiConverterTypeShareInfo.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            } else if (callCounter.compareAndSet(count, 1 + count)) {
                RustBuffer.ByValue value;
                try {
                    long cloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_create_account_from_mnemonic(
                            cloneHandle,
                            FfiConverterByteArray.INSTANCE.lower(bArr),
                            FfiConverterString.INSTANCE.lower(str),
                            FfiConverterString.INSTANCE.lower(str2),
                            status
                    );
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                liftFromRustBuffer = ffiConverterTypeShareInfo.lift(value);
                return (ShareInfo) liftFromRustBuffer;
            }
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public ShareInfo createAccountFromMnemonicWithIndex_hJeF8fQ(byte[] bArr, String str, String str2, int i) {
        bArr.getClass();
        str.getClass();
        str2.getClass();
        Object liftFromRustBuffer;
        FfiConverterTypeShareInfo ffiConverterTypeShareInfo =
                FfiConverterTypeShareInfo.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            } else if (callCounter.compareAndSet(count, 1 + count)) {
                RustBuffer.ByValue value;
                try {
                    long cloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_create_account_from_mnemonic_with_index(
                            cloneHandle,
                            FfiConverterByteArray.INSTANCE.lower(bArr),
                            FfiConverterString.INSTANCE.lower(str),
                            FfiConverterString.INSTANCE.lower(str2),
                            FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(i),
                            status
                    );
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                liftFromRustBuffer = ffiConverterTypeShareInfo.lift(value);
                return (ShareInfo) liftFromRustBuffer;
            }
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public byte[] createBackup(String str) {
        str.getClass();
        Object liftFromRustBuffer;
        FfiConverterByteArray ffiConverterByteArray = FfiConverterByteArray.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            } else if (callCounter.compareAndSet(count, 1 + count)) {
                RustBuffer.ByValue value;
                try {
                    long cloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_create_backup(
                            cloneHandle,
                            FfiConverterString.INSTANCE.lower(str),
                            status
                    );
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                liftFromRustBuffer = ffiConverterByteArray.lift(value);
                return (byte[]) liftFromRustBuffer;
            }
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public void deletePolicy(String str) {
        // There is no null check: str is lowered by FfiConverterOptionalString, so null is a valid
        // argument here and in deleteRelayConfig.
        while (true) {
            long count = callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            } else if (callCounter.compareAndSet(count, 1 + count)) {
                try {
                    long cloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_delete_policy(
                            cloneHandle,
                            FfiConverterOptionalString.INSTANCE.lower(str),
                            status
                    );
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                    return;
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
    }

    @Override
    public void deleteRelayConfig(String str) {
        while (true) {
            long count = callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            } else if (callCounter.compareAndSet(count, 1 + count)) {
                try {
                    long cloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_delete_relay_config(
                            cloneHandle,
                            FfiConverterOptionalString.INSTANCE.lower(str),
                            status
                    );
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                    return;
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
    }

    @Override
    public void deleteShare() {
        while (true) {
            long count = callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            } else if (callCounter.compareAndSet(count, 1 + count)) {
                try {
                    long cloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_delete_share(
                            cloneHandle,
                            status
                    );
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                    return;
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
    }

}
