/*
 * Bridges native calls into a JVM-side AuditStorage. Native code holds only a long handle, and
 * each operation slot resolves that handle through the converter's handle map. The slot then lifts
 * the native arguments with the matching converters, calls the Kotlin object and lowers any result
 * into the out parameter. The static vtable bundles the slot singletons, and register passes
 * whichever vtable is current to the native init function, so a replacement from setVtable must
 * happen before register. Exceptions thrown inside a slot become status code 2 with the stack
 * trace as the error buffer, and the clone and free slots manage handle lifetime in the same map.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import kotlin.ExceptionsKt;

import java.util.List;

/**
 * The vtable through which native code calls a AuditStorage implemented on the JVM side. Each
 * slot looks the object up by handle, lifts the arguments, calls it and lowers the result into
 * the out slot. A thrown exception is reported as an unexpected error (code 2) with its stack
 * trace.
 */
public final class uniffiCallbackInterfaceAuditStorage {
    public static final int $stable = 0;
    public static final uniffiCallbackInterfaceAuditStorage INSTANCE = new uniffiCallbackInterfaceAuditStorage();
    /**
     * Slots are passed positionally, so this argument order is the by-value constructor's
     * parameter order. The static field keeps the structure and its callback singletons reachable
     * while native code may call them.
     */
    private static UniffiVTableCallbackInterfaceAuditStorage.UniffiByValue vtable = new UniffiVTableCallbackInterfaceAuditStorage.UniffiByValue(
            uniffiFree.INSTANCE, uniffiClone.INSTANCE, storeEntry.INSTANCE, loadEntries.INSTANCE, loadLastEntry.INSTANCE, entryCount.INSTANCE, clearEntries.INSTANCE);

    private uniffiCallbackInterfaceAuditStorage() {}

    public final UniffiVTableCallbackInterfaceAuditStorage.UniffiByValue getVtable$app() {
        return vtable;
    }

    public final void register$app(UniffiLib lib) {
        // Native code reaches the slots below only through the table passed here.
        lib.uniffi_keep_mobile_fn_init_callback_vtable_auditstorage(vtable);
    }

    public final void setVtable$app(UniffiVTableCallbackInterfaceAuditStorage.UniffiByValue vtable) {
        // Replaces only the static field. It does not call the native init function itself.
        uniffiCallbackInterfaceAuditStorage.vtable = vtable;
    }

    // Code 2 marks an unexpected error; the message is the stack trace, or empty if that fails.
    private static void uniffiUnexpectedError(UniffiRustCallStatus uniffiCallStatus, Exception e) {
        String message;
        // The catch on Throwable keeps a failure while building the message from escaping this
        // error path, and an empty message is reported instead.
        try {
            message = ExceptionsKt.stackTraceToString(e);
        } catch (Throwable e1) {
            message = "";
        }
        uniffiCallStatus.code = 2;
        // The message is lowered to a RustBuffer through the string converter and stored in
        // error_buf, where the native caller reads it.
        uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
    }

    public static final class storeEntry implements UniffiCallbackInterfaceAuditStorageMethod0 {
        public static final int $stable = 0;
        public static final storeEntry INSTANCE = new storeEntry();

        private storeEntry() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue entryJson, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // The handle lookup runs before the try, so the error conversion below covers only
            // lifting, the call and lowering.
            AuditStorage uniffiObj = FfiConverterTypeAuditStorage.INSTANCE.getHandleMap().get(uniffiHandle);
            try {
                // The entry arrives as a single string lifted from the buffer. The method has no
                // result, so uniffiOutReturn is left untouched.
                uniffiObj.storeEntry(FfiConverterString.INSTANCE.lift(entryJson));
            } catch (Exception e) {
                uniffiUnexpectedError(uniffiCallStatus, e);
            }
        }
    }

    public static final class loadEntries implements UniffiCallbackInterfaceAuditStorageMethod1 {
        public static final int $stable = 0;
        public static final loadEntries INSTANCE = new loadEntries();

        private loadEntries() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue limit, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            AuditStorage uniffiObj = FfiConverterTypeAuditStorage.INSTANCE.getHandleMap().get(uniffiHandle);
            try {
                // The limit is an optional unsigned int, and the optional converter lifts it. The
                // returned list of strings is lowered as one sequence buffer and written into the
                // out buffer.
                List<String> uniffiResult = uniffiObj.loadEntries_ExVfyTY(FfiConverterOptionalUInt.INSTANCE.lift(limit));
                uniffiOutReturn.setValue$app(FfiConverterSequenceString.INSTANCE.lower(uniffiResult));
            } catch (Exception e) {
                uniffiUnexpectedError(uniffiCallStatus, e);
            }
        }
    }

    public static final class loadLastEntry implements UniffiCallbackInterfaceAuditStorageMethod2 {
        public static final int $stable = 0;
        public static final loadLastEntry INSTANCE = new loadLastEntry();

        private loadLastEntry() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            AuditStorage uniffiObj = FfiConverterTypeAuditStorage.INSTANCE.getHandleMap().get(uniffiHandle);
            try {
                // The optional-string converter lowers a null result distinctly, so native code
                // can tell a missing last entry from an empty string.
                String uniffiResult = uniffiObj.loadLastEntry();
                uniffiOutReturn.setValue$app(FfiConverterOptionalString.INSTANCE.lower(uniffiResult));
            } catch (Exception e) {
                uniffiUnexpectedError(uniffiCallStatus, e);
            }
        }
    }

    public static final class entryCount implements UniffiCallbackInterfaceAuditStorageMethod3 {
        public static final int $stable = 0;
        public static final entryCount INSTANCE = new entryCount();

        private entryCount() {}

        @Override
        public void callback(long uniffiHandle, IntByReference uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            AuditStorage uniffiObj = FfiConverterTypeAuditStorage.INSTANCE.getHandleMap().get(uniffiHandle);
            try {
                // The count comes back as an unsigned int. It is lowered to the plain int written
                // through the IntByReference out slot.
                int uniffiResult = uniffiObj.entryCount_pVg5ArA();
                uniffiOutReturn.setValue(FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(uniffiResult));
            } catch (Exception e) {
                uniffiUnexpectedError(uniffiCallStatus, e);
            }
        }
    }

    public static final class clearEntries implements UniffiCallbackInterfaceAuditStorageMethod4 {
        public static final int $stable = 0;
        public static final clearEntries INSTANCE = new clearEntries();

        private clearEntries() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue category, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            AuditStorage uniffiObj = FfiConverterTypeAuditStorage.INSTANCE.getHandleMap().get(uniffiHandle);
            try {
                // The category is lifted as a string and passed unchanged. Which entries are
                // cleared is up to the implementation.
                uniffiObj.clearEntries(FfiConverterString.INSTANCE.lift(category));
            } catch (Exception e) {
                uniffiUnexpectedError(uniffiCallStatus, e);
            }
        }
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final int $stable = 0;
        public static final uniffiClone INSTANCE = new uniffiClone();

        private uniffiClone() {}

        @Override
        public long callback(long handle) throws InternalException {
            // Returns the handle that the map produces for the cloned reference. Native code uses
            // the returned value as its own handle.
            return FfiConverterTypeAuditStorage.INSTANCE.getHandleMap().clone(handle);
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {}

        @Override
        public void callback(long handle) {
            // Removes this handle from the map when native code releases it, ending the map's
            // reference for that handle.
            FfiConverterTypeAuditStorage.INSTANCE.getHandleMap().remove(handle);
        }
    }
}
