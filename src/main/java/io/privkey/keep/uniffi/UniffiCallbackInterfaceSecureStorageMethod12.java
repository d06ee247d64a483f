/*
 * Secure storage callback taking a share id buffer by value, a pointer and status.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceSecureStorageMethod12 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue uniffiShareId, Pointer pointer, UniffiRustCallStatus uniffiStatus);
}
