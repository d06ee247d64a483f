/*
 * Descriptor callback whose share index comes first as a short, then an xpubs buffer, out pointer
 * and status.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceDescriptorCallbacksMethod5 extends Callback {
    void callback(long uniffiHandle, short shareIndex, RustBuffer.ByValue xpubs, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
