/*
 * Descriptor callback taking a session id buffer and a share index as a short, plus out pointer
 * and status.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceDescriptorCallbacksMethod2 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue sessionId, short shareIndex, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
