/*
 * Descriptor callback signature taking a session id buffer, followed by an out pointer and call
 * status.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceDescriptorCallbacksMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue sessionId, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
