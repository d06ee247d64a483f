/*
 * Handle-only rate limiter storage callback whose out parameter is a byte by reference, plus
 * status.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.ptr.ByteByReference;

public interface UniffiCallbackInterfaceSigningRateLimiterStorageMethod0 extends Callback {
    void callback(long uniffiHandle, ByteByReference uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
