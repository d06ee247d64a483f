/*
 * Secure storage callback taking three by-value buffers, share id, data and metadata JSON, then a
 * pointer and status.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceSecureStorageMethod5 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue uniffiShareId, RustBuffer.ByValue uniffiData, RustBuffer.ByValue uniffiMetadataJson, Pointer pointer, UniffiRustCallStatus uniffiStatus);
}
