/*
 * Exposes a Kotlin-side SecureStorage implementation to native code through a table of C-style
 * callbacks that the native library calls back into. The static block fills one vtable with a
 * singleton per operation, plus free and clone entries, and register$app hands that table to
 * UniffiLib. Each callback gets a long handle, looks up the live SecureStorage object in
 * FfiConverterTypeSecureStorage's handle map, and lifts the RustBuffer arguments into Java values.
 * It then calls the matching method and lowers any result into the caller's out parameter.
 * Failures do not propagate; they are written into UniffiRustCallStatus as code 1 with a lowered
 * KeepMobileException or code 2 with a stack-trace string.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.ByteByReference;
import kotlin.ExceptionsKt;

import java.util.List;

public final class uniffiCallbackInterfaceSecureStorage {
    public static final int $stable = 0;

    /**
     * The single shared instance; the private constructor keeps every caller on this object, and
     * all of its state is static anyway.
     */
    public static final uniffiCallbackInterfaceSecureStorage INSTANCE = new uniffiCallbackInterfaceSecureStorage();

    /**
     * The table handed to native code by register$app. It is static and mutable, so setVtable$app
     * affects every later registration, and all instances see the same table.
     */
    private static UniffiVTableCallbackInterfaceSecureStorage.UniffiByValue vtable;

    static {
        // The arguments fill the vtable slots in constructor parameter order: free and clone
        // first, then the seventeen storage operations matching the Method0 to Method16 interfaces
        // from storeShare to probeShareByKey. Swapping two entries would make native code run the
        // wrong operation on its arguments.
        vtable = new UniffiVTableCallbackInterfaceSecureStorage.UniffiByValue(
            uniffiFree.INSTANCE, uniffiClone.INSTANCE, storeShare.INSTANCE, loadShare.INSTANCE, hasShare.INSTANCE,
            getShareMetadata.INSTANCE, deleteShare.INSTANCE, storeShareByKey.INSTANCE, loadShareByKey.INSTANCE,
            listAllShares.INSTANCE, readShareRegistry.INSTANCE, deleteShareByKey.INSTANCE, getActiveShareKey.INSTANCE,
            readActiveShareKey.INSTANCE, setActiveShareKey.INSTANCE, quarantineShareByKey.INSTANCE, restoreQuarantinedShare.INSTANCE,
            listQuarantinedShareKeys.INSTANCE, probeShareByKey.INSTANCE);
    }

    private uniffiCallbackInterfaceSecureStorage() {
    }

    /**
     * Returns the table currently held in the static field, which may be one installed through
     * setVtable$app rather than the one built at class load.
     */
    public final UniffiVTableCallbackInterfaceSecureStorage.UniffiByValue getVtable$app() {
        return vtable;
    }

    /**
     * Passes the current vtable to the native init function. Any replacement must be installed
     * with setVtable$app before this call, because only the table passed here is registered.
     */
    public final void register$app(UniffiLib lib) {
        lib.uniffi_keep_mobile_fn_init_callback_vtable_securestorage(vtable);
    }

    /**
     * Replaces the shared static table. It does not re-register, so native code keeps whatever
     * table it was last given through register$app.
     */
    public final void setVtable$app(UniffiVTableCallbackInterfaceSecureStorage.UniffiByValue vtable) {
        uniffiCallbackInterfaceSecureStorage.vtable = vtable;
    }

    /**
     * Handles a store with data bytes and metadata and returns nothing. Any Exception, including
     * one thrown while lifting the arguments, is turned into a status code instead of escaping
     * into native code.
     */
    public static final class storeShare implements UniffiCallbackInterfaceSecureStorageMethod0 {
        public static final int $stable = 0;

        public static final storeShare INSTANCE = new storeShare();

        private storeShare() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue uniffiData, RustBuffer.ByValue uniffiMetadataJson, Pointer pointer, UniffiRustCallStatus uniffiStatus) {
            // The handle is resolved before the try block, so a failure in the lookup itself is
            // not converted into a status code by this method.
            SecureStorage uniffiObj = FfiConverterTypeSecureStorage.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // Both arguments are lifted inside the try, first the bytes and then the metadata,
                // so a malformed buffer is reported through the status like any other failure.
                uniffiObj.storeShare(
                    FfiConverterByteArray.INSTANCE.lift(uniffiData), 
                    FfiConverterTypeShareMetadataInfo.INSTANCE.lift(uniffiMetadataJson)
                );
            } catch (Exception e) {
                // KeepMobileException is the declared error type. Code 1 tells the caller that
                // error_buf holds a lowered KeepMobileError rather than a plain message.
                if (e instanceof KeepMobileException) {
                    uniffiStatus.code = 1;
                    uniffiStatus.error_buf = FfiConverterTypeKeepMobileError.INSTANCE.lower((KeepMobileException) e);
                } else {
                    // Starts empty so that, if building the stack trace text throws, the empty
                    // string is what gets sent rather than a second failure escaping the callback.
                    String uniffiStr = "";
                    try {
                        uniffiStr = ExceptionsKt.stackTraceToString(e);
                    } catch (Throwable th) {
                    }
                    // Code 2 marks an unexpected failure whose error_buf is only a UTF string. On
                    // success neither field is written, so the status keeps the value the caller
                    // set.
                    uniffiStatus.code = 2;
                    uniffiStatus.error_buf = FfiConverterString.INSTANCE.lower(uniffiStr);
                }
            }
        }
    }

    /**
     * Loads the stored share bytes and writes them into the out buffer. A KeepMobileException
     * becomes code 1, and any other Exception becomes code 2.
     */
    public static final class loadShare implements UniffiCallbackInterfaceSecureStorageMethod1 {
        public static final int $stable = 0;

        public static final loadShare INSTANCE = new loadShare();

        private loadShare() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer uniffiOut, UniffiRustCallStatus uniffiStatus) {
            SecureStorage uniffiObj = FfiConverterTypeSecureStorage.INSTANCE.getHandleMap$app().get(uniffiHandle);
            // Set to null only so the local has a value before the try; the result reaches the
            // caller solely through uniffiOut.
            byte[] uniffiOutReturn = null;
            try {
                uniffiOutReturn = uniffiObj.loadShare();
                // Lowering happens inside the try, after the load succeeds. If either step throws,
                // uniffiOut is left unwritten and only the status reports the error.
                uniffiOut.setValue$app(FfiConverterByteArray.INSTANCE.lower(uniffiOutReturn));
            } catch (Exception e) {
                if (e instanceof KeepMobileException) {
                    uniffiStatus.code = 1;
                    uniffiStatus.error_buf = FfiConverterTypeKeepMobileError.INSTANCE.lower((KeepMobileException) e);
                } else {
                    String uniffiStr = "";
                    try {
                        uniffiStr = ExceptionsKt.stackTraceToString(e);
                    } catch (Throwable th) {
                    }
                    uniffiStatus.code = 2;
                    uniffiStatus.error_buf = FfiConverterString.INSTANCE.lower(uniffiStr);
                }
            }
        }
    }

    /**
     * Reports whether a share exists as a single byte. It has no KeepMobileException branch, so
     * every Exception, including that one, is sent as code 2 with a stack trace.
     */
    public static final class hasShare implements UniffiCallbackInterfaceSecureStorageMethod2 {
        public static final int $stable = 0;

        public static final hasShare INSTANCE = new hasShare();

        private hasShare() {
        }

        @Override
        public void callback(long uniffiHandle, ByteByReference uniffiOut, UniffiRustCallStatus uniffiStatus) {
            SecureStorage uniffiObj = FfiConverterTypeSecureStorage.INSTANCE.getHandleMap$app().get(uniffiHandle);
            // Holds the default false, but that value is never written out on failure; the out
            // byte is set only after hasShare returns.
            boolean uniffiOutReturn = false;
            try {
                uniffiOutReturn = uniffiObj.hasShare();
                // The boolean is lowered and then narrowed with a byte cast, because the out
                // parameter is a one-byte reference.
                uniffiOut.setValue((byte) FfiConverterBoolean.INSTANCE.lower(uniffiOutReturn));
            } catch (Exception e) {
                // Every failure takes this path, so native code never receives a structured
                // KeepMobileError from this call.
                String uniffiStr = "";
                try {
                    uniffiStr = ExceptionsKt.stackTraceToString(e);
                } catch (Throwable th) {
                }
                uniffiStatus.code = 2;
                uniffiStatus.error_buf = FfiConverterString.INSTANCE.lower(uniffiStr);
            }
        }
    }

    /**
     * Fetches the metadata for the current share. Failures of any kind are reported as code 2.
     */
    public static final class getShareMetadata implements UniffiCallbackInterfaceSecureStorageMethod3 {
        public static final int $stable = 0;

        public static final getShareMetadata INSTANCE = new getShareMetadata();

        private getShareMetadata() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer uniffiOut, UniffiRustCallStatus uniffiStatus) {
            SecureStorage uniffiObj = FfiConverterTypeSecureStorage.INSTANCE.getHandleMap$app().get(uniffiHandle);
            ShareMetadataInfo uniffiOutReturn = null;
            try {
                uniffiOutReturn = uniffiObj.getShareMetadata();
                // The optional converter is used, so a null result from getShareMetadata is
                // written as an absent value rather than failing the call.
                uniffiOut.setValue$app(FfiConverterOptionalTypeShareMetadataInfo.INSTANCE.lower(uniffiOutReturn));
            } catch (Exception e) {
                String uniffiStr = "";
                try {
                    uniffiStr = ExceptionsKt.stackTraceToString(e);
                } catch (Throwable th) {
                }
                uniffiStatus.code = 2;
                uniffiStatus.error_buf = FfiConverterString.INSTANCE.lower(uniffiStr);
            }
        }
    }

    /**
     * Deletes the current share and returns nothing. KeepMobileException maps to code 1, and other
     * exceptions map to code 2.
     */
    public static final class deleteShare implements UniffiCallbackInterfaceSecureStorageMethod4 {
        public static final int $stable = 0;

        public static final deleteShare INSTANCE = new deleteShare();

        private deleteShare() {
        }

        @Override
        public void callback(long uniffiHandle, Pointer pointer, UniffiRustCallStatus uniffiStatus) {
            SecureStorage uniffiObj = FfiConverterTypeSecureStorage.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                uniffiObj.deleteShare();
            } catch (Exception e) {
                if (e instanceof KeepMobileException) {
                    uniffiStatus.code = 1;
                    uniffiStatus.error_buf = FfiConverterTypeKeepMobileError.INSTANCE.lower((KeepMobileException) e);
                } else {
                    String uniffiStr = "";
                    try {
                        uniffiStr = ExceptionsKt.stackTraceToString(e);
                    } catch (Throwable th) {
                    }
                    uniffiStatus.code = 2;
                    uniffiStatus.error_buf = FfiConverterString.INSTANCE.lower(uniffiStr);
                }
            }
        }
    }

    /**
     * Stores bytes and metadata under an explicit share id and returns nothing.
     */
    public static final class storeShareByKey implements UniffiCallbackInterfaceSecureStorageMethod5 {
        public static final int $stable = 0;

        public static final storeShareByKey INSTANCE = new storeShareByKey();

        private storeShareByKey() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue uniffiShareId, RustBuffer.ByValue uniffiData, RustBuffer.ByValue uniffiMetadataJson, Pointer pointer, UniffiRustCallStatus uniffiStatus) {
            SecureStorage uniffiObj = FfiConverterTypeSecureStorage.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // Arguments are lifted in the order the interface method takes them: id as a
                // string, data as bytes, then metadata. A failure in any lift is reported through
                // the status before storeShareByKey runs.
                uniffiObj.storeShareByKey(
                    FfiConverterString.INSTANCE.lift(uniffiShareId), 
                    FfiConverterByteArray.INSTANCE.lift(uniffiData), 
                    FfiConverterTypeShareMetadataInfo.INSTANCE.lift(uniffiMetadataJson)
                );
            } catch (Exception e) {
                if (e instanceof KeepMobileException) {
                    uniffiStatus.code = 1;
                    uniffiStatus.error_buf = FfiConverterTypeKeepMobileError.INSTANCE.lower((KeepMobileException) e);
                } else {
                    String uniffiStr = "";
                    try {
                        uniffiStr = ExceptionsKt.stackTraceToString(e);
                    } catch (Throwable th) {
                    }
                    uniffiStatus.code = 2;
                    uniffiStatus.error_buf = FfiConverterString.INSTANCE.lower(uniffiStr);
                }
            }
        }
    }

    /**
     * Loads the bytes stored under a given share id. A KeepMobileException becomes code 1, and
     * other failures become code 2.
     */
    public static final class loadShareByKey implements UniffiCallbackInterfaceSecureStorageMethod6 {
        public static final int $stable = 0;

        public static final loadShareByKey INSTANCE = new loadShareByKey();

        private loadShareByKey() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue uniffiShareId, RustBuffer uniffiOut, UniffiRustCallStatus uniffiStatus) {
            SecureStorage uniffiObj = FfiConverterTypeSecureStorage.INSTANCE.getHandleMap$app().get(uniffiHandle);
            byte[] uniffiOutReturn = null;
            try {
                uniffiOutReturn = uniffiObj.loadShareByKey(
                    FfiConverterString.INSTANCE.lift(uniffiShareId)
                );
                // Reached only if the load returned normally. The out buffer is then filled with
                // the lowered byte array; on any failure it stays untouched.
                uniffiOut.setValue$app(FfiConverterByteArray.INSTANCE.lower(uniffiOutReturn));
            } catch (Exception e) {
                if (e instanceof KeepMobileException) {
                    uniffiStatus.code = 1;
                    uniffiStatus.error_buf = FfiConverterTypeKeepMobileError.INSTANCE.lower((KeepMobileException) e);
                } else {
                    String uniffiStr = "";
                    try {
                        uniffiStr = ExceptionsKt.stackTraceToString(e);
                    } catch (Throwable th) {
                    }
                    uniffiStatus.code = 2;
                    uniffiStatus.error_buf = FfiConverterString.INSTANCE.lower(uniffiStr);
                }
            }
        }
    }

    /**
     * Lists metadata for every stored share as a lowered sequence. It has no KeepMobileException
     * branch, so all failures are sent as code 2.
     */
    public static final class listAllShares implements UniffiCallbackInterfaceSecureStorageMethod7 {
        public static final int $stable = 0;

        public static final listAllShares INSTANCE = new listAllShares();

        private listAllShares() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer uniffiUniffiReturnValue, UniffiRustCallStatus uniffiStatus) {
            List<ShareMetadataInfo> shareMetadataInfos;
            SecureStorage uniffiObj = FfiConverterTypeSecureStorage.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                shareMetadataInfos = uniffiObj.listAllShares();
                // The whole list is lowered into one buffer before anything is written out, so a
                // failure while lowering leaves the return buffer unset.
                RustBuffer.ByValue lowered = FfiConverterSequenceTypeShareMetadataInfo.INSTANCE.lower(shareMetadataInfos);
                uniffiUniffiReturnValue.setValue$app(lowered);
            } catch (Exception e) {
                String uniffiStr = "";
                try {
                    uniffiStr = ExceptionsKt.stackTraceToString(e);
                } catch (Throwable th) {
                }
                uniffiStatus.code = 2;
                uniffiStatus.error_buf = FfiConverterString.INSTANCE.lower(uniffiStr);
            }
        }
    }

    /**
     * Reads the share registry and returns it lowered through the ShareRegistryRead converter.
     * Every failure is reported as code 2 with a stack trace.
     */
    public static final class readShareRegistry implements UniffiCallbackInterfaceSecureStorageMethod8 {
        public static final int $stable = 0;

        public static final readShareRegistry INSTANCE = new readShareRegistry();

        private readShareRegistry() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer uniffiOut, UniffiRustCallStatus uniffiStatus) {
            SecureStorage uniffiObj = FfiConverterTypeSecureStorage.INSTANCE.getHandleMap$app().get(uniffiHandle);
            ShareRegistryRead uniffiOutReturn = null;
            try {
                uniffiOutReturn = uniffiObj.readShareRegistry();
                // Unlike getShareMetadata, a non-optional converter is used here, so the value is
                // lowered as a required ShareRegistryRead.
                uniffiOut.setValue$app(FfiConverterTypeShareRegistryRead.INSTANCE.lower(uniffiOutReturn));
            } catch (Exception e) {
                String uniffiStr = "";
                try {
                    uniffiStr = ExceptionsKt.stackTraceToString(e);
                } catch (Throwable th) {
                }
                uniffiStatus.code = 2;
                uniffiStatus.error_buf = FfiConverterString.INSTANCE.lower(uniffiStr);
            }
        }
    }

    /**
     * Deletes the share stored under a given id. KeepMobileException maps to code 1, and any other
     * failure maps to code 2.
     */
    public static final class deleteShareByKey implements UniffiCallbackInterfaceSecureStorageMethod9 {
        public static final int $stable = 0;

        public static final deleteShareByKey INSTANCE = new deleteShareByKey();

        private deleteShareByKey() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue uniffiShareId, Pointer pointer, UniffiRustCallStatus uniffiStatus) {
            SecureStorage uniffiObj = FfiConverterTypeSecureStorage.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // The id is lifted as a required string inside the try, so a bad id buffer is
                // reported through the status rather than thrown.
                uniffiObj.deleteShareByKey(
                    FfiConverterString.INSTANCE.lift(uniffiShareId)
                );
            } catch (Exception e) {
                if (e instanceof KeepMobileException) {
                    uniffiStatus.code = 1;
                    uniffiStatus.error_buf = FfiConverterTypeKeepMobileError.INSTANCE.lower((KeepMobileException) e);
                } else {
                    String uniffiStr = "";
                    try {
                        uniffiStr = ExceptionsKt.stackTraceToString(e);
                    } catch (Throwable th) {
                    }
                    uniffiStatus.code = 2;
                    uniffiStatus.error_buf = FfiConverterString.INSTANCE.lower(uniffiStr);
                }
            }
        }
    }

    /**
     * Returns the active share key as an optional string. All failures are code 2.
     */
    public static final class getActiveShareKey implements UniffiCallbackInterfaceSecureStorageMethod10 {
        public static final int $stable = 0;

        public static final getActiveShareKey INSTANCE = new getActiveShareKey();

        private getActiveShareKey() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer uniffiOut, UniffiRustCallStatus uniffiStatus) {
            SecureStorage uniffiObj = FfiConverterTypeSecureStorage.INSTANCE.getHandleMap$app().get(uniffiHandle);
            String uniffiOutReturn = null;
            try {
                uniffiOutReturn = uniffiObj.getActiveShareKey();
                // A null key is lowered as an absent optional, so "no active key" is a normal
                // result and not an error.
                uniffiOut.setValue$app(FfiConverterOptionalString.INSTANCE.lower(uniffiOutReturn));
            } catch (Exception e) {
                String uniffiStr = "";
                try {
                    uniffiStr = ExceptionsKt.stackTraceToString(e);
                } catch (Throwable th) {
                }
                uniffiStatus.code = 2;
                uniffiStatus.error_buf = FfiConverterString.INSTANCE.lower(uniffiStr);
            }
        }
    }

    /**
     * Reads the active share key wrapped in a StorageRead value instead of a bare optional string.
     * Every failure, whatever its type, is reported as code 2.
     */
    public static final class readActiveShareKey implements UniffiCallbackInterfaceSecureStorageMethod11 {
        public static final int $stable = 0;

        public static final readActiveShareKey INSTANCE = new readActiveShareKey();

        private readActiveShareKey() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer uniffiOut, UniffiRustCallStatus uniffiStatus) {
            SecureStorage uniffiObj = FfiConverterTypeSecureStorage.INSTANCE.getHandleMap$app().get(uniffiHandle);
            StorageRead uniffiOutReturn = null;
            try {
                uniffiOutReturn = uniffiObj.readActiveShareKey();
                // StorageRead is lowered as a required value, so this callback writes a
                // StorageRead for every successful read.
                uniffiOut.setValue$app(FfiConverterTypeStorageRead.INSTANCE.lower(uniffiOutReturn));
            } catch (Exception e) {
                String uniffiStr = "";
                try {
                    uniffiStr = ExceptionsKt.stackTraceToString(e);
                } catch (Throwable th) {
                }
                uniffiStatus.code = 2;
                uniffiStatus.error_buf = FfiConverterString.INSTANCE.lower(uniffiStr);
            }
        }
    }

    /**
     * Sets the active share key and returns nothing. KeepMobileException maps to code 1, and other
     * failures map to code 2.
     */
    public static final class setActiveShareKey implements UniffiCallbackInterfaceSecureStorageMethod12 {
        public static final int $stable = 0;

        public static final setActiveShareKey INSTANCE = new setActiveShareKey();

        private setActiveShareKey() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue uniffiShareId, Pointer pointer, UniffiRustCallStatus uniffiStatus) {
            SecureStorage uniffiObj = FfiConverterTypeSecureStorage.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // The id is lifted through the optional string converter, so native code can pass
                // an absent value and setActiveShareKey then receives null.
                uniffiObj.setActiveShareKey(
                    FfiConverterOptionalString.INSTANCE.lift(uniffiShareId)
                );
            } catch (Exception e) {
                if (e instanceof KeepMobileException) {
                    uniffiStatus.code = 1;
                    uniffiStatus.error_buf = FfiConverterTypeKeepMobileError.INSTANCE.lower((KeepMobileException) e);
                } else {
                    String uniffiStr = "";
                    try {
                        uniffiStr = ExceptionsKt.stackTraceToString(e);
                    } catch (Throwable th) {
                    }
                    uniffiStatus.code = 2;
                    uniffiStatus.error_buf = FfiConverterString.INSTANCE.lower(uniffiStr);
                }
            }
        }
    }

    /**
     * Moves the share under a given id into quarantine and returns nothing. KeepMobileException
     * maps to code 1, and other failures map to code 2.
     */
    public static final class quarantineShareByKey implements UniffiCallbackInterfaceSecureStorageMethod13 {
        public static final int $stable = 0;

        public static final quarantineShareByKey INSTANCE = new quarantineShareByKey();

        private quarantineShareByKey() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue uniffiShareId, Pointer pointer, UniffiRustCallStatus uniffiStatus) {
            SecureStorage uniffiObj = FfiConverterTypeSecureStorage.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                uniffiObj.quarantineShareByKey(
                    FfiConverterString.INSTANCE.lift(uniffiShareId)
                );
            } catch (Exception e) {
                if (e instanceof KeepMobileException) {
                    uniffiStatus.code = 1;
                    uniffiStatus.error_buf = FfiConverterTypeKeepMobileError.INSTANCE.lower((KeepMobileException) e);
                } else {
                    String uniffiStr = "";
                    try {
                        uniffiStr = ExceptionsKt.stackTraceToString(e);
                    } catch (Throwable th) {
                    }
                    uniffiStatus.code = 2;
                    uniffiStatus.error_buf = FfiConverterString.INSTANCE.lower(uniffiStr);
                }
            }
        }
    }

    /**
     * Restores a previously quarantined share by id and returns nothing. It reports errors the
     * same way as the quarantine callback.
     */
    public static final class restoreQuarantinedShare implements UniffiCallbackInterfaceSecureStorageMethod14 {
        public static final int $stable = 0;

        public static final restoreQuarantinedShare INSTANCE = new restoreQuarantinedShare();

        private restoreQuarantinedShare() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue uniffiShareId, Pointer pointer, UniffiRustCallStatus uniffiStatus) {
            SecureStorage uniffiObj = FfiConverterTypeSecureStorage.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                uniffiObj.restoreQuarantinedShare(
                    FfiConverterString.INSTANCE.lift(uniffiShareId)
                );
            } catch (Exception e) {
                if (e instanceof KeepMobileException) {
                    uniffiStatus.code = 1;
                    uniffiStatus.error_buf = FfiConverterTypeKeepMobileError.INSTANCE.lower((KeepMobileException) e);
                } else {
                    String uniffiStr = "";
                    try {
                        uniffiStr = ExceptionsKt.stackTraceToString(e);
                    } catch (Throwable th) {
                    }
                    uniffiStatus.code = 2;
                    uniffiStatus.error_buf = FfiConverterString.INSTANCE.lower(uniffiStr);
                }
            }
        }
    }

    /**
     * Lists the keys of quarantined shares. Unlike listAllShares, this callback keeps the
     * KeepMobileException branch, so typed errors reach native code as code 1.
     */
    public static final class listQuarantinedShareKeys implements UniffiCallbackInterfaceSecureStorageMethod15 {
        public static final int $stable = 0;

        public static final listQuarantinedShareKeys INSTANCE = new listQuarantinedShareKeys();

        private listQuarantinedShareKeys() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer uniffiOut, UniffiRustCallStatus uniffiStatus) {
            SecureStorage uniffiObj = FfiConverterTypeSecureStorage.INSTANCE.getHandleMap$app().get(uniffiHandle);
            List<String> uniffiOutReturn = null;
            try {
                uniffiOutReturn = uniffiObj.listQuarantinedShareKeys();
                // The list is lowered as a sequence of strings into a single buffer. An empty list
                // is lowered like any other list and is not treated as an error here.
                uniffiOut.setValue$app(FfiConverterSequenceString.INSTANCE.lower(uniffiOutReturn));
            } catch (Exception e) {
                if (e instanceof KeepMobileException) {
                    uniffiStatus.code = 1;
                    uniffiStatus.error_buf = FfiConverterTypeKeepMobileError.INSTANCE.lower((KeepMobileException) e);
                } else {
                    String uniffiStr = "";
                    try {
                        uniffiStr = ExceptionsKt.stackTraceToString(e);
                    } catch (Throwable th) {
                    }
                    uniffiStatus.code = 2;
                    uniffiStatus.error_buf = FfiConverterString.INSTANCE.lower(uniffiStr);
                }
            }
        }
    }

    /**
     * Probes the share stored under a given id and returns a ShareProbe value. KeepMobileException
     * maps to code 1, and other failures map to code 2.
     */
    public static final class probeShareByKey implements UniffiCallbackInterfaceSecureStorageMethod16 {
        public static final int $stable = 0;

        public static final probeShareByKey INSTANCE = new probeShareByKey();

        private probeShareByKey() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue uniffiShareId, RustBuffer uniffiOut, UniffiRustCallStatus uniffiStatus) {
            SecureStorage uniffiObj = FfiConverterTypeSecureStorage.INSTANCE.getHandleMap$app().get(uniffiHandle);
            ShareProbe uniffiOutReturn = null;
            try {
                uniffiOutReturn = uniffiObj.probeShareByKey(
                    FfiConverterString.INSTANCE.lift(uniffiShareId)
                );
                // The probe result is lowered as a required ShareProbe and written only when
                // probeShareByKey returns normally.
                uniffiOut.setValue$app(FfiConverterTypeShareProbe.INSTANCE.lower(uniffiOutReturn));
            } catch (Exception e) {
                if (e instanceof KeepMobileException) {
                    uniffiStatus.code = 1;
                    uniffiStatus.error_buf = FfiConverterTypeKeepMobileError.INSTANCE.lower((KeepMobileException) e);
                } else {
                    String uniffiStr = "";
                    try {
                        uniffiStr = ExceptionsKt.stackTraceToString(e);
                    } catch (Throwable th) {
                    }
                    uniffiStatus.code = 2;
                    uniffiStatus.error_buf = FfiConverterString.INSTANCE.lower(uniffiStr);
                }
            }
        }
    }

    /**
     * Called when native code drops its reference. The handle is removed from the shared map, so
     * any later callback that uses the same handle can no longer resolve it.
     */
    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;

        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {
        }

        @Override
        public void callback(long uniffiHandle) {
            FfiConverterTypeSecureStorage.INSTANCE.getHandleMap$app().remove(uniffiHandle);
        }
    }

    /**
     * Called when native code duplicates a reference. The handle map produces a second handle for
     * the same object, so that each handle can be freed on its own.
     */
    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final int $stable = 0;

        public static final uniffiClone INSTANCE = new uniffiClone();

        private uniffiClone() {
        }

        @Override
        public long callback(long uniffiHandle) throws InternalException {
            // Returns the handle produced by the map. InternalException is declared rather than
            // written into a status, because this signature has no status parameter.
            return FfiConverterTypeSecureStorage.INSTANCE.getHandleMap$app().clone(uniffiHandle);
        }
    }
}
