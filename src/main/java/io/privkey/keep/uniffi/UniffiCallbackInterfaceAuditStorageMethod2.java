/*
 * Callback with no argument beyond the handle, plus a RustBuffer out parameter.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceAuditStorageMethod2 extends Callback {
    void callback(long uniffiHandle, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
