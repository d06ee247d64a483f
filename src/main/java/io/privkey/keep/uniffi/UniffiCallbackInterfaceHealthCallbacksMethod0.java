/*
 * Health callback signature taking two by-value buffers, healthy and unhealthy, then an out
 * pointer and the status.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceHealthCallbacksMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue healthy, RustBuffer.ByValue unhealthy, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
