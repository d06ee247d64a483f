/*
 * Binds the keep_mobile native library to Java through JNA direct mapping, so that each native
 * method declared here calls the exported symbol with the same name. Class initialization runs
 * three steps in order: it sets up a lazily built cleaner, registers these natives with the
 * library, then passes INSTANCE to eleven callback-interface objects. Objects live on the native
 * side and cross the boundary as long handles. Structured arguments and results travel as
 * RustBuffer.ByValue, and most calls end with a UniffiRustCallStatus that the callee fills in.
 * Async results follow a per-type sequence of calls: poll with a continuation callback, complete
 * to take the value, then free, with cancel available before completion.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Native;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Stateless singleton: the natives are instance methods, so callers reach them through INSTANCE.
 * Touching INSTANCE or any static member triggers the static initializer. If Native.register fails
 * there, the class is left unusable. After that, later uses of the class throw
 * NoClassDefFoundError rather than repeating the load attempt.
 */
public final class UniffiLib {
    public static final int $stable = 0;
    /**
     * Static initializers run in textual order, so this field is assigned before the static block
     * below runs. That is why INSTANCE is already non-null when the block passes it to each
     * register$app call.
     */
    public static final UniffiLib INSTANCE = new UniffiLib();
    /**
     * Kotlin Lazy holder for the shared cleaner, assigned once during class initialization. No
     * cleaner exists until the first getValue. Kotlin's default lazy mode synchronizes, so
     * concurrent first calls still see a single UniffiCleaner.
     */
    private static final Lazy<UniffiCleaner> cleaner$delegate;

    static {
        // Only wires up the delegate; createCleaner does not run here. Because this is the first
        // statement of the block, the delegate is non-null before the later steps run, so
        // getCLEANER$app cannot hit a null field if anything reached from those steps calls it.
        cleaner$delegate = LazyKt.lazy(UniffiLib::createCleaner);
        // Binds the native methods declared below to the keep_mobile library.
        Native.register(UniffiLib.class, Keep_mobileKt.findLibraryName("keep_mobile"));
        // Runs only after Native.register, so any native that these registrations reach through
        // INSTANCE, such as the init_callback_vtable methods, is already bound. There are eleven
        // calls, one for each init_callback_vtable native declared below, and the names pair up
        // one-to-one. If one of them throws, class initialization fails as a whole. No later
        // registration runs, and the class cannot be used afterwards.
        uniffiCallbackInterfaceApproverCallbacks.INSTANCE.register$app(INSTANCE);
        uniffiCallbackInterfaceAuditStorage.INSTANCE.register$app(INSTANCE);
        uniffiCallbackInterfaceBunkerCallbacks.INSTANCE.register$app(INSTANCE);
        uniffiCallbackInterfaceDescriptorCallbacks.INSTANCE.register$app(INSTANCE);
        uniffiCallbackInterfaceDkgProgressCallback.INSTANCE.register$app(INSTANCE);
        uniffiCallbackInterfaceHealthCallbacks.INSTANCE.register$app(INSTANCE);
        uniffiCallbackInterfaceKeepStateCallback.INSTANCE.register$app(INSTANCE);
        uniffiCallbackInterfaceSecureStorage.INSTANCE.register$app(INSTANCE);
        uniffiCallbackInterfaceSignPolicySelectionStorage.INSTANCE.register$app(INSTANCE);
        uniffiCallbackInterfaceSigningAuditStorage.INSTANCE.register$app(INSTANCE);
        // Last registration. After this line the class is fully initialized, and the natives and
        // callback tables are ready for use from any thread.
        uniffiCallbackInterfaceSigningRateLimiterStorage.INSTANCE.register$app(INSTANCE);
    }

    /**
     * Private and empty, so INSTANCE is the only instance. Its construction happens before the
     * static block and depends on nothing that the block sets up.
     */
    private UniffiLib() {
    }

    /**
     * Body of the lazy initializer: it builds the cleaner through Keep_mobileKt.create on the
     * UniffiCleaner companion. Through the delegate it runs at most once.
     */
    private static final UniffiCleaner cleaner_delegate$lambda$0() {
        return Keep_mobileKt.create(UniffiCleaner.Companion);
    }

    // Entry point used by the lazy cleaner initializer.
    public static UniffiCleaner createCleaner() {
        // Forwards to the private lambda body. The method reference in the static block points
        // here, so the delegate's first getValue is the normal path into this call.
        return cleaner_delegate$lambda$0();
    }

    /**
     * The body is empty on purpose. The call is useful only because invoking an instance method on
     * INSTANCE requires the class, and therefore its static block, to be initialized first.
     */
    public final void ensureInitialized$app() {
    }

    public final UniffiCleaner getCLEANER$app() {
        // The first call builds the cleaner through createCleaner. Every later call returns that
        // same object, so all wrappers share one cleaner.
        return cleaner$delegate.getValue();
    }

    /**
     * Cancel functions, one per return type, each taking a future handle. The handle must come
     * from an async call whose result type matches the suffix. A cancelled future still needs its
     * matching free call to release the handle.
     */
    public final native void ffi_keep_mobile_rust_future_cancel_f32(long handle);

    public final native void ffi_keep_mobile_rust_future_cancel_f64(long handle);

    public final native void ffi_keep_mobile_rust_future_cancel_i16(long handle);

    public final native void ffi_keep_mobile_rust_future_cancel_i32(long handle);

    public final native void ffi_keep_mobile_rust_future_cancel_i64(long handle);

    public final native void ffi_keep_mobile_rust_future_cancel_i8(long handle);

    public final native void ffi_keep_mobile_rust_future_cancel_rust_buffer(long handle);

    public final native void ffi_keep_mobile_rust_future_cancel_u16(long handle);

    public final native void ffi_keep_mobile_rust_future_cancel_u32(long handle);

    public final native void ffi_keep_mobile_rust_future_cancel_u64(long handle);

    public final native void ffi_keep_mobile_rust_future_cancel_u8(long handle);

    /**
     * The void variant cancels futures whose native function returns nothing. As with the other
     * cancel calls, it does not release the handle; ffi_keep_mobile_rust_future_free_void does
     * that.
     */
    public final native void ffi_keep_mobile_rust_future_cancel_void(long handle);

    /**
     * Complete functions return the finished value of a future. They are called after poll has
     * signalled readiness. The outcome, success or error, is written into status, and callers must
     * check it before trusting the returned value. Each suffix must match the type the future was
     * created for: for example, a future created for f32 must be completed with this method, not
     * with complete_f64.
     */
    public final native float ffi_keep_mobile_rust_future_complete_f32(long handle, UniffiRustCallStatus status);

    public final native double ffi_keep_mobile_rust_future_complete_f64(long handle, UniffiRustCallStatus status);

    public final native short ffi_keep_mobile_rust_future_complete_i16(long handle, UniffiRustCallStatus status);

    public final native int ffi_keep_mobile_rust_future_complete_i32(long handle, UniffiRustCallStatus status);

    /**
     * Returns an i64 result as a Java long. The full signed range passes through unchanged, so a
     * result of -1 arrives as -1L.
     */
    public final native long ffi_keep_mobile_rust_future_complete_i64(long handle, UniffiRustCallStatus status);

    public final native byte ffi_keep_mobile_rust_future_complete_i8(long handle, UniffiRustCallStatus status);

    /**
     * Returns a RustBuffer by value, holding the serialized result. On success the caller owns
     * that buffer and must eventually hand it back through ffi_keep_mobile_rustbuffer_free,
     * normally after reading it.
     */
    public final native RustBuffer.ByValue ffi_keep_mobile_rust_future_complete_rust_buffer(long handle, UniffiRustCallStatus status);

    public final native int ffi_keep_mobile_rust_future_complete_u16(long handle, UniffiRustCallStatus status);

    public final native int ffi_keep_mobile_rust_future_complete_u32(long handle, UniffiRustCallStatus status);

    public final native long ffi_keep_mobile_rust_future_complete_u64(long handle, UniffiRustCallStatus status);

    public final native int ffi_keep_mobile_rust_future_complete_u8(long handle, UniffiRustCallStatus status);

    /**
     * Returns nothing, but status still reports whether the future ended in an error, so it must
     * be checked like the other complete variants.
     */
    public final native void ffi_keep_mobile_rust_future_complete_void(long handle, UniffiRustCallStatus status);

    /**
     * Free functions release a future handle. They are called once, after complete or cancel.
     * After this call the handle is invalid, and passing it to poll, complete or free again is not
     * allowed.
     */
    public final native void ffi_keep_mobile_rust_future_free_f32(long handle);

    public final native void ffi_keep_mobile_rust_future_free_f64(long handle);

    public final native void ffi_keep_mobile_rust_future_free_i16(long handle);

    public final native void ffi_keep_mobile_rust_future_free_i32(long handle);

    public final native void ffi_keep_mobile_rust_future_free_i64(long handle);

    public final native void ffi_keep_mobile_rust_future_free_i8(long handle);

    /**
     * Releases a rust_buffer future handle. A RustBuffer returned earlier by complete_rust_buffer
     * is a separate allocation and needs its own ffi_keep_mobile_rustbuffer_free call.
     */
    public final native void ffi_keep_mobile_rust_future_free_rust_buffer(long handle);

    public final native void ffi_keep_mobile_rust_future_free_u16(long handle);

    public final native void ffi_keep_mobile_rust_future_free_u32(long handle);

    public final native void ffi_keep_mobile_rust_future_free_u64(long handle);

    public final native void ffi_keep_mobile_rust_future_free_u8(long handle);

    public final native void ffi_keep_mobile_rust_future_free_void(long handle);

    /**
     * Poll functions ask the future to make progress. When it can do so, native code invokes
     * callback with callbackData and a poll result, and the foreign side then either polls again
     * or moves on to complete. callbackData is passed back unchanged, which lets one shared
     * callback find the waiting caller. JNA does not keep callback reachable on its own, so the
     * Java side must hold a strong reference to it until the future is freed.
     */
    public final native void ffi_keep_mobile_rust_future_poll_f32(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_keep_mobile_rust_future_poll_f64(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_keep_mobile_rust_future_poll_i16(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_keep_mobile_rust_future_poll_i32(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_keep_mobile_rust_future_poll_i64(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_keep_mobile_rust_future_poll_i8(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_keep_mobile_rust_future_poll_rust_buffer(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_keep_mobile_rust_future_poll_u16(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_keep_mobile_rust_future_poll_u32(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_keep_mobile_rust_future_poll_u64(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_keep_mobile_rust_future_poll_u8(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    /**
     * The void variant of poll uses the same continuation protocol. It has no value to complete,
     * but still ends with complete_void and free_void.
     */
    public final native void ffi_keep_mobile_rust_future_poll_void(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    /**
     * The clone and free pairs below manage reference-counted native objects. clone returns a new
     * handle to the same object for a second owner. Each handle, whether it came from clone or
     * from a constructor, must be freed exactly once. Freeing twice, or using a handle after its
     * free, breaks the native reference count.
     */
    public final native long uniffi_keep_mobile_fn_clone_approvercallbacks(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_free_approvercallbacks(long ptr, UniffiRustCallStatus status);

    /**
     * Installs the table of Java function pointers that native code calls to reach foreign
     * implementations of this interface. Native code keeps a pointer to the table, so the Java
     * Structure and the callbacks it holds must stay reachable for as long as the library may call
     * them. Otherwise JNA may reclaim their memory.
     */
    public final native void uniffi_keep_mobile_fn_init_callback_vtable_approvercallbacks(UniffiVTableCallbackInterfaceApproverCallbacks vtable);

    /**
     * Object types without an init_callback_vtable, such as approverhandler here, are implemented
     * natively. Java only holds handles to them.
     */
    public final native long uniffi_keep_mobile_fn_clone_approverhandler(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_free_approverhandler(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_keep_mobile_fn_clone_auditlog(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_free_auditlog(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_keep_mobile_fn_clone_auditstorage(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_free_auditstorage(long ptr, UniffiRustCallStatus status);

    /**
     * The storage-style interfaces, auditstorage and the others that have a vtable, can be
     * implemented in Java. Handles to them still go through the same clone and free calls as
     * native objects.
     */
    public final native void uniffi_keep_mobile_fn_init_callback_vtable_auditstorage(UniffiVTableCallbackInterfaceAuditStorage vtable);

    public final native long uniffi_keep_mobile_fn_clone_bunkercallbacks(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_free_bunkercallbacks(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_init_callback_vtable_bunkercallbacks(UniffiVTableCallbackInterfaceBunkerCallbacks vtable);

    public final native long uniffi_keep_mobile_fn_clone_bunkerhandler(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_free_bunkerhandler(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_keep_mobile_fn_clone_descriptorcallbacks(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_free_descriptorcallbacks(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_init_callback_vtable_descriptorcallbacks(UniffiVTableCallbackInterfaceDescriptorCallbacks vtable);

    public final native long uniffi_keep_mobile_fn_clone_dkgprogresscallback(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_free_dkgprogresscallback(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_init_callback_vtable_dkgprogresscallback(UniffiVTableCallbackInterfaceDkgProgressCallback vtable);

    public final native long uniffi_keep_mobile_fn_clone_healthcallbacks(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_free_healthcallbacks(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_init_callback_vtable_healthcallbacks(UniffiVTableCallbackInterfaceHealthCallbacks vtable);

    /**
     * Clone and free for the keepmobile handle. Its constructor takes a data_dir argument, and its
     * methods make up the largest group below.
     */
    public final native long uniffi_keep_mobile_fn_clone_keepmobile(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_free_keepmobile(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_keep_mobile_fn_clone_keepstatecallback(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_free_keepstatecallback(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_init_callback_vtable_keepstatecallback(UniffiVTableCallbackInterfaceKeepStateCallback vtable);

    public final native long uniffi_keep_mobile_fn_clone_nip46bunkerratelimiter(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_free_nip46bunkerratelimiter(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_keep_mobile_fn_clone_nip55auditchainverifier(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_free_nip55auditchainverifier(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_keep_mobile_fn_clone_nip55handler(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_free_nip55handler(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_keep_mobile_fn_clone_nip55noncestore(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_free_nip55noncestore(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_keep_mobile_fn_clone_nip55requestratelimiter(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_free_nip55requestratelimiter(long ptr, UniffiRustCallStatus status);

    /**
     * Handles from both psbtparser constructors, and from set_network and with_wallet_descriptor,
     * are released through this same free function.
     */
    public final native long uniffi_keep_mobile_fn_clone_psbtparser(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_free_psbtparser(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_keep_mobile_fn_clone_securestorage(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_free_securestorage(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_init_callback_vtable_securestorage(UniffiVTableCallbackInterfaceSecureStorage vtable);

    public final native long uniffi_keep_mobile_fn_clone_signingauditlog(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_free_signingauditlog(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_keep_mobile_fn_clone_signingauditstorage(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_free_signingauditstorage(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_init_callback_vtable_signingauditstorage(UniffiVTableCallbackInterfaceSigningAuditStorage vtable);

    public final native long uniffi_keep_mobile_fn_clone_signingratelimiter(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_free_signingratelimiter(long ptr, UniffiRustCallStatus status);

    public final native long uniffi_keep_mobile_fn_clone_signingratelimiterstorage(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_free_signingratelimiterstorage(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_init_callback_vtable_signingratelimiterstorage(UniffiVTableCallbackInterfaceSigningRateLimiterStorage vtable);

    public final native long uniffi_keep_mobile_fn_clone_signpolicyselectionstorage(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_free_signpolicyselectionstorage(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_init_callback_vtable_signpolicyselectionstorage(UniffiVTableCallbackInterfaceSignPolicySelectionStorage vtable);

    public final native long uniffi_keep_mobile_fn_clone_signpolicystore(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_free_signpolicystore(long ptr, UniffiRustCallStatus status);

    /**
     * Constructors return a fresh handle that the caller owns and must later free. When status
     * reports an error, the returned value is not a usable handle. A long argument such as storage
     * is itself a handle to an existing object, not a serialized value.
     */
    public final native long uniffi_keep_mobile_fn_constructor_approverhandler_new(long storage, UniffiRustCallStatus status);

    public final native long uniffi_keep_mobile_fn_constructor_auditlog_new(long storage, UniffiRustCallStatus status);

    public final native long uniffi_keep_mobile_fn_constructor_bunkerhandler_new(long storage, UniffiRustCallStatus status);

    /**
     * Builds the keepmobile object from a single long argument. The returned handle is what every
     * keepmobile method below takes as ptr.
     */
    public final native long uniffi_keep_mobile_fn_constructor_keepmobile_new(long data_dir, UniffiRustCallStatus status);

    /**
     * Asks the native side to allocate a RustBuffer of the given size. The caller then owns the
     * buffer and must release it with ffi_keep_mobile_rustbuffer_free, or give it away as an
     * argument to another call.
     */
    public final native RustBuffer.ByValue ffi_keep_mobile_rustbuffer_alloc(long size, UniffiRustCallStatus status);

    /**
     * Takes no arguments besides status and returns a new nip46bunkerratelimiter handle.
     */
    public final native long uniffi_keep_mobile_fn_constructor_nip46bunkerratelimiter_new(UniffiRustCallStatus status);

    /**
     * Copies foreign bytes into a newly allocated RustBuffer, which the caller owns. It is the
     * usual way to turn Java byte data into a buffer argument for the other natives.
     */
    public final native RustBuffer.ByValue ffi_keep_mobile_rustbuffer_from_bytes(ForeignBytes.ByValue bytes, UniffiRustCallStatus status);

    /**
     * genesis_mac is passed as a serialized buffer. The returned verifier handle is then driven
     * through the nip55auditchainverifier feed and finish methods.
     */
    public final native long uniffi_keep_mobile_fn_constructor_nip55auditchainverifier_new(RustBuffer.ByValue genesis_mac, UniffiRustCallStatus status);

    /**
     * Releases a RustBuffer allocated on the native side. Each buffer is freed once, either here
     * or by passing it as an argument. Freeing it both ways, or twice, is not allowed.
     */
    public final native void ffi_keep_mobile_rustbuffer_free(RustBuffer.ByValue buf, UniffiRustCallStatus status);

    /**
     * Grows a buffer by at least additional bytes and returns the buffer to use from then on. The
     * passed-in value should be treated as consumed, and only the returned one freed.
     */
    public final native RustBuffer.ByValue ffi_keep_mobile_rustbuffer_reserve(RustBuffer.ByValue buf, long additional, UniffiRustCallStatus status);

    public final native long uniffi_keep_mobile_fn_constructor_nip55handler_new(long storage, UniffiRustCallStatus status);

    public final native long uniffi_keep_mobile_fn_constructor_nip55noncestore_new(UniffiRustCallStatus status);

    public final native long uniffi_keep_mobile_fn_constructor_nip55requestratelimiter_new(UniffiRustCallStatus status);

    /**
     * Two constructors for psbtparser, one taking base64 text and one taking raw bytes, both
     * serialized into a RustBuffer. Parse errors are reported through status, and the returned
     * handle is valid only if status reports success.
     */
    public final native long uniffi_keep_mobile_fn_constructor_psbtparser_from_base64(RustBuffer.ByValue base64_psbt, UniffiRustCallStatus status);

    public final native long uniffi_keep_mobile_fn_constructor_psbtparser_from_bytes(RustBuffer.ByValue data, UniffiRustCallStatus status);

    public final native long uniffi_keep_mobile_fn_constructor_signingauditlog_new(long storage, UniffiRustCallStatus status);

    public final native long uniffi_keep_mobile_fn_constructor_signingratelimiter_new(long storage, UniffiRustCallStatus status);

    public final native long uniffi_keep_mobile_fn_constructor_signpolicystore_new(long storage, UniffiRustCallStatus status);

    /**
     * Methods take the object handle as ptr, followed by their arguments, then status. Calling one
     * with a handle that has already been freed is not allowed.
     */
    public final native void uniffi_keep_mobile_fn_method_approvercallbacks_on_event(long ptr, RustBuffer.ByValue event, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_approverhandler_acknowledge_alerts(long ptr, long alerts, UniffiRustCallStatus status);

    /**
     * Takes three serialized arguments and returns a serialized result. The caller owns the
     * returned buffer and reads it before freeing it.
     */
    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_approverhandler_begin_pairing(long ptr, RustBuffer.ByValue nonce, RustBuffer.ByValue channel_id, RustBuffer.ByValue timestamp, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_approverhandler_decision_digest(long ptr, RustBuffer.ByValue request_json, byte timestamp, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_approverhandler_finish_pairing(long ptr, RustBuffer.ByValue response, RustBuffer.ByValue pinned_sas_kat, long timestamp, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_approverhandler_forget(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_approverhandler_freeze(long ptr, RustBuffer.ByValue nonce48, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_approverhandler_pairing_attestation_challenge(long ptr, RustBuffer.ByValue nonce, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_approverhandler_send_decision(long ptr, RustBuffer.ByValue request_json, byte timestamp, RustBuffer.ByValue sig_hex, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_approverhandler_send_unfreeze(long ptr, RustBuffer.ByValue nonce, RustBuffer.ByValue freeze_sig_hex, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_approverhandler_shutdown(long ptr, UniffiRustCallStatus status);

    /**
     * callbacks is a handle to a callback object, passed as a long. It has the same representation
     * as the storage arguments given to the constructors.
     */
    public final native void uniffi_keep_mobile_fn_method_approverhandler_start(long ptr, long callbacks, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_approverhandler_status(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_approverhandler_stop(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_approverhandler_unfreeze_digest(long ptr, RustBuffer.ByValue nonce, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_approverhandler_waiting_requests(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_auditlog_clear_entries(long ptr, RustBuffer.ByValue filter, UniffiRustCallStatus status);

    /**
     * Counts come back as a plain int, not a buffer, so there is nothing to free. The value is
     * meaningful only when status reports success.
     */
    public final native int uniffi_keep_mobile_fn_method_auditlog_entry_count(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_auditlog_export_json(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_auditlog_get_entries(long ptr, RustBuffer.ByValue filter, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_auditlog_log_event(long ptr, RustBuffer.ByValue event_id, RustBuffer.ByValue signed, byte details, RustBuffer.ByValue success, UniffiRustCallStatus status);

    /**
     * Booleans cross the boundary as a byte, so callers compare the result against zero. Like
     * other results, it is meaningful only when status reports success.
     */
    public final native byte uniffi_keep_mobile_fn_method_auditlog_verify_chain(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_auditstorage_clear_entries(long ptr, RustBuffer.ByValue filter, UniffiRustCallStatus status);

    public final native int uniffi_keep_mobile_fn_method_auditstorage_entry_count(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_auditstorage_load_entries(long ptr, RustBuffer.ByValue filter, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_auditstorage_load_last_entry(long ptr, UniffiRustCallStatus status);

    /**
     * Stores one serialized entry through the storage object. Nothing comes back except status,
     * which reports any failure.
     */
    public final native void uniffi_keep_mobile_fn_method_auditstorage_store_entry(long ptr, RustBuffer.ByValue entry, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_bunkercallbacks_on_connect(long ptr, RustBuffer.ByValue client_pubkey, RustBuffer.ByValue app_name, RustBuffer.ByValue permissions, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_bunkercallbacks_on_log(long ptr, RustBuffer.ByValue message, UniffiRustCallStatus status);

    /**
     * Unlike the other bunkercallbacks methods here, this one returns a serialized reply buffer,
     * which the caller must free after reading.
     */
    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_bunkercallbacks_request_approval(long ptr, RustBuffer.ByValue request, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_bunkerhandler_accept_nostrconnect(long ptr, RustBuffer.ByValue uri, RustBuffer.ByValue approved_permissions, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_bunkerhandler_get_bunker_status(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_bunkerhandler_get_bunker_url(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_bunkerhandler_parse_nostrconnect(long ptr, RustBuffer.ByValue uri, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_bunkerhandler_revoke_all_clients(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_bunkerhandler_revoke_client(long ptr, RustBuffer.ByValue client_pubkey, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_bunkerhandler_rotate_bunker_credentials(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_bunkerhandler_start_bunker(long ptr, RustBuffer.ByValue relay_urls, long callbacks, UniffiRustCallStatus status);

    /**
     * Java short is signed, so ports above 32767 must be narrowed before the call. For example,
     * port 65535 is passed as (short) 65535, which is -1 in Java. The other arguments match
     * start_bunker, plus the proxy host buffer.
     */
    public final native void uniffi_keep_mobile_fn_method_bunkerhandler_start_bunker_with_proxy(long ptr, RustBuffer.ByValue relay_urls, long callbacks, RustBuffer.ByValue proxy_host, short proxy_port, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_bunkerhandler_stop_bunker(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_descriptorcallbacks_on_complete(long ptr, RustBuffer.ByValue wallet_id, RustBuffer.ByValue descriptor, RustBuffer.ByValue contribution_details, UniffiRustCallStatus status);

    /**
     * contributor_index is a short and carries the same narrowing caveat for values above 32767.
     */
    public final native void uniffi_keep_mobile_fn_method_descriptorcallbacks_on_contributed(long ptr, RustBuffer.ByValue wallet_id, short contributor_index, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_descriptorcallbacks_on_contribution_needed(long ptr, RustBuffer.ByValue wallet_id, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_descriptorcallbacks_on_failed(long ptr, RustBuffer.ByValue wallet_id, RustBuffer.ByValue reason, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_descriptorcallbacks_on_proposed(long ptr, RustBuffer.ByValue wallet_id, UniffiRustCallStatus status);

    /**
     * This callback carries the contributor index as a short and the contributor's key as a
     * serialized buffer.
     */
    public final native void uniffi_keep_mobile_fn_method_descriptorcallbacks_on_xpub_announced(long ptr, short contributor_index, RustBuffer.ByValue contributor_pubkey, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_dkgprogresscallback_on_progress(long ptr, RustBuffer.ByValue progress, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_healthcallbacks_on_health_check_complete(long ptr, RustBuffer.ByValue relay_url, RustBuffer.ByValue health, UniffiRustCallStatus status);

    /**
     * Every keepmobile method takes the handle returned by
     * uniffi_keep_mobile_fn_constructor_keepmobile_new as ptr.
     */
    public final native void uniffi_keep_mobile_fn_method_keepmobile_add_trusted_warden(long ptr, RustBuffer.ByValue warden, RustBuffer.ByValue label, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_approve_request(long ptr, RustBuffer.ByValue request_id, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_backup_descriptor_gaps(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_backup_relay_config_gaps(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_certificate_pin_holds(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_clear_certificate_pin(long ptr, RustBuffer.ByValue host, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_clear_certificate_pins(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_clear_signing_pre_approval(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_clear_velocity_tracker(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_create_account_from_mnemonic(long ptr, RustBuffer.ByValue mnemonic, RustBuffer.ByValue passphrase, RustBuffer.ByValue name, UniffiRustCallStatus status);

    /**
     * Same as create_account_from_mnemonic, with an extra share_index int passed by value after
     * the three buffers.
     */
    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_create_account_from_mnemonic_with_index(long ptr, RustBuffer.ByValue mnemonic, RustBuffer.ByValue passphrase, RustBuffer.ByValue name, int share_index, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_create_backup(long ptr, RustBuffer.ByValue passphrase, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_delete_policy(long ptr, RustBuffer.ByValue policy_id, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_delete_relay_config(long ptr, RustBuffer.ByValue relay_url, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_delete_share(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_delete_share_by_key(long ptr, RustBuffer.ByValue share_key, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_discard_lost_share(long ptr, RustBuffer.ByValue share_id, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_discard_pending_dkg_share(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_evaluate_policy(long ptr, RustBuffer.ByValue policy_id, RustBuffer.ByValue request, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_export_ncryptsec(long ptr, RustBuffer.ByValue passphrase, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_export_share(long ptr, RustBuffer.ByValue passphrase, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_floor_fault_decision(long ptr, RustBuffer.ByValue fault, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_floor_fault_status(long ptr, RustBuffer.ByValue fault, UniffiRustCallStatus status);

    /**
     * session_id is a long here, while frost_dkg_discard takes a serialized session_id. The two
     * are not interchangeable.
     */
    public final native void uniffi_keep_mobile_fn_method_keepmobile_frost_cancel_dkg(long ptr, long session_id, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_frost_dkg_begin(long ptr, RustBuffer.ByValue config, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_frost_dkg_discard(long ptr, RustBuffer.ByValue session_id, UniffiRustCallStatus status);

    /**
     * threshold and total are shorts passed by value, and the secret and options travel as
     * buffers. Any rule tying threshold to total is enforced natively, and a violation comes back
     * through status.
     */
    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_frost_generate(long ptr, short threshold, short total, RustBuffer.ByValue source_secret_hex, RustBuffer.ByValue options, UniffiRustCallStatus status);

    /**
     * The two retry arguments are whole seconds passed as long. The peers and options buffers are
     * serialized values.
     */
    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_frost_run_dkg(long ptr, RustBuffer.ByValue config, RustBuffer.ByValue peers, RustBuffer.ByValue options, long retry_timeout_seconds, long retry_interval_seconds, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_frost_split(long ptr, RustBuffer.ByValue nsec, short threshold, short total, RustBuffer.ByValue password, RustBuffer.ByValue recovery_password, UniffiRustCallStatus status);

    /**
     * word_count is passed as a plain int, and the generated mnemonic comes back as a serialized
     * buffer.
     */
    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_generate_mnemonic(long ptr, int word_count, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_get_active_share(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_get_active_share_metadata(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_get_bunker_config(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_get_certificate_pins(long ptr, UniffiRustCallStatus status);

    /**
     * Returns the kill-switch state as a byte, so nonzero means true. Compare set_kill_switch and
     * write_kill_switch, which take the same byte form.
     */
    public final native byte uniffi_keep_mobile_fn_method_keepmobile_get_kill_switch(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_get_peers(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_get_pending_requests(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_get_policy_info(long ptr, RustBuffer.ByValue policy_id, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_get_proxy_config(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_get_relay_config(long ptr, RustBuffer.ByValue relay_url, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_get_seed_words(long ptr, RustBuffer.ByValue passphrase, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_get_share_info(long ptr, UniffiRustCallStatus status);

    public final native byte uniffi_keep_mobile_fn_method_keepmobile_get_strict_cert_pinning(long ptr, UniffiRustCallStatus status);

    public final native byte uniffi_keep_mobile_fn_method_keepmobile_has_share(long ptr, UniffiRustCallStatus status);

    /**
     * timeout_secs is a long passed by value. The health results come back as a serialized buffer.
     */
    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_health_check(long ptr, long timeout_secs, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_health_status_list(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_held_relays(long ptr, RustBuffer.ByValue fault, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_import_nsec(long ptr, RustBuffer.ByValue nsec, RustBuffer.ByValue name, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_import_policy(long ptr, RustBuffer.ByValue policy_json, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_import_share(long ptr, RustBuffer.ByValue share, RustBuffer.ByValue passphrase, RustBuffer.ByValue name, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_initialize(long ptr, RustBuffer.ByValue password, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_initialize_with_proxy(long ptr, RustBuffer.ByValue password, RustBuffer.ByValue proxy_host, short proxy_port, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_invalidate_live_node(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_list_quarantined_shares(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_list_shares(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_list_trusted_wardens(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_mark_share_backed_up(long ptr, RustBuffer.ByValue share_id, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_pending_dkg_share(long ptr, UniffiRustCallStatus status);

    /**
     * Boolean result as a byte, computed from the host and pin buffers, without changing the
     * stored pins.
     */
    public final native byte uniffi_keep_mobile_fn_method_keepmobile_pin_removal_would_hold(long ptr, RustBuffer.ByValue host, RustBuffer.ByValue spki_pin_base64, UniffiRustCallStatus status);

    public final native byte uniffi_keep_mobile_fn_method_keepmobile_policy_configured(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_policy_status(long ptr, RustBuffer.ByValue policy_id, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_pre_approve_nostr_event(long ptr, RustBuffer.ByValue event_json, UniffiRustCallStatus status);

    /**
     * sats is a long passed by value, so no buffer needs to be allocated for the amount.
     */
    public final native void uniffi_keep_mobile_fn_method_keepmobile_record_policy_transaction(long ptr, long sats, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_recover_dkg_share(long ptr, RustBuffer.ByValue log_ref, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_reject_request(long ptr, RustBuffer.ByValue request_id, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_release_certificate_pin_hold(long ptr, RustBuffer.ByValue host, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_reload_kill_switch(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_remove_certificate_pin(long ptr, RustBuffer.ByValue host, RustBuffer.ByValue spki_pin_base64, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_remove_trusted_warden(long ptr, RustBuffer.ByValue warden, RustBuffer.ByValue release_held_requests, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_remove_unreadable_share(long ptr, RustBuffer.ByValue share_id, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_rename_share(long ptr, RustBuffer.ByValue share_id, RustBuffer.ByValue name, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_replace_certificate_pins(long ptr, RustBuffer.ByValue host, RustBuffer.ByValue pins_json, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_reset_unreadable_relay_config(long ptr, RustBuffer.ByValue relay_url, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_restart_for_pin_change(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_restore_backup(long ptr, RustBuffer.ByValue backup, RustBuffer.ByValue passphrase, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_restore_quarantined_share(long ptr, RustBuffer.ByValue share_id, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_save_bunker_config(long ptr, RustBuffer.ByValue config_json, UniffiRustCallStatus status);

    /**
     * Unlike save_bunker_config, which returns nothing, this method returns a byte boolean
     * alongside the status.
     */
    public final native byte uniffi_keep_mobile_fn_method_keepmobile_save_proxy_config(long ptr, RustBuffer.ByValue config_json, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_save_relay_config(long ptr, RustBuffer.ByValue relay_url, RustBuffer.ByValue config_json, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_set_active_share(long ptr, RustBuffer.ByValue share_id, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_set_health_callbacks(long ptr, long callbacks, UniffiRustCallStatus status);

    /**
     * enabled is a byte, and callers pass 1 for true and 0 for false.
     */
    public final native void uniffi_keep_mobile_fn_method_keepmobile_set_kill_switch(long ptr, byte enabled, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_set_session_store_path(long ptr, RustBuffer.ByValue path, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_set_signing_pre_approved(long ptr, RustBuffer.ByValue request_json, UniffiRustCallStatus status);

    /**
     * callback is a long handle to a keepstatecallback object. As with the other setters, it is a
     * handle rather than a serialized value.
     */
    public final native void uniffi_keep_mobile_fn_method_keepmobile_set_state_callback(long ptr, long callback, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_set_strict_cert_pinning(long ptr, byte enabled, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_share_store_status(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_stage_certificate_pin(long ptr, RustBuffer.ByValue host, RustBuffer.ByValue spki_pin_base64, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_validate_mnemonic(long ptr, RustBuffer.ByValue mnemonic, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_verify_backup(long ptr, RustBuffer.ByValue backup, RustBuffer.ByValue passphrase, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_wallet_announce_xpubs(long ptr, RustBuffer.ByValue wallet_id, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_approve_contribution(long ptr, RustBuffer.ByValue wallet_id, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_cancel(long ptr, RustBuffer.ByValue wallet_id, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_delete(long ptr, RustBuffer.ByValue wallet_id, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_export(long ptr, RustBuffer.ByValue wallet_id, RustBuffer.ByValue export_format, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_list(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_propose(long ptr, RustBuffer.ByValue config_json, RustBuffer.ByValue options, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_propose_with_timeout(long ptr, RustBuffer.ByValue config_json, RustBuffer.ByValue options, RustBuffer.ByValue timeout_seconds, UniffiRustCallStatus status);

    /**
     * Takes a byte boolean and returns an int by value. No buffer crosses in either direction.
     */
    public final native int uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_repair_index(long ptr, byte confirmation_required, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_set_callbacks(long ptr, long callbacks, UniffiRustCallStatus status);

    /**
     * threshold is a short by value, and the xpubs come back as a serialized buffer owned by the
     * caller.
     */
    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_wallet_get_peer_recovery_xpubs(long ptr, short threshold, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_wallet_register_on_device(long ptr, RustBuffer.ByValue descriptor, RustBuffer.ByValue label, RustBuffer.ByValue partial_sigs, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_keepmobile_warden_governance(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_keepmobile_write_kill_switch(long ptr, byte enabled, UniffiRustCallStatus status);

    /**
     * Called with the state as a serialized buffer. It is the handle-side counterpart of the
     * vtable installed for keepstatecallback.
     */
    public final native void uniffi_keep_mobile_fn_method_keepstatecallback_on_state_changed(long ptr, RustBuffer.ByValue state_json, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_nip46bunkerratelimiter_clear(long ptr, UniffiRustCallStatus status);

    /**
     * now_secs is supplied by the caller rather than read inside, so the same limiter can be
     * checked against any chosen time. The answer comes back as a byte boolean.
     */
    public final native byte uniffi_keep_mobile_fn_method_nip46bunkerratelimiter_is_rate_limited(long ptr, RustBuffer.ByValue client_pubkey, long now_secs, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_nip46bunkerratelimiter_reset_consecutive(long ptr, RustBuffer.ByValue client_pubkey, UniffiRustCallStatus status);

    /**
     * Each feed call passes one serialized entry, and finish then returns the verification result
     * for everything fed so far.
     */
    public final native void uniffi_keep_mobile_fn_method_nip55auditchainverifier_feed(long ptr, RustBuffer.ByValue entry_json, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_nip55auditchainverifier_finish(long ptr, RustBuffer.ByValue audit_tip_json, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_nip55handler_build_result_intent(long ptr, RustBuffer.ByValue nip55_result, RustBuffer.ByValue caller_package, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_nip55handler_evaluate_request(long ptr, RustBuffer.ByValue request_json, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_nip55handler_handle_batch_request(long ptr, RustBuffer.ByValue request_json, RustBuffer.ByValue caller, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_nip55handler_handle_request(long ptr, RustBuffer.ByValue request_json, RustBuffer.ByValue caller, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_nip55handler_parse_intent_uri(long ptr, RustBuffer.ByValue uri, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_nip55handler_serialize_batch_results(long ptr, RustBuffer.ByValue results, UniffiRustCallStatus status);

    /**
     * Time is supplied as now_secs by the caller, which means expiry decisions follow the value
     * passed in.
     */
    public final native void uniffi_keep_mobile_fn_method_nip55noncestore_cleanup_expired(long ptr, long now_secs, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_nip55noncestore_clear(long ptr, UniffiRustCallStatus status);

    /**
     * Both consume and generate take now_secs from the caller and return serialized buffers that
     * the caller must free.
     */
    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_nip55noncestore_consume(long ptr, RustBuffer.ByValue nonce, long now_secs, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_nip55noncestore_generate(long ptr, RustBuffer.ByValue caller_id, long now_secs, UniffiRustCallStatus status);

    /**
     * Returns a byte boolean for the given caller_id at the supplied now_secs.
     */
    public final native byte uniffi_keep_mobile_fn_method_nip55requestratelimiter_check(long ptr, RustBuffer.ByValue caller_id, long now_secs, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_psbtparser_analyze(long ptr, UniffiRustCallStatus status);

    /**
     * Input and output counts come back as plain ints.
     */
    public final native int uniffi_keep_mobile_fn_method_psbtparser_get_input_count(long ptr, UniffiRustCallStatus status);

    public final native int uniffi_keep_mobile_fn_method_psbtparser_get_output_count(long ptr, UniffiRustCallStatus status);

    /**
     * input_index is an int by value, and a bad index is reported through status.
     */
    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_psbtparser_get_sighash_for_input(long ptr, int input_index, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_psbtparser_get_taproot_sighashes(long ptr, UniffiRustCallStatus status);

    /**
     * Returns a long, that is, an object handle like those the constructors produce. The caller
     * owns it, it needs its own free_psbtparser call, and the handle passed as ptr stays
     * separately owned.
     */
    public final native long uniffi_keep_mobile_fn_method_psbtparser_set_network(long ptr, RustBuffer.ByValue network, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_psbtparser_to_base64(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_psbtparser_to_bytes(long ptr, UniffiRustCallStatus status);

    /**
     * Also returns a new psbtparser handle, which must be released on its own, independently of
     * the ptr it was derived from.
     */
    public final native long uniffi_keep_mobile_fn_method_psbtparser_with_wallet_descriptor(long ptr, RustBuffer.ByValue descriptor, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_securestorage_delete_share(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_securestorage_delete_share_by_key(long ptr, RustBuffer.ByValue key, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_securestorage_get_active_share_key(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_securestorage_get_share_metadata(long ptr, UniffiRustCallStatus status);

    /**
     * Byte boolean result. It carries no serialized payload, so there is nothing to free.
     */
    public final native byte uniffi_keep_mobile_fn_method_securestorage_has_share(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_securestorage_list_all_shares(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_securestorage_list_quarantined_share_keys(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_securestorage_load_share(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_securestorage_load_share_by_key(long ptr, RustBuffer.ByValue key, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_securestorage_probe_share_by_key(long ptr, RustBuffer.ByValue key, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_securestorage_quarantine_share_by_key(long ptr, RustBuffer.ByValue key, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_securestorage_read_active_share_key(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_securestorage_read_share_registry(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_securestorage_restore_quarantined_share(long ptr, RustBuffer.ByValue key, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_securestorage_set_active_share_key(long ptr, RustBuffer.ByValue key, UniffiRustCallStatus status);

    /**
     * Two buffers go in, and the native side takes them over as arguments, so the caller must not
     * free them afterwards.
     */
    public final native void uniffi_keep_mobile_fn_method_securestorage_store_share(long ptr, RustBuffer.ByValue share, RustBuffer.ByValue metadata, UniffiRustCallStatus status);

    /**
     * Keyed variant of store_share: the key buffer comes first, then the same share and metadata
     * buffers.
     */
    public final native void uniffi_keep_mobile_fn_method_securestorage_store_share_by_key(long ptr, RustBuffer.ByValue key, RustBuffer.ByValue share, RustBuffer.ByValue metadata, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_signingauditlog_clear_entries(long ptr, RustBuffer.ByValue filter, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_signingauditlog_export_json(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_signingauditlog_get_distinct_callers(long ptr, UniffiRustCallStatus status);

    /**
     * offset and limit are ints by value. For example, offset 20 with limit 10 asks for the page
     * after the first twenty entries. The filter buffer follows them.
     */
    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_signingauditlog_get_entries(long ptr, int offset, int limit, RustBuffer.ByValue filter, UniffiRustCallStatus status);

    public final native int uniffi_keep_mobile_fn_method_signingauditlog_get_entry_count(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_signingauditlog_log_event(long ptr, RustBuffer.ByValue event_id, RustBuffer.ByValue signed, byte details, RustBuffer.ByValue success, RustBuffer.ByValue error_code, RustBuffer.ByValue policy, RustBuffer.ByValue duration_ms, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_signingauditstorage_clear_entries(long ptr, RustBuffer.ByValue filter, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_signingauditstorage_distinct_callers(long ptr, UniffiRustCallStatus status);

    public final native int uniffi_keep_mobile_fn_method_signingauditstorage_entry_count(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_signingauditstorage_load_entries(long ptr, RustBuffer.ByValue filter, UniffiRustCallStatus status);

    /**
     * Uses the same offset, limit and filter layout as signingauditlog get_entries, but on the
     * storage object.
     */
    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_signingauditstorage_load_entries_page(long ptr, int offset, int limit, RustBuffer.ByValue filter, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_signingauditstorage_load_last_entry(long ptr, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_signingauditstorage_store_entry(long ptr, RustBuffer.ByValue entry, UniffiRustCallStatus status);

    /**
     * Both now_secs and window_secs come from the caller, so the window can be any length of time.
     * The result is a serialized buffer.
     */
    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_signingratelimiter_check_and_record(long ptr, RustBuffer.ByValue caller_id, long now_secs, long window_secs, UniffiRustCallStatus status);

    public final native void uniffi_keep_mobile_fn_method_signingratelimiter_clear_all(long ptr, UniffiRustCallStatus status);

    public final native byte uniffi_keep_mobile_fn_method_signingratelimiter_clear_cooling_off(long ptr, RustBuffer.ByValue caller_id, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_signingratelimiter_get_usage_stats(long ptr, RustBuffer.ByValue caller_id, long now_secs, long window_secs, UniffiRustCallStatus status);

    /**
     * The storage operations clear, remove and save each return a byte boolean. load returns a
     * serialized buffer instead.
     */
    public final native byte uniffi_keep_mobile_fn_method_signingratelimiterstorage_clear(long ptr, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_signingratelimiterstorage_load(long ptr, RustBuffer.ByValue caller_id, UniffiRustCallStatus status);

    public final native byte uniffi_keep_mobile_fn_method_signingratelimiterstorage_remove(long ptr, RustBuffer.ByValue caller_id, UniffiRustCallStatus status);

    public final native byte uniffi_keep_mobile_fn_method_signingratelimiterstorage_save(long ptr, RustBuffer.ByValue caller_id, RustBuffer.ByValue state_json, UniffiRustCallStatus status);

    /**
     * scope_key selects the stored selection, and its load, remove and save methods follow the
     * same byte and buffer result pattern as the rate-limiter storage above.
     */
    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_signpolicyselectionstorage_load(long ptr, RustBuffer.ByValue scope_key, UniffiRustCallStatus status);

    public final native byte uniffi_keep_mobile_fn_method_signpolicyselectionstorage_remove(long ptr, RustBuffer.ByValue scope_key, UniffiRustCallStatus status);

    public final native byte uniffi_keep_mobile_fn_method_signpolicyselectionstorage_save(long ptr, RustBuffer.ByValue scope_key, RustBuffer.ByValue selection_json, UniffiRustCallStatus status);

    /**
     * Two byte-boolean queries, each taking a share_id and blob buffer pair.
     */
    public final native byte uniffi_keep_mobile_fn_method_signpolicystore_adopt_legacy_override(long ptr, RustBuffer.ByValue share_id, RustBuffer.ByValue blob, UniffiRustCallStatus status);

    public final native byte uniffi_keep_mobile_fn_method_signpolicystore_adopted_by_another(long ptr, RustBuffer.ByValue share_id, RustBuffer.ByValue blob, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_signpolicystore_app_override(long ptr, RustBuffer.ByValue share_id, RustBuffer.ByValue blob, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_signpolicystore_effective_policy(long ptr, RustBuffer.ByValue caller, RustBuffer.ByValue share_id, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_signpolicystore_effective_policy_mode(long ptr, RustBuffer.ByValue caller, RustBuffer.ByValue share_id, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_method_signpolicystore_global_policy(long ptr, UniffiRustCallStatus status);

    /**
     * mac is a third buffer here, and the call returns a byte boolean.
     */
    public final native byte uniffi_keep_mobile_fn_method_signpolicystore_set_app_override(long ptr, RustBuffer.ByValue share_id, RustBuffer.ByValue blob, RustBuffer.ByValue mac, UniffiRustCallStatus status);

    public final native byte uniffi_keep_mobile_fn_method_signpolicystore_set_global_policy(long ptr, RustBuffer.ByValue blob, UniffiRustCallStatus status);

    /**
     * Top-level functions start here. They take no object handle, only arguments and status.
     * Numeric arguments such as amount_sats go by value as int.
     */
    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_assess_signing_risk(RustBuffer.ByValue request_json, int amount_sats, int fee_rate_sats_per_vbyte, UniffiRustCallStatus status);

    /**
     * Returns an int directly from status alone. It takes no arguments and has nothing to free.
     */
    public final native int uniffi_keep_mobile_fn_func_backup_min_passphrase_length(UniffiRustCallStatus status);

    /**
     * is_batch is a byte, while timestamp_is_some is an int passed separately from the
     * timestamp_override buffer.
     */
    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_evaluate_sign_policy(RustBuffer.ByValue policy_json, RustBuffer.ByValue request_json_array, byte is_batch, RustBuffer.ByValue timestamp_override, int timestamp_is_some, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_evaluate_sign_policy_selection(RustBuffer.ByValue selection_json, RustBuffer.ByValue request_json_array, byte is_batch, RustBuffer.ByValue timestamp_override, int timestamp_is_some, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_format_event_id_display(RustBuffer.ByValue hex_id, RustBuffer.ByValue options_json, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_format_pubkey_display(RustBuffer.ByValue hex_pubkey, UniffiRustCallStatus status);

    /**
     * unix_timestamp is a long by value, and the formatted text comes back as a buffer owned by
     * the caller.
     */
    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_format_timestamp(long unix_timestamp, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_format_timestamp_detailed(long unix_timestamp, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_frost_assemble_roster(RustBuffer.ByValue shares_json, RustBuffer.ByValue context_json, UniffiRustCallStatus status);

    /**
     * threshold and total are shorts by value, and the remaining arguments are serialized buffers.
     */
    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_frost_verify_roster(RustBuffer.ByValue shares_json, short threshold, short total, RustBuffer.ByValue shared_public_key_hex, RustBuffer.ByValue warden_public_keys_json, UniffiRustCallStatus status);

    /**
     * frame_size is an int by value, and the frames come back in one serialized buffer.
     */
    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_generate_animated_frames(RustBuffer.ByValue payload_json, int frame_size, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_hex_to_npub(RustBuffer.ByValue hex_pubkey_or_npub, UniffiRustCallStatus status);

    public final native byte uniffi_keep_mobile_fn_func_is_hex_64(RustBuffer.ByValue input, UniffiRustCallStatus status);

    /**
     * event_kind is an int by value, and the answer is a byte boolean.
     */
    public final native byte uniffi_keep_mobile_fn_func_is_sensitive_kind(int event_kind, UniffiRustCallStatus status);

    public final native byte uniffi_keep_mobile_fn_func_is_valid_bech32_char(RustBuffer.ByValue c, UniffiRustCallStatus status);

    public final native byte uniffi_keep_mobile_fn_func_is_valid_nsec_format(RustBuffer.ByValue input, UniffiRustCallStatus status);

    /**
     * Returns a long number of seconds directly, with nothing to free.
     */
    public final native long uniffi_keep_mobile_fn_func_nip46_approval_timeout_secs(UniffiRustCallStatus status);

    /**
     * Takes nine arguments before status. timestamp_secs is a long and success is a byte, while
     * the rest are buffers. They must all be passed in this exact order.
     */
    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_nip55_audit_entry_hash(RustBuffer.ByValue prev_mac, RustBuffer.ByValue entry_id, RustBuffer.ByValue method, RustBuffer.ByValue caller, RustBuffer.ByValue operation, long timestamp_secs, byte success, RustBuffer.ByValue error_code, RustBuffer.ByValue duration_ms, UniffiRustCallStatus status);

    /**
     * last_sequence is a long by value, followed by two buffers. The result is a serialized
     * buffer.
     */
    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_nip55_audit_tip_mac(long last_sequence, RustBuffer.ByValue genesis_mac, RustBuffer.ByValue mac_key, UniffiRustCallStatus status);

    /**
     * Three ints by value in, and a serialized buffer out.
     */
    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_nip55_check_velocity(int current_count, int rate_limit, int limit_per_minute, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_nip55_duration_millis(RustBuffer.ByValue duration_json, UniffiRustCallStatus status);

    public final native byte uniffi_keep_mobile_fn_func_nip55_duration_should_persist(RustBuffer.ByValue duration_json, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_nip55_effective_grant_duration(RustBuffer.ByValue requested, RustBuffer.ByValue maximum, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_nip55_extract_relay_host(RustBuffer.ByValue relay_url_or_host, UniffiRustCallStatus status);

    /**
     * Returns an int directly, with no arguments besides status.
     */
    public final native int uniffi_keep_mobile_fn_func_nip55_max_batch_size(UniffiRustCallStatus status);

    public final native byte uniffi_keep_mobile_fn_func_nip55_needs_biometric(RustBuffer.ByValue result_kind, RustBuffer.ByValue current_policy_json, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_nip55_normalize_relay_host(RustBuffer.ByValue relay_url_or_host, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_nip55_parse_permissions(RustBuffer.ByValue permissions_string, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_nip55_relay_auth_gate(RustBuffer.ByValue relay_url, RustBuffer.ByValue policy_json, UniffiRustCallStatus status);

    /**
     * receiver_policy_required and timestamp_secs both cross as long by value, after three
     * serialized policy and request buffers.
     */
    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_nip55_resolve_decision(RustBuffer.ByValue request_json, RustBuffer.ByValue global_policy_json, RustBuffer.ByValue caller_policy_json, long receiver_policy_required, long timestamp_secs, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_nip55_signable_event_kind(RustBuffer.ByValue event_json_for_sign, UniffiRustCallStatus status);

    /**
     * created_at, now, max_age_secs and debug_mode are all longs by value. The result is a byte
     * boolean.
     */
    public final native byte uniffi_keep_mobile_fn_func_nip55_timestamp_expired(RustBuffer.ByValue kind, long created_at, long now, RustBuffer.ByValue clock_policy_json, long max_age_secs, long debug_mode, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_nip55_verify_audit_chain(RustBuffer.ByValue entries_json, RustBuffer.ByValue genesis_mac, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_nip55_verify_audit_chain_with_tip(RustBuffer.ByValue entries_json, RustBuffer.ByValue genesis_mac, RustBuffer.ByValue caller_policy_json_or_empty, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_nip55_verify_caller(RustBuffer.ByValue caller_json, RustBuffer.ByValue policy_json, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_parse_bunker_url(RustBuffer.ByValue uri_or_url, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_reassemble_animated_frames(RustBuffer.ByValue frames_json, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_recover_nsec(RustBuffer.ByValue share_hexes_json, RustBuffer.ByValue threshold_u8, RustBuffer.ByValue project, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_sensitive_kind_warning(int event_kind, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_storage_entry_mac(RustBuffer.ByValue key, RustBuffer.ByValue entry_json, RustBuffer.ByValue previous_mac, UniffiRustCallStatus status);

    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_storage_tip_mac(RustBuffer.ByValue key, RustBuffer.ByValue tip_json, UniffiRustCallStatus status);

    /**
     * The two verification functions return a byte boolean, while the two mac builders return
     * buffers.
     */
    public final native byte uniffi_keep_mobile_fn_func_storage_verify_entry_mac(RustBuffer.ByValue key, RustBuffer.ByValue entry_json, RustBuffer.ByValue previous_mac, RustBuffer.ByValue mac, UniffiRustCallStatus status);

    public final native byte uniffi_keep_mobile_fn_func_storage_verify_tip_mac(RustBuffer.ByValue key, RustBuffer.ByValue tip_json, RustBuffer.ByValue mac, UniffiRustCallStatus status);

    /**
     * max_length and ellipsis_length are ints by value. The truncated text returns as a buffer
     * that the caller must free.
     */
    public final native RustBuffer.ByValue uniffi_keep_mobile_fn_func_truncate_str(RustBuffer.ByValue input_or_empty, int max_length, int ellipsis_length, UniffiRustCallStatus status);
}
