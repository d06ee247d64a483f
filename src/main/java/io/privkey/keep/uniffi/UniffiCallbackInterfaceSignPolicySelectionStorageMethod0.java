/*
 * Policy selection storage callback taking a key buffer and a RustBuffer out parameter.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceSignPolicySelectionStorageMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue key, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
