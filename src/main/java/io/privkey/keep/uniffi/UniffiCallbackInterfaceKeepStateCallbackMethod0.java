/*
 * Native-side signature for the keep state callback: handle, a state buffer by value, out pointer,
 * status.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceKeepStateCallbackMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue state, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
