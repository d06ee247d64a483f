/*
 * Callback taking only the handle, with an IntByReference as its out parameter and status.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.ptr.IntByReference;

public interface UniffiCallbackInterfaceAuditStorageMethod3 extends Callback {
    void callback(long uniffiHandle, IntByReference uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
