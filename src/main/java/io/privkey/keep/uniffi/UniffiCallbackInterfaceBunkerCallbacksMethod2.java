/*
 * Callback with three by-value buffers, app npub, app name and authorization, then an out pointer
 * and status.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceBunkerCallbacksMethod2 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue appNpub, RustBuffer.ByValue appName, RustBuffer.ByValue authorization, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
