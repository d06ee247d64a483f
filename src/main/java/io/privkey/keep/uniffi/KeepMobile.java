/*
 * Wraps one native keep_mobile object, held as a long handle, and forwards most methods to a
 * single UniffiLib function each. A reference count starts at 1 for the object itself. Each call
 * claims a slot by compare-and-set, clones the handle, lowers its arguments with FfiConverter
 * singletons, checks a fresh UniffiRustCallStatus through Keep_mobileKt.uniffiCheckCallStatus,
 * releases the slot in a finally block and lifts any result back to Java. destroy() or close()
 * drops the initial reference once, and the release that reaches zero runs the registered
 * Cleanable, which frees the handle. A count of zero or Long.MAX_VALUE is reported to
 * IllegalStateReporter instead of calling native code.
 */
package io.privkey.keep.uniffi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.CommonUtils;
import unnamed.IllegalStateReporter;
import unnamed.ULong;
import unnamed.UnsignedShort;

/**
 * Every getter here asks the native side each time and nothing is cached in Java, so two reads can
 * differ if another thread changed the native state in between. The only Java-side state is the
 * handle and the three lifecycle fields below.
 */
public class KeepMobile implements Disposable, AutoCloseable, KeepMobileInterface {

    /**
     * Static and holding only the handle as a long, so the cleanup action keeps no reference to
     * the KeepMobile that registered it. It is what Cleanable.clean() runs once the count reaches
     * zero.
     */
    private static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // A zero handle is never sent to the free function; the action just returns.
            if (this.handle == 0L) {
                return;
            }
            // Freeing is checked with UniffiNullRustCallStatusErrorHandler, the same handler that
            // methods without a KeepMobileException path use, not with
            // KeepMobileException.ErrorHandler.
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // Frees the handle this action was built with, which is the one the constructor
            // received, not any clone made for a single call.
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_free_keepmobile(this.handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        }
    }

    /**
     * Single shared instance created when the class is initialized; Companion declares no members
     * beyond its two constructors.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Flipped from false to true by the first destroy() or close(). Its compareAndSet lets only
     * that first caller drop the object's own reference, so repeated destroy() calls cannot push
     * the count below the number of calls in flight.
     */
    private final AtomicBoolean wasDestroyed;
    /**
     * Reference count: 1 for the object itself plus 1 for each call in progress. It is only raised
     * from a nonzero value, so once it reaches 0 it stays there and every later call is refused.
     * For example, two concurrent calls on a live object make it 3.
     */
    private final AtomicLong callCounter;
    /**
     * Null only on objects built with NoHandle; each release that brings the count to 0 checks for
     * null before calling clean().
     */
    private final UniffiCleaner.Cleanable cleanable;
    /**
     * The handle received at construction, or 0 for NoHandle objects. The call methods of this
     * class pass clones of it, made by uniffiCloneHandle, to the native method functions.
     */
    private final long handle;

    public static final int $stable = 8;

    /**
     * Takes over the handle: the count starts at 1 and the handle is registered for freeing here,
     * so whoever created it must not free it separately. The first argument is only null-checked.
     */
    public KeepMobile(UniffiWithHandle unniffiWithHandle, long handle) {
        // getClass() on a null argument throws NullPointerException before any field is assigned
        // or anything is registered.
        unniffiWithHandle.getClass();
        this.wasDestroyed = new AtomicBoolean(false);
        // The initial 1 is the object's own reference, which only destroy() releases. Without it,
        // the first finished call would bring the count to 0 and free the handle.
        this.callCounter = new AtomicLong(1L);
        this.handle = handle;
        // register pairs this object with a UniffiCleanAction for the same handle; calling clean()
        // on the returned Cleanable is how destroy() and the call methods trigger the free.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * Stateless; the public constructor ignores its DefaultConstructorMarker argument and forwards
     * to the private no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Forwards two strings to the native add_trusted_warden function. str is required, while str2
     * goes through FfiConverterOptionalString, so null is valid for it and is sent as an absent
     * value.
     */
    @Override
    public void addTrustedWarden(String str, String str2) {
        // Throws NullPointerException for a null str before any call slot is taken, so a rejected
        // argument leaves callCounter untouched.
        str.getClass();
        // Loops until the count is 0, the count is at its limit, or this thread wins the
        // compareAndSet that claims a slot; any other outcome retries with a fresh read.
        while (true) {
            long count = this.callCounter.get();
            // A count of 0 means the object's last reference is gone and the handle may already be
            // freed. Breaking out leads to the destroyed report after the loop, with no native
            // call.
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    // Cloning happens inside the try, so if it throws (handle 0, or a failed clone
                    // status) the finally still gives the slot back.
                    long cloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    // A fresh status for this call only; the native function writes into it, and
                    // uniffiCheckCallStatus examines it with KeepMobileException.ErrorHandler
                    // right after.
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Arguments are lowered here, after the clone and inside the try, so a failure
                    // while converting str or str2 also passes through the finally.
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_add_trusted_warden(
                            cloneHandle,
                            FfiConverterString.INSTANCE.lower(str),
                            FfiConverterOptionalString.INSTANCE.lower(str2),
                            status
                    );
                    // Still inside the try: if the status check throws, the finally below runs
                    // before the exception leaves the method.
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                    return;
                } finally {
                    // Gives back this call's slot. If destroy() ran meanwhile, this decrement
                    // reaches 0 and frees the handle: count 1, call starts (2), destroy() (1),
                    // call ends (0), and clean() runs here.
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        // cleanable is null on NoHandle objects, which have no native side to
                        // free.
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
        // Reached only after a count of 0 was read; nothing native is called, and the method
        // returns once the report does.
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
    }

    /**
     * Sends requestId to the native approve_request function. Errors are checked with
     * KeepMobileException.ErrorHandler here, whereas rejectRequest checks its status with
     * UniffiNullRustCallStatusErrorHandler.
     */
    @Override
    public void approveRequest(String requestId) {
        // A null requestId fails with NullPointerException here, before a slot is claimed.
        requestId.getClass();
        while (true) {
            // Same acquisition loop as addTrustedWarden. Each method keeps its own copy, so a
            // change to the slot rules has to be made in every method of the class.
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    // The clone passed below is separate from handle; the free in
                    // UniffiCleanAction applies only to handle itself.
                    long cloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_approve_request(
                            cloneHandle,
                            FfiConverterString.INSTANCE.lower(requestId),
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

    /**
     * Asks the native side for a BackupDescriptorGaps value. Unlike most methods here, the status
     * is checked with UniffiNullRustCallStatusErrorHandler rather than the KeepMobileException
     * handler.
     */
    @Override
    public BackupDescriptorGaps backupDescriptorGaps() {
        Object result;
        // Fetched before the loop so the converter is at hand once the slot has been released.
        FfiConverterTypeBackupDescriptorGaps ffiConverterTypeBackupDescriptorGaps =
                FfiConverterTypeBackupDescriptorGaps.INSTANCE;
        // Exits as in the other methods: 0 breaks to the destroyed report, the limit returns null,
        // and a won compareAndSet makes the call.
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                // After reporting the overflow, the fallback result is null; the same null follows
                // the destroyed report at the end.
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return null;
            } else if (this.callCounter.compareAndSet(count, 1 + count)) {
                // Declared outside the try so the buffer written inside it is still in scope after
                // the finally has run.
                RustBuffer.ByValue value;
                try {
                    long cloneHandle = uniffiCloneHandle();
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
                // Lifting happens after the finally, when this call's slot is already released;
                // lift is given only the returned buffer, not the handle.
                result = ffiConverterTypeBackupDescriptorGaps.lift(value);
                return (BackupDescriptorGaps) result;
            }
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Returns the strings from the native backup_relay_config_gaps function, lifted from a
     * sequence-of-strings buffer.
     */
    @Override
    public List<String> backupRelayConfigGaps() {
        Object result;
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
                    // This variant checks its status with KeepMobileException.ErrorHandler, unlike
                    // backupDescriptorGaps just above.
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                result = ffiConverterSequenceString.lift(value);
                // The raw List cast performs no element check; the elements are whatever
                // FfiConverterSequenceString produced.
                return (List) result;
            }
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Lends a cloned handle to callback while holding a call slot, for native calls not wrapped
     * here. The callback runs inside the try, so the slot, and with it the native object, stays
     * alive until the callback returns. Its result is cast unchecked to R.
     */
    public final <R> R callWithHandle$app(Function1 callback) {
        // A null callback fails here, before any slot is claimed.
        callback.getClass();
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                // Both fallbacks return null, so a null from this method may mean a refused call
                // as well as a null result from the callback.
                return null;
            } else if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    // The clone is made first and passed to invoke boxed as a Long, since
                    // Function1 takes an Object; any exception from the callback still runs the
                    // finally.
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
        // Reached after reading 0; the callback is never invoked in that case.
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Fetches the native certificate pin holds as a CertificatePinHolds value. Its status is
     * checked with KeepMobileException.ErrorHandler, and the buffer is lifted after the slot is
     * released.
     */
    @Override
    public CertificatePinHolds certificatePinHolds() {
        Object result;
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
                result = ffiConverterTypeCertificatePinHolds.lift(value);
                return (CertificatePinHolds) result;
            }
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Passes one hostname to the native clear_certificate_pin function; clearCertificatePins takes
     * no argument and calls a separate native function.
     */
    @Override
    public void clearCertificatePin(String hostname) {
        // hostname must not be null; the check runs before the slot loop.
        hostname.getClass();
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                // A void method has nothing to hand back, so the overflow path just returns after
                // reporting.
                return;
            } else if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    long cloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_clear_certificate_pin(
                            cloneHandle,
                            FfiConverterString.INSTANCE.lower(hostname),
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

    /**
     * Calls the native clear_certificate_pins function with only the cloned handle and returns
     * nothing. A failing status surfaces from uniffiCheckCallStatus, and the finally releases the
     * slot before it leaves.
     */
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

    /**
     * Calls the native clear_signing_pre_approval function. Its status goes through
     * UniffiNullRustCallStatusErrorHandler, as does that of setSigningPreApproved.
     */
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

    /**
     * Calls the native clear_velocity_tracker function with the cloned handle only; errors are
     * checked with KeepMobileException.ErrorHandler.
     */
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

    /**
     * synchronized only serializes close() calls with each other. The work is in destroy(), whose
     * wasDestroyed check already makes every call after the first do nothing, so close() and
     * destroy() may both be used on one object.
     */
    @Override
    public synchronized void close() {
        destroy();
    }

    /**
     * Sends the mnemonic bytes, a name and a passphrase to the native create_account_from_mnemonic
     * function and lifts the resulting ShareInfo. All three arguments are required.
     */
    @Override
    public ShareInfo createAccountFromMnemonic(byte[] mnemonic, String name, String passphrase) {
        // The null checks on all three arguments run before the slot loop, so a null argument
        // never claims a slot.
        mnemonic.getClass();
        name.getClass();
        passphrase.getClass();
        Object result;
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
                    // Arguments are lowered in order (bytes, name, passphrase) after the handle is
                    // cloned and before the native call, all inside the try.
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_create_account_from_mnemonic(
                            cloneHandle,
                            FfiConverterByteArray.INSTANCE.lower(mnemonic),
                            FfiConverterString.INSTANCE.lower(name),
                            FfiConverterString.INSTANCE.lower(passphrase),
                            status
                    );
                    // If this check throws, the lift below is never reached; the finally still
                    // runs first.
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                result = ffiConverterTypeShareInfo.lift(value);
                return (ShareInfo) result;
            }
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Like createAccountFromMnemonic, with an extra int passed through
     * FfiConverterUInt.lower_WZ4Q5Ns and a different native function; the result is again a
     * ShareInfo.
     */
    @Override
    public ShareInfo createAccountFromMnemonicWithIndex_hJeF8fQ(byte[] mnemonic, String name, String passphrase, int index) {
        mnemonic.getClass();
        name.getClass();
        passphrase.getClass();
        Object result;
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
                            FfiConverterByteArray.INSTANCE.lower(mnemonic),
                            FfiConverterString.INSTANCE.lower(name),
                            FfiConverterString.INSTANCE.lower(passphrase),
                            FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(index),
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
                result = ffiConverterTypeShareInfo.lift(value);
                return (ShareInfo) result;
            }
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Sends the passphrase to the native create_backup function and returns the backup as a byte
     * array lifted from the returned buffer. passphrase is required.
     */
    @Override
    public byte[] createBackup(String passphrase) {
        passphrase.getClass();
        Object result;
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
                            FfiConverterString.INSTANCE.lower(passphrase),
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
                // Lifted after the slot is released. If the native call failed, the check above
                // has already thrown and this line is not reached.
                result = ffiConverterByteArray.lift(value);
                return (byte[]) result;
            }
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Sends str through FfiConverterOptionalString to the native delete_policy function, so null
     * is a legal argument and is sent as an absent value; hence no up-front null check.
     */
    @Override
    public void deletePolicy(String str) {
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

    /**
     * shareKey is lowered as an optional string, so null is accepted and sent as absent to the
     * native delete_relay_config function.
     */
    @Override
    public void deleteRelayConfig(String shareKey) {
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
                            FfiConverterOptionalString.INSTANCE.lower(shareKey),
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

    /**
     * Calls the native delete_share function with nothing but the cloned handle; deleteShareByKey
     * instead sends a key string to a separate function.
     */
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

    /** Deletes the share stored under the given key. */
    @Override
    public void deleteShareByKey(String keyId) {
        // The call counter keeps the native handle alive during the call; zero means destroyed.
        while (true) {
            // Reading and claiming are separate steps, so another thread can change the count
            // between them; the compareAndSet below decides which value counts.
            long callCounterValue = callCounter.get();
            if (callCounterValue == 0L) {
                break;
            }

            // Refusing at the limit keeps the count from wrapping to a negative value that would
            // never come back to 0.
            if (callCounterValue == java.lang.Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            }

            // Only a won compareAndSet enters the call; a lost one falls through to the next loop
            // pass.
            if (callCounter.compareAndSet(callCounterValue, callCounterValue + 1L)) {
                try {
                    // The clone is taken after the slot is claimed, so the count is already above
                    // 0 while cloning.
                    long handle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_delete_share_by_key(
                            handle,
                            FfiConverterString.INSTANCE.lower(keyId),
                            status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                    return;
                } finally {
                    // The count reaches 0 only once, since destroy() subtracts once and every call
                    // subtracts only what it added. So clean() is called once in all, either here
                    // or in destroy().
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

    /**
     * Releases the object's own reference. With no call in flight the count goes from 1 to 0 and
     * clean() runs at once; with calls in flight it only drops by one, and the last finishing call
     * runs clean(). Later destroy() calls find wasDestroyed true and change nothing.
     */
    @Override
    public void destroy() {
        // Only the thread that flips the flag from false to true decrements, which keeps the
        // initial reference from being released twice.
        if (wasDestroyed.compareAndSet(false, true)) {
            if (callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                // No Cleanable exists on NoHandle objects, so reaching 0 there frees nothing.
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }

    /** Discards a lost share. */
    @Override
    public QuarantineDiscard discardLostShare(String shareId) {
        // The generic FfiConverter type is enough here since only lift is used; it is applied
        // after the finally.
        FfiConverter<QuarantineDiscard, RustBuffer.ByValue> converter = FfiConverterTypeQuarantineDiscard.INSTANCE;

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
                // lift turns the returned buffer into a QuarantineDiscard once the slot has been
                // released.
                return converter.lift(result);
            }
        }

        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    /** Discards the pending DKG share. */
    @Override
    public void discardPendingDkgShare() {
        // Claims a slot around the native discard_pending_dkg_share call; pendingDkgShare reads
        // the pending share through another native function and may return null.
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
    public PolicyDecision evaluatePolicy(TransactionContext txContext, ULong timestamp) {
        // txContext goes through FfiConverterTypeTransactionContext and timestamp through
        // FfiConverterOptionalULong, so a null timestamp is sent as an absent value. The
        // PolicyDecision comes back in a buffer.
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
                    result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_evaluate_policy(
                            handle,
                            FfiConverterTypeTransactionContext.INSTANCE.lower(txContext),
                            FfiConverterOptionalULong.INSTANCE.lower(timestamp),
                            status);
                    // If the status check throws, the finally runs and no PolicyDecision is
                    // lifted.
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

    /** Export a share in ncryptsec format. */
    @Override
    public String exportNcryptsec(byte[] pin) {
        // The pin bytes are lowered through FfiConverterByteArray; the string result is lifted
        // from the buffer after the slot is released.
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
                // The string is lifted only after the check passed and the slot was released.
                return converter.lift(result);
            }
        }

        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Sends shareId to the native export_share function and lifts the string it returns; the
     * status is checked with KeepMobileException.ErrorHandler.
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
        // The exception object is itself an argument, lowered with
        // FfiConverterTypeKeepMobileError, so a KeepMobileException caught from another method of
        // this class can be passed back in.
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
                    // The error is lowered inside the try, after the handle is cloned, so a
                    // lowering failure still releases the slot.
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
        // Same shape as floorFaultDecision, except that the native floor_fault_status function is
        // called and the buffer is lifted as a PolicyStatus.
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
    public void frostCancelDkg_VKZWuLQ(long sessionId) {
        // sessionId, a Java long, is passed through FfiConverterULong.lower_VKZWuLQ; the status
        // goes to UniffiNullRustCallStatusErrorHandler, and nothing is returned.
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
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_frost_cancel_dkg(
                            handle,
                            FfiConverterULong.INSTANCE.lower_VKZWuLQ(sessionId),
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
        // input is sent as a string to the native frost_dkg_begin function, and the string it
        // returns is lifted after the slot is released.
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
        // Sends sessionKey to the native frost_dkg_discard function. Its status is checked with
        // UniffiNullRustCallStatusErrorHandler, not the KeepMobileException handler used by
        // frostDkgBegin.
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
        // Lowers min_signers and max_signers through FfiConverterUShort.lower_xj2QHRw, then
        // deviceUdid and blueprintGroupDomain as strings, in that order, and lifts a
        // FrostGenerationResult.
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
                    result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_frost_generate(
                            handle,
                            FfiConverterUShort.INSTANCE.lower_xj2QHRw(min_signers),
                            FfiConverterUShort.INSTANCE.lower_xj2QHRw(max_signers),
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
        // The slot is held for the whole native frost_run_dkg call, however long it runs. A
        // destroy() during it only drops the count, and the free waits until this call returns.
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
                    // Lowered in this order: config, udid, sessionKeyHex, sessionExpiresAt as
                    // ULong, and progressCallback through FfiConverterTypeDkgProgressCallback.
                    result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_frost_run_dkg(
                            handle,
                            FfiConverterTypeDkgConfig.INSTANCE.lower(config),
                            FfiConverterString.INSTANCE.lower(udid),
                            FfiConverterString.INSTANCE.lower(sessionKeyHex),
                            FfiConverterULong.INSTANCE.lower_VKZWuLQ(sessionExpiresAt),
                            FfiConverterTypeDkgProgressCallback.INSTANCE.lower(progressCallback),
                            status);
                    // If the native side reports an error, the check throws here and the finally
                    // releases the slot; no ShareInfo is lifted.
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
        // Like frostGenerate but with the secretKey string first; the two shorts here, min_shares
        // and max_shares, are lowered as UShort.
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
                    result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_frost_split(
                            handle,
                            FfiConverterString.INSTANCE.lower(secretKey),
                            FfiConverterUShort.INSTANCE.lower_xj2QHRw(min_shares),
                            FfiConverterUShort.INSTANCE.lower_xj2QHRw(max_shares),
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

    /**
     * Passes wordCount through FfiConverterUInt and returns the native result as a byte array.
     */
    @Override
    public byte[] generateMnemonic_WZ4Q5Ns(int wordCount) {
        FfiConverterByteArray ffiConverter = FfiConverterByteArray.INSTANCE;
        // A counter of 0 means destroyed; each call holds a reference until it finishes.
        long n = callCounter.get();
        // This form rereads the count at the bottom instead of the top, with the same three exits:
        // 0, the limit, or a won compareAndSet.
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
                    rustBuffer = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_generate_mnemonic(ptr, FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(wordCount), status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The cast to FfiConverterRustBuffer selects the buffer-based lift, and its result
                // is cast to byte[].
                return (byte[]) ((FfiConverterRustBuffer) ffiConverter).lift(rustBuffer);
            }
            // Reached only after a lost compareAndSet; the fresh value decides the next pass.
            n = callCounter.get();
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Uses an optional converter, so a null return can stand for no active share as well as for a
     * refused call.
     */
    @Override
    public StoredShareInfo getActiveShare() {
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
                    // The status is checked with UniffiNullRustCallStatusErrorHandler rather than
                    // KeepMobileException.ErrorHandler.
                    UniffiNullRustCallStatusErrorHandler nullCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    rustBuffer = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_get_active_share(ptr, status);
                    Keep_mobileKt.uniffiCheckCallStatus(nullCallStatusErrorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // A null from the optional converter is passed straight through to the caller.
                return (StoredShareInfo) ((FfiConverterRustBuffer) ffiConverter).lift(rustBuffer);
            }
            n = callCounter.get();
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Same approach as getActiveShare but for ShareMetadataInfo, again through an optional
     * converter, so null covers both an absent value and a refused call.
     */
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

    /**
     * Reads the bunker configuration as a BunkerConfigInfo through a non-optional converter;
     * saveBunkerConfig sends the same type the other way.
     */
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

    /**
     * Returns the pins from the native get_certificate_pins function as a List of CertificatePin
     * lifted from a sequence buffer.
     */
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
                // Raw List cast; the element types come from
                // FfiConverterSequenceTypeCertificatePin.
                return (List) ((FfiConverterRustBuffer) ffiConverter).lift(rustBuffer);
            }
            n = callCounter.get();
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Returns the Cleanable registered in the constructor, or null on a NoHandle object; no call
     * slot is taken.
     */
    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    /**
     * Returns the original handle, not a clone, without taking a call slot or checking whether it
     * has been freed.
     */
    public final long getHandle() {
        return this.handle;
    }

    /**
     * The native function returns a byte that FfiConverterBoolean lifts. false is also what both
     * refused-call paths return, so false alone does not show that the call ran.
     */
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
                // Declared outside the try so the byte is still in scope for the lift after the
                // finally.
                byte by;
                try {
                    long ptr = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    by = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_get_kill_switch(ptr, status);
                    // If the status check throws, the byte is never lifted, and the exception
                    // leaves after the finally.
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

    /**
     * Lists PeerInfo values from the native get_peers function; its status is checked with
     * UniffiNullRustCallStatusErrorHandler.
     */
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

    /**
     * Returns the SignRequest list from the native get_pending_requests function; approveRequest
     * and rejectRequest each take a requestId string.
     */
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

    /**
     * The ULong argument is lowered through FfiConverterOptionalULong, so null is accepted. The
     * result comes back through an optional converter, so it can be null as well.
     */
    @Override
    public PolicyInfo getPolicyInfo_ADd3fzo(ULong c) {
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
                    // Casting the converter to FfiConverterRustBuffer and the argument to Object
                    // picks the generic lower that returns a buffer.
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
                // A null from the optional converter passes straight through.
                return (PolicyInfo) ((FfiConverterRustBuffer) ffiConverter).lift(rustBuffer);
            }
            n = callCounter.get();
        }
        IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Reads the proxy configuration as a ProxyConfigInfo; saveProxyConfig sends the same type back
     * and returns a boolean.
     */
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

    /**
     * shareKey is optional, so null is sent as absent; the RelayConfigInfo result uses a
     * non-optional converter.
     */
    @Override
    public RelayConfigInfo getRelayConfig(String shareKey) {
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
                    // shareKey goes out through the generic lower of the optional string
                    // converter, which the casts select.
                    rustBuffer = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_get_relay_config(ptr, ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lower((Object) shareKey), status);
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

    /**
     * string is lowered as a required string and the result through FfiConverterOptionalByteArray,
     * so a null byte array can be a real answer as well as a refused-call fallback.
     */
    @Override
    public byte[] getSeedWords(String string) {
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

    /**
     * Optional converter again: null is either no ShareInfo from the native side or a refused
     * call.
     */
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

    /**
     * Reads a byte lifted to boolean; setStrictCertPinning writes the value, also checking with
     * KeepMobileException.ErrorHandler.
     */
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

    /**
     * True as soon as destroy() or close() has run, even while calls still hold slots. destroy()
     * during a call makes this true while the count is still 1 and the handle is not yet freed.
     */
    public final boolean getUniffiIsDestroyed() {
        return wasDestroyed.get();
    }

    /**
     * Byte result lifted to boolean and checked with UniffiNullRustCallStatusErrorHandler; false
     * is also the refused-call fallback.
     */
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

    /**
     * relays goes out as a sequence of strings through FfiConverterSequenceString. The refusal
     * reports here build their message with CommonUtils.concat.
     */
    @Override
    public void initialize(List<String> relays) {
        while (true) {
            long counter = callCounter.get();
            if (counter == 0L) {
                break;
            }

            if (counter == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return;
            }

            // The claimed slot lasts until the finally, so the native initialize call, however
            // long it runs, keeps the object from being freed.
            if (callCounter.compareAndSet(counter, counter + 1)) {
                try {

                    long pointer = this.uniffiCloneHandle();

                    KeepMobileException.ErrorHandler _errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    // The casts to FfiConverterRustBuffer and Object pick the generic lower, which
                    // returns a buffer for the list.
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_initialize(pointer, ((FfiConverterRustBuffer) FfiConverterSequenceString.INSTANCE).lower((Object)(relays)), _status);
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


    /**
     * Lowers relays as a string sequence, proxyAddr as a string and proxyPort, a Java short,
     * through FfiConverterUShort.lower_xj2QHRw, then calls the native initialize_with_proxy
     * function.
     */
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


    /**
     * Calls the native invalidate_live_node function with only the cloned handle; the status is
     * checked with UniffiNullRustCallStatusErrorHandler.
     */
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


    /**
     * Here the lift happens inside the try, so conversion runs while the slot is still held, and
     * the finally releases it once the return value is computed.
     */
    @Override
    public List<String> listTrustedWardens() {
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
                    RustBuffer.ByValue _retval = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_list_trusted_wardens(pointer, _status);
                    Keep_mobileKt.uniffiCheckCallStatus(_errorHandler, _status);
                    // If lift throws, the finally still releases the slot before the exception
                    // leaves.
                    return FfiConverterSequenceString.INSTANCE.lift(_retval);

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


    /**
     * Same shape as listTrustedWardens: the string list is lifted before the finally releases the
     * slot.
     */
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
                    return FfiConverterSequenceString.INSTANCE.lift(_retval);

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


    /**
     * Sends idHex to the native mark_share_backed_up function; the status is checked with
     * KeepMobileException.ErrorHandler.
     */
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


    /**
     * Lifts through FfiConverterOptionalTypePendingShareInfo, so null means either no pending
     * share or a refused call. discardPendingDkgShare and recoverDkgShare call separate native
     * functions.
     */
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
                    // The optional lift runs inside the try, before the slot is released.
                    return FfiConverterOptionalTypePendingShareInfo.INSTANCE.lift(_retval);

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


    /**
     * Sends relayUrl and share and lifts the returned byte to boolean inside the try; a refused
     * call also yields false.
     */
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


    /**
     * Sends three required strings, shareStr, verifyingKey and label, and lifts the ShareInfo
     * inside the try, before the slot is released.
     */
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
                    return FfiConverterTypeShareInfo.INSTANCE.lift(_retval);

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


    /**
     * policyJson goes out as a plain string with no parsing on the Java side, and the resulting
     * PolicyInfo is lifted before the slot is released.
     */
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
                    return FfiConverterTypePolicyInfo.INSTANCE.lift(_retval);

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


    /**
     * nsecBytes is lowered through FfiConverterByteArray by way of the generic buffer lower, and
     * label as a string; the ShareInfo is lifted inside the try.
     */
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
                    return FfiConverterTypeShareInfo.INSTANCE.lift(_retval);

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


    /**
     * relayUrls goes out as a string sequence and a string sequence comes back, lifted before the
     * slot is released.
     */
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
                    return FfiConverterSequenceString.INSTANCE.lift(_retval);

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


    /**
     * Returns the StoredShareInfo list from the native list_shares function; the status is checked
     * with UniffiNullRustCallStatusErrorHandler.
     */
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

                    UniffiNullRustCallStatusErrorHandler _errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus _status = new UniffiRustCallStatus();
                    RustBuffer.ByValue _retval = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_list_shares(pointer, _status);
                    Keep_mobileKt.uniffiCheckCallStatus(_errorHandler, _status);
                    return FfiConverterSequenceTypeStoredShareInfo.INSTANCE.lift(_retval);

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


    /**
     * Lifts a KeyHealthStatusInfo list inside the try; the status is checked with
     * UniffiNullRustCallStatusErrorHandler.
     */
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
                    return FfiConverterSequenceTypeKeyHealthStatusInfo.INSTANCE.lift(_retval);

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


    /**
     * nowEpoch, a Java long, is lowered as ULong, and the native answer is a UShort sequence
     * lifted to UnsignedShort values.
     */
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
                    // Lifted inside the try; the finally then releases the slot.
                    return FfiConverterSequenceUShort.INSTANCE.lift(_retval);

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

    // Every call takes a reference on callCounter; the last release runs the cleaner.
    @Override
    public boolean policyConfigured() {
        // Fetched before the loop; the byte result is lifted to boolean only after the finally,
        // and false is also the refused-call fallback.
        FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return false;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                byte result;
                try {
                    final long pointer = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_policy_configured(pointer, status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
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
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return false;
    }

    /**
     * client is lowered through FfiConverterOptionalULong, so null is sent as absent; the
     * PolicyStatus is lifted after the slot is released.
     */
    @Override
    public PolicyStatus policyStatus_ADd3fzo(final ULong client) {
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
                return converter.lift(value);
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    /**
     * eventJson is passed as a plain string with no parsing on the Java side, and the status is
     * checked with KeepMobileException.ErrorHandler.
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
                // Reached only when the status check passed, with the slot already released.
                return;
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
    }

    /**
     * sats, a Java long, is sent as ULong through lower_VKZWuLQ; nothing is returned.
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
     * password goes through FfiConverterOptionalString, so null is allowed and sent as absent; a
     * ShareInfo is lifted after the slot is released.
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
     * Sends requestId to the native reject_request function and checks the status with
     * UniffiNullRustCallStatusErrorHandler, whereas approveRequest uses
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
     * Sends relayUrl and lifts a string from the native release_certificate_pin_hold function once
     * the slot is released.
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
     * Calls the native reload_kill_switch function with only the cloned handle. Its status is
     * checked with UniffiNullRustCallStatusErrorHandler, unlike writeKillSwitch and setKillSwitch.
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
     * Sends relayUrl and password as required strings and lifts a CertPinRemovalResult;
     * pinRemovalWouldHold also takes a relay URL and answers with a boolean.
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
     * Sends npub and password as strings to the native remove_trusted_warden function;
     * addTrustedWarden has an optional second string instead.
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
     * Sends password and lifts an UnreadableShareRemoval result after the finally has released the
     * slot.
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
     * Sends oldName then newName, both as required strings, in that positional order.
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
     * Sends oldPassword then newPassword, in that order, to the native replace_certificate_pins
     * function.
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
     * Sends password to the native reset_unreadable_relay_config function and returns nothing;
     * removeUnreadableShare returns a result object instead.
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
     * Calls the native restart_for_pin_change function with only the cloned handle; the status is
     * checked with UniffiNullRustCallStatusErrorHandler.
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
     * Sends the backup bytes and password to the native restore_backup function and lifts a
     * BackupInfo; verifyBackup sends bytes and a string and returns the same type.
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
                // Reached only if the status check passed; the slot is already released.
                return converter.lift(value);
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Here claiming the slot and making the call are split: the loop only claims or refuses, and
     * the try below runs once a slot is held.
     */
    @Override
    public void restoreQuarantinedShare(String filename) {
        // requireNonNull throws NullPointerException with this message before the slot loop, so a
        // null filename leaves callCounter as it was.
        Objects.requireNonNull(filename, "filename must not be null");
        // Check call counter prevents race condition with destroy method
        while (true) {
            long count = this.callCounter.get();
            if (count == 0L) {
                // The destroyed report is made inside the loop here, and the method returns at
                // once, without a native call.
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " object has already been destroyed"));
                return;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.prefixKeepMobileName(this, " call counter would overflow"));
                return;
            }
            // Breaking out holds a slot that only the finally below gives back, so nothing that
            // could throw may be placed between the loop and the try.
            if (callCounter.compareAndSet(count, count + 1L)) {
                break;
            }
        }
        try {
            long clonedHandle = uniffiCloneHandle();
            KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_restore_quarantined_share(
                    clonedHandle,
                    FfiConverterString.INSTANCE.lower(filename),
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
     * config is required and lowered through FfiConverterTypeBunkerConfigInfo; getBunkerConfig
     * reads the same type.
     */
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
     * The parameter named url is a ProxyConfigInfo and is lowered as one; the native byte answer
     * is lifted to boolean after the finally.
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
        // Declared before the try so the byte survives the finally for lifting.
        byte result;
        try {
            long clonedHandle = uniffiCloneHandle();
            KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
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
        // Reached only after the check passed and the slot was released; false is also the
        // refused-call fallback.
        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * Only config is null-checked. filename goes through FfiConverterOptionalString, so null is
     * sent as absent, as with the key arguments of getRelayConfig and deleteRelayConfig.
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

    /**
     * share is required and sent as a string to the native set_active_share function;
     * getActiveShare reads back a StoredShareInfo.
     */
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

    /**
     * callbacks is lowered through FfiConverterTypeHealthCallbacks; the status is checked with
     * UniffiNullRustCallStatusErrorHandler.
     */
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
     * A primitive boolean needs no null check; it is lowered through FfiConverterBoolean.
     * writeKillSwitch sends a boolean to a different native function.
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

    /**
     * path is required and sent as a string; the slot is released before any error from the status
     * check leaves the method.
     */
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
     * pubkey bytes are lowered through FfiConverterByteArray; the status goes to
     * UniffiNullRustCallStatusErrorHandler, as in clearSigningPreApproval.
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

    /**
     * callback is lowered through FfiConverterTypeKeepStateCallback. This call holds a slot only
     * while the native set_state_callback function runs, not for as long as the callback stays
     * registered.
     */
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
     * Writes the strict pinning flag as a boolean; getStrictCertPinning reads it back as a byte
     * lifted to boolean.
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
     * Takes no arguments, claims a slot, and lifts a ShareStoreStatus after the finally; the
     * status is checked with UniffiNullRustCallStatusErrorHandler.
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
        // Declared before the try so the buffer is still in scope after the finally.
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
        // Lifted after the finally; a failing status never reaches here.
        return FfiConverterTypeShareStoreStatus.INSTANCE.lift(value);
    }

    /**
     * domain and spkiBase64 are both required and sent in that order; spkiBase64 is passed as
     * text, with no decoding on the Java side.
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
     * rethrow, and whatever rethrow returns is thrown.
     */
    public final long uniffiCloneHandle() {
        try {
            // A NoHandle object stops here with InternalException, which the catch passes through
            // rethrow unchanged.
            if (handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // Each call gets its own clone from the native clone function; the original handle
            // stays with this object for UniffiCleanAction to free.
            long clonedHandle = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_clone_keepmobile(
                    handle,
                    status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            return clonedHandle;
        } catch (Throwable thrown) {
            // rethrow never returns; writing throw in front tells the compiler this path ends
            // here.
            throw rethrow(thrown);
        }
    }

    /**
     * data is required and sent as bytes. The method returns nothing, so the only signal it can
     * give back is an exception from the status check.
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
     * bundleData and pinHash are both required; the BackupInfo is lifted after the finally has
     * released the slot.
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
        // Reached only after a passing status check, with the slot already released.
        return FfiConverterTypeBackupInfo.INSTANCE.lift(value);
    }

    /**
     * xpubs is lowered as a sequence through FfiConverterSequenceTypeAnnouncedXpubInfo;
     * walletGetPeerRecoveryXpubs returns lists of the same element type.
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

    /**
     * Sends descriptorId to the native wallet_descriptor_approve_contribution function and returns
     * nothing; errors are checked with KeepMobileException.ErrorHandler.
     */
    @Override
    public void walletDescriptorApproveContribution(String descriptorId) {
        // Take a call slot so the native object cannot be freed while the call runs.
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
                    long uniffiCloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_approve_contribution(uniffiCloneHandle,
                            FfiConverterString.INSTANCE.lower(descriptorId), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // The last released slot frees the native object.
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
     * Sends descriptorId to the native wallet_descriptor_cancel function; the status is checked
     * with KeepMobileException.ErrorHandler.
     */
    @Override
    public void walletDescriptorCancel(String descriptorId) {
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
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
    }

    /**
     * Same shape as walletDescriptorCancel, calling the native wallet_descriptor_delete function
     * with the same single string.
     */
    @Override
    public void walletDescriptorDelete(String descriptorId) {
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
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
    }

    /**
     * Sends descriptorId then format, both as strings, and lifts the exported string after the
     * slot is released.
     */
    @Override
    public String walletDescriptorExport(String descriptorId, String format) {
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
                    long uniffiCloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Local aliases for the library and the converter; they change nothing about
                    // the call.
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
                return converter.lift(value);
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Lifts a WalletDescriptorInfo list after the finally; the status is checked with
     * UniffiNullRustCallStatusErrorHandler.
     */
    @Override
    public List<WalletDescriptorInfo> walletDescriptorList() {
        FfiConverterSequenceTypeWalletDescriptorInfo info = FfiConverterSequenceTypeWalletDescriptorInfo.INSTANCE;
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
                    long uniffiCloneHandle = uniffiCloneHandle();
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
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    /**
     * bitcoinNetwork is a string and tiers a list lowered through
     * FfiConverterSequenceTypeRecoveryTierConfig; the result comes back as a string.
     */
    @Override
    public String walletDescriptorPropose(String bitcoinNetwork, List<RecoveryTierConfig> tiers) {
        FfiConverterString stringConverter = FfiConverterString.INSTANCE;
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
                return stringConverter.lift(value);
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Same as walletDescriptorPropose plus timeout, lowered as an optional ULong so that null is
     * sent as absent; it calls a separate native function.
     */
    @Override
    public String walletDescriptorProposeWithTimeout_rhs9BDI(String bitcoinNetwork, List<RecoveryTierConfig> tiers, ULong timeout) {
        FfiConverterString stringConverter = FfiConverterString.INSTANCE;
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
                    long uniffiCloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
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
                return stringConverter.lift(value);
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    /**
     * The native function returns an int that lift_OGnWXxg converts. 0 is also what both
     * refused-call paths return, so 0 alone does not show that the call ran.
     */
    @Override
    public int walletDescriptorRepairIndex_OGnWXxg(boolean recoveryScan) {
        FfiConverterUInt uintConverter = FfiConverterUInt.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
                return 0;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                // Declared outside the try so it can be lifted after the finally.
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
                // Lifted after the finally; a failing status throws before this point.
                return uintConverter.lift_OGnWXxg(result);
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return 0;
    }

    /**
     * callbacks is lowered through FfiConverterTypeDescriptorCallbacks. The slot is held only
     * during this native call, and the status goes to UniffiNullRustCallStatusErrorHandler.
     */
    @Override
    public void walletDescriptorSetCallbacks(DescriptorCallbacks callbacks) {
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
                    long uniffiCloneHandle = uniffiCloneHandle();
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
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
    }

    /**
     * The short argument is lowered through FfiConverterUShort.lower_xj2QHRw. The result is an
     * optional list, so null can be a native answer as well as a refused call.
     */
    @Override
    public List<AnnouncedXpubInfo> walletGetPeerRecoveryXpubs_xj2QHRw(short n) {
        FfiConverterOptionalSequenceTypeAnnouncedXpubInfo info = FfiConverterOptionalSequenceTypeAnnouncedXpubInfo.INSTANCE;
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
                    long uniffiCloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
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
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    /**
     * walletId and deviceName are required strings, while pushToken goes through
     * FfiConverterOptionalString, so null is sent as absent.
     */
    @Override
    public DeviceRegistrationInfo walletRegisterOnDevice(String walletId, String deviceName, String pushToken) {
        FfiConverterTypeDeviceRegistrationInfo info = FfiConverterTypeDeviceRegistrationInfo.INSTANCE;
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
                    long uniffiCloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib lib = UniffiLib.INSTANCE;
                    FfiConverterString stringConverter = FfiConverterString.INSTANCE;
                    value = lib.uniffi_keep_mobile_fn_method_keepmobile_wallet_register_on_device(uniffiCloneHandle,
                            stringConverter.lower(walletId), stringConverter.lower(deviceName),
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
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Takes no arguments and lifts a WardenGovernance after the slot is released; the status is
     * checked with KeepMobileException.ErrorHandler.
     */
    @Override
    public WardenGovernance wardenGovernance() {
        FfiConverterTypeWardenGovernance governance = FfiConverterTypeWardenGovernance.INSTANCE;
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
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Sends a boolean to the native write_kill_switch function, which is separate from
     * set_kill_switch, used by setKillSwitch, and from reload_kill_switch.
     */
    @Override
    public void writeKillSwitch(boolean enabled) {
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
                // Reached only after a passing status check, with the slot already released.
                return;
            }
        }
        IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
    }

    /**
     * Builds an object with no native side: handle 0 and no Cleanable, while the count still
     * starts at 1. Calls are admitted but fail in uniffiCloneHandle with InternalException, and
     * destroy() brings the count to 0 with nothing to free.
     */
    public KeepMobile(NoHandle noHandle) {
        wasDestroyed = new AtomicBoolean(false);
        // Starts at 1 like a handle-backed object, so destroy() has a reference to drop.
        callCounter = new AtomicLong(1L);
        this.handle = 0L;
        // With no Cleanable, every path that brings the count to 0 skips clean().
        cleanable = null;
    }

    /**
     * Creates the native object first and passes its handle to the main constructor. If creation
     * throws, that constructor body never runs, so nothing is registered for freeing.
     */
    public KeepMobile(SecureStorage storage) {
        this(UniffiWithHandle.INSTANCE, createNativeHandle(storage));
    }

    // Creates the native object for the storage-backed constructor.
    private static long createNativeHandle(SecureStorage storage) {
        // Runs outside any call slot since there is no object yet; the handle is returned only
        // after its status check passes.
        KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // storage is lowered through FfiConverterTypeSecureStorage as the only argument to the
        // native constructor.
        long newHandle = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_constructor_keepmobile_new(FfiConverterTypeSecureStorage.INSTANCE.lower(storage),
                status);
        Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        return newHandle;
    }

    /**
     * Throws the given Throwable unchanged, checked or not: the cast to T is unchecked and, after
     * erasure, performs no check, so nothing wraps the exception. The RuntimeException return type
     * only lets callers write throw rethrow(x); the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
