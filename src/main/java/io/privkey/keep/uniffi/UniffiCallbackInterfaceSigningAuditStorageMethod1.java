/*
 * Signing audit callback taking a limit buffer, with a RustBuffer out parameter and status.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceSigningAuditStorageMethod1 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue limit, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
