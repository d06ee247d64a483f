/*
 * Handle-only secure storage callback; its RustBuffer parameter is passed by pointer, not by
 * value.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceSecureStorageMethod7 extends Callback {
    void callback(long uniffiHandle, RustBuffer uniffiUniffiReturnValue, UniffiRustCallStatus uniffiStatus);
}
