/*
 * Descriptor callback taking three by-value buffers, session id, external descriptor and internal
 * descriptor, then an out pointer and call status.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceDescriptorCallbacksMethod3 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue sessionId, RustBuffer.ByValue externalDescriptor, RustBuffer.ByValue internalDescriptor, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
