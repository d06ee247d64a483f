/*
 * Callback with the handle, a limit buffer and a plain RustBuffer, which JNA passes by pointer.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceAuditStorageMethod1 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue limit, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
