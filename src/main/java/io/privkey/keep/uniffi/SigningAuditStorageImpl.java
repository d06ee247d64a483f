/*
 * Wraps a native signing-audit store reached through a long handle, forwarding each audit
 * operation (store, load, page, count, list callers, clear) to a UniffiLib function and converting
 * arguments and results with the FfiConverter singletons. Every call follows one protocol: reserve
 * a slot by raising callCounter with compare-and-set, clone the handle, make the native call,
 * check the returned status, then release the slot in a finally block. callCounter starts at 1 for
 * the object's own reference, which destroy or close gives up once. Whichever release brings the
 * count to 0 runs the cleanable, whose action frees the native handle. After that, calls are
 * refused through IllegalStateReporter and return null, 0 or nothing.
 */
package io.privkey.keep.uniffi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.IllegalStateReporter;
import unnamed.UInt;

public class SigningAuditStorageImpl implements Disposable, AutoCloseable, SigningAuditStorage {

    public static final SigningAuditStorageImpl.Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int $stable = 8;
    /**
     * Set once by destroy so the object's own reference in callCounter is released at most one
     * time, even if destroy and close are both called.
     */
    private final AtomicBoolean wasDestroyed;
    /**
     * Number of live references: 1 for the object itself plus one per call in progress; 0 means
     * the native side has been released and no further call may start.
     */
    private final AtomicLong callCounter;
    /**
     * Native handle passed to the clone and free calls; 0 marks an object built with NoHandle, for
     * which cloning throws and freeing is skipped.
     */
    private final long handle;
    /**
     * Runs UniffiCleanAction when cleaned; null for NoHandle objects, which is why every release
     * checks for null before calling clean.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Registers a clean action that holds the same handle value, so freeing the native object
     * needs only the cleanable and not this instance.
     */
    public SigningAuditStorageImpl(UniffiWithHandle withHandle, long handle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = handle;
        UniffiLib lib = UniffiLib.INSTANCE;
        this.cleanable = lib.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * Sends filter to the native clear_entries call, which decides what is removed; a refused call
     * reports and returns without calling into native code.
     */
    public void clearEntries(String filter) {
        while (true) {
            long counter = this.callCounter.get();
            // A count of 0 means the last reference was already released, so the loop exits to the
            // "already destroyed" report below instead of touching a freed handle.
            if (counter == 0L) {
                break;
            }
            // Stops before counter + 1 could wrap past Long.MAX_VALUE to a negative count, which
            // would defeat the zero test that guards freeing.
            if (counter == Long.MAX_VALUE) {
                IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
                return;
            }
            // Compare-and-set fails if another thread changed the count since the read, for
            // example a concurrent destroy taking it from 1 to 0; the loop then rereads, so a call
            // can never revive a count that already reached 0.
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    // The native method receives a cloned handle, taken while this call's slot
                    // keeps the original alive.
                    long clonedHandle = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_signingauditstorage_clear_entries(clonedHandle, FfiConverterString.INSTANCE.lower(filter), status);
                    // Turns a non-success status into an exception through the KeepMobileException
                    // handler; the finally block still releases the slot.
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    // Releasing in finally keeps the count balanced on errors. Example: the count
                    // is 2 during a call, destroy drops it to 1, then this decrement reaches 0 and
                    // frees the native object, so freeing waits for in-flight calls.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable toClean;
                        toClean = this.cleanable;
                        if (toClean != null) {
                            toClean.clean();
                        }
                    }

                }
                return;
            }
        }
        IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * destroy is already guarded by wasDestroyed, so calling close twice still releases the
     * object's reference only once.
     */
    public synchronized void close() {
        this.destroy();
    }

    public void destroy() {
        // Drops the initial reference from callCounter. Example: with no call running the count
        // goes from 1 to 0 and the handle is freed at once; with one call running it goes from 2
        // to 1 and that call's own release frees it.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
            UniffiCleaner.Cleanable toClean;
            toClean = this.cleanable;
            if (toClean != null) {
                toClean.clean();
            }
        }

    }

    /**
     * Returns the native list of caller strings, lifted from a RustBuffer by the string-sequence
     * converter, or null when the call is refused.
     */
    public List<String> distinctCallers() {
        FfiConverterSequenceString converter = FfiConverterSequenceString.INSTANCE;
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
                return (List) null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                RustBuffer.ByValue callResult;
                try {
                    long clonedHandle = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    callResult = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_signingauditstorage_distinct_callers(clonedHandle, status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable toClean;
                        toClean = this.cleanable;
                        if (toClean != null) {
                            toClean.clean();
                        }
                    }

                }
                // Lifting happens after the slot is released; it reads only the returned buffer,
                // not the handle.
                return (List) ((FfiConverterRustBuffer) converter).lift(callResult);
            }
        }

        IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
        return (List) null;
    }

    /**
     * Returns the native count, read as a raw int and lifted by FfiConverterUInt; 0 is also the
     * value returned when the call is refused.
     */
    public int entryCount_pVg5ArA() {
        FfiConverterUInt converter = FfiConverterUInt.INSTANCE;
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
                return 0;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                int rawCount;
                try {
                    long clonedHandle = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    rawCount = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_signingauditstorage_entry_count(clonedHandle, status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable toClean;
                        toClean = this.cleanable;
                        if (toClean != null) {
                            toClean.clean();
                        }
                    }

                }

                return converter.lift_OGnWXxg(rawCount);
            }
        }

        IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
        return 0;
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
     * limit is lowered by the optional-UInt converter into a RustBuffer, and the answer is lifted
     * as a string list; null when the call is refused.
     */
    public List<String> loadEntries_ExVfyTY(UInt limit) {
        FfiConverterSequenceString converter = FfiConverterSequenceString.INSTANCE;
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
                return (List) null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                RustBuffer.ByValue callResult;
                try {
                    long clonedHandle = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    callResult = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_signingauditstorage_load_entries(clonedHandle, ((FfiConverterRustBuffer) FfiConverterOptionalUInt.INSTANCE).lower((Object) limit), status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable toClean;
                        toClean = this.cleanable;
                        if (toClean != null) {
                            toClean.clean();
                        }
                    }

                }
                return (List) ((FfiConverterRustBuffer) converter).lift(callResult);
            }
        }

        IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
        return (List) null;
    }

    /**
     * offset and limit are lowered as unsigned ints and callerFilter as an optional string, and
     * the page comes back lifted as a list of strings; null when the call is refused.
     */
    public List<String> loadEntriesPage_t3GQkyU(int offset, int limit, String callerFilter) {
        FfiConverterSequenceString converter = FfiConverterSequenceString.INSTANCE;
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
                return (List) null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                RustBuffer.ByValue callResult;
                try {
                    long clonedHandle = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    callResult = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_signingauditstorage_load_entries_page(clonedHandle, FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(offset), FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(limit), ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lower((Object) callerFilter), status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable toClean;
                        toClean = this.cleanable;
                        if (toClean != null) {
                            toClean.clean();
                        }
                    }

                }
                return (List) ((FfiConverterRustBuffer) converter).lift(callResult);
            }
        }

        IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
        return (List) null;
    }

    /**
     * The result is lifted with the optional-string converter, so null can come from the native
     * answer as well as from a refused call.
     */
    public String loadLastEntry() {
        FfiConverterOptionalString converter = FfiConverterOptionalString.INSTANCE;
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
                return (String) null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                RustBuffer.ByValue callResult;
                try {
                    long clonedHandle = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    callResult = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_signingauditstorage_load_last_entry(clonedHandle, status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable toClean;
                        toClean = this.cleanable;
                        if (toClean != null) {
                            toClean.clean();
                        }
                    }

                }
                return (String) ((FfiConverterRustBuffer) converter).lift(callResult);
            }
        }

        IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
        return (String) null;
    }

    /**
     * Passes json through FfiConverterString to the native store_entry call; its content is not
     * checked on this side.
     */
    public void storeEntry(String json) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long clonedHandle = this.uniffiCloneHandle();
                    KeepMobileException.ErrorHandler errorHandler = KeepMobileException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_signingauditstorage_store_entry(clonedHandle, FfiConverterString.INSTANCE.lower(json), status);
                    Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable toClean;
                        toClean = this.cleanable;
                        if (toClean != null) {
                            toClean.clean();
                        }
                    }

                }
                return;
            }
        }
        IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Same reservation protocol, but runs block with a cloned handle instead of one fixed native
     * call and returns its result cast to R; a refused call returns null.
     */
    public final <R> R callWithHandle$app(Function1 block) {
        long handleToUse;
        long counter;
        do {
            counter = this.callCounter.get();
            if (counter == 0L) {
                IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
                return null;
            }

            if (counter == Long.MAX_VALUE) {
                IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
        } while (!this.callCounter.compareAndSet(counter, counter + 1L));

        Object result;
        try {
            handleToUse = this.uniffiCloneHandle();
            // block gets the clone, while the reserved slot keeps the original handle open until
            // block returns or throws.
            result = block.invoke(handleToUse);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable toClean = this.cleanable;
                if (toClean != null) {
                    toClean.clean();
                }
            }

        }

        return (R) result;
    }

    /**
     * Asks the native side for a new handle to the same object and checks the status with the
     * null-status handler. Callers reserve a slot first so the original handle is still live; a
     * NoHandle instance, whose handle is 0, throws InternalException instead.
     */
    public final long uniffiCloneHandle() {
        if (this.handle == 0L) {
            throw sneakyThrow(new InternalException("uniffiCloneHandle() called on NoHandle object"));
        } else {
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long clonedHandle = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_clone_signingauditstorage(this.handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
            return clonedHandle;
        }
    }

    /**
     * Builds an instance with no native object: handle 0 and no cleanable, so destroy only changes
     * the flag and the count, and any call that reaches uniffiCloneHandle throws.
     */
    public SigningAuditStorageImpl(NoHandle noHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = 0L;
        this.cleanable = (UniffiCleaner.Cleanable) null;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable leaves as it is; the RuntimeException
        // return type lets callers write throw sneakyThrow(...) to end a branch.
        throw (T) thrown;
    }

    /**
     * Companion carries no members; the marker constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Freeing action registered with the cleaner; it holds only the handle value, not the wrapper,
     * and checks the free call's status with the null-status handler.
     */
    private static final class UniffiCleanAction implements Runnable {

        private final long handle;

        public void run() {
            // A handle of 0 has nothing native to free.
            if (this.handle == 0L) {
                return;
            } else {
                UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                UniffiLib.INSTANCE.uniffi_keep_mobile_fn_free_signingauditstorage(this.handle, status);
                Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
            }
        }

        public UniffiCleanAction(final long handle) {
            this.handle = handle;
        }
    }
}
