/*
 * Wraps a native approver-handler object reached through the UniFFI bindings and exposes its
 * pairing, request-approval, freeze and lifecycle operations as Java methods. Each operation
 * follows the same path: reserve a slot in the shared call counter, clone the native handle, lower
 * the arguments with FfiConverter instances, call the matching UniffiLib function, check the
 * returned call status, release the slot, and lift any returned RustBuffer into a Java value. The
 * counter and the wasDestroyed flag together decide when the native object is freed. destroy()
 * drops the owner's count once, and whichever of destroy() or a finishing call brings the counter
 * to zero calls clean() on the cleanable registered with UniffiCleanAction.
 */
package io.privkey.keep.uniffi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.CommonUtils;
import unnamed.IllegalStateReporter;

/**
 * Implements AutoCloseable as well as Disposable, so it works in try-with-resources; close() and
 * destroy() end in the same release path.
 */
public class ApproverHandler implements Disposable, AutoCloseable, ApproverHandlerInterface
{

    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Flipped from false to true at most once by destroy(). This ensures the owner's single count
     * is dropped only one time, however often destroy() or close() is called.
     */
    private final AtomicBoolean wasDestroyed;
    // One count for the owner plus one per running call; reaching zero frees the native object.
    private final AtomicLong callCounter;
    /**
     * Native handle owned by this wrapper. It is 0 only for the NoHandle constructor:
     * uniffiCloneHandle rejects that value and UniffiCleanAction skips it.
     */
    private final long handle;
    /**
     * Null only for NoHandle objects. Every release site checks for null before calling clean(),
     * so those objects never reach the native free function.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * The counter starts at 1, which is the owner's count that destroy() later drops. The cleaner
     * comes from UniffiLib and receives this wrapper together with an action that holds only the
     * raw handle value.
     */
    public ApproverHandler(final UniffiWithHandle withHandle, final long handle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * Builds a wrapper with no native object behind it. Any operation then fails inside
     * uniffiCloneHandle with InternalException, and destroy() only flips the flag and lowers the
     * counter.
     */
    public ApproverHandler(final NoHandle noHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = 0L;
        this.cleanable = null;
    }

    /**
     * newHandle runs as the argument to this(...), so a failed native constructor throws before
     * any field is set and before anything is registered with the cleaner.
     */
    public ApproverHandler(final KeepMobile keepMobile) {
        this(UniffiWithHandle.INSTANCE, newHandle(keepMobile));
    }

    /**
     * Asks the native library for a second handle to the same object. Every operation passes this
     * clone, never this.handle itself, to its native function. Any Throwable raised here,
     * including the InternalException for a zero handle, is rethrown unchanged through
     * sneakyThrow.
     */
    public final long uniffiCloneHandle() {
        try {
            if (this.handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long cloned = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_clone_approverhandler(this.handle, status);
            // The status written by the clone call is checked before the cloned value is returned,
            // so a failed clone never reaches a method call.
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            return cloned;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    public final long getHandle() {
        return this.handle;
    }

    /**
     * Reports only whether destroy() has run. The native object may still be alive while calls
     * that started earlier hold slots in the counter.
     */
    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    @Override
    public synchronized void close() {
        this.destroy();
    }

    @Override
    public void acknowledgeAlerts_VKZWuLQ(final long upToId) {
        // The loop only repeats when another thread changed the counter between the read and the
        // compare-and-set.
        while(true) {
            long _prev = this.callCounter.get();
            // A zero count means the native object has been freed or is being freed. The method
            // reports this through IllegalStateReporter and returns without touching the handle.
            if (_prev == 0L) {
                IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
                return;
            }

            // Refusing at Long.MAX_VALUE keeps _prev + 1 from wrapping to a negative count.
            if (_prev == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }

            // Succeeds only if no other thread changed the count since it was read; on failure the
            // loop rereads and tries again.
            if (this.callCounter.compareAndSet(_prev, _prev + 1L)) {
                try {
                    long _liftArg = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // upToId is lowered as an unsigned 64-bit value through FfiConverterULong, so
                    // a negative Java long is passed through that converter rather than rejected
                    // here.
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_approverhandler_acknowledge_alerts(_liftArg, FfiConverterULong.INSTANCE.lower_VKZWuLQ(upToId), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                    return;
                } finally {
                    // Runs whether the native call succeeded or threw, so a failing call still
                    // gives its slot back. Only the decrement that reaches 0 calls clean(), which
                    // prevents a double free when several calls finish together.
                    if (this.callCounter.decrementAndGet() == 0L && this.cleanable != null) {
                        this.cleanable.clean();
                    }
                }
            }
        }
    }

    @Override
    public PairingStart beginPairing(String approverName, byte[] challenge, String nodeId) {
        FfiConverterTypePairingStart _retval = FfiConverterTypePairingStart.INSTANCE;

        while(true) {
            long _prev = this.callCounter.get();
            if (_prev == 0L) {
                IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
                return null;
            }

            if (_prev == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }

            if (this.callCounter.compareAndSet(_prev, _prev + 1L)) {
                RustBuffer.ByValue _value;
                try {
                    long _liftArg = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    FfiConverterString stringConverter = FfiConverterString.INSTANCE;
                    // The name, challenge bytes and node id are each lowered to RustBuffers before
                    // the native call. challenge goes through the byte-array converter and both
                    // strings through FfiConverterString.
                    _value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_approverhandler_begin_pairing(_liftArg, stringConverter.lower(approverName), ((FfiConverterRustBuffer)FfiConverterByteArray.INSTANCE).lower(challenge), stringConverter.lower(nodeId), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L && this.cleanable != null) {
                        this.cleanable.clean();
                    }
                }

                // Lifting happens after the finally block has released the slot. Decoding the
                // returned buffer needs only _value, not the native handle.
                return (PairingStart)((FfiConverterRustBuffer)_retval).lift(_value);
            }
        }
    }

    @Override
    public void destroy() {
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L && this.cleanable != null) {
            this.cleanable.clean();
        }

    }

    @Override
    public void shutdown() {
        while(true) {
            long _prev = this.callCounter.get();
            if (_prev == 0L) {
                IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
                return;
            }

            if (_prev == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }

            if (this.callCounter.compareAndSet(_prev, _prev + 1L)) {
                try {
                    long _liftArg = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_approverhandler_shutdown(_liftArg, status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                    return;
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L && this.cleanable != null) {
                        this.cleanable.clean();
                    }
                }
            }
        }
    }

    @Override
    public void finishPairing(byte[] msgB, List<byte[]> keys0, ApproverCallbacks callbacks) {
        while(true) {
            long _prev = this.callCounter.get();
            if (_prev == 0L) {
                IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
                return;
            }

            if (_prev == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }

            if (this.callCounter.compareAndSet(_prev, _prev + 1L)) {
                try {
                    long _liftArg = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_approverhandler_finish_pairing(_liftArg, ((FfiConverterRustBuffer)FfiConverterByteArray.INSTANCE).lower(msgB), ((FfiConverterRustBuffer)FfiConverterSequenceByteArray.INSTANCE).lower(keys0), FfiConverterTypeApproverCallbacks.INSTANCE.lower(callbacks), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                    return;
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L && this.cleanable != null) {
                        this.cleanable.clean();
                    }
                }
            }
        }
    }

    @Override
    public void start(ApproverCallbacks callbacks) {
        while(true) {
            long _prev = this.callCounter.get();
            if (_prev == 0L) {
                IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
                return;
            }

            if (_prev == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }

            if (this.callCounter.compareAndSet(_prev, _prev + 1L)) {
                try {
                    long _liftArg = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_approverhandler_start(_liftArg, FfiConverterTypeApproverCallbacks.INSTANCE.lower(callbacks), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                    return;
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L && this.cleanable != null) {
                        this.cleanable.clean();
                    }
                }
            }
        }
    }

    @Override
    public void stop() {
        while(true) {
            long _prev = this.callCounter.get();
            if (_prev == 0L) {
                IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
                return;
            }

            if (_prev == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }

            if (this.callCounter.compareAndSet(_prev, _prev + 1L)) {
                try {
                    long _liftArg = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_approverhandler_stop(_liftArg, status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                    return;
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L && this.cleanable != null) {
                        this.cleanable.clean();
                    }
                }
            }
        }
    }

    @Override
    public void forget() {
        while(true) {
            long _prev = this.callCounter.get();
            if (_prev == 0L) {
                IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
                return;
            }

            if (_prev == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }

            if (this.callCounter.compareAndSet(_prev, _prev + 1L)) {
                try {
                    long _liftArg = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_approverhandler_forget(_liftArg, status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                    return;
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L && this.cleanable != null) {
                        this.cleanable.clean();
                    }
                }
            }
        }
    }

    @Override
    public void freeze(String reason) {
        while(true) {
            long _prev = this.callCounter.get();
            if (_prev == 0L) {
                IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
                return;
            }

            if (_prev == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }

            if (this.callCounter.compareAndSet(_prev, _prev + 1L)) {
                try {
                    long _liftArg = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_approverhandler_freeze(_liftArg, ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lower(reason), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                    return;
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L && this.cleanable != null) {
                        this.cleanable.clean();
                    }
                }
            }
        }
    }

    @Override
    public void sendUnfreeze(String kpShareHex, byte[] signedKeeperPlistCborJws) {
        while(true) {
            long _prev = this.callCounter.get();
            if (_prev == 0L) {
                IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
                return;
            }

            if (_prev == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }

            if (this.callCounter.compareAndSet(_prev, _prev + 1L)) {
                try {
                    long _liftArg = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_approverhandler_send_unfreeze(_liftArg, ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lower(kpShareHex), ((FfiConverterRustBuffer) FfiConverterByteArray.INSTANCE).lower(signedKeeperPlistCborJws), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                    return;
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L && this.cleanable != null) {
                        this.cleanable.clean();
                    }
                }
            }
        }
    }

    @Override
    public List<ApprovalRequest> waitingRequests() {
        FfiConverterSequenceTypeApprovalRequest _retval = FfiConverterSequenceTypeApprovalRequest.INSTANCE;

        while(true) {
            long _prev = this.callCounter.get();
            if (_prev == 0L) {
                IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
                return null;
            }

            if (_prev == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }

            if (this.callCounter.compareAndSet(_prev, _prev + 1L)) {
                RustBuffer.ByValue _value;
                try {
                    long _liftArg = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    _value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_approverhandler_waiting_requests(_liftArg, status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L && this.cleanable != null) {
                        this.cleanable.clean();
                    }
                }

                return (List<ApprovalRequest>)((FfiConverterRustBuffer)_retval).lift(_value);
            }
        }
    }

    @Override
    public byte[] decisionDigest(String requestId, boolean approved) {
        FfiConverterByteArray _retval = FfiConverterByteArray.INSTANCE;

        while(true) {
            long _prev = this.callCounter.get();
            if (_prev == 0L) {
                IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
                return null;
            }

            if (_prev == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }

            if (this.callCounter.compareAndSet(_prev, _prev + 1L)) {
                RustBuffer.ByValue _value;
                try {
                    long _liftArg = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    _value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_approverhandler_decision_digest(_liftArg, FfiConverterString.INSTANCE.lower(requestId), FfiConverterBoolean.INSTANCE.lower(approved), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L && this.cleanable != null) {
                        this.cleanable.clean();
                    }
                }

                return (byte[])((FfiConverterRustBuffer)_retval).lift(_value);
            }
        }
    }

    @Override
    public byte[] unfreezeDigest(String requestId) {
        FfiConverterByteArray _retval = FfiConverterByteArray.INSTANCE;

        while(true) {
            long _prev = this.callCounter.get();
            if (_prev == 0L) {
                IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
                return null;
            }

            if (_prev == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }

            if (this.callCounter.compareAndSet(_prev, _prev + 1L)) {
                RustBuffer.ByValue _value;
                try {
                    long _liftArg = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    _value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_approverhandler_unfreeze_digest(_liftArg, ((FfiConverterRustBuffer)FfiConverterOptionalString.INSTANCE).lower(requestId), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L && this.cleanable != null) {
                        this.cleanable.clean();
                    }
                }

                return (byte[])((FfiConverterRustBuffer)_retval).lift(_value);
            }
        }
    }

    @Override
    public void sendDecision(String requestId, boolean approved, byte[] signedDecisionCborJws) {
        while(true) {
            long _prev = this.callCounter.get();
            if (_prev == 0L) {
                IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
                return;
            }

            if (_prev == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }

            if (this.callCounter.compareAndSet(_prev, _prev + 1L)) {
                try {
                    long _liftArg = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_approverhandler_send_decision(_liftArg, FfiConverterString.INSTANCE.lower(requestId), FfiConverterBoolean.INSTANCE.lower(approved), ((FfiConverterRustBuffer)FfiConverterByteArray.INSTANCE).lower(signedDecisionCborJws), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                    return;
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L && this.cleanable != null) {
                        this.cleanable.clean();
                    }
                }
            }
        }
    }

    @Override
    public ApproverStatus status() {
        FfiConverterTypeApproverStatus _retval = FfiConverterTypeApproverStatus.INSTANCE;

        while(true) {
            long _prev = this.callCounter.get();
            if (_prev == 0L) {
                IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
                return null;
            }

            if (_prev == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }

            if (this.callCounter.compareAndSet(_prev, _prev + 1L)) {
                RustBuffer.ByValue _value;
                try {
                    long _liftArg = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    _value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_approverhandler_status(_liftArg, status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L && this.cleanable != null) {
                        this.cleanable.clean();
                    }
                }

                return (ApproverStatus)((FfiConverterRustBuffer)_retval).lift(_value);
            }
        }
    }

    @Override
    public byte[] pairingAttestationChallenge(String pairingId) {
        FfiConverterByteArray _retval = FfiConverterByteArray.INSTANCE;

        while(true) {
            long _prev = this.callCounter.get();
            if (_prev == 0L) {
                IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
                return null;
            }

            if (_prev == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }

            if (this.callCounter.compareAndSet(_prev, _prev + 1L)) {
                RustBuffer.ByValue _value;
                try {
                    long _liftArg = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    _value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_approverhandler_pairing_attestation_challenge(_liftArg, FfiConverterString.INSTANCE.lower(pairingId), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L && this.cleanable != null) {
                        this.cleanable.clean();
                    }
                }

                return (byte[])((FfiConverterRustBuffer)_retval).lift(_value);
            }
        }
    }

    /**
     * Gives other code the same counter protection as the methods above. block receives a freshly
     * cloned handle, and the counter stays raised until block returns or throws. The result is
     * cast to R without a check, and null is returned on the destroyed and saturated paths.
     */
    public final <R> R callWithHandle$app(final Function1 block) {
        while(true) {
            long _prev = this.callCounter.get();
            if (_prev == 0L) {
                IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
                return null;
            }

            if (_prev == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return null;
            }

            if (this.callCounter.compareAndSet(_prev, _prev + 1L)) {
                try {
                    // The clone is taken inside the try block, so a failing clone still releases
                    // the slot in the finally block.
                    return (R) block.invoke(this.uniffiCloneHandle());
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L && this.cleanable != null) {
                        this.cleanable.clean();
                    }
                }
            }
        }
    }

    /**
     * Lowers the KeepMobile argument and asks the native constructor for a new handle. The status
     * is checked before the handle is returned, so a failure throws instead of yielding an
     * unusable handle.
     */
    private static long newHandle(final KeepMobile keepMobile) {
        KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long newHandle = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_constructor_approverhandler_new(FfiConverterTypeKeepMobile.INSTANCE.lower(keepMobile), status);
        Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        return newHandle;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds no members. Its public constructor only delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Holds only the raw handle value, not the wrapper, and is the action passed to the cleaner by
     * the handle constructor.
     */
    private static final class UniffiCleanAction implements Runnable {

        private final long handle;

        public UniffiCleanAction(final long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // A zero handle has no native object behind it, so there is nothing to free.
            if (this.handle == 0L) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // Frees the native object once. The status is checked afterwards with
            // UniffiNullRustCallStatusErrorHandler.
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_free_approverhandler(this.handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        }
    }


}
