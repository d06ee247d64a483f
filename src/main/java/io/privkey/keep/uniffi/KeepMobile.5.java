package io.privkey.keep.uniffi;

import java.util.concurrent.atomic.AtomicLong;
import unnamed.CommonUtils;
import unnamed.Comparison;
import unnamed.IllegalStateReporter;

/**
 * Java-side wrapper around a native keep_mobile object. Every method follows one pattern: take a
 * reference on callCounter, call into UniffiLib with a cloned handle, check the call status,
 * release the reference, and only then convert the result.
 */
public class KeepMobile implements Disposable, AutoCloseable, KeepMobileInterface {

    /**
     * Counts the holders of the native object. Zero means it has been destroyed, and no call may
     * start again, because an increment is only ever attempted from a nonzero value.
     */
    private final AtomicLong callCounter;
    /**
     * Runs once callCounter drops to zero. It may be null, and every release checks for that
     * before calling clean().
     */
    private final UniffiCleaner.Cleanable cleanable;

    // Every call takes a reference on callCounter; the last release runs the cleaner.
    @Override
    public boolean policyConfigured() {
        FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;
        while (true) {
            long count = callCounter.get();
            // Zero is final. Breaking here reports the destroyed object instead of raising the
            // count back up from zero.
            if (count == 0L) {
                break;
            }
            // Incrementing Long.MAX_VALUE would wrap to Long.MIN_VALUE and corrupt the count, so
            // the call is refused and false is returned without touching native code.
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return false;
            }
            // If another thread changed the count between get and compareAndSet, the swap fails
            // and the loop reads it again. The native call runs only after this thread's own
            // increment has landed.
            if (callCounter.compareAndSet(count, 1L + count)) {
                byte result;
                try {
                    // The handle is cloned while the reference is held, so the count cannot reach
                    // zero and run the cleaner during the clone.
                    final long pointer = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_policy_configured(pointer, status);
                    // This must run before lifting. If the status reports a failure, this throws,
                    // the finally still releases the reference, and the result is never converted.
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Releasing in finally keeps a throwing native call or status check from
                    // leaking a reference. Reaching zero here means this call held the last
                    // reference, so it runs the cleaner itself.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Lifting happens after the reference is released and uses only the byte the
                // native call returned.
                return converter.lift(result);
            }
        }
        // Reached only when the count was zero. The report takes the place of the native call, and
        // false is returned.
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return false;
    }

    /**
     * Same guarded call as policyConfigured. It returns null instead of a PolicyStatus when the
     * object is destroyed or the counter is full. client may be null, since it is lowered as an
     * optional unsigned long.
     */
    @Override
    public PolicyStatus policyStatus_ADd3fzo(final Comparison client) {
        FfiConverterTypePolicyStatus converter = FfiConverterTypePolicyStatus.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    final long pointer = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_policy_status(
                            pointer, FfiConverterOptionalULong.INSTANCE.lower(client), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The RustBuffer is converted only after the status check has passed and the
                // reference has been released.
                return converter.lift(value);
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Void form of the guarded call. When the object is destroyed or the counter is full, the
     * event never reaches native code and only the report is made. The status is checked with
     * KeepMobileException.ErrorHandler.
     */
    @Override
    public void preApproveNostrEvent(final String eventJson) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    final long pointer = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_pre_approve_nostr_event(
                            pointer, FfiConverterString.INSTANCE.lower(eventJson), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
    }

    /**
     * Records sats through the native object under the same reference guard. Nothing is recorded
     * when the call cannot start, and the caller gets no signal beyond the report.
     */
    @Override
    public void recordPolicyTransaction_VKZWuLQ(final long sats) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    final long pointer = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_record_policy_transaction(
                            pointer, FfiConverterULong.INSTANCE.lower_VKZWuLQ(sats), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
    }

    /**
     * Unlike the other password parameters in this class, password is lowered through
     * FfiConverterOptionalString, so null is passed on as an absent value. Returns null when the
     * call cannot start.
     */
    @Override
    public ShareInfo recoverDkgShare(final String password) {
        FfiConverterTypeShareInfo converter = FfiConverterTypeShareInfo.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    final long pointer = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_recover_dkg_share(
                            pointer, FfiConverterOptionalString.INSTANCE.lower(password), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(value);
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    /**
     * One of three methods here, with reloadKillSwitch and restartForPinChange, whose status is
     * checked with UniffiNullRustCallStatusErrorHandler instead of
     * KeepMobileException.ErrorHandler.
     */
    @Override
    public void rejectRequest(final String requestId) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    final long pointer = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_reject_request(
                            pointer, FfiConverterString.INSTANCE.lower(requestId), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
    }

    /**
     * Returns the String lifted from the native buffer. A null result also means the call never
     * started, because the object was destroyed or the counter was full.
     */
    @Override
    public String releaseCertificatePinHold(final String relayUrl) {
        FfiConverterString converter = FfiConverterString.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    final long pointer = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_release_certificate_pin_hold(
                            pointer, FfiConverterString.INSTANCE.lower(relayUrl), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(value);
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Takes no arguments and returns nothing, and uses the null status handler like rejectRequest.
     * On a destroyed object the reload does not happen, and only the report is made.
     */
    @Override
    public void reloadKillSwitch() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    final long pointer = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_reload_kill_switch(pointer, status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
    }

    /**
     * Both strings are lowered in argument order before the native call. Returns null instead of a
     * CertPinRemovalResult when the call cannot start.
     */
    @Override
    public CertPinRemovalResult removeCertificatePin(final String relayUrl, final String password) {
        FfiConverterTypeCertPinRemovalResult converter = FfiConverterTypeCertPinRemovalResult.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    final long pointer = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_remove_certificate_pin(
                            pointer, FfiConverterString.INSTANCE.lower(relayUrl), FfiConverterString.INSTANCE.lower(password), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(value);
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Void call with two lowered strings. When the call cannot start, nothing reaches native code,
     * and the return gives the caller no sign that the warden was kept.
     */
    @Override
    public void removeTrustedWarden(final String npub, final String password) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    final long pointer = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_remove_trusted_warden(
                            pointer, FfiConverterString.INSTANCE.lower(npub), FfiConverterString.INSTANCE.lower(password), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
    }

    /**
     * Returns null, not an UnreadableShareRemoval, when the object is destroyed or the counter is
     * full.
     */
    @Override
    public UnreadableShareRemoval removeUnreadableShare(final String password) {
        FfiConverterTypeUnreadableShareRemoval converter = FfiConverterTypeUnreadableShareRemoval.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    final long pointer = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_remove_unreadable_share(
                            pointer, FfiConverterString.INSTANCE.lower(password), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(value);
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Both names are passed as given. The rename is skipped with only a report when the call
     * cannot start.
     */
    @Override
    public void renameShare(final String oldName, final String newName) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    final long pointer = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_rename_share(
                            pointer, FfiConverterString.INSTANCE.lower(oldName), FfiConverterString.INSTANCE.lower(newName), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
    }

    /**
     * The old and new password reach native code in that order. Both are String, so swapping the
     * arguments would still compile.
     */
    @Override
    public void replaceCertificatePins(final String oldPassword, final String newPassword) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    final long pointer = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_replace_certificate_pins(
                            pointer, FfiConverterString.INSTANCE.lower(oldPassword), FfiConverterString.INSTANCE.lower(newPassword), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
    }

    /**
     * Void guarded call taking one password, with the status checked by
     * KeepMobileException.ErrorHandler. When the call cannot start, the reset does not happen.
     */
    @Override
    public void resetUnreadableRelayConfig(final String password) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    final long pointer = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_reset_unreadable_relay_config(
                            pointer, FfiConverterString.INSTANCE.lower(password), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
    }

    /**
     * Third method using the null status handler. If the count reaches zero in its finally, the
     * cleaner runs right after the restart call returns.
     */
    @Override
    public void restartForPinChange() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    final long pointer = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_restart_for_pin_change(pointer, status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
    }

    /**
     * data is lowered whole through FfiConverterByteArray, together with password. Returns null
     * instead of BackupInfo when the call cannot start.
     */
    @Override
    public BackupInfo restoreBackup(final byte[] data, final String password) {
        FfiConverterTypeBackupInfo converter = FfiConverterTypeBackupInfo.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    final long pointer = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_restore_backup(
                            pointer, FfiConverterByteArray.INSTANCE.lower(data), FfiConverterString.INSTANCE.lower(password), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Conversion of the returned buffer into BackupInfo runs outside the try, so a
                // lift failure happens after the reference has already been released.
                return converter.lift(value);
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }
}
