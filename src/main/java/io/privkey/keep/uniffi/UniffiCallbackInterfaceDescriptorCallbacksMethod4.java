/*
 * Descriptor callback taking a session id buffer and an error buffer, both by value, plus out
 * pointer and status.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceDescriptorCallbacksMethod4 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue sessionId, RustBuffer.ByValue error, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
