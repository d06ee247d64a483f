/*
 * Handle-only secure storage callback whose out parameter is a single byte by reference.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.ptr.ByteByReference;

public interface UniffiCallbackInterfaceSecureStorageMethod2 extends Callback {
    void callback(long uniffiHandle, ByteByReference uniffiOut, UniffiRustCallStatus uniffiStatus);
}
