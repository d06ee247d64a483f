/*
 * Signing audit callback taking int offset and limit, a JSON data buffer, and a RustBuffer out
 * parameter.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceSigningAuditStorageMethod2 extends Callback {
    void callback(long uniffiHandle, int offset, int limit, RustBuffer.ByValue jsonData, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
