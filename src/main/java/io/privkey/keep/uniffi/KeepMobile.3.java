package io.privkey.keep.uniffi;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.CommonUtils;
import unnamed.Comparison;
import unnamed.IllegalStateReporter;

/**
 * Java-side holder of one native object reached through a handle. Every method follows one
 * protocol: take a count on callCounter, call UniffiLib with a fresh status, check that status,
 * release the count, then lift the result. No call can start from a count of zero. The release
 * that brings the count to zero runs the cleaner.
 */
public class KeepMobile implements Disposable, AutoCloseable, KeepMobileInterface {
    /**
     * Read by getUniffiIsDestroyed. The call paths decide on callCounter alone, so this flag and
     * the counter are separate signals.
     */
    private final AtomicBoolean wasDestroyed;
    /**
     * Number of current holders of the native object. Zero is final, since no path increments from
     * zero.
     */
    private final AtomicLong callCounter;
    private final long handle;
    /**
     * May be null; every release checks it before calling clean().
     */
    private final UniffiCleaner.Cleanable cleanable;

    @Override
    public byte[] generateMnemonic_WZ4Q5Ns(int wordCount) {
        FfiConverterByteArray ffiConverter = FfiConverterByteArray.INSTANCE;
        // A counter of 0 means destroyed; each call holds a reference until it finishes.
        long n = callCounter.get();
        while (n != 0) {
            // Incrementing past Long.MAX_VALUE would wrap to a negative count that never returns
            // to zero. The call is refused and reported instead.
            if (n == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            }
            // The compare-and-set succeeds only if no other thread changed the counter since it
            // was read. On failure the loop rereads it and tries again, and it stops once it sees
            // zero.
            if (callCounter.compareAndSet(n, n + 1L)) {
                RustBuffer.ByValue rustBuffer;
                try {
                    // The handle is cloned only after the increment has succeeded, and inside the
                    // try. If this throws, the finally still gives the count back.
                    long ptr = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    // A fresh status for each call, so one call's outcome is never checked against
                    // another's.
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    rustBuffer = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_generate_mnemonic(ptr, FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(wordCount), status);
                    // A failed status makes this check throw through the given handler. The
                    // finally still releases the count and nothing is lifted, so no result is
                    // returned.
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    // Whichever decrement brings the counter to zero runs the cleaner, whether it
                    // is this call or another one still in flight. The native object is therefore
                    // freed only after the last call holding a count has left this block.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The result is lifted after the count is released, so the cleaner may already
                // have run by now. The returned buffer must be readable without this object's
                // handle.
                return (byte[]) ((FfiConverterRustBuffer) ffiConverter).lift(rustBuffer);
            }
            n = callCounter.get();
        }
        // Reached only after the counter was read as zero. The caller gets null rather than an
        // exception, so a null from this method can mean a destroyed object or a refused overflow.
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public StoredShareInfo getActiveShare() {
        // The optional converter lifts an absent native value as null. A null result can therefore
        // mean absent, destroyed or overflow, and callers cannot tell these apart by the value.
        FfiConverterOptionalTypeStoredShareInfo ffiConverter = FfiConverterOptionalTypeStoredShareInfo.INSTANCE;
        long n = callCounter.get();
        while (n != 0) {
            if (n == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(n, n + 1L)) {
                RustBuffer.ByValue rustBuffer;
                try {
                    long ptr = this.uniffiCloneHandle();
                    // The handler passed to the check decides how a failed status becomes an
                    // exception. This method uses the null-status handler, not
                    // KeepMobileException.ErrorHandler.
                    UniffiNullRustCallStatusErrorHandler nullCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    rustBuffer = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_get_active_share(ptr, status);
                    Keep_mobileKt.uniffiCheckCallStatus(nullCallStatusErrorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        // Read once into a local so the null check and clean() see the same value.
                        // If it is null, nothing is freed here even though the count reached zero.
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return (StoredShareInfo) ((FfiConverterRustBuffer) ffiConverter).lift(rustBuffer);
            }
            n = callCounter.get();
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public ShareMetadataInfo getActiveShareMetadata() {
        FfiConverterOptionalTypeShareMetadataInfo ffiConverter = FfiConverterOptionalTypeShareMetadataInfo.INSTANCE;
        long n = callCounter.get();
        while (n != 0) {
            if (n == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(n, n + 1L)) {
                RustBuffer.ByValue rustBuffer;
                try {
                    long ptr = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    rustBuffer = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_get_active_share_metadata(ptr, status);
                    Keep_mobileKt.uniffiCheckCallStatus(nullCallStatusErrorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return (ShareMetadataInfo) ((FfiConverterRustBuffer) ffiConverter).lift(rustBuffer);
            }
            n = callCounter.get();
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public BunkerConfigInfo getBunkerConfig() {
        FfiConverterTypeBunkerConfigInfo ffiConverter = FfiConverterTypeBunkerConfigInfo.INSTANCE;
        long n = callCounter.get();
        while (n != 0) {
            if (n == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(n, n + 1L)) {
                RustBuffer.ByValue rustBuffer;
                try {
                    long ptr = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    rustBuffer = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_get_bunker_config(ptr, status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return (BunkerConfigInfo) ((FfiConverterRustBuffer) ffiConverter).lift(rustBuffer);
            }
            n = callCounter.get();
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public List<CertificatePin> getCertificatePins() {
        FfiConverterSequenceTypeCertificatePin ffiConverter = FfiConverterSequenceTypeCertificatePin.INSTANCE;
        long n = callCounter.get();
        while (n != 0) {
            if (n == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(n, n + 1L)) {
                RustBuffer.ByValue rustBuffer;
                try {
                    long ptr = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    rustBuffer = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_get_certificate_pins(ptr, status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return (List) ((FfiConverterRustBuffer) ffiConverter).lift(rustBuffer);
            }
            n = callCounter.get();
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * This is the same cleaner the call paths run when the count drops to zero. Running it while
     * calls are still in flight would free the native object under them.
     */
    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    /**
     * Returns the raw handle held here. The call paths never pass it on directly; they pass a
     * clone from uniffiCloneHandle instead.
     */
    public final long getHandle() {
        return this.handle;
    }

    @Override
    public boolean getKillSwitch() {
        FfiConverterBoolean ffiConverter = FfiConverterBoolean.INSTANCE;
        long n = callCounter.get();
        while (n != 0) {
            if (n == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return false;
            }
            if (callCounter.compareAndSet(n, n + 1L)) {
                // The boolean crosses the boundary as a single byte. The converter turns it back
                // into a Java boolean only after the count has been released.
                byte by;
                try {
                    long ptr = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    by = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_get_kill_switch(ptr, status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return ffiConverter.lift(by);
            }
            n = callCounter.get();
        }
        // As on the overflow path, this returns false, which looks the same as a real false
        // result. The report is the only sign that the call never reached the native side.
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return false;
    }

    @Override
    public List<PeerInfo> getPeers() {
        FfiConverterSequenceTypePeerInfo ffiConverter = FfiConverterSequenceTypePeerInfo.INSTANCE;
        long n = callCounter.get();
        while (n != 0) {
            if (n == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(n, n + 1L)) {
                RustBuffer.ByValue rustBuffer;
                try {
                    long ptr = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    rustBuffer = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_get_peers(ptr, status);
                    Keep_mobileKt.uniffiCheckCallStatus(nullCallStatusErrorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return (List) ((FfiConverterRustBuffer) ffiConverter).lift(rustBuffer);
            }
            n = callCounter.get();
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public List<SignRequest> getPendingRequests() {
        FfiConverterSequenceTypeSignRequest ffiConverter = FfiConverterSequenceTypeSignRequest.INSTANCE;
        long n = callCounter.get();
        while (n != 0) {
            if (n == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(n, n + 1L)) {
                RustBuffer.ByValue rustBuffer;
                try {
                    long ptr = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    rustBuffer = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_get_pending_requests(ptr, status);
                    Keep_mobileKt.uniffiCheckCallStatus(nullCallStatusErrorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return (List) ((FfiConverterRustBuffer) ffiConverter).lift(rustBuffer);
            }
            n = callCounter.get();
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public PolicyInfo getPolicyInfo_ADd3fzo(Comparison c) {
        FfiConverterOptionalTypePolicyInfo ffiConverter = FfiConverterOptionalTypePolicyInfo.INSTANCE;
        long n = callCounter.get();
        while (n != 0) {
            if (n == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(n, n + 1L)) {
                RustBuffer.ByValue rustBuffer;
                try {
                    long ptr = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // c is lowered through the optional unsigned-long converter, so null is passed
                    // as an absent value instead of being rejected.
                    rustBuffer = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_get_policy_info(ptr, ((FfiConverterRustBuffer) FfiConverterOptionalULong.INSTANCE).lower((Object) c), status);
                    Keep_mobileKt.uniffiCheckCallStatus(nullCallStatusErrorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return (PolicyInfo) ((FfiConverterRustBuffer) ffiConverter).lift(rustBuffer);
            }
            n = callCounter.get();
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public ProxyConfigInfo getProxyConfig() {
        FfiConverterTypeProxyConfigInfo ffiConverter = FfiConverterTypeProxyConfigInfo.INSTANCE;
        long n = callCounter.get();
        while (n != 0) {
            if (n == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(n, n + 1L)) {
                RustBuffer.ByValue rustBuffer;
                try {
                    long ptr = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    rustBuffer = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_get_proxy_config(ptr, status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return (ProxyConfigInfo) ((FfiConverterRustBuffer) ffiConverter).lift(rustBuffer);
            }
            n = callCounter.get();
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public RelayConfigInfo getRelayConfig(String str) {
        FfiConverterTypeRelayConfigInfo ffiConverter = FfiConverterTypeRelayConfigInfo.INSTANCE;
        long n = callCounter.get();
        while (n != 0) {
            if (n == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(n, n + 1L)) {
                RustBuffer.ByValue rustBuffer;
                try {
                    long ptr = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The argument is lowered as an optional string, so null is allowed and sent
                    // as absent.
                    rustBuffer = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_get_relay_config(ptr, ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lower((Object) str), status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return (RelayConfigInfo) ((FfiConverterRustBuffer) ffiConverter).lift(rustBuffer);
            }
            n = callCounter.get();
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public byte[] getSeedWords(String string) {
        // The result goes through the optional byte-array converter. A null return therefore also
        // covers an absent value from the native side, not only the refusal paths.
        FfiConverterOptionalByteArray ffiConverter = FfiConverterOptionalByteArray.INSTANCE;
        long n = callCounter.get();
        while (n != 0) {
            if (n == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(n, n + 1L)) {
                RustBuffer.ByValue rustBuffer;
                try {
                    long ptr = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Unlike getRelayConfig, the argument here is lowered as a required string,
                    // not an optional one.
                    rustBuffer = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_get_seed_words(ptr, FfiConverterString.INSTANCE.lower(string), status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return (byte[]) ((FfiConverterRustBuffer) ffiConverter).lift(rustBuffer);
            }
            n = callCounter.get();
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public ShareInfo getShareInfo() {
        FfiConverterOptionalTypeShareInfo ffiConverter = FfiConverterOptionalTypeShareInfo.INSTANCE;
        long n = callCounter.get();
        while (n != 0) {
            if (n == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(n, n + 1L)) {
                RustBuffer.ByValue rustBuffer;
                try {
                    long ptr = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    rustBuffer = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_get_share_info(ptr, status);
                    Keep_mobileKt.uniffiCheckCallStatus(nullCallStatusErrorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return (ShareInfo) ((FfiConverterRustBuffer) ffiConverter).lift(rustBuffer);
            }
            n = callCounter.get();
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public boolean getStrictCertPinning() {
        FfiConverterBoolean ffiConverter = FfiConverterBoolean.INSTANCE;
        long n = callCounter.get();
        while (n != 0) {
            if (n == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return false;
            }
            if (callCounter.compareAndSet(n, n + 1L)) {
                byte by;
                try {
                    long ptr = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    by = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_get_strict_cert_pinning(ptr, status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return ffiConverter.lift(by);
            }
            n = callCounter.get();
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return false;
    }

    public final boolean getUniffiIsDestroyed() {
        return wasDestroyed.get();
    }

    @Override
    public boolean hasShare() {
        FfiConverterBoolean ffiConverter = FfiConverterBoolean.INSTANCE;
        long n = callCounter.get();
        while (n != 0) {
            if (n == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return false;
            }
            if (callCounter.compareAndSet(n, n + 1L)) {
                byte by;
                try {
                    long ptr = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    by = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_has_share(ptr, status);
                    Keep_mobileKt.uniffiCheckCallStatus(nullCallStatusErrorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return ffiConverter.lift(by);
            }
            n = callCounter.get();
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return false;
    }
}
