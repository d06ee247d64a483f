/*
 * Policy selection storage callback taking a credential id buffer, with a by-reference byte out
 * parameter and status.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.ptr.ByteByReference;

public interface UniffiCallbackInterfaceSignPolicySelectionStorageMethod2 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue credentialId, ByteByReference uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
