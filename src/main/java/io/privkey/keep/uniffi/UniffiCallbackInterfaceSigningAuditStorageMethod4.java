/*
 * Another handle-only signing audit callback whose out parameter is a RustBuffer, plus status.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceSigningAuditStorageMethod4 extends Callback {
    void callback(long uniffiHandle, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
