/*
 * Rate limiter storage callback taking a key buffer, with a RustBuffer out parameter and status.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceSigningRateLimiterStorageMethod1 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue key, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
