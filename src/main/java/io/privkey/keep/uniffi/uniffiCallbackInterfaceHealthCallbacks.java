package io.privkey.keep.uniffi;

import com.sun.jna.Pointer;
import kotlin.ExceptionsKt;

/**
 * The vtable through which native code calls a HealthCallbacks implemented on the JVM side. Each
 * slot looks the object up by handle, lifts the arguments, calls it and lowers the result into
 * the out slot. A thrown exception is reported as an unexpected error (code 2) with its stack
 * trace.
 */
public final class uniffiCallbackInterfaceHealthCallbacks {
    public static final int $stable = 0;
    public static final uniffiCallbackInterfaceHealthCallbacks INSTANCE = new uniffiCallbackInterfaceHealthCallbacks();
    private static UniffiVTableCallbackInterfaceHealthCallbacks.UniffiByValue vtable = new UniffiVTableCallbackInterfaceHealthCallbacks.UniffiByValue(
            uniffiFree.INSTANCE, uniffiClone.INSTANCE, onHealthCheckComplete.INSTANCE);

    private uniffiCallbackInterfaceHealthCallbacks() {}

    public final UniffiVTableCallbackInterfaceHealthCallbacks.UniffiByValue getVtable$app() {
        return vtable;
    }

    public final void register$app(UniffiLib lib) {
        lib.uniffi_keep_mobile_fn_init_callback_vtable_healthcallbacks(vtable);
    }

    public final void setVtable$app(UniffiVTableCallbackInterfaceHealthCallbacks.UniffiByValue vtable) {
        uniffiCallbackInterfaceHealthCallbacks.vtable = vtable;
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

    public static final class onHealthCheckComplete implements UniffiCallbackInterfaceHealthCallbacksMethod0 {
        public static final int $stable = 0;
        public static final onHealthCheckComplete INSTANCE = new onHealthCheckComplete();

        private onHealthCheckComplete() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue healthy, RustBuffer.ByValue unhealthy, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            HealthCallbacks uniffiObj = FfiConverterTypeHealthCallbacks.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                uniffiObj.onHealthCheckComplete(FfiConverterSequenceUShort.INSTANCE.lift(healthy), FfiConverterSequenceUShort.INSTANCE.lift(unhealthy));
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
            return FfiConverterTypeHealthCallbacks.INSTANCE.getHandleMap$app().clone(handle);
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {}

        @Override
        public void callback(long handle) {
            FfiConverterTypeHealthCallbacks.INSTANCE.getHandleMap$app().remove(handle);
        }
    }
}
