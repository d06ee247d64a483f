package io.privkey.keep.uniffi;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.CommonUtils;
import unnamed.IllegalStateReporter;

/**
 * Wraps a native object reached through handle. callCounter works as a usage count: every method
 * raises it for the length of its native call and lowers it afterwards. Whichever decrement brings
 * it to zero runs the cleanable. A count of zero marks the object as destroyed. Since every method
 * refuses to increment from zero, the count never climbs back and no native call starts after
 * cleanup.
 */
public class KeepMobile implements Disposable, AutoCloseable, KeepMobileInterface
{

    /**
     * Zero means destroyed. Long.MAX_VALUE is the ceiling: one more increment would wrap to
     * Long.MIN_VALUE, and the zero test would lose its meaning.
     */
    private final AtomicLong callCounter;
    /**
     * Zero stands for no handle. uniffiCloneHandle throws InternalException instead of passing
     * zero to native code.
     */
    private final long handle;
    /**
     * May be null, so every release path checks it before calling clean.
     */
    private final UniffiCleaner.Cleanable cleanable;

    @Override
    public void restoreQuarantinedShare(String filename) {
        // The null check runs before the counter loop, so a null argument throws
        // NullPointerException and leaves the count unchanged.
        Objects.requireNonNull(filename, "filename must not be null");
        // Check call counter prevents race condition with destroy method
        while (true) {
            // The get, the tests and the compareAndSet act as one step. If another thread changes
            // the count between the get and the compareAndSet, the swap fails and the loop reads
            // again. So a call can never slip in after the count has reached zero.
            long count = this.callCounter.get();
            // The object is destroyed, so the failure goes to IllegalStateReporter. If report
            // returns, the method returns without any native call and without touching the count.
            if (count == 0L) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
                return;
            }
            // Incrementing here would overflow to a negative count, so the call is refused the
            // same way as on a destroyed object. The count is left unchanged.
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            }
            // On success this call now holds one unit of the count. The finally block below must
            // release it exactly once.
            if (callCounter.compareAndSet(count, count + 1L)) {
                break;
            }
        }
        try {
            // The clone is taken inside try, so a failed clone, such as one on a zero handle,
            // still lowers the count in finally. Each native call gets its own clone rather than
            // handle itself.
            long clonedHandle = uniffiCloneHandle();
            KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_restore_quarantined_share(
                    clonedHandle,
                    FfiConverterString.INSTANCE.lower(filename),
                    status);
            // If status reports a failure, the check throws. The finally block still lowers the
            // count, so a failing call cannot keep the object from being cleaned.
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        } finally {
            // Allow cleaning the object now
            if (this.callCounter.decrementAndGet() == 0L) {
                // Check if there is a cleanable (i.e., the object was initialized correctly)
                // before invoking the cleaning action.
                if (this.cleanable != null) {
                    // Only the decrement that lands on zero gets here. No method increments from
                    // zero, so this path runs at most once per object, and no call is still using
                    // the handle when it runs.
                    this.cleanable.clean();
                }
            }
        }
    }

    @Override
    public void saveBunkerConfig(BunkerConfigInfo config) {
        Objects.requireNonNull(config, "config must not be null");
        // Check call counter prevents race condition with destroy method
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
                return;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                break;
            }
        }
        try {
            long clonedHandle = uniffiCloneHandle();
            KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_save_bunker_config(
                    clonedHandle,
                    FfiConverterTypeBunkerConfigInfo.INSTANCE.lower(config),
                    status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        } finally {
            // Allow cleaning the object now
            if (this.callCounter.decrementAndGet() == 0L) {
                // Check if there is a cleanable (i.e., the object was initialized correctly)
                // before invoking the cleaning action.
                if (this.cleanable != null) {
                    this.cleanable.clean();
                }
            }
        }
    }

    /**
     * Returns false both when the object is destroyed and when the counter is full. Callers cannot
     * tell either case apart from a false returned by native code.
     */
    @Override
    public boolean saveProxyConfig(ProxyConfigInfo url) {
        Objects.requireNonNull(url, "url must not be null");
        // Check call counter prevents race condition with destroy method
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
                return false;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return false;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                break;
            }
        }
        // Declared outside try so the result can be lifted after finally has released the count.
        // If the status check throws, the result is never lifted.
        byte result;
        try {
            long clonedHandle = uniffiCloneHandle();
            KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The raw byte is kept until after finally. The status check on the next line decides
            // whether it is ever lifted.
            result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_save_proxy_config(
                    clonedHandle,
                    FfiConverterTypeProxyConfigInfo.INSTANCE.lower(url),
                    status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        } finally {
            // Allow cleaning the object now
            if (this.callCounter.decrementAndGet() == 0L) {
                // Check if there is a cleanable (i.e., the object was initialized correctly)
                // before invoking the cleaning action.
                if (this.cleanable != null) {
                    this.cleanable.clean();
                }
            }
        }
        // Lifting uses only the returned byte, not the handle, so it runs after the count is
        // released. It runs only when the status check passed.
        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * Only config is null-checked. filename is lowered as an optional string, so a null filename
     * is allowed and goes to native code as an absent value.
     */
    @Override
    public void saveRelayConfig(String filename,RelayConfigInfo config) {
        Objects.requireNonNull(config, "config must not be null");
        // Check call counter prevents race condition with destroy method
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
                return;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                break;
            }
        }
        try {
            long clonedHandle = uniffiCloneHandle();
            KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_save_relay_config(
                    clonedHandle,
                    FfiConverterOptionalString.INSTANCE.lower(filename),
                    FfiConverterTypeRelayConfigInfo.INSTANCE.lower(config),
                    status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        } finally {
            // Allow cleaning the object now
            if (this.callCounter.decrementAndGet() == 0L) {
                // Check if there is a cleanable (i.e., the object was initialized correctly)
                // before invoking the cleaning action.
                if (this.cleanable != null) {
                    this.cleanable.clean();
                }
            }
        }
    }

    @Override
    public void setActiveShare(String share) {
        Objects.requireNonNull(share, "share must not be null");
        // Check call counter prevents race condition with destroy method
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
                return;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                break;
            }
        }
        try {
            long clonedHandle = uniffiCloneHandle();
            KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_set_active_share(
                    clonedHandle,
                    FfiConverterString.INSTANCE.lower(share),
                    status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        } finally {
            // Allow cleaning the object now
            if (this.callCounter.decrementAndGet() == 0L) {
                // Check if there is a cleanable (i.e., the object was initialized correctly)
                // before invoking the cleaning action.
                if (this.cleanable != null) {
                    this.cleanable.clean();
                }
            }
        }
    }

    @Override
    public void setHealthCallbacks(HealthCallbacks callbacks) {
        Objects.requireNonNull(callbacks, "callbacks must not be null");
        // Check call counter prevents race condition with destroy method
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
                return;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                break;
            }
        }
        try {
            long clonedHandle = uniffiCloneHandle();
            // Like setSigningPreApproved, setStateCallback and shareStoreStatus, this call checks
            // its status with UniffiNullRustCallStatusErrorHandler instead of
            // KeepMobileException.ErrorHandler.
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_set_health_callbacks(
                    clonedHandle,
                    FfiConverterTypeHealthCallbacks.INSTANCE.lower(callbacks),
                    status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        } finally {
            // Allow cleaning the object now
            if (this.callCounter.decrementAndGet() == 0L) {
                // Check if there is a cleanable (i.e., the object was initialized correctly)
                // before invoking the cleaning action.
                if (this.cleanable != null) {
                    this.cleanable.clean();
                }
            }
        }
    }

    /**
     * enabled is a primitive, so no null check is needed. It is lowered through
     * FfiConverterBoolean.
     */
    @Override
    public void setKillSwitch(boolean enabled) {
        // Check call counter prevents race condition with destroy method
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
                return;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                break;
            }
        }
        try {
            long clonedHandle = uniffiCloneHandle();
            KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_set_kill_switch(
                    clonedHandle,
                    FfiConverterBoolean.INSTANCE.lower(enabled),
                    status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        } finally {
            // Allow cleaning the object now
            if (this.callCounter.decrementAndGet() == 0L) {
                // Check if there is a cleanable (i.e., the object was initialized correctly)
                // before invoking the cleaning action.
                if (this.cleanable != null) {
                    this.cleanable.clean();
                }
            }
        }
    }

    @Override
    public void setSessionStorePath(String path) {
        Objects.requireNonNull(path, "path must not be null");
        // Check call counter prevents race condition with destroy method
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
                return;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                break;
            }
        }
        try {
            long clonedHandle = uniffiCloneHandle();
            KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_set_session_store_path(
                    clonedHandle,
                    FfiConverterString.INSTANCE.lower(path),
                    status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        } finally {
            // Allow cleaning the object now
            if (this.callCounter.decrementAndGet() == 0L) {
                // Check if there is a cleanable (i.e., the object was initialized correctly)
                // before invoking the cleaning action.
                if (this.cleanable != null) {
                    this.cleanable.clean();
                }
            }
        }
    }

    /**
     * The key bytes are only null-checked here. No length is enforced before they are lowered.
     */
    @Override
    public void setSigningPreApproved(byte[] pubkey) {
        Objects.requireNonNull(pubkey, "pubkey must not be null");
        // Check call counter prevents race condition with destroy method
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
                return;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                break;
            }
        }
        try {
            long clonedHandle = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_set_signing_pre_approved(
                    clonedHandle,
                    FfiConverterByteArray.INSTANCE.lower(pubkey),
                    status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        } finally {
            // Allow cleaning the object now
            if (this.callCounter.decrementAndGet() == 0L) {
                // Check if there is a cleanable (i.e., the object was initialized correctly)
                // before invoking the cleaning action.
                if (this.cleanable != null) {
                    this.cleanable.clean();
                }
            }
        }
    }

    @Override
    public void setStateCallback(KeepStateCallback callback) {
        Objects.requireNonNull(callback, "callback must not be null");
        // Check call counter prevents race condition with destroy method
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
                return;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                break;
            }
        }
        try {
            long clonedHandle = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_set_state_callback(
                    clonedHandle,
                    FfiConverterTypeKeepStateCallback.INSTANCE.lower(callback),
                    status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        } finally {
            // Allow cleaning the object now
            if (this.callCounter.decrementAndGet() == 0L) {
                // Check if there is a cleanable (i.e., the object was initialized correctly)
                // before invoking the cleaning action.
                if (this.cleanable != null) {
                    this.cleanable.clean();
                }
            }
        }
    }

    /**
     * enabled is a primitive, so only the counter guard applies before the native call.
     */
    @Override
    public void setStrictCertPinning(boolean enabled) {
        // Check call counter prevents race condition with destroy method
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
                return;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                break;
            }
        }
        try {
            long clonedHandle = uniffiCloneHandle();
            KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_set_strict_cert_pinning(
                    clonedHandle,
                    FfiConverterBoolean.INSTANCE.lower(enabled),
                    status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        } finally {
            // Allow cleaning the object now
            if (this.callCounter.decrementAndGet() == 0L) {
                // Check if there is a cleanable (i.e., the object was initialized correctly)
                // before invoking the cleaning action.
                if (this.cleanable != null) {
                    this.cleanable.clean();
                }
            }
        }
    }

    /**
     * Returns null when the object is destroyed or the counter is full. A null here never comes
     * from native code.
     */
    @Override
    public ShareStoreStatus shareStoreStatus() {
        // Check call counter prevents race condition with destroy method
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
                return null;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                break;
            }
        }
        // Holds the buffer returned by native code. It is declared outside try so it can be lifted
        // after the count is released.
        RustBuffer.ByValue value;
        try {
            long clonedHandle = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_share_store_status(
                    clonedHandle,
                    status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        } finally {
            // Allow cleaning the object now
            if (this.callCounter.decrementAndGet() == 0L) {
                // Check if there is a cleanable (i.e., the object was initialized correctly)
                // before invoking the cleaning action.
                if (this.cleanable != null) {
                    this.cleanable.clean();
                }
            }
        }
        // Reached only when the status check passed. Lifting needs no handle, so it runs after the
        // count has been released.
        return FfiConverterTypeShareStoreStatus.INSTANCE.lift(value);
    }

    /**
     * Both strings are required and are lowered in argument order: domain first, then spkiBase64.
     */
    @Override
    public void stageCertificatePin(String domain,String spkiBase64) {
        Objects.requireNonNull(domain, "domain must not be null");
        Objects.requireNonNull(spkiBase64, "spkiBase64 must not be null");
        // Check call counter prevents race condition with destroy method
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
                return;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                break;
            }
        }
        try {
            long clonedHandle = uniffiCloneHandle();
            KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_stage_certificate_pin(
                    clonedHandle,
                    FfiConverterString.INSTANCE.lower(domain),FfiConverterString.INSTANCE.lower(spkiBase64),
                    status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        } finally {
            // Allow cleaning the object now
            if (this.callCounter.decrementAndGet() == 0L) {
                // Check if there is a cleanable (i.e., the object was initialized correctly)
                // before invoking the cleaning action.
                if (this.cleanable != null) {
                    this.cleanable.clean();
                }
            }
        }
    }

    /**
     * Returns a new clone of handle for one native call. A zero handle throws InternalException
     * before any native call. Any Throwable from this body, including that one, is passed to
     * rethrow$, and whatever rethrow$ returns is thrown.
     */
    public final long uniffiCloneHandle() {
        try {
            if (handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long clonedHandle = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_clone_keepmobile(
                    handle,
                    status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            return clonedHandle;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns nothing, so a rejected mnemonic can only surface as an exception from the status
     * check, or as a silent return when the object is destroyed.
     */
    @Override
    public void validateMnemonic(byte[] data) {
        Objects.requireNonNull(data, "data must not be null");
        // Check call counter prevents race condition with destroy method
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
                return;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                break;
            }
        }
        try {
            long clonedHandle = uniffiCloneHandle();
            KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_validate_mnemonic(
                    clonedHandle,
                    FfiConverterByteArray.INSTANCE.lower(data),
                    status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        } finally {
            // Allow cleaning the object now
            if (this.callCounter.decrementAndGet() == 0L) {
                // Check if there is a cleanable (i.e., the object was initialized correctly)
                // before invoking the cleaning action.
                if (this.cleanable != null) {
                    this.cleanable.clean();
                }
            }
        }
    }

    /**
     * Both arguments are required. Returns null, not a BackupInfo, when the object is destroyed or
     * the counter is full.
     */
    @Override
    public BackupInfo verifyBackup(byte[] bundleData,String pinHash) {
        Objects.requireNonNull(bundleData, "bundleData must not be null");
        Objects.requireNonNull(pinHash, "pinHash must not be null");
        // Check call counter prevents race condition with destroy method
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
                return null;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                break;
            }
        }
        // Assigned inside try and lifted after finally. If the status check throws, this buffer is
        // never lifted.
        RustBuffer.ByValue value;
        try {
            long clonedHandle = uniffiCloneHandle();
            KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_verify_backup(
                    clonedHandle,
                    FfiConverterByteArray.INSTANCE.lower(bundleData),FfiConverterString.INSTANCE.lower(pinHash),
                    status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        } finally {
            // Allow cleaning the object now
            if (this.callCounter.decrementAndGet() == 0L) {
                // Check if there is a cleanable (i.e., the object was initialized correctly)
                // before invoking the cleaning action.
                if (this.cleanable != null) {
                    this.cleanable.clean();
                }
            }
        }
        // Runs only after a successful status check. Like the other lifts, it does not depend on
        // the count.
        return FfiConverterTypeBackupInfo.INSTANCE.lift(value);
    }

    /**
     * The list is required and is lowered as one sequence, so all entries go to native code in a
     * single call.
     */
    @Override
    public void walletAnnounceXpubs(List<AnnouncedXpubInfo> xpubs) {
        Objects.requireNonNull(xpubs, "xpubs must not be null");
        // Check call counter prevents race condition with destroy method
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
                return;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                break;
            }
        }
        try {
            long clonedHandle = uniffiCloneHandle();
            KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_wallet_announce_xpubs(
                    clonedHandle,
                    FfiConverterSequenceTypeAnnouncedXpubInfo.INSTANCE.lower(xpubs),
                    status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        } finally {
            // Allow cleaning the object now
            if (this.callCounter.decrementAndGet() == 0L) {
                // Check if there is a cleanable (i.e., the object was initialized correctly)
                // before invoking the cleaning action.
                if (this.cleanable != null) {
                    this.cleanable.clean();
                }
            }
        }
    }

}
