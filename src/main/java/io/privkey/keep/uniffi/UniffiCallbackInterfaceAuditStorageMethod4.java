/*
 * Callback shape with the handle, a category buffer passed by value, an out pointer and status.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceAuditStorageMethod4 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue category, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
