/*
 * Callback signature for a bunker method taking an event buffer, plus out pointer and call status.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceBunkerCallbacksMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue event, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
