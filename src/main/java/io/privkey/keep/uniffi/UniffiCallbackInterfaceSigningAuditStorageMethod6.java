/*
 * Signing audit callback taking a JSON data buffer by value, an out pointer and call status.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceSigningAuditStorageMethod6 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue jsonData, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
