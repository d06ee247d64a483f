/*
 * Secure storage callback taking just the handle, with a RustBuffer out parameter.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceSecureStorageMethod1 extends Callback {
    void callback(long uniffiHandle, RustBuffer uniffiOut, UniffiRustCallStatus uniffiStatus);
}
