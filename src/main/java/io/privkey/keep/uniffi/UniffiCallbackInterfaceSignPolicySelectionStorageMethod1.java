/*
 * Policy selection storage callback taking key and value buffers by value, with a byte out
 * parameter by reference.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.ptr.ByteByReference;

public interface UniffiCallbackInterfaceSignPolicySelectionStorageMethod1 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue key, RustBuffer.ByValue value, ByteByReference uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
