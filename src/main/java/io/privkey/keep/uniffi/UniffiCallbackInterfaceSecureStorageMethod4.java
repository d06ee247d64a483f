/*
 * Secure storage callback taking only the handle, a raw pointer and call status.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceSecureStorageMethod4 extends Callback {
    void callback(long uniffiHandle, Pointer pointer, UniffiRustCallStatus uniffiStatus);
}
