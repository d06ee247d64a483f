/*
 * Lets native code drive a JVM-side BunkerCallbacks object. Each of the three operation slots
 * resolves the long handle through the converter's handle map, lifts its buffers into Kotlin types
 * and calls the matching method. Only the approval request lowers a result into its out buffer.
 * The vtable built from the slot singletons is stored statically and handed to the native init
 * function by register, so setVtable must run first for a replacement to be registered. Any
 * exception from a slot becomes status code 2 carrying the stack trace.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Pointer;
import kotlin.ExceptionsKt;

/**
 * The vtable through which native code calls a BunkerCallbacks implemented on the JVM side. Each
 * slot looks the object up by handle, lifts the arguments, calls it and lowers the result into
 * the out slot. A thrown exception is reported as an unexpected error (code 2) with its stack
 * trace.
 */
public final class uniffiCallbackInterfaceBunkerCallbacks {
    public static final int $stable = 0;
    public static final uniffiCallbackInterfaceBunkerCallbacks INSTANCE = new uniffiCallbackInterfaceBunkerCallbacks();
    /**
     * Arguments follow the constructor's parameter order: free, clone, then onLog, requestApproval
     * and onConnect.
     */
    private static UniffiVTableCallbackInterfaceBunkerCallbacks.UniffiByValue vtable = new UniffiVTableCallbackInterfaceBunkerCallbacks.UniffiByValue(
            uniffiFree.INSTANCE, uniffiClone.INSTANCE, onLog.INSTANCE, requestApproval.INSTANCE, onConnect.INSTANCE);

    private uniffiCallbackInterfaceBunkerCallbacks() {}

    public final UniffiVTableCallbackInterfaceBunkerCallbacks.UniffiByValue getVtable$app() {
        return vtable;
    }

    public final void register$app(UniffiLib lib) {
        // Native code can call the slots below only through the table passed here.
        lib.uniffi_keep_mobile_fn_init_callback_vtable_bunkercallbacks(vtable);
    }

    public final void setVtable$app(UniffiVTableCallbackInterfaceBunkerCallbacks.UniffiByValue vtable) {
        uniffiCallbackInterfaceBunkerCallbacks.vtable = vtable;
    }

    // Code 2 marks an unexpected error; the message is the stack trace, or empty if that fails.
    private static void uniffiUnexpectedError(UniffiRustCallStatus uniffiCallStatus, Exception e) {
        String message;
        try {
            // The catch on Throwable keeps a failure while formatting the trace from escaping, and
            // an empty message is reported instead.
            message = ExceptionsKt.stackTraceToString(e);
        } catch (Throwable e1) {
            message = "";
        }
        uniffiCallStatus.code = 2;
        uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
    }

    public static final class onLog implements UniffiCallbackInterfaceBunkerCallbacksMethod0 {
        public static final int $stable = 0;
        public static final onLog INSTANCE = new onLog();

        private onLog() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue event, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            BunkerCallbacks uniffiObj = FfiConverterTypeBunkerCallbacks.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // The log event is lifted into a BunkerLogEvent and passed on. Nothing is
                // returned, so the out pointer stays unused.
                uniffiObj.onLog(FfiConverterTypeBunkerLogEvent.INSTANCE.lift(event));
            } catch (Exception e) {
                uniffiUnexpectedError(uniffiCallStatus, e);
            }
        }
    }

    public static final class requestApproval implements UniffiCallbackInterfaceBunkerCallbacksMethod1 {
        public static final int $stable = 0;
        public static final requestApproval INSTANCE = new requestApproval();

        private requestApproval() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue request, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            BunkerCallbacks uniffiObj = FfiConverterTypeBunkerCallbacks.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // requestApproval is the only slot here with a result. The native callback does
                // not return until the Kotlin call returns, and then the BunkerApprovalResult is
                // lowered into the out buffer.
                BunkerApprovalResult uniffiResult = uniffiObj.requestApproval(FfiConverterTypeBunkerApprovalRequest.INSTANCE.lift(request));
                uniffiOutReturn.setValue$app(FfiConverterTypeBunkerApprovalResult.INSTANCE.lower(uniffiResult));
            } catch (Exception e) {
                // If the call or the lowering throws, setValue is never reached, and the status
                // alone carries the failure.
                uniffiUnexpectedError(uniffiCallStatus, e);
            }
        }
    }

    public static final class onConnect implements UniffiCallbackInterfaceBunkerCallbacksMethod2 {
        public static final int $stable = 0;
        public static final onConnect INSTANCE = new onConnect();

        private onConnect() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue appNpub, RustBuffer.ByValue appName, RustBuffer.ByValue authorization, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            BunkerCallbacks uniffiObj = FfiConverterTypeBunkerCallbacks.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // Three buffers are lifted in parameter order: two strings, then a
                // ConnectAuthorization.
                uniffiObj.onConnect(FfiConverterString.INSTANCE.lift(appNpub), FfiConverterString.INSTANCE.lift(appName), FfiConverterTypeConnectAuthorization.INSTANCE.lift(authorization));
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
            // Returns the handle the map produces for the cloned reference. Native code then uses
            // that value as its own handle.
            return FfiConverterTypeBunkerCallbacks.INSTANCE.getHandleMap$app().clone(handle);
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {}

        @Override
        public void callback(long handle) {
            // Removes the handle from the map when native code releases it.
            FfiConverterTypeBunkerCallbacks.INSTANCE.getHandleMap$app().remove(handle);
        }
    }
}
