/*
 * Lets native code report descriptor-session progress to a JVM-side DescriptorCallbacks object
 * through six notification slots plus the clone and free lifecycle slots. Each slot resolves the
 * long handle through the converter's handle map, lifts its buffers and shorts with the matching
 * converters, and calls the Kotlin method. No slot writes a result, so every out pointer stays
 * unused. The static vtable is handed to the native init function by register, so setVtable must
 * run before register to change what native code receives. Exceptions from a slot are reported as
 * status code 2 with the stack trace as the message.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Pointer;
import kotlin.ExceptionsKt;

/**
 * The vtable through which native code calls a DescriptorCallbacks implemented on the JVM side. Each
 * slot looks the object up by handle, lifts the arguments, calls it and lowers the result into
 * the out slot. A thrown exception is reported as an unexpected error (code 2) with its stack
 * trace.
 */
public final class uniffiCallbackInterfaceDescriptorCallbacks {
    public static final int $stable = 0;
    public static final uniffiCallbackInterfaceDescriptorCallbacks INSTANCE = new uniffiCallbackInterfaceDescriptorCallbacks();
    /**
     * Arguments are positional: free, clone, then onProposed, onContributionNeeded, onContributed,
     * onComplete, onFailed and onXpubAnnounced. Swapping two of them would route native calls to
     * the wrong method.
     */
    private static UniffiVTableCallbackInterfaceDescriptorCallbacks.UniffiByValue vtable = new UniffiVTableCallbackInterfaceDescriptorCallbacks.UniffiByValue(
            uniffiFree.INSTANCE, uniffiClone.INSTANCE, onProposed.INSTANCE, onContributionNeeded.INSTANCE, onContributed.INSTANCE, onComplete.INSTANCE, onFailed.INSTANCE, onXpubAnnounced.INSTANCE);

    private uniffiCallbackInterfaceDescriptorCallbacks() {}

    public final UniffiVTableCallbackInterfaceDescriptorCallbacks.UniffiByValue getVtable$app() {
        return vtable;
    }

    public final void register$app(UniffiLib lib) {
        // Native code reaches the notification slots only through the table passed here.
        lib.uniffi_keep_mobile_fn_init_callback_vtable_descriptorcallbacks(vtable);
    }

    public final void setVtable$app(UniffiVTableCallbackInterfaceDescriptorCallbacks.UniffiByValue vtable) {
        // Replaces only the static field. It does not call the native init function.
        uniffiCallbackInterfaceDescriptorCallbacks.vtable = vtable;
    }

    // Code 2 marks an unexpected error; the message is the stack trace, or empty if that fails.
    private static void uniffiUnexpectedError(UniffiRustCallStatus uniffiCallStatus, Exception e) {
        String message;
        try {
            // The catch on Throwable ensures that an error while formatting falls back to an empty
            // message instead of escaping the callback.
            message = ExceptionsKt.stackTraceToString(e);
        } catch (Throwable e1) {
            message = "";
        }
        uniffiCallStatus.code = 2;
        uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
    }

    public static final class onProposed implements UniffiCallbackInterfaceDescriptorCallbacksMethod0 {
        public static final int $stable = 0;
        public static final onProposed INSTANCE = new onProposed();

        private onProposed() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue sessionId, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // The lookup runs before the try, so only lifting and the call are covered by the
            // code-2 conversion.
            DescriptorCallbacks uniffiObj = FfiConverterTypeDescriptorCallbacks.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // Only a session id string is lifted for a proposal notification.
                uniffiObj.onProposed(FfiConverterString.INSTANCE.lift(sessionId));
            } catch (Exception e) {
                uniffiUnexpectedError(uniffiCallStatus, e);
            }
        }
    }

    public static final class onContributionNeeded implements UniffiCallbackInterfaceDescriptorCallbacksMethod1 {
        public static final int $stable = 0;
        public static final onContributionNeeded INSTANCE = new onContributionNeeded();

        private onContributionNeeded() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue proposal, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            DescriptorCallbacks uniffiObj = FfiConverterTypeDescriptorCallbacks.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // The whole proposal is lifted from one buffer into a DescriptorProposal before
                // the call.
                uniffiObj.onContributionNeeded(FfiConverterTypeDescriptorProposal.INSTANCE.lift(proposal));
            } catch (Exception e) {
                uniffiUnexpectedError(uniffiCallStatus, e);
            }
        }
    }

    public static final class onContributed implements UniffiCallbackInterfaceDescriptorCallbacksMethod2 {
        public static final int $stable = 0;
        public static final onContributed INSTANCE = new onContributed();

        private onContributed() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue sessionId, short shareIndex, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            DescriptorCallbacks uniffiObj = FfiConverterTypeDescriptorCallbacks.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // The share index crosses the boundary as a Java short and is lifted by the UShort
                // converter before it reaches the Kotlin method.
                uniffiObj.onContributed_i8woANY(FfiConverterString.INSTANCE.lift(sessionId), FfiConverterUShort.INSTANCE.lift_BwKQO78(shareIndex));
            } catch (Exception e) {
                uniffiUnexpectedError(uniffiCallStatus, e);
            }
        }
    }

    public static final class onComplete implements UniffiCallbackInterfaceDescriptorCallbacksMethod3 {
        public static final int $stable = 0;
        public static final onComplete INSTANCE = new onComplete();

        private onComplete() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue sessionId, RustBuffer.ByValue externalDescriptor, RustBuffer.ByValue internalDescriptor, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            DescriptorCallbacks uniffiObj = FfiConverterTypeDescriptorCallbacks.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // Three strings are lifted in order: the session id, then the external descriptor,
                // then the internal descriptor. Swapping the last two would hand each descriptor
                // to the wrong parameter.
                uniffiObj.onComplete(FfiConverterString.INSTANCE.lift(sessionId), FfiConverterString.INSTANCE.lift(externalDescriptor), FfiConverterString.INSTANCE.lift(internalDescriptor));
            } catch (Exception e) {
                uniffiUnexpectedError(uniffiCallStatus, e);
            }
        }
    }

    public static final class onFailed implements UniffiCallbackInterfaceDescriptorCallbacksMethod4 {
        public static final int $stable = 0;
        public static final onFailed INSTANCE = new onFailed();

        private onFailed() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue sessionId, RustBuffer.ByValue error, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            DescriptorCallbacks uniffiObj = FfiConverterTypeDescriptorCallbacks.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // The error arrives as a plain string next to the session id, not as a structured
                // type.
                uniffiObj.onFailed(FfiConverterString.INSTANCE.lift(sessionId), FfiConverterString.INSTANCE.lift(error));
            } catch (Exception e) {
                uniffiUnexpectedError(uniffiCallStatus, e);
            }
        }
    }

    public static final class onXpubAnnounced implements UniffiCallbackInterfaceDescriptorCallbacksMethod5 {
        public static final int $stable = 0;
        public static final onXpubAnnounced INSTANCE = new onXpubAnnounced();

        private onXpubAnnounced() {}

        @Override
        public void callback(long uniffiHandle, short shareIndex, RustBuffer.ByValue xpubs, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            DescriptorCallbacks uniffiObj = FfiConverterTypeDescriptorCallbacks.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // Here the share index comes first, followed by a buffer lifted as a sequence of
                // AnnouncedXpubInfo records.
                uniffiObj.onXpubAnnounced_vckuEUM(FfiConverterUShort.INSTANCE.lift_BwKQO78(shareIndex), FfiConverterSequenceTypeAnnouncedXpubInfo.INSTANCE.lift(xpubs));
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
            // Returns the handle the map produces for the cloned reference, which native code then
            // uses as its own.
            return FfiConverterTypeDescriptorCallbacks.INSTANCE.getHandleMap$app().clone(handle);
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {}

        @Override
        public void callback(long handle) {
            // Removes the handle from the map when native code releases it.
            FfiConverterTypeDescriptorCallbacks.INSTANCE.getHandleMap$app().remove(handle);
        }
    }
}
