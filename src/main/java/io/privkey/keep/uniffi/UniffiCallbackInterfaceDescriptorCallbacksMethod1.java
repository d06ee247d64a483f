/*
 * Descriptor callback signature taking a proposal buffer by value, an out pointer and the call
 * status.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceDescriptorCallbacksMethod1 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue proposal, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
