/*
 * Exposes a SigningAuditStorage implementation to native code as a vtable of nine callbacks: free,
 * clone, and seven storage operations for storing, loading, paging, counting and clearing audit
 * entries. register$app passes the static table to the native library. From then on, each call
 * carries a handle that the callbacks resolve through the handle map owned by
 * FfiConverterTypeSigningAuditStorage. Every operation lifts its arguments from FFI form, calls
 * the storage object and lowers any result into its out-parameter. Failures in all seven
 * operations go through uniffiHandleError, which tells KeepMobileException apart from other
 * exceptions so the native side receives distinct status codes.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import kotlin.ExceptionsKt;

import java.util.List;

public final class uniffiCallbackInterfaceSigningAuditStorage {
    public static final int $stable = 0;
    public static final uniffiCallbackInterfaceSigningAuditStorage INSTANCE = new uniffiCallbackInterfaceSigningAuditStorage();
    /**
     * The argument order after free and clone follows the MethodN numbering of the callback
     * interfaces: storeEntry is Method0, then loadEntries, loadEntriesPage, distinctCallers,
     * loadLastEntry and entryCount, up to clearEntries as Method6. The static field also keeps
     * these callback objects reachable.
     */
    private static UniffiVTableCallbackInterfaceSigningAuditStorage.UniffiByValue vtable = new UniffiVTableCallbackInterfaceSigningAuditStorage.UniffiByValue(uniffiFree.INSTANCE,
            uniffiClone.INSTANCE, storeEntry.INSTANCE, loadEntries.INSTANCE, loadEntriesPage.INSTANCE,
            distinctCallers.INSTANCE, loadLastEntry.INSTANCE, entryCount.INSTANCE, clearEntries.INSTANCE);

    private uniffiCallbackInterfaceSigningAuditStorage() {}

    public final UniffiVTableCallbackInterfaceSigningAuditStorage.UniffiByValue getVtable$app() {
        return vtable;
    }

    public final void register$app(UniffiLib lib) {
        lib.uniffi_keep_mobile_fn_init_callback_vtable_signingauditstorage(vtable);
    }

    public final void setVtable$app(UniffiVTableCallbackInterfaceSigningAuditStorage.UniffiByValue vtable) {
        uniffiCallbackInterfaceSigningAuditStorage.vtable = vtable;
    }

    // Writes the failure into the call status: 1 for a KeepMobileException, 2 for anything unexpected.
    private static void uniffiHandleError(Exception e, UniffiRustCallStatus uniffiCallStatus) {
        // For example, a KeepMobileException thrown by storeEntry leaves code 1 with the error
        // serialized by FfiConverterTypeKeepMobileError. An IllegalStateException gives code 2
        // with its stack trace lowered as a plain string.
        if (e instanceof KeepMobileException) {
            uniffiCallStatus.code = 1;
            uniffiCallStatus.error_buf = FfiConverterTypeKeepMobileError.INSTANCE.lower((KeepMobileException) e);
        } else {
            // Starts empty so that a failure inside stackTraceToString still leaves a valid string
            // to lower.
            String message = "";
            try {
                message = ExceptionsKt.stackTraceToString(e);
            } catch (Throwable e1) {}
            uniffiCallStatus.code = 2;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
        }
    }

    public static final class clearEntries implements UniffiCallbackInterfaceSigningAuditStorageMethod6 {
        public static final int $stable = 0;
        public static final clearEntries INSTANCE = new clearEntries();

        private clearEntries() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue jsonData, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // A void operation, so nothing is written to the out pointer. On success, the status
            // stays as the caller set it.
            SigningAuditStorage uniffiObj = FfiConverterTypeSigningAuditStorage.INSTANCE.getHandleMap$app()
                    .get(uniffiHandle);
            try {
                // The jsonData buffer is lifted as a required string and passed on as the single
                // argument.
                uniffiObj.clearEntries(FfiConverterString.INSTANCE.lift(jsonData));
            } catch (Exception e) {
                uniffiHandleError(e, uniffiCallStatus);
            }
        }
    }

    public static final class distinctCallers implements UniffiCallbackInterfaceSigningAuditStorageMethod3 {
        public static final int $stable = 0;
        public static final distinctCallers INSTANCE = new distinctCallers();

        private distinctCallers() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // As in every operation here, the lookup runs before the try, so only errors from the
            // storage call and conversions reach uniffiHandleError.
            SigningAuditStorage uniffiObj = FfiConverterTypeSigningAuditStorage.INSTANCE.getHandleMap$app()
                    .get(uniffiHandle);
            try {
                List<String> uniffiResult = uniffiObj.distinctCallers();
                // The caller strings are serialized as a sequence into the caller's RustBuffer, so
                // an empty list still produces a valid buffer.
                uniffiOutReturn.setValue$app(FfiConverterSequenceString.INSTANCE.lower(uniffiResult));
            } catch (Exception e) {
                uniffiHandleError(e, uniffiCallStatus);
            }
        }
    }

    public static final class entryCount implements UniffiCallbackInterfaceSigningAuditStorageMethod5 {
        public static final int $stable = 0;
        public static final entryCount INSTANCE = new entryCount();

        private entryCount() {}

        @Override
        public void callback(long uniffiHandle, IntByReference uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            SigningAuditStorage uniffiObj = FfiConverterTypeSigningAuditStorage.INSTANCE.getHandleMap$app()
                    .get(uniffiHandle);
            try {
                // The int from entryCount_pVg5ArA is converted with FfiConverterUInt.lower_WZ4Q5Ns
                // before being stored in the IntByReference the native side reads.
                int uniffiResult = uniffiObj.entryCount_pVg5ArA();
                uniffiOutReturn.setValue(FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(uniffiResult));
            } catch (Exception e) {
                uniffiHandleError(e, uniffiCallStatus);
            }
        }
    }

    public static final class loadEntries implements UniffiCallbackInterfaceSigningAuditStorageMethod1 {
        public static final int $stable = 0;
        public static final loadEntries INSTANCE = new loadEntries();

        private loadEntries() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue limit, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            SigningAuditStorage uniffiObj = FfiConverterTypeSigningAuditStorage.INSTANCE.getHandleMap$app()
                    .get(uniffiHandle);
            try {
                // limit arrives as an optional unsigned integer inside a buffer, so an absent
                // limit and a limit of zero reach loadEntries_ExVfyTY as different values.
                List<String> uniffiResult = uniffiObj.loadEntries_ExVfyTY(FfiConverterOptionalUInt.INSTANCE.lift(limit));
                uniffiOutReturn.setValue$app(FfiConverterSequenceString.INSTANCE.lower(uniffiResult));
            } catch (Exception e) {
                uniffiHandleError(e, uniffiCallStatus);
            }
        }
    }

    public static final class loadEntriesPage implements UniffiCallbackInterfaceSigningAuditStorageMethod2 {
        public static final int $stable = 0;
        public static final loadEntriesPage INSTANCE = new loadEntriesPage();

        private loadEntriesPage() {}

        @Override
        public void callback(long uniffiHandle, int offset, int limit, RustBuffer.ByValue jsonData, RustBuffer uniffiOutReturn,
                UniffiRustCallStatus uniffiCallStatus) {
            SigningAuditStorage uniffiObj = FfiConverterTypeSigningAuditStorage.INSTANCE.getHandleMap$app()
                    .get(uniffiHandle);
            try {
                // offset and limit come as plain ints and are each lifted as unsigned values,
                // while jsonData is an optional string. All three are passed to
                // loadEntriesPage_t3GQkyU in that order.
                List<String> uniffiResult = uniffiObj.loadEntriesPage_t3GQkyU(FfiConverterUInt.INSTANCE.lift_OGnWXxg(offset),
                        FfiConverterUInt.INSTANCE.lift_OGnWXxg(limit), FfiConverterOptionalString.INSTANCE.lift(jsonData));
                uniffiOutReturn.setValue$app(FfiConverterSequenceString.INSTANCE.lower(uniffiResult));
            } catch (Exception e) {
                uniffiHandleError(e, uniffiCallStatus);
            }
        }
    }

    public static final class loadLastEntry implements UniffiCallbackInterfaceSigningAuditStorageMethod4 {
        public static final int $stable = 0;
        public static final loadLastEntry INSTANCE = new loadLastEntry();

        private loadLastEntry() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            SigningAuditStorage uniffiObj = FfiConverterTypeSigningAuditStorage.INSTANCE.getHandleMap$app()
                    .get(uniffiHandle);
            try {
                String uniffiResult = uniffiObj.loadLastEntry();
                // The result is lowered as an optional string, so the storage may return null and
                // the native side receives an absent value rather than an error.
                uniffiOutReturn.setValue$app(FfiConverterOptionalString.INSTANCE.lower(uniffiResult));
            } catch (Exception e) {
                uniffiHandleError(e, uniffiCallStatus);
            }
        }
    }

    public static final class storeEntry implements UniffiCallbackInterfaceSigningAuditStorageMethod0 {
        public static final int $stable = 0;
        public static final storeEntry INSTANCE = new storeEntry();

        private storeEntry() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue jsonEntry, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            SigningAuditStorage uniffiObj = FfiConverterTypeSigningAuditStorage.INSTANCE.getHandleMap$app()
                    .get(uniffiHandle);
            try {
                // jsonEntry is lifted and handed to the storage as one string. Nothing is written
                // to the out pointer.
                uniffiObj.storeEntry(FfiConverterString.INSTANCE.lift(jsonEntry));
            } catch (Exception e) {
                uniffiHandleError(e, uniffiCallStatus);
            }
        }
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final int $stable = 0;
        public static final uniffiClone INSTANCE = new uniffiClone();

        private uniffiClone() {}

        @Override
        public long callback(long handle) throws InternalException {
            // Returns a new handle from the shared map for the object behind the given handle.
            // Each handle is later released separately through uniffiFree.
            return FfiConverterTypeSigningAuditStorage.INSTANCE.getHandleMap$app().clone(handle);
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {}

        @Override
        public void callback(long handle) {
            // Removes the handle's entry from the map that all seven operation callbacks look up.
            FfiConverterTypeSigningAuditStorage.INSTANCE.getHandleMap$app().remove(handle);
        }
    }
}
