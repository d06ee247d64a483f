/*
 * Wraps a native PSBT parser object, reached through a long handle, so Java code can create one
 * from base64 or bytes, read counts, sighashes and analysis, serialize it, and get new parsers
 * with a network or descriptor set. Every instance method runs one guarded sequence: raise
 * callCounter, clone the handle for the native call, check the call status, lower the count, then
 * convert the native result. callCounter starts at 1 for the owner. destroy or close drops that
 * share, and whichever decrement reaches zero frees the native object, so freeing waits for calls
 * already in flight.
 */
package io.privkey.keep.uniffi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.CommonUtils;
import unnamed.IllegalStateReporter;

public class PsbtParser implements Disposable, AutoCloseable, PsbtParserInterface
{

    /**
     * Static entry point for the native constructors fromBase64 and fromBytes, which need no
     * existing handle.
     */
    public static final PsbtParser.Companion Companion = new PsbtParser.Companion(null);

    /**
     * Drops the owner's share of callCounter at most once, since compareAndSet lets only the first
     * destroy or close through. If no call is in flight the count goes from 1 to 0 here and the
     * native object is freed now. If one is, say counter 2, it falls to 1 and the freeing is left
     * to that call's own decrement. cleanable is null for a NoHandle instance, so nothing is freed
     * then.
     */
    @Override
    public void destroy() {
        if (this.wasDestroyed.compareAndSet(false, true)) {
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }

    /**
     * Lets try-with-resources end the object's life; it only forwards to destroy, which already
     * ignores repeat calls.
     */
    @Override
    public synchronized void close() {
        this.destroy();
    }

    /**
     * Builds an instance with no native object: handle 0 and no cleanable. destroy frees nothing,
     * and any method that reaches uniffiCloneHandle fails with InternalException.
     */
    public PsbtParser(NoHandle noHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = 0L;
        this.cleanable = null;
    }

    /**
     * Set once by destroy; kept apart from callCounter so repeated destroy calls cannot take the
     * owner's share twice.
     */
    private final AtomicBoolean wasDestroyed;
    /**
     * Number of live users of the handle: 1 for the owner plus one per call in progress. Zero
     * means the native object has been or is being freed, and no new call may start.
     */
    private final AtomicLong callCounter;
    /**
     * Native object handle; 0 marks an instance with no native object, which both the clean action
     * and uniffiCloneHandle check for.
     */
    private final long handle;
    /**
     * Cleaner entry that runs UniffiCleanAction; clean is called on whichever path takes
     * callCounter to zero.
     */
    private final UniffiCleaner.Cleanable cleanable;

    public static final int $stable = 8;

    /**
     * Reports only whether destroy has run. A call started earlier may still be using the handle,
     * so true does not mean the native object is already freed.
     */
    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    /**
     * Freeing action held by the cleaner. It is a static class that stores only the handle, so it
     * keeps no reference back to the PsbtParser it frees.
     */
    private static final class UniffiCleanAction implements Runnable {
        @Override
        public void run() {
            // A zero handle has no native object behind it, so there is nothing to free.
            if (this.handle == 0L) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib lib = UniffiLib.INSTANCE;
            // Frees the native object; the status is checked afterward so a native failure
            // surfaces as an exception here.
            lib.uniffi_keep_mobile_fn_free_psbtparser(this.handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
        }

        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }
    }

    /**
     * Takes ownership of a handle returned by the native side and registers its freeing with the
     * shared cleaner. Only the handle is passed to the action, so the action does not keep this
     * object reachable.
     */
    public PsbtParser(UniffiWithHandle withHandle, long handle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    public final long getHandle() {
        return this.handle;
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    /**
     * Generic form of the guarded call sequence: lends a cloned handle to block while callCounter
     * holds this call's share. On a zero counter or one at Long.MAX_VALUE it sends a message to
     * IllegalStateReporter.report and returns null instead of incrementing.
     */
    public final <R> R callWithHandle$app(Function1 block) {
        while (true) {
            long current = this.callCounter.get();
            // Zero means the owner share is gone and every caller has finished, so the handle may
            // already be freed.
            if (current == 0L) {
                IllegalStateReporter.report(CommonUtils.prefixPsbtParserName(this, " object has already been destroyed"));
                return null;
            }
            // Adding 1 to Long.MAX_VALUE would wrap to a negative count, so the call is refused
            // instead.
            if (current == 9223372036854775807L) {
                IllegalStateReporter.report(CommonUtils.prefixPsbtParserName(this, " call counter would overflow"));
                return null;
            }
            // If another thread changed the counter between the read and this compareAndSet, the
            // loop rereads and retries. For example, two threads that both read 1 both try 1 to 2;
            // one wins, and the other retries with 2 and sets 3.
            if (this.callCounter.compareAndSet(current, current + 1L)) {
                try {
                    return (R) block.invoke(uniffiCloneHandle());
                } finally {
                    // Runs even when block throws, so each successful increment is matched by one
                    // decrement. If destroy ran meanwhile, this is the decrement that reaches zero
                    // and frees the native object.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the native analysis converted to PsbtInfo. A failed native call is raised as an
     * exception by the KeepMobileException handler, and the finally block restores the counter
     * before it propagates.
     */
    @Override
    public PsbtInfo analyze() {
        while (true) {
            long current = this.callCounter.get();
            if (current == 0L) {
                IllegalStateReporter.report(CommonUtils.prefixPsbtParserName(this, " object has already been destroyed"));
                return null;
            }
            if (current == 9223372036854775807L) {
                IllegalStateReporter.report(CommonUtils.prefixPsbtParserName(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(current, current + 1L)) {
                RustBuffer.ByValue buffer;
                try {
                    long handle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    buffer = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_psbtparser_analyze(handle, status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The result buffer is converted after the counter is released, since lifting it
                // no longer needs the handle.
                return FfiConverterTypePsbtInfo.INSTANCE.lift(buffer);
            }
        }
    }

    /**
     * Reads the input count from the native object and lifts the raw int through FfiConverterUInt.
     */
    @Override
    public int getInputCount_pVg5ArA() {
        while (true) {
            long current = this.callCounter.get();
            if (current == 0L) {
                IllegalStateReporter.report(CommonUtils.prefixPsbtParserName(this, " object has already been destroyed"));
                return 0;
            }
            if (current == 9223372036854775807L) {
                IllegalStateReporter.report(CommonUtils.prefixPsbtParserName(this, " call counter would overflow"));
                return 0;
            }
            if (this.callCounter.compareAndSet(current, current + 1L)) {
                int value;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_psbtparser_get_input_count(handle, status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return FfiConverterUInt.INSTANCE.lift_OGnWXxg(value);
            }
        }
    }

    /**
     * Same sequence as the input count, calling the native output count function instead.
     */
    @Override
    public int getOutputCount_pVg5ArA() {
        while (true) {
            long current = this.callCounter.get();
            if (current == 0L) {
                IllegalStateReporter.report(CommonUtils.prefixPsbtParserName(this, " object has already been destroyed"));
                return 0;
            }
            if (current == 9223372036854775807L) {
                IllegalStateReporter.report(CommonUtils.prefixPsbtParserName(this, " call counter would overflow"));
                return 0;
            }
            if (this.callCounter.compareAndSet(current, current + 1L)) {
                int value;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_psbtparser_get_output_count(handle, status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return FfiConverterUInt.INSTANCE.lift_OGnWXxg(value);
            }
        }
    }

    /**
     * Lowers inputIndex through FfiConverterUInt before the native call and returns the sighash
     * bytes decoded from the returned buffer. Native failures are raised through the
     * KeepMobileException handler.
     */
    @Override
    public byte[] getSighashForInput_WZ4Q5Ns(int inputIndex) {
        while (true) {
            long current = this.callCounter.get();
            if (current == 0L) {
                IllegalStateReporter.report(CommonUtils.prefixPsbtParserName(this, " object has already been destroyed"));
                return null;
            }
            if (current == 9223372036854775807L) {
                IllegalStateReporter.report(CommonUtils.prefixPsbtParserName(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(current, current + 1L)) {
                RustBuffer.ByValue buffer;
                try {
                    long handle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    int lowered = FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(inputIndex);
                    buffer = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_psbtparser_get_sighash_for_input(handle, lowered, status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return FfiConverterByteArray.INSTANCE.lift(buffer);
            }
        }
    }

    /**
     * Returns the per-input taproot sighashes, decoded from one native buffer by the sequence
     * converter.
     */
    @Override
    public List<PsbtInputSighash> getTaprootSighashes() {
        while (true) {
            long current = this.callCounter.get();
            if (current == 0L) {
                IllegalStateReporter.report(CommonUtils.prefixPsbtParserName(this, " object has already been destroyed"));
                return null;
            }
            if (current == 9223372036854775807L) {
                IllegalStateReporter.report(CommonUtils.prefixPsbtParserName(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(current, current + 1L)) {
                RustBuffer.ByValue buffer;
                try {
                    long handle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    buffer = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_psbtparser_get_taproot_sighashes(handle, status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return (List) FfiConverterSequenceTypePsbtInputSighash.INSTANCE.lift(buffer);
            }
        }
    }

    /**
     * Passes the network name as a lowered string and returns a PsbtParser lifted from the handle
     * value the native call returns. On the Java side, this instance only lends its handle for the
     * call.
     */
    @Override
    public PsbtParser setNetwork(String network) {
        while (true) {
            long current = this.callCounter.get();
            if (current == 0L) {
                IllegalStateReporter.report(CommonUtils.prefixPsbtParserName(this, " object has already been destroyed"));
                return null;
            }
            if (current == 9223372036854775807L) {
                IllegalStateReporter.report(CommonUtils.prefixPsbtParserName(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(current, current + 1L)) {
                long value;
                try {
                    long handle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_psbtparser_set_network(handle, FfiConverterString.INSTANCE.lower(network), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return FfiConverterTypePsbtParser.INSTANCE.lift(value);
            }
        }
    }

    /**
     * Serializes the native PSBT to a base64 string decoded from the returned buffer.
     */
    @Override
    public String toBase64() {
        while (true) {
            long current = this.callCounter.get();
            if (current == 0L) {
                IllegalStateReporter.report(CommonUtils.prefixPsbtParserName(this, " object has already been destroyed"));
                return null;
            }
            if (current == 9223372036854775807L) {
                IllegalStateReporter.report(CommonUtils.prefixPsbtParserName(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(current, current + 1L)) {
                RustBuffer.ByValue buffer;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    buffer = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_psbtparser_to_base64(handle, status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return FfiConverterString.INSTANCE.lift(buffer);
            }
        }
    }

    /**
     * Serializes the native object to a byte array decoded from the returned buffer.
     */
    @Override
    public byte[] toBytes() {
        while (true) {
            long current = this.callCounter.get();
            if (current == 0L) {
                IllegalStateReporter.report(CommonUtils.prefixPsbtParserName(this, " object has already been destroyed"));
                return null;
            }
            if (current == 9223372036854775807L) {
                IllegalStateReporter.report(CommonUtils.prefixPsbtParserName(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(current, current + 1L)) {
                RustBuffer.ByValue buffer;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    buffer = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_psbtparser_to_bytes(handle, status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return FfiConverterByteArray.INSTANCE.lift(buffer);
            }
        }
    }

    /**
     * Asks the native side for a fresh handle to the same object; every method passes this clone
     * to its native call instead of this.handle. A NoHandle instance throws InternalException. Any
     * throwable, checked or not, is rethrown unchanged through sneakyThrow, so the method needs no
     * throws clause.
     */
    public final long uniffiCloneHandle() {
        try {
            if (this.handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_clone_psbtparser(this.handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            return value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same shape as setNetwork, passing the descriptor string instead.
     */
    @Override
    public PsbtParser withWalletDescriptor(String descriptor) {
        while (true) {
            long current = this.callCounter.get();
            if (current == 0L) {
                IllegalStateReporter.report(CommonUtils.prefixPsbtParserName(this, " object has already been destroyed"));
                return null;
            }
            if (current == 9223372036854775807L) {
                IllegalStateReporter.report(CommonUtils.prefixPsbtParserName(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(current, current + 1L)) {
                long value;
                try {
                    long handle = uniffiCloneHandle();
                    KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_psbtparser_with_wallet_descriptor(handle, FfiConverterString.INSTANCE.lower(descriptor), status);
                    Keep_mobileKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return FfiConverterTypePsbtParser.INSTANCE.lift(value);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the static constructors. They skip the counter logic because no PsbtParser exists yet,
     * and each returns a new instance lifted from the native handle.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Parses base64 text on the native side. A native failure is raised as an exception by the
         * KeepMobileException handler, so no object is created.
         */
        public final PsbtParser fromBase64(String base64) {
            KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_constructor_psbtparser_from_base64(FfiConverterString.INSTANCE.lower(base64), status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            return FfiConverterTypePsbtParser.INSTANCE.lift(value);
        }

        /**
         * Same as fromBase64, but sends the byte array lowered into a buffer.
         */
        public final PsbtParser fromBytes(byte[] data) {
            KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_constructor_psbtparser_from_bytes(FfiConverterByteArray.INSTANCE.lower(data), status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            return FfiConverterTypePsbtParser.INSTANCE.lift(value);
        }

        private Companion() {
        }
    }
}
