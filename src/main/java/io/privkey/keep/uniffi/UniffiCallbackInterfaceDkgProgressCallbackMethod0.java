/*
 * Callback signature for Dkg progress, taking an update buffer by value, an out pointer and call
 * status.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceDkgProgressCallbackMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue update, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
