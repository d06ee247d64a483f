package io.privkey.keep.uniffi;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.CommonUtils;
import unnamed.IllegalStateReporter;
import unnamed.UnsignedLong;

public class KeepMobile implements Disposable, AutoCloseable, KeepMobileInterface {
    /**
     * Companion holds no state. Its private constructor leaves creation to the enclosing class,
     * which makes this one field.
     */
    public static final KeepMobile.Companion Companion = new KeepMobile.Companion();
    private final AtomicBoolean wasDestroyed;
    /**
     * This counts the calls in progress plus the object's own slot; see the NoHandle constructor.
     */
    private final AtomicLong callCounter;
    /**
     * This is 0 for instances built with NoHandle.
     */
    private final long handle;
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Every method below follows this same slot pattern. Only the native call, its error handler
     * and the result converter differ.
     */
    @Override
    public void walletDescriptorApproveContribution(String descriptorId) {
        // Take a call slot so the native object cannot be freed while the call runs.
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            // One more increment from Long.MAX_VALUE would wrap to Long.MIN_VALUE, which is
            // neither 0 nor a usable slot count, so the call is refused instead of taking a slot.
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.raise(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }
            // A failed compareAndSet means another thread changed the count after the read. The
            // loop rereads it and may then see 0 if the object was destroyed in between.
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_approve_contribution(uniffiCloneHandle,
                            FfiConverterString.INSTANCE.lower(descriptorId), status);
                    // Any exception from the native call or from this status check still passes
                    // through the finally block, so the slot is released on every path.
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // The last released slot frees the native object.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        // The cleanable is null for NoHandle instances, which own no native
                        // object.
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        // This is reached only after a count of 0 was seen. The method returns normally from here
        // only if raise returns.
        IllegalStateReporter.raise(CommonUtils.concat(this, " object has already been destroyed"));
    }

    @Override
    public void walletDescriptorCancel(String descriptorId) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.raise(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_cancel(uniffiCloneHandle,
                            FfiConverterString.INSTANCE.lower(descriptorId), status);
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
        IllegalStateReporter.raise(CommonUtils.concat(this, " object has already been destroyed"));
    }

    @Override
    public void walletDescriptorDelete(String descriptorId) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.raise(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_delete(uniffiCloneHandle,
                            FfiConverterString.INSTANCE.lower(descriptorId), status);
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
        IllegalStateReporter.raise(CommonUtils.concat(this, " object has already been destroyed"));
    }

    @Override
    public String walletDescriptorExport(String descriptorId, String format) {
        FfiConverterString string = FfiConverterString.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.raise(CommonUtils.concat(this, " call counter would overflow"));
                // Null is returned on the refused paths only when raise returns, so callers of
                // value-returning methods may see null from the overflow exit and from the
                // destroyed exit.
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib lib = UniffiLib.INSTANCE;
                    FfiConverterString stringConverter = FfiConverterString.INSTANCE;
                    value = lib.uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_export(uniffiCloneHandle,
                            stringConverter.lower(descriptorId), stringConverter.lower(format), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Lifting reads only the returned buffer, not the native object, so it can run
                // after the slot has been released.
                return string.lift(value);
            }
        }
        IllegalStateReporter.raise(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public List<WalletDescriptorInfo> walletDescriptorList() {
        FfiConverterSequenceTypeWalletDescriptorInfo info = FfiConverterSequenceTypeWalletDescriptorInfo.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.raise(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    // This call declares no error type, so a failing status goes to the null
                    // handler instead of being mapped to KeepMobileException.
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_list(uniffiCloneHandle,
                            status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return info.lift(value);
            }
        }
        IllegalStateReporter.raise(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public String walletDescriptorPropose(String bitcoinNetwork, List<RecoveryTierConfig> tiers) {
        FfiConverterString string = FfiConverterString.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.raise(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_propose(uniffiCloneHandle,
                            FfiConverterString.INSTANCE.lower(bitcoinNetwork),
                            FfiConverterSequenceTypeRecoveryTierConfig.INSTANCE.lower(tiers), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return string.lift(value);
            }
        }
        IllegalStateReporter.raise(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public String walletDescriptorProposeWithTimeout_rhs9BDI(String bitcoinNetwork, List<RecoveryTierConfig> tiers, UnsignedLong timeout) {
        FfiConverterString string = FfiConverterString.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.raise(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // timeout is lowered through the optional converter, so a null timeout is sent
                    // as absent rather than as a number.
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_propose_with_timeout(uniffiCloneHandle,
                            FfiConverterString.INSTANCE.lower(bitcoinNetwork),
                            FfiConverterSequenceTypeRecoveryTierConfig.INSTANCE.lower(tiers),
                            FfiConverterOptionalULong.INSTANCE.lower(timeout), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return string.lift(value);
            }
        }
        IllegalStateReporter.raise(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public int walletDescriptorRepairIndex_OGnWXxg(boolean recoveryScan) {
        FfiConverterUInt uintConverter = FfiConverterUInt.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.raise(CommonUtils.concat(this, " call counter would overflow"));
                // On the refused paths 0 comes back only if raise returns, and it cannot be told
                // apart from a real result of 0.
                return 0;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                int result;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_repair_index(uniffiCloneHandle,
                            FfiConverterBoolean.INSTANCE.lower(recoveryScan), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The result crosses as an unsigned 32-bit value held in a Java int. A native
                // 4294967295 has the same bits as -1, so widen or compare it as unsigned.
                return uintConverter.lift_OGnWXxg(result);
            }
        }
        IllegalStateReporter.raise(CommonUtils.concat(this, " object has already been destroyed"));
        return 0;
    }

    @Override
    public void walletDescriptorSetCallbacks(DescriptorCallbacks callbacks) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.raise(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    // Like the list call, this one has no typed error, so a failing status goes to
                    // the null handler.
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_set_callbacks(uniffiCloneHandle,
                            FfiConverterTypeDescriptorCallbacks.INSTANCE.lower(callbacks), status);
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
        IllegalStateReporter.raise(CommonUtils.concat(this, " object has already been destroyed"));
    }

    @Override
    public List<AnnouncedXpubInfo> walletGetPeerRecoveryXpubs_xj2QHRw(short n) {
        // The optional sequence converter means that even a successful call can return null when
        // the native side sends no list.
        FfiConverterOptionalSequenceTypeAnnouncedXpubInfo info = FfiConverterOptionalSequenceTypeAnnouncedXpubInfo.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.raise(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // n is lowered as an unsigned 16-bit value, so a short of -1 is sent as 65535.
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_wallet_get_peer_recovery_xpubs(uniffiCloneHandle,
                            FfiConverterUShort.INSTANCE.lower_xj2QHRw(n), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return info.lift(value);
            }
        }
        IllegalStateReporter.raise(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public DeviceRegistrationInfo walletRegisterOnDevice(String walletId, String deviceName, String pushToken) {
        FfiConverterTypeDeviceRegistrationInfo info = FfiConverterTypeDeviceRegistrationInfo.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.raise(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib lib = UniffiLib.INSTANCE;
                    FfiConverterString string = FfiConverterString.INSTANCE;
                    // pushToken is lowered as optional and may be null. walletId and deviceName
                    // use the plain string converter.
                    value = lib.uniffi_keep_mobile_fn_method_keepmobile_wallet_register_on_device(uniffiCloneHandle,
                            string.lower(walletId), string.lower(deviceName),
                            FfiConverterOptionalString.INSTANCE.lower(pushToken), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return info.lift(value);
            }
        }
        IllegalStateReporter.raise(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public WardenGovernance wardenGovernance() {
        FfiConverterTypeWardenGovernance governance = FfiConverterTypeWardenGovernance.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.raise(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_warden_governance(uniffiCloneHandle,
                            status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return governance.lift(value);
            }
        }
        IllegalStateReporter.raise(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public void writeKillSwitch(boolean enabled) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.raise(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_write_kill_switch(uniffiCloneHandle,
                            FfiConverterBoolean.INSTANCE.lower(enabled), status);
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
        IllegalStateReporter.raise(CommonUtils.concat(this, " object has already been destroyed"));
    }

    /**
     * No native object backs this instance. With handle 0 and a null cleanable, a count that
     * reaches 0 frees nothing.
     */
    public KeepMobile(NoHandle noHandle) {
        wasDestroyed = new AtomicBoolean(false);
        // The starting count of 1 is the object's own slot. Each call adds one while it runs, and
        // every method reads a count of 0 as destroyed; no compareAndSet ever raises the count
        // from 0 again, so a destroyed object stays destroyed.
        callCounter = new AtomicLong(1L);
        this.handle = 0L;
        cleanable = null;
    }

    public KeepMobile(SecureStorage storage) {
        // The native object is created in a static helper because Java allows no instance code
        // before the this(...) call.
        this(UniffiWithHandle.INSTANCE, createNativeHandle(storage));
    }

    // Creates the native object for the storage-backed constructor.
    private static long createNativeHandle(SecureStorage storage) {
        KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long newHandle = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_constructor_keepmobile_new(FfiConverterTypeSecureStorage.INSTANCE.lower(storage),
                status);
        // The handle is returned only after the status check has run on the constructor's result.
        Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        return newHandle;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {

        private Companion() {
            super();
        }
    }

    /**
     * As a static nested class it keeps no reference to a KeepMobile. It holds only the handle
     * value it frees.
     */
    private static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // Handle 0 marks an instance with no native object, so there is nothing to free.
            if (handle == 0L) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_free_keepmobile(handle, status);
            // Freeing declares no error type, so a failing status goes to the null handler.
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        }
    }
}
