/*
 * Callback taking a request buffer by value, with a plain RustBuffer passed by pointer.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceBunkerCallbacksMethod1 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue request, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
