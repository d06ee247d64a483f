/*
 * Signing audit callback taking a JSON entry buffer by value, then an out pointer and status.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceSigningAuditStorageMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue jsonEntry, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
