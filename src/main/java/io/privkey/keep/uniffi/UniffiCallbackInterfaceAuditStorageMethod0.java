/*
 * Callback shape the native side invokes with the handle, an entry JSON buffer, out pointer and
 * status.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceAuditStorageMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue entryJson, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
