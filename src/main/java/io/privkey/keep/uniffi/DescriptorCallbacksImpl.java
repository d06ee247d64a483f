/*
 * Wraps a native descriptor-callbacks object, held as a long handle, and forwards its six callback
 * methods to the keep_mobile library through UniffiLib. Its lifetime is reference counted in
 * callCounter: the instance starts with one reference of its own, each call in flight adds one,
 * and destroy() or close() drops the instance's own reference once. The constructor registers a
 * UniffiCleanAction that frees the native object, and whichever path brings the count to zero
 * calls clean() on that registration. Each call passes a handle freshly cloned by
 * uniffiCloneHandle(), lowers its arguments with the FfiConverter singletons and checks the
 * returned UniffiRustCallStatus.
 */
package io.privkey.keep.uniffi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.IllegalStateReporter;

public class DescriptorCallbacksImpl implements Disposable, AutoCloseable, DescriptorCallbacks {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Flipped from false to true only once, by destroy(), so the instance's own reference is
     * dropped at most once however often destroy() or close() runs.
     */
    private final AtomicBoolean wasDestroyed;
    /**
     * Starts at 1 for the instance's own reference. Each call raises it for its duration, and zero
     * means the native object has been released and no more calls are allowed.
     */
    private final AtomicLong callCounter = new AtomicLong(1L);

    /**
     * Zero for instances built with NoHandle; uniffiCloneHandle() refuses to clone it.
     */
    private final long handle;

    /**
     * Null for NoHandle instances, so dropping the last reference then releases nothing.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Runs resultCallback with a cloned handle while holding a call reference and returns its
     * result cast to R. If the object is already released or the counter is at its limit, it
     * reports the problem and returns null instead.
     */
    public final <R> R callWithHandle$app(Function1 resultCallback) {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            }
            // Refuses to increment past Long.MAX_VALUE, so the count cannot wrap to a negative
            // value.
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            // If another thread changed the count between get() and compareAndSet, the update
            // fails and the loop rereads it. For example, with a count of 1, a successful update
            // makes it 2 for the length of the call.
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    // The clone happens inside try, so the finally block drops the call reference
                    // even if cloning or the callback throws.
                    return (R) resultCallback.invoke(uniffiCloneHandle());
                } finally {
                    // If destroy() ran during this call, this decrement is the one that reaches
                    // zero, so the call that finishes last does the release.
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
        // Reached only after the loop saw a count of zero, meaning the native object was already
        // released.
        IllegalStateReporter.report(getClass().getSimpleName() + " object has already been destroyed");
        return null;
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    public final long getHandle() {
        return this.handle;
    }

    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    /**
     * Synchronized and delegating to destroy(); a second close() is harmless because destroy()
     * acts only on the first call.
     */
    @Override
    public synchronized void close() {
        destroy();
    }

    /**
     * Builds an instance with no native object: handle 0 and no cleanable, so nothing is ever
     * freed for it.
     */
    public DescriptorCallbacksImpl(NoHandle noHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.handle = 0L;
        this.cleanable = null;
    }

    /**
     * Registers this instance with the shared cleaner. UniffiCleanAction is a static class holding
     * only the long handle, so it keeps no reference to this object.
     */
    public DescriptorCallbacksImpl(UniffiWithHandle handle, long uniffiHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.handle = uniffiHandle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(uniffiHandle));
    }

    /**
     * Frees the native object for one handle by calling the library's free function.
     */
    private static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // A zero handle has no native object to free.
            if (this.handle == 0) {
                return;
            }
            // Freeing checks its status with the null error handler rather than
            // KeepMobileException's handler.
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_free_descriptorcallbacks(this.handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
        }
    }

    @Override
    public void destroy() {
        // Drops the instance's own reference only on the first destroy(). Trace: with no call in
        // flight the count goes from 1 to 0 and the release runs here. With one call in flight it
        // goes from 2 to 1, and that call's finally block takes it to 0 and releases.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    /**
     * Forwards a contribution for groupPubkeyHex at the given index, lowering the string and the
     * index through the String and UShort converters, then checks the status with
     * KeepMobileException's handler.
     */
    @Override
    public void onContributed_i8woANY(String groupPubkeyHex, short index) {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName() + " call counter would overflow");
                return;
            }
            // Only the thread whose compareAndSet succeeds makes the native call; a failed update
            // loops back and rereads the count.
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
                    FfiConverterUShort ffiConverterUShort = FfiConverterUShort.INSTANCE;
                    uniffiLib.uniffi_keep_mobile_fn_method_descriptorcallbacks_on_contributed(uniffiCloneHandle, ffiConverterString.lower(groupPubkeyHex), ffiConverterUShort.lower_xj2QHRw(index), status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Returns after one successful call; without it the while loop would run the
                // native call again.
                return;
            }
        }
        // Reached only when the count was already zero; the call is reported and skipped, not
        // forwarded.
        IllegalStateReporter.report(getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Forwards a proposal notice for groupPubkeyHex, lowered as a string, under the same
     * counted-call loop.
     */
    @Override
    public void onProposed(String groupPubkeyHex) {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName() + " call counter would overflow");
                return;
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_descriptorcallbacks_on_proposed(uniffiCloneHandle, FfiConverterString.INSTANCE.lower(groupPubkeyHex), status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        IllegalStateReporter.report(getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Lowers the DescriptorProposal record through its converter and forwards it under the same
     * counted-call loop.
     */
    @Override
    public void onContributionNeeded(DescriptorProposal proposal) {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName() + " call counter would overflow");
                return;
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_descriptorcallbacks_on_contribution_needed(uniffiCloneHandle, FfiConverterTypeDescriptorProposal.INSTANCE.lower(proposal), status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        IllegalStateReporter.report(getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Forwards three strings in order: the group key, the descriptor info JSON and the purpose
     * JSON. Each is lowered separately through the one String converter.
     */
    @Override
    public void onComplete(String groupPubkeyHex, String descriptorInfoJson, String purposeJson) {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName() + " call counter would overflow");
                return;
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
                    uniffiLib.uniffi_keep_mobile_fn_method_descriptorcallbacks_on_complete(uniffiCloneHandle, ffiConverterString.lower(groupPubkeyHex), ffiConverterString.lower(descriptorInfoJson), ffiConverterString.lower(purposeJson), status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        IllegalStateReporter.report(getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Forwards the group key and the name of the failed phase as two lowered strings.
     */
    @Override
    public void onFailed(String groupPubkeyHex, String failedPhase) {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName() + " call counter would overflow");
                return;
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
                    uniffiLib.uniffi_keep_mobile_fn_method_descriptorcallbacks_on_failed(uniffiCloneHandle, ffiConverterString.lower(groupPubkeyHex), ffiConverterString.lower(failedPhase), status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        IllegalStateReporter.report(getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Lowers the index through the UShort converter and the snapshot list through the sequence
     * converter for AnnouncedXpubInfo, then forwards both.
     */
    @Override
    public void onXpubAnnounced_vckuEUM(short index, List<AnnouncedXpubInfo> snapshot) {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName() + " call counter would overflow");
                return;
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    FfiConverterUShort ffiConverterUShort = FfiConverterUShort.INSTANCE;
                    uniffiLib.uniffi_keep_mobile_fn_method_descriptorcallbacks_on_xpub_announced(uniffiCloneHandle, ffiConverterUShort.lower_xj2QHRw(index), FfiConverterSequenceTypeAnnouncedXpubInfo.INSTANCE.lower(snapshot), status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        IllegalStateReporter.report(getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Asks the library for a new handle to the same native object, and each forwarded call passes
     * that clone instead of the stored handle. Throws InternalException for a NoHandle instance
     * whose handle is 0.
     */
    public final long uniffiCloneHandle() {
        try {
            if (this.handle == 0) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long uniffi_keep_mobile_fn_clone_descriptorcallbacks = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_clone_descriptorcallbacks(this.handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
            return uniffi_keep_mobile_fn_clone_descriptorcallbacks;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged through rethrow, so this method
            // needs no throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
