/*
 * Rate limiter storage callback taking a key buffer by value, with a by-reference byte out
 * parameter and status.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.ptr.ByteByReference;

public interface UniffiCallbackInterfaceSigningRateLimiterStorageMethod2 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue key, ByteByReference uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
