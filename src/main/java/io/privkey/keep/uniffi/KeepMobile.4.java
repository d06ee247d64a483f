package io.privkey.keep.uniffi;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.CommonUtils;
import unnamed.IllegalStateReporter;
import unnamed.UnsignedShort;

/**
 * Wraps one native KeepMobile object. Every method follows the same pattern: it takes a slot on
 * callCounter, makes one native call, then gives the slot back. Whichever thread brings the
 * counter to zero runs the cleanable, so the native object is never released while a call is still
 * using it.
 */
@SuppressWarnings({"unchecked", "RedundantUnsignedShift", "CascadeIf", "RedundantSuppression", "ClassName", "MissingJavadocMethod", "OverloadMethodsDeclarationOrder", "LocalVariableName"})
public class KeepMobile implements Disposable, AutoCloseable, KeepMobileInterface {

    // Number of calls in flight plus one while the object is alive; zero once destroyed.
    private final AtomicLong callCounter;
    // Runs once the counter reaches zero. It may run on any thread that finishes a call, not only
    // the thread that destroyed the object.
    private final UniffiCleaner.Cleanable cleanable;


    // Passes the relay list to the native object. Errors reported through the call status go to
    // KeepMobileException.ErrorHandler.
    @Override
    public void initialize(List<String> relays) {
        // Compare-and-set retry loop. A concurrent call or destroy can change the counter between
        // the read and the update, so the read is repeated until the increment succeeds or the
        // counter hits zero.
        while (true) {
            long counter = callCounter.get();
            // Zero means the object is already destroyed. Once zero, the counter is never
            // incremented again, so no call can start after cleanup is due.
            if (counter == 0L) {
                break;
            }

            // An increment from Long.MAX_VALUE would wrap to a negative count and break the zero
            // test. The call is refused and reported instead.
            if (counter == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }

            // The increment only succeeds if no other thread changed the counter since the read.
            // For example, if two threads both read 3, only one moves it to 4 and the other loops,
            // reads 4 and tries again.
            if (callCounter.compareAndSet(counter, counter + 1)) {
                try {

                    // The handle is taken only after the slot is held, so the native object stays
                    // alive for the whole call.
                    long pointer = this.uniffiCloneHandle();

                    KeepMobileException.ErrorHandler _errorHandler = KeepMobileException.ErrorHandler;
                    // A fresh status per call is filled in by the native side and must not be
                    // shared between threads.
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_initialize(pointer, ((FfiConverterRustBuffer) FfiConverterSequenceString.INSTANCE).lower((Object)(relays)), _status);
                    // The status is checked right after the native call and before any return
                    // value is used. An error set on the native side surfaces here through the
                    // given handler rather than as a normal return.
                    Keep_mobileKt.uniffiCheckCallStatus(_errorHandler, _status);
                    return;

                } finally {
                    // This runs on normal return and on a thrown error alike, so every successful
                    // increment is matched by exactly one decrement. If a destroy happened during
                    // the call, this decrement is the one that reaches zero.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable c = cleanable;
                        // The null test guards the read of the field before cleanup runs.
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
            }
        }
        // Only reached when the counter was zero, meaning the object was destroyed before the call
        // could start. If reporting returns, the method returns with no native call made.
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
    }


    // Same pattern as initialize, with a proxy address and port also passed.
    @Override
    public void initializeWithProxy_3IiRHeE(List<String> relays, String proxyAddr, short proxyPort) {
        while (true) {
            long counter = callCounter.get();
            if (counter == 0L) {
                break;
            }

            if (counter == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }

            if (callCounter.compareAndSet(counter, counter + 1)) {
                try {

                    long pointer = this.uniffiCloneHandle();

                    KeepMobileException.ErrorHandler _errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    // The port is a Java short sent as an unsigned 16-bit value. Ports up to 32767
                    // pass unchanged. Higher ports must be given as their negative short form:
                    // 8080 stays 8080, while 65535 is passed as (short) -1.
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_initialize_with_proxy(pointer, ((FfiConverterRustBuffer) FfiConverterSequenceString.INSTANCE).lower((Object)(relays)), FfiConverterString.INSTANCE.lower(proxyAddr), FfiConverterUShort.INSTANCE.lower_xj2QHRw(proxyPort), _status);
                    Keep_mobileKt.uniffiCheckCallStatus(_errorHandler, _status);
                    return;

                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable c = cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
    }


    // No error type is declared for this call. The null handler is used, so a status error here is
    // not turned into a KeepMobileException.
    @Override
    public void invalidateLiveNode() {
        while (true) {
            long counter = callCounter.get();
            if (counter == 0L) {
                break;
            }

            if (counter == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }

            if (callCounter.compareAndSet(counter, counter + 1)) {
                try {

                    long pointer = this.uniffiCloneHandle();

                    // This handler differs from the fallible methods, which use
                    // KeepMobileException.ErrorHandler.
                    UniffiNullRustCallStatusErrorHandler _errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_invalidate_live_node(pointer, _status);
                    Keep_mobileKt.uniffiCheckCallStatus(_errorHandler, _status);
                    return;

                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable c = cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
    }


    // Returns the list lifted from the native buffer.
    @Override
    public List<String> listTrustedWardens() {
        while (true) {
            long counter = callCounter.get();
            if (counter == 0L) {
                break;
            }

            if (counter == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                // When the call is refused and reporting returns, the caller gets null rather than
                // a list. The same holds for every list- or object-returning method here.
                return null;
            }

            if (callCounter.compareAndSet(counter, counter + 1)) {
                try {

                    long pointer = this.uniffiCloneHandle();

                    KeepMobileException.ErrorHandler _errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    RustBuffer.ByValue _retval = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_list_trusted_wardens(pointer, _status);
                    Keep_mobileKt.uniffiCheckCallStatus(_errorHandler, _status);
                    return (List<String>)FfiConverterSequenceString.INSTANCE.lift(_retval);

                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable c = cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }


    @Override
    public List<String> listQuarantinedShares() {
        while (true) {
            long counter = callCounter.get();
            if (counter == 0L) {
                break;
            }

            if (counter == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }

            if (callCounter.compareAndSet(counter, counter + 1)) {
                try {

                    long pointer = this.uniffiCloneHandle();

                    KeepMobileException.ErrorHandler _errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    RustBuffer.ByValue _retval = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_list_quarantined_shares(pointer, _status);
                    Keep_mobileKt.uniffiCheckCallStatus(_errorHandler, _status);
                    return (List<String>)FfiConverterSequenceString.INSTANCE.lift(_retval);

                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable c = cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }


    @Override
    public void markShareBackedUp(String idHex) {
        while (true) {
            long counter = callCounter.get();
            if (counter == 0L) {
                break;
            }

            if (counter == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }

            if (callCounter.compareAndSet(counter, counter + 1)) {
                try {

                    long pointer = this.uniffiCloneHandle();

                    KeepMobileException.ErrorHandler _errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_mark_share_backed_up(pointer, FfiConverterString.INSTANCE.lower(idHex), _status);
                    Keep_mobileKt.uniffiCheckCallStatus(_errorHandler, _status);
                    return;

                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable c = cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
    }


    // The result is lifted through an optional converter. Null can therefore mean either that no
    // pending share exists, or that the call was refused as destroyed or overflowing.
    @Override
    public PendingShareInfo pendingDkgShare() {
        while (true) {
            long counter = callCounter.get();
            if (counter == 0L) {
                break;
            }

            if (counter == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }

            if (callCounter.compareAndSet(counter, counter + 1)) {
                try {

                    long pointer = this.uniffiCloneHandle();

                    KeepMobileException.ErrorHandler _errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    RustBuffer.ByValue _retval = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_pending_dkg_share(pointer, _status);
                    Keep_mobileKt.uniffiCheckCallStatus(_errorHandler, _status);
                    // The lift only happens after the status check, so a failed call never decodes
                    // its buffer.
                    return (PendingShareInfo)FfiConverterOptionalTypePendingShareInfo.INSTANCE.lift(_retval);

                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable c = cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }


    // Returns false both as a real native answer and when the call is refused. Callers cannot tell
    // these apart from the return value alone.
    @Override
    public boolean pinRemovalWouldHold(String relayUrl, String share) {
        while (true) {
            long counter = callCounter.get();
            if (counter == 0L) {
                break;
            }

            if (counter == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return false;
            }

            if (callCounter.compareAndSet(counter, counter + 1)) {
                try {

                    long pointer = this.uniffiCloneHandle();

                    KeepMobileException.ErrorHandler _errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    byte _retval = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_pin_removal_would_hold(pointer, FfiConverterString.INSTANCE.lower(relayUrl), FfiConverterString.INSTANCE.lower(share), _status);
                    Keep_mobileKt.uniffiCheckCallStatus(_errorHandler, _status);
                    // The native side returns a single byte, which the boolean converter turns
                    // into the result.
                    return (boolean)FfiConverterBoolean.INSTANCE.lift(_retval);

                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable c = cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return false;
    }


    // All three strings are lowered before the native call, in argument order.
    @Override
    public ShareInfo importShare(String shareStr, String verifyingKey, String label) {
        while (true) {
            long counter = callCounter.get();
            if (counter == 0L) {
                break;
            }

            if (counter == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }

            if (callCounter.compareAndSet(counter, counter + 1)) {
                try {

                    long pointer = this.uniffiCloneHandle();

                    KeepMobileException.ErrorHandler _errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    RustBuffer.ByValue _retval = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_import_share(pointer, FfiConverterString.INSTANCE.lower(shareStr), FfiConverterString.INSTANCE.lower(verifyingKey), FfiConverterString.INSTANCE.lower(label), _status);
                    Keep_mobileKt.uniffiCheckCallStatus(_errorHandler, _status);
                    return (ShareInfo)FfiConverterTypeShareInfo.INSTANCE.lift(_retval);

                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable c = cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }


    @Override
    public PolicyInfo importPolicy(String policyJson) {
        while (true) {
            long counter = callCounter.get();
            if (counter == 0L) {
                break;
            }

            if (counter == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }

            if (callCounter.compareAndSet(counter, counter + 1)) {
                try {

                    long pointer = this.uniffiCloneHandle();

                    KeepMobileException.ErrorHandler _errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    RustBuffer.ByValue _retval = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_import_policy(pointer, FfiConverterString.INSTANCE.lower(policyJson), _status);
                    Keep_mobileKt.uniffiCheckCallStatus(_errorHandler, _status);
                    return (PolicyInfo)FfiConverterTypePolicyInfo.INSTANCE.lift(_retval);

                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable c = cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }


    // The byte array is lowered into a native buffer before the call.
    @Override
    public ShareInfo importNsec(byte[] nsecBytes, String label) {
        while (true) {
            long counter = callCounter.get();
            if (counter == 0L) {
                break;
            }

            if (counter == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }

            if (callCounter.compareAndSet(counter, counter + 1)) {
                try {

                    long pointer = this.uniffiCloneHandle();

                    KeepMobileException.ErrorHandler _errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    RustBuffer.ByValue _retval = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_import_nsec(pointer, ((FfiConverterRustBuffer) FfiConverterByteArray.INSTANCE).lower((Object)(nsecBytes)), FfiConverterString.INSTANCE.lower(label), _status);
                    Keep_mobileKt.uniffiCheckCallStatus(_errorHandler, _status);
                    return (ShareInfo)FfiConverterTypeShareInfo.INSTANCE.lift(_retval);

                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable c = cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }


    @Override
    public List<String> heldRelays(List<String> relayUrls) {
        while (true) {
            long counter = callCounter.get();
            if (counter == 0L) {
                break;
            }

            if (counter == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }

            if (callCounter.compareAndSet(counter, counter + 1)) {
                try {

                    long pointer = this.uniffiCloneHandle();

                    KeepMobileException.ErrorHandler _errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    RustBuffer.ByValue _retval = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_held_relays(pointer, ((FfiConverterRustBuffer) FfiConverterSequenceString.INSTANCE).lower((Object)(relayUrls)), _status);
                    Keep_mobileKt.uniffiCheckCallStatus(_errorHandler, _status);
                    return (List<String>)FfiConverterSequenceString.INSTANCE.lift(_retval);

                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable c = cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }


    @Override
    public List<StoredShareInfo> listShares() {
        while (true) {
            long counter = callCounter.get();
            if (counter == 0L) {
                break;
            }

            if (counter == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }

            if (callCounter.compareAndSet(counter, counter + 1)) {
                try {

                    long pointer = this.uniffiCloneHandle();

                    // Infallible like invalidateLiveNode. Only the null handler checks the status.
                    UniffiNullRustCallStatusErrorHandler _errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    RustBuffer.ByValue _retval = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_list_shares(pointer, _status);
                    Keep_mobileKt.uniffiCheckCallStatus(_errorHandler, _status);
                    return (List<StoredShareInfo>)FfiConverterSequenceTypeStoredShareInfo.INSTANCE.lift(_retval);

                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable c = cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }


    // Infallible native call. Returns null only when the call is refused.
    @Override
    public List<KeyHealthStatusInfo> healthStatusList() {
        while (true) {
            long counter = callCounter.get();
            if (counter == 0L) {
                break;
            }

            if (counter == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }

            if (callCounter.compareAndSet(counter, counter + 1)) {
                try {

                    long pointer = this.uniffiCloneHandle();

                    UniffiNullRustCallStatusErrorHandler _errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    RustBuffer.ByValue _retval = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_health_status_list(pointer, _status);
                    Keep_mobileKt.uniffiCheckCallStatus(_errorHandler, _status);
                    return (List<KeyHealthStatusInfo>)FfiConverterSequenceTypeKeyHealthStatusInfo.INSTANCE.lift(_retval);

                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable c = cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }


    // nowEpoch is lowered with the ULong converter. The result is a list of UnsignedShort values
    // lifted from the native buffer.
    @Override
    public List<UnsignedShort> healthCheck_VKZWuLQ(long nowEpoch) {
        while (true) {
            long counter = callCounter.get();
            if (counter == 0L) {
                break;
            }

            if (counter == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }

            if (callCounter.compareAndSet(counter, counter + 1)) {
                try {

                    long pointer = this.uniffiCloneHandle();

                    KeepMobileException.ErrorHandler _errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    RustBuffer.ByValue _retval = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_health_check(pointer, FfiConverterULong.INSTANCE.lower_VKZWuLQ(nowEpoch), _status);
                    Keep_mobileKt.uniffiCheckCallStatus(_errorHandler, _status);
                    return (List<UnsignedShort>)FfiConverterSequenceUShort.INSTANCE.lift(_retval);

                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable c = cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }

}
