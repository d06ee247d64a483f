package io.privkey.keep.uniffi;

import com.sun.jna.Pointer;
import kotlin.ExceptionsKt;

/**
 * The vtable through which native code calls a DkgProgressCallback implemented on the JVM side. Each
 * slot looks the object up by handle, lifts the arguments, calls it and lowers the result into
 * the out slot. A thrown exception is reported as an unexpected error (code 2) with its stack
 * trace.
 */
public final class uniffiCallbackInterfaceDkgProgressCallback {
    public static final int $stable = 0;
    public static final uniffiCallbackInterfaceDkgProgressCallback INSTANCE = new uniffiCallbackInterfaceDkgProgressCallback();
    private static UniffiVTableCallbackInterfaceDkgProgressCallback.UniffiByValue vtable = new UniffiVTableCallbackInterfaceDkgProgressCallback.UniffiByValue(
            uniffiFree.INSTANCE, uniffiClone.INSTANCE, onProgress.INSTANCE);

    private uniffiCallbackInterfaceDkgProgressCallback() {}

    public final UniffiVTableCallbackInterfaceDkgProgressCallback.UniffiByValue getVtable$app() {
        return vtable;
    }

    public final void register$app(UniffiLib lib) {
        lib.uniffi_keep_mobile_fn_init_callback_vtable_dkgprogresscallback(vtable);
    }

    public final void setVtable$app(UniffiVTableCallbackInterfaceDkgProgressCallback.UniffiByValue vtable) {
        uniffiCallbackInterfaceDkgProgressCallback.vtable = vtable;
    }

    // Code 2 marks an unexpected error; the message is the stack trace, or empty if that fails.
    private static void uniffiUnexpectedError(UniffiRustCallStatus uniffiCallStatus, Exception e) {
        String message;
        try {
            message = ExceptionsKt.stackTraceToString(e);
        } catch (Throwable e1) {
            message = "";
        }
        uniffiCallStatus.code = 2;
        uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
    }

    public static final class onProgress implements UniffiCallbackInterfaceDkgProgressCallbackMethod0 {
        public static final int $stable = 0;
        public static final onProgress INSTANCE = new onProgress();

        private onProgress() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue update, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            DkgProgressCallback uniffiObj = FfiConverterTypeDkgProgressCallback.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                uniffiObj.onProgress(FfiConverterTypeDkgProgressUpdate.INSTANCE.lift(update));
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
            return FfiConverterTypeDkgProgressCallback.INSTANCE.getHandleMap$app().clone(handle);
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {}

        @Override
        public void callback(long handle) {
            FfiConverterTypeDkgProgressCallback.INSTANCE.getHandleMap$app().remove(handle);
        }
    }
}
