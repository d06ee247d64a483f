/*
 * Secure storage callback taking a share id buffer, plus a RustBuffer passed by pointer.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceSecureStorageMethod16 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue uniffiShareId, RustBuffer uniffiOut, UniffiRustCallStatus uniffiStatus);
}
