/*
 * Secure storage callback taking data and metadata JSON buffers by value, then a pointer and call
 * status.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceSecureStorageMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue uniffiData, RustBuffer.ByValue uniffiMetadataJson, Pointer pointer, UniffiRustCallStatus uniffiStatus);
}
