package io.privkey.keep.uniffi;

import com.sun.jna.Pointer;
import kotlin.ExceptionsKt;

/**
 * The vtable through which native code calls a ApproverCallbacks implemented on the JVM side. Each
 * slot looks the object up by handle, lifts the arguments, calls it and lowers the result into
 * the out slot. A thrown exception is reported as an unexpected error (code 2) with its stack
 * trace.
 */
public final class uniffiCallbackInterfaceApproverCallbacks {
    public static final int $stable = 0;
    public static final uniffiCallbackInterfaceApproverCallbacks INSTANCE = new uniffiCallbackInterfaceApproverCallbacks();
    private static UniffiVTableCallbackInterfaceApproverCallbacks.UniffiByValue vtable = new UniffiVTableCallbackInterfaceApproverCallbacks.UniffiByValue(
            uniffiFree.INSTANCE, uniffiClone.INSTANCE, onEvent.INSTANCE);

    private uniffiCallbackInterfaceApproverCallbacks() {}

    public final UniffiVTableCallbackInterfaceApproverCallbacks.UniffiByValue getVtable$app() {
        return vtable;
    }

    public final void register$app(UniffiLib lib) {
        lib.uniffi_keep_mobile_fn_init_callback_vtable_approvercallbacks(vtable);
    }

    public final void setVtable$app(UniffiVTableCallbackInterfaceApproverCallbacks.UniffiByValue vtable) {
        uniffiCallbackInterfaceApproverCallbacks.vtable = vtable;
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

    public static final class onEvent implements UniffiCallbackInterfaceApproverCallbacksMethod0 {
        public static final int $stable = 0;
        public static final onEvent INSTANCE = new onEvent();

        private onEvent() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue event, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            ApproverCallbacks uniffiObj = FfiConverterTypeApproverCallbacks.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                uniffiObj.onEvent(FfiConverterTypeApproverEvent.INSTANCE.lift(event));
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
            return FfiConverterTypeApproverCallbacks.INSTANCE.getHandleMap$app().clone(handle);
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {}

        @Override
        public void callback(long handle) {
            FfiConverterTypeApproverCallbacks.INSTANCE.getHandleMap$app().remove(handle);
        }
    }
}
