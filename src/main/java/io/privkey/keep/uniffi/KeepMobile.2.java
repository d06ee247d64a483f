package io.privkey.keep.uniffi;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.CommonUtils;
import unnamed.Comparison;
import unnamed.IllegalStateReporter;

/**
 * Java-side wrapper over a native keep_mobile object reached through UniffiLib. Every method
 * brackets its native call with callCounter, so the native object is freed exactly once, and only
 * after destroy() has run and the last running call has returned.
 */
public class KeepMobile implements Disposable, AutoCloseable, KeepMobileInterface {
    /**
     * Set once by destroy(). It guards the single decrement of the object's own reference.
     */
    private final AtomicBoolean wasDestroyed;
    /**
     * Counts references: the object's own plus one per call in progress. Zero means freed, and the
     * value never rises again from zero.
     */
    private final AtomicLong callCounter;
    /**
     * Frees the native object. Whichever decrement takes callCounter to zero invokes it.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /** Deletes the share stored under the given key. */
    @Override
    public void deleteShareByKey(String keyId) {
        // The call counter keeps the native handle alive during the call; zero means destroyed.
        while (true) {
            long callCounterValue = callCounter.get();
            // Zero is final, so this leaves the loop for the destroyed report instead of retrying.
            if (callCounterValue == 0L) {
                break;
            }

            // The call is refused instead of incrementing past Long.MAX_VALUE, which would wrap to
            // a negative count and defeat the zero test.
            if (callCounterValue == java.lang.Long.MAX_VALUE) {
                // If the reporter returns, the method returns without touching native code or the
                // counter.
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            }

            // Compare-and-set is used instead of incrementAndGet so a counter that has reached
            // zero is never raised again. If a concurrent destroy() or call changes the value
            // first, this fails and the loop re-reads it.
            if (callCounter.compareAndSet(callCounterValue, callCounterValue + 1L)) {
                try {
                    // The handle is cloned only after the increment succeeded, so the object
                    // cannot be cleaned while it is taken.
                    long handle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_delete_share_by_key(
                            handle,
                            FfiConverterString.INSTANCE.lower(keyId),
                            status);
                    // The status is checked inside the try, so an error raised through
                    // KeepMobileException's handler still releases the count in finally.
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                    return;
                } finally {
                    // This runs even when the native call or the status check throws, so a failed
                    // call still gives back its count. If destroy() ran while this call was in
                    // flight, this is the decrement that reaches zero and triggers the clean.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        // The cleanable may be null; in that case nothing is freed here.
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }

        // This is reached only when the counter was read as zero, that is, after destroy() and
        // after every call that was running had finished.
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
    }

    /**
     * Releases the reference the live object holds on itself, and does so only once. wasDestroyed
     * makes any later destroy() a no-op, so repeated calls can never push the counter below the
     * number of calls still running.
     */
    @Override
    public void destroy() {
        if (wasDestroyed.compareAndSet(false, true)) {
            // If no call is running, this reaches zero and frees the native object right away.
            // Otherwise the last running call's finally does it. For example, a counter of 2 (the
            // object's own reference plus one call) drops to 1 here, then to 0 when that call
            // ends.
            if (callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }

    /** Discards a lost share. */
    @Override
    public QuarantineDiscard discardLostShare(String shareId) {
        // The converter is fetched up front but applied to the returned buffer only after the
        // count has been released.
        FfiConverter<QuarantineDiscard, RustBuffer.ByValue> converter = FfiConverterTypeQuarantineDiscard.INSTANCE;

        while (true) {
            long callCounterValue = callCounter.get();
            if (callCounterValue == 0L) {
                break;
            }

            if (callCounterValue == java.lang.Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                // Null here means no native call was made, not a native result.
                return null;
            }

            if (callCounter.compareAndSet(callCounterValue, callCounterValue + 1L)) {
                RustBuffer.ByValue result;
                try {
                    long handle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_discard_lost_share(
                            handle,
                            FfiConverterString.INSTANCE.lower(shareId),
                            status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Lifting runs outside the counted region, possibly after the native object has
                // been freed, so it must read only the returned buffer and never the object.
                return converter.lift(result);
            }
        }

        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        // Like the overflow case, a destroyed object yields null when the reporter returns, so
        // callers must treat null as "not called".
        return null;
    }

    /** Discards the pending DKG share. */
    @Override
    public void discardPendingDkgShare() {
        while (true) {
            long callCounterValue = callCounter.get();
            if (callCounterValue == 0L) {
                break;
            }

            if (callCounterValue == java.lang.Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            }

            if (callCounter.compareAndSet(callCounterValue, callCounterValue + 1L)) {
                try {
                    long handle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_discard_pending_dkg_share(
                            handle,
                            status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                    return;
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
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

    /** Evaluate a transaction context against the policy engine. */
    @Override
    public PolicyDecision evaluatePolicy(TransactionContext txContext, Comparison timestamp) {
        FfiConverter<PolicyDecision, RustBuffer.ByValue> converter = FfiConverterTypePolicyDecision.INSTANCE;

        while (true) {
            long callCounterValue = callCounter.get();
            if (callCounterValue == 0L) {
                break;
            }

            if (callCounterValue == java.lang.Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            }

            if (callCounter.compareAndSet(callCounterValue, callCounterValue + 1L)) {
                RustBuffer.ByValue result;
                try {
                    long handle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Arguments are passed by position in native order: the handle, the context,
                    // then the timestamp through the optional-ULong converter, then the status.
                    result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_evaluate_policy(
                            handle,
                            FfiConverterTypeTransactionContext.INSTANCE.lower(txContext),
                            FfiConverterOptionalULong.INSTANCE.lower(timestamp),
                            status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    // Same release rule as elsewhere: whichever decrement reaches zero performs
                    // the clean, whether that is this call or destroy().
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(result);
            }
        }

        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    /** Export a share in ncryptsec format. */
    @Override
    public String exportNcryptsec(byte[] pin) {
        FfiConverter<String, RustBuffer.ByValue> converter = FfiConverterString.INSTANCE;

        while (true) {
            long callCounterValue = callCounter.get();
            if (callCounterValue == 0L) {
                break;
            }

            if (callCounterValue == java.lang.Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            }

            if (callCounter.compareAndSet(callCounterValue, callCounterValue + 1L)) {
                RustBuffer.ByValue result;
                try {
                    long handle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The pin is passed to native code as a byte buffer through the byte-array
                    // converter; the returned buffer is lifted to a String after the count is
                    // released.
                    result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_export_ncryptsec(
                            handle,
                            FfiConverterByteArray.INSTANCE.lower(pin),
                            status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(result);
            }
        }

        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Exports the share for shareId as a string. As in every other method here, the result is null
     * when the call was refused for overflow or destruction.
     */
    @Override
    public String exportShare(String shareId) {
        FfiConverter<String, RustBuffer.ByValue> converter = FfiConverterString.INSTANCE;

        while (true) {
            long callCounterValue = callCounter.get();
            if (callCounterValue == 0L) {
                break;
            }

            if (callCounterValue == java.lang.Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            }

            if (callCounter.compareAndSet(callCounterValue, callCounterValue + 1L)) {
                RustBuffer.ByValue result;
                try {
                    long handle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_export_share(
                            handle,
                            FfiConverterString.INSTANCE.lower(shareId),
                            status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(result);
            }
        }

        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    /** Maps an error to a `PolicyDecision`. */
    @Override
    public PolicyDecision floorFaultDecision(KeepMobileException err) {
        FfiConverter<PolicyDecision, RustBuffer.ByValue> converter = FfiConverterTypePolicyDecision.INSTANCE;

        while (true) {
            long callCounterValue = callCounter.get();
            if (callCounterValue == 0L) {
                break;
            }

            if (callCounterValue == java.lang.Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            }

            if (callCounter.compareAndSet(callCounterValue, callCounterValue + 1L)) {
                RustBuffer.ByValue result;
                try {
                    long handle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The error being mapped is itself passed through the KeepMobileError
                    // converter, and the status of this call is checked with the same
                    // KeepMobileException handler, so mapping an error can itself raise one.
                    result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_floor_fault_decision(
                            handle,
                            FfiConverterTypeKeepMobileError.INSTANCE.lower(err),
                            status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(result);
            }
        }

        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    /** Maps an error to a `PolicyStatus`. */
    @Override
    public PolicyStatus floorFaultStatus(KeepMobileException err) {
        FfiConverter<PolicyStatus, RustBuffer.ByValue> converter = FfiConverterTypePolicyStatus.INSTANCE;

        while (true) {
            long callCounterValue = callCounter.get();
            if (callCounterValue == 0L) {
                break;
            }

            if (callCounterValue == java.lang.Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            }

            if (callCounter.compareAndSet(callCounterValue, callCounterValue + 1L)) {
                RustBuffer.ByValue result;
                try {
                    long handle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_floor_fault_status(
                            handle,
                            FfiConverterTypeKeepMobileError.INSTANCE.lower(err),
                            status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(result);
            }
        }

        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    /** Cancel an in-flight DKG session. */
    @Override
    public void frostCancelDkg(long sessionId) {
        while (true) {
            long callCounterValue = callCounter.get();
            if (callCounterValue == 0L) {
                break;
            }

            if (callCounterValue == java.lang.Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            }

            if (callCounter.compareAndSet(callCounterValue, callCounterValue + 1L)) {
                try {
                    long handle = uniffiCloneHandle();
                    // Only this method and frostDkgDiscard pass
                    // UniffiNullRustCallStatusErrorHandler instead of KeepMobileException's
                    // handler. Keep that choice in step with the native function's declared
                    // errors.
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // sessionId goes through the unsigned 64-bit converter. Java long is signed,
                    // so an id of 2^63 (9223372036854775808) or above has no positive Java value.
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_frost_cancel_dkg(
                            handle,
                            FfiConverterULong.INSTANCE.lower(sessionId),
                            status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                    return;
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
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

    /** Begin a FROST DKG ceremony. */
    @Override
    public String frostDkgBegin(String input) {
        FfiConverter<String, RustBuffer.ByValue> converter = FfiConverterString.INSTANCE;

        while (true) {
            long callCounterValue = callCounter.get();
            if (callCounterValue == 0L) {
                break;
            }

            if (callCounterValue == java.lang.Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            }

            if (callCounter.compareAndSet(callCounterValue, callCounterValue + 1L)) {
                RustBuffer.ByValue result;
                try {
                    long handle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_frost_dkg_begin(
                            handle,
                            FfiConverterString.INSTANCE.lower(input),
                            status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(result);
            }
        }

        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    /** Discard a pending DKG session. */
    @Override
    public void frostDkgDiscard(String sessionKey) {
        while (true) {
            long callCounterValue = callCounter.get();
            if (callCounterValue == 0L) {
                break;
            }

            if (callCounterValue == java.lang.Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            }

            if (callCounter.compareAndSet(callCounterValue, callCounterValue + 1L)) {
                try {
                    long handle = uniffiCloneHandle();
                    // Uses the null status handler, as frostCancelDkg does, not
                    // KeepMobileException's.
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_frost_dkg_discard(
                            handle,
                            FfiConverterString.INSTANCE.lower(sessionKey),
                            status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                    return;
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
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

    /** Generate FROST shares as a <c>FrostGenerationResult</c>. */
    @Override
    public FrostGenerationResult frostGenerate(short min_signers, short max_signers, String deviceUdid, String blueprintGroupDomain) {
        FfiConverter<FrostGenerationResult, RustBuffer.ByValue> converter = FfiConverterTypeFrostGenerationResult.INSTANCE;

        while (true) {
            long callCounterValue = callCounter.get();
            if (callCounterValue == 0L) {
                break;
            }

            if (callCounterValue == java.lang.Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            }

            if (callCounter.compareAndSet(callCounterValue, callCounterValue + 1L)) {
                RustBuffer.ByValue result;
                try {
                    long handle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // min_signers must come before max_signers; swapping them would swap the
                    // threshold and the total. Java short tops out at 32767, so unsigned 16-bit
                    // counts above that have no positive short.
                    result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_frost_generate(
                            handle,
                            FfiConverterUShort.INSTANCE.lower(min_signers),
                            FfiConverterUShort.INSTANCE.lower(max_signers),
                            FfiConverterString.INSTANCE.lower(deviceUdid),
                            FfiConverterString.INSTANCE.lower(blueprintGroupDomain),
                            status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(result);
            }
        }

        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    /** Run a FROST DKG and return this keeper's share info. */
    @Override
    public ShareInfo frostRunDkg(DkgConfig config, String udid, String sessionKeyHex, long sessionExpiresAt, DkgProgressCallback progressCallback) {
        FfiConverter<ShareInfo, RustBuffer.ByValue> converter = FfiConverterTypeShareInfo.INSTANCE;

        while (true) {
            long callCounterValue = callCounter.get();
            if (callCounterValue == 0L) {
                break;
            }

            if (callCounterValue == java.lang.Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            }

            if (callCounter.compareAndSet(callCounterValue, callCounterValue + 1L)) {
                RustBuffer.ByValue result;
                try {
                    long handle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The DKG runs synchronously on this thread while holding one count, so a
                    // destroy() during it only defers the free until this call returns.
                    result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_frost_run_dkg(
                            handle,
                            FfiConverterTypeDkgConfig.INSTANCE.lower(config),
                            FfiConverterString.INSTANCE.lower(udid),
                            FfiConverterString.INSTANCE.lower(sessionKeyHex),
                            FfiConverterULong.INSTANCE.lower(sessionExpiresAt),
                            FfiConverterTypeDkgProgressCallback.INSTANCE.lower(progressCallback),
                            status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(result);
            }
        }

        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    /** Split the supplied secret into shares. */
    @Override
    public FrostGenerationResult frostSplit(String secretKey, short min_shares, short max_shares, String deviceUdid, String blueprintGroupDomain) {
        FfiConverter<FrostGenerationResult, RustBuffer.ByValue> converter = FfiConverterTypeFrostGenerationResult.INSTANCE;

        while (true) {
            long callCounterValue = callCounter.get();
            if (callCounterValue == 0L) {
                break;
            }

            if (callCounterValue == java.lang.Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            }

            if (callCounter.compareAndSet(callCounterValue, callCounterValue + 1L)) {
                RustBuffer.ByValue result;
                try {
                    long handle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The secret travels as a String through the string converter. min_shares
                    // precedes max_shares, with the same signed-short limit of 32767 as in
                    // frostGenerate.
                    result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_frost_split(
                            handle,
                            FfiConverterString.INSTANCE.lower(secretKey),
                            FfiConverterUShort.INSTANCE.lower(min_shares),
                            FfiConverterUShort.INSTANCE.lower(max_shares),
                            FfiConverterString.INSTANCE.lower(deviceUdid),
                            FfiConverterString.INSTANCE.lower(blueprintGroupDomain),
                            status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(result);
            }
        }

        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }
}
