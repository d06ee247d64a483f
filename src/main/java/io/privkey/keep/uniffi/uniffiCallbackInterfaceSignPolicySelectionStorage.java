/*
 * Lets native code call a SignPolicySelectionStorage implementation on the JVM side through a
 * table of callbacks. The static vtable bundles free, clone, load, save and remove entries, and
 * register$app hands it to the native library. After that, each native call arrives with a handle
 * that is looked up in the handle map held by FfiConverterTypeSignPolicySelectionStorage. Each
 * method callback lifts its string arguments, calls the storage object and lowers the result into
 * the supplied out-parameter. Any Exception is instead reported through the call status along with
 * its stack trace text, while clone and free create and drop handles in that same map.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.ptr.ByteByReference;
import kotlin.ExceptionsKt;

public final class uniffiCallbackInterfaceSignPolicySelectionStorage {
    public static final int $stable = 0;
    public static final uniffiCallbackInterfaceSignPolicySelectionStorage INSTANCE = new uniffiCallbackInterfaceSignPolicySelectionStorage();
    /**
     * Kept in a static field so the callback objects stay reachable while native code may call
     * them. The struct is passed by value, so only the table held when register$app runs reaches
     * the library through that call; setVtable$app must come first for a replacement to be used
     * there.
     */
    private static UniffiVTableCallbackInterfaceSignPolicySelectionStorage.UniffiByValue vtable = new UniffiVTableCallbackInterfaceSignPolicySelectionStorage.UniffiByValue(uniffiFree.INSTANCE,
            uniffiClone.INSTANCE, load.INSTANCE, save.INSTANCE, remove.INSTANCE);

    private uniffiCallbackInterfaceSignPolicySelectionStorage() {}

    public final UniffiVTableCallbackInterfaceSignPolicySelectionStorage.UniffiByValue getVtable$app() {
        return vtable;
    }

    public final void register$app(UniffiLib lib) {
        lib.uniffi_keep_mobile_fn_init_callback_vtable_signpolicyselectionstorage(vtable);
    }

    public final void setVtable$app(UniffiVTableCallbackInterfaceSignPolicySelectionStorage.UniffiByValue vtable) {
        uniffiCallbackInterfaceSignPolicySelectionStorage.vtable = vtable;
    }

    public static final class load implements UniffiCallbackInterfaceSignPolicySelectionStorageMethod0 {
        public static final int $stable = 0;
        public static final load INSTANCE = new load();

        private load() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue key, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // The handle lookup sits outside the try, so only failures from lifting, the storage
            // call or lowering are turned into a status code here.
            SignPolicySelectionStorage uniffiObj = FfiConverterTypeSignPolicySelectionStorage.INSTANCE.getHandleMap$app()
                    .get(uniffiHandle);
            try {
                StorageRead uniffiResult = uniffiObj.load(FfiConverterString.INSTANCE.lift(key));
                // The lowered StorageRead buffer is written into the caller-supplied RustBuffer
                // rather than returned. The call status is left untouched on success.
                uniffiOutReturn.setValue$app(FfiConverterTypeStorageRead.INSTANCE.lower(uniffiResult));
            } catch (Exception e) {
                String message;
                try {
                    // Renders the exception with its stack trace. If even that throws, an empty
                    // message is sent so the status is still filled in.
                    message = ExceptionsKt.stackTraceToString(e);
                } catch (Throwable e1) {
                    message = "";
                }
                // 2 marks an unexpected error
                uniffiCallStatus.code = 2;
                // No exception is mapped to any other code in this file, so every Exception from
                // load, save or remove ends up as code 2 with a string buffer.
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
            }
        }
    }

    public static final class save implements UniffiCallbackInterfaceSignPolicySelectionStorageMethod1 {
        public static final int $stable = 0;
        public static final save INSTANCE = new save();

        private save() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue key, RustBuffer.ByValue value, ByteByReference uniffiOutReturn,
                UniffiRustCallStatus uniffiCallStatus) {
            SignPolicySelectionStorage uniffiObj = FfiConverterTypeSignPolicySelectionStorage.INSTANCE.getHandleMap$app()
                    .get(uniffiHandle);
            try {
                boolean uniffiResult = uniffiObj.save(FfiConverterString.INSTANCE.lift(key), FfiConverterString.INSTANCE.lift(value));
                // The boolean is lowered to a byte and stored through the ByteByReference, which
                // is where the native side reads the result.
                uniffiOutReturn.setValue(FfiConverterBoolean.INSTANCE.lower(uniffiResult));
            } catch (Exception e) {
                String message;
                try {
                    message = ExceptionsKt.stackTraceToString(e);
                } catch (Throwable e1) {
                    message = "";
                }
                // 2 marks an unexpected error
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
            }
        }
    }

    public static final class remove implements UniffiCallbackInterfaceSignPolicySelectionStorageMethod2 {
        public static final int $stable = 0;
        public static final remove INSTANCE = new remove();

        private remove() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue credentialId, ByteByReference uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            SignPolicySelectionStorage uniffiObj = FfiConverterTypeSignPolicySelectionStorage.INSTANCE.getHandleMap$app()
                    .get(uniffiHandle);
            try {
                // The credential id arrives as a serialized string buffer and is lifted before the
                // call. The boolean outcome goes back the same way as in save.
                boolean uniffiResult = uniffiObj.remove(FfiConverterString.INSTANCE.lift(credentialId));
                uniffiOutReturn.setValue(FfiConverterBoolean.INSTANCE.lower(uniffiResult));
            } catch (Exception e) {
                String message;
                try {
                    message = ExceptionsKt.stackTraceToString(e);
                } catch (Throwable e1) {
                    message = "";
                }
                // 2 marks an unexpected error
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
            }
        }
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final int $stable = 0;
        public static final uniffiClone INSTANCE = new uniffiClone();

        private uniffiClone() {}

        @Override
        public long callback(long handle) throws InternalException {
            // Asks the shared handle map for a new handle derived from the given one. Native code
            // releases each handle it holds through uniffiFree.
            return FfiConverterTypeSignPolicySelectionStorage.INSTANCE.getHandleMap$app().clone(handle);
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {}

        @Override
        public void callback(long handle) {
            // Drops the handle's entry from the same map that the load, save and remove callbacks
            // read from.
            FfiConverterTypeSignPolicySelectionStorage.INSTANCE.getHandleMap$app().remove(handle);
        }
    }
}
