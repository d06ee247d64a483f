/*
 * Wraps a native audit-chain verifier handle using a count-guarded lifecycle. callCounter starts
 * at 1, each call holds it up while it clones the handle and calls UniffiLib, and the decrement
 * that reaches zero frees the native object. The pubkey constructor converts a byte array and
 * creates the native object before taking ownership of it. feed lowers a list of Nip55AuditEntry
 * values for the native side, and finish lowers an optional expected head id and lifts the
 * returned buffer into a Nip55ChainStatus.
 */
package io.privkey.keep.uniffi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.IllegalStateReporter;

public class Nip55AuditChainVerifier implements Disposable, AutoCloseable, Nip55AuditChainVerifierInterface
{
    public static final Nip55AuditChainVerifier.Companion Companion = new Nip55AuditChainVerifier.Companion(null);
    public static final int $stable = 8;

    /**
     * Zero only for NoHandle instances.
     */
    private final long handle;
    /**
     * Null for NoHandle instances, hence the null checks before clean.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Guards destroy so the owner's reference is given up at most once.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    /**
     * Usage count: 1 for the owner plus one per call in progress, and 0 once released.
     */
    private final AtomicLong callCounter = new AtomicLong(1L);

    public Nip55AuditChainVerifier(UniffiWithHandle withHandle, final long handle) {
        Objects.requireNonNull(withHandle);

        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
        
    }

    
    @SuppressWarnings("unchecked")
    public final <R> R callWithHandle$app(Function1 callback) {
        Objects.requireNonNull(callback);
        long c;
        do {
            c = callCounter.get();
            if (c == 0L) {
                IllegalStateReporter.report(getClass().getSimpleName()+" object has already been destroyed");
                return null;
            }
            if (c == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName()+" call counter would overflow");
                return null;
            }
        } while (!callCounter.compareAndSet(c, c + 1L));
        // Now we can safely do the method call without the handle being freed concurrently
        try {
            return (R) callback.invoke(this.uniffiCloneHandle());
        } finally {
            // If destroy ran during the callback, this is the decrement that reaches 0 and frees
            // the native object.
            if (callCounter.decrementAndGet() == 0L) { 
                UniffiCleaner.Cleanable cleanable = this.cleanable; if (cleanable != null) {cleanable.clean();}
            }
        }
    }
    
/**
 * Captures just the handle so it stays independent of the wrapper, and does nothing for a zero
 * handle.
 */
private static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            if (handle == 0L) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_free_nip55auditchainverifier(handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        }
    }

    /**
     * Lowers entries through the sequence converter and passes them with a cloned handle. When
     * destroyed or saturated it reports and returns without sending anything.
     */
    @Override
    public void feed(List<Nip55AuditEntry> entries)
        
    {
        Objects.requireNonNull(entries);
        long c;
        do {
            c = callCounter.get();
            if (c == 0L) {
                IllegalStateReporter.report(getClass().getSimpleName()+" object has already been destroyed");
                return;
            }
            if (c == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName()+" call counter would overflow");
                return;
            }
        } while (!callCounter.compareAndSet(c, c + 1L));
        try {
            long clonedHandle = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_nip55auditchainverifier_feed(
                    clonedHandle,
                    FfiConverterSequenceTypeNip55AuditEntry.INSTANCE.lower(entries), status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable; if (cleanable != null) {cleanable.clean();}
            }
        }
    }
    

    /**
     * expectedHeadEntryId may be null, since it is not null-checked and goes through the
     * optional-string converter. Returns null without a native call when destroyed or saturated.
     */
    @Override
    public Nip55ChainStatus finish(String expectedHeadEntryId)
        
    {
        long c;
        do {
            c = callCounter.get();
            if (c == 0L) {
                IllegalStateReporter.report(getClass().getSimpleName()+" object has already been destroyed");
                return null;
            }
            if (c == Long.MAX_VALUE) {
                IllegalStateReporter.report(getClass().getSimpleName()+" call counter would overflow");
                return null;
            }
        } while (!callCounter.compareAndSet(c, c + 1L));
        RustBuffer.ByValue value;
        try {
            long clonedHandle = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_nip55auditchainverifier_finish(
                    clonedHandle,
                    FfiConverterOptionalString.INSTANCE.lower(expectedHeadEntryId), status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable; if (cleanable != null) {cleanable.clean();}
            }
        }
        // The buffer is lifted only after the count is released in finally.
        return FfiConverterTypeNip55ChainStatus.INSTANCE.lift(value);
    }
    
    /**
     * Example: with one feed in flight the count is 2. destroy takes it to 1, and feed's finally
     * takes it to 0 and frees the handle.
     */
    @Override
    public void destroy() {
        if (this.wasDestroyed.compareAndSet(false, true)) {
            if (callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable; if (cleanable != null) {cleanable.clean();}
            }
        }
    }

    @Override
    public synchronized void close() {
        destroy();
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return cleanable;
    }

    public final long getHandle() {
        return handle;
    }

    public final boolean getUniffiIsDestroyed() {
        return wasDestroyed.get();
    }

    /**
     * Returns a new native handle for each call. A zero handle throws InternalException, which is
     * rethrown unchecked along with anything uniffiCheckCallStatus throws.
     */
    public final long uniffiCloneHandle() {
        try {
            if (handle == 0) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long clonedHandle = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_clone_nip55auditchainverifier(
                    handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            return clonedHandle;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * No native object and no cleanable: calls fail in uniffiCloneHandle, and destroy frees
     * nothing.
     */
    public Nip55AuditChainVerifier(NoHandle noHandle) {
        Objects.requireNonNull(noHandle);
        this.handle = 0;
        this.cleanable = null;
        
    }
    
    /**
     * pubkey must be non-null. createHandle builds the native object before ownership passes to
     * the handle constructor.
     */
    public Nip55AuditChainVerifier(byte[] pubkey) {
        this(UniffiWithHandle.INSTANCE, createHandle(pubkey));
    }

    // Creates the native object; runs before the delegating constructor call.
    private static long createHandle(byte[] pubkey) {
        // Checked here because createHandle runs as an argument of the delegating constructor
        // call, before any constructor statement.
        Objects.requireNonNull(pubkey);
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long newHandle = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_constructor_nip55auditchainverifier_new(
                FfiConverterByteArray.INSTANCE.lower(pubkey), status);
        Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        return newHandle;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Empty holder behind the static Companion field.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
