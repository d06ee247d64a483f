/*
 * Lets native code read and write the signing rate limiter's stored entries through a
 * SigningRateLimiterStorage object that lives on the JVM side. register$app hands the static
 * vtable to the native library, which then calls the clear, load, remove and save slots with a
 * handle. Each slot resolves that handle through the handle map held by
 * FfiConverterTypeSigningRateLimiterStorage, the same map the clone and free slots work on. Keys
 * and values cross as strings, the three boolean results as one byte each, and load's StorageRead
 * as a RustBuffer.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.ptr.ByteByReference;
import kotlin.ExceptionsKt;

/**
 * The vtable through which native code calls a SigningRateLimiterStorage implemented on the JVM side. Each
 * slot looks the object up by handle, lifts the arguments, calls it and lowers the result into
 * the out slot. A thrown exception is reported as an unexpected error (code 2) with its stack
 * trace.
 */
public final class uniffiCallbackInterfaceSigningRateLimiterStorage {
    public static final int $stable = 0;
    public static final uniffiCallbackInterfaceSigningRateLimiterStorage INSTANCE = new uniffiCallbackInterfaceSigningRateLimiterStorage();
    /**
     * The slots go in the order free, clone, then the four storage methods alphabetically, the
     * order the UniffiByValue constructor takes them; the static field keeps each callback object
     * reachable from the JVM.
     */
    private static UniffiVTableCallbackInterfaceSigningRateLimiterStorage.UniffiByValue vtable = new UniffiVTableCallbackInterfaceSigningRateLimiterStorage.UniffiByValue(
            uniffiFree.INSTANCE, uniffiClone.INSTANCE, clear.INSTANCE, load.INSTANCE, remove.INSTANCE, save.INSTANCE);

    private uniffiCallbackInterfaceSigningRateLimiterStorage() {}

    public final UniffiVTableCallbackInterfaceSigningRateLimiterStorage.UniffiByValue getVtable$app() {
        return vtable;
    }

    public final void register$app(UniffiLib lib) {
        // Sends the vtable held at the time of the call; setVtable$app changes only what later
        // register$app calls pass, so a replacement has to be set before registering.
        lib.uniffi_keep_mobile_fn_init_callback_vtable_signingratelimiterstorage(vtable);
    }

    public final void setVtable$app(UniffiVTableCallbackInterfaceSigningRateLimiterStorage.UniffiByValue vtable) {
        uniffiCallbackInterfaceSigningRateLimiterStorage.vtable = vtable;
    }

    // Code 2 marks an unexpected error; the message is the stack trace, or empty if that fails.
    private static void uniffiUnexpectedError(UniffiRustCallStatus uniffiCallStatus, Exception e) {
        String message;
        try {
            message = ExceptionsKt.stackTraceToString(e);
        } catch (Throwable e1) {
            // If building the trace itself throws, the empty message still lets the status carry
            // code 2.
            message = "";
        }
        uniffiCallStatus.code = 2;
        uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
    }

    public static final class clear implements UniffiCallbackInterfaceSigningRateLimiterStorageMethod0 {
        public static final int $stable = 0;
        public static final clear INSTANCE = new clear();

        private clear() {}

        @Override
        public void callback(long uniffiHandle, ByteByReference uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // The lookup runs before the try, so only exceptions from clear itself or from
            // lowering its result become code 2.
            SigningRateLimiterStorage uniffiObj = FfiConverterTypeSigningRateLimiterStorage.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                boolean uniffiResult = uniffiObj.clear();
                // The Boolean converter turns the result into the one byte written to the out
                // slot; when clear throws, nothing is written and the status carries the error
                // instead.
                uniffiOutReturn.setValue(FfiConverterBoolean.INSTANCE.lower(uniffiResult));
            } catch (Exception e) {
                uniffiUnexpectedError(uniffiCallStatus, e);
            }
        }
    }

    public static final class load implements UniffiCallbackInterfaceSigningRateLimiterStorageMethod1 {
        public static final int $stable = 0;
        public static final load INSTANCE = new load();

        private load() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue key, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            SigningRateLimiterStorage uniffiObj = FfiConverterTypeSigningRateLimiterStorage.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // The key arrives as a RustBuffer holding a string and is lifted before load runs.
                StorageRead uniffiResult = uniffiObj.load(FfiConverterString.INSTANCE.lift(key));
                // The StorageRead is lowered into a RustBuffer that setValue$app stores in the
                // caller's out buffer.
                uniffiOutReturn.setValue$app(FfiConverterTypeStorageRead.INSTANCE.lower(uniffiResult));
            } catch (Exception e) {
                uniffiUnexpectedError(uniffiCallStatus, e);
            }
        }
    }

    public static final class remove implements UniffiCallbackInterfaceSigningRateLimiterStorageMethod2 {
        public static final int $stable = 0;
        public static final remove INSTANCE = new remove();

        private remove() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue key, ByteByReference uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            SigningRateLimiterStorage uniffiObj = FfiConverterTypeSigningRateLimiterStorage.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // Same shape as clear, with the key lifted from its RustBuffer first; the boolean
                // from remove goes back as one byte.
                boolean uniffiResult = uniffiObj.remove(FfiConverterString.INSTANCE.lift(key));
                uniffiOutReturn.setValue(FfiConverterBoolean.INSTANCE.lower(uniffiResult));
            } catch (Exception e) {
                uniffiUnexpectedError(uniffiCallStatus, e);
            }
        }
    }

    public static final class save implements UniffiCallbackInterfaceSigningRateLimiterStorageMethod3 {
        public static final int $stable = 0;
        public static final save INSTANCE = new save();

        private save() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue key, RustBuffer.ByValue value, ByteByReference uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            SigningRateLimiterStorage uniffiObj = FfiConverterTypeSigningRateLimiterStorage.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // Key and value are both lifted as strings, key first, before save runs; a lift
                // that throws is reported as code 2 just like a failing save.
                boolean uniffiResult = uniffiObj.save(FfiConverterString.INSTANCE.lift(key), FfiConverterString.INSTANCE.lift(value));
                uniffiOutReturn.setValue(FfiConverterBoolean.INSTANCE.lower(uniffiResult));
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
            // Returns the handle that the shared map's clone produces for the given one, with no
            // error mapping around it.
            return FfiConverterTypeSigningRateLimiterStorage.INSTANCE.getHandleMap$app().clone(handle);
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {}

        @Override
        public void callback(long handle) {
            // Drops the handle's entry from the map the method slots look their objects up in.
            FfiConverterTypeSigningRateLimiterStorage.INSTANCE.getHandleMap$app().remove(handle);
        }
    }
}
