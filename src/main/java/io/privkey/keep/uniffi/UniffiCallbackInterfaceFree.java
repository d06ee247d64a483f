package io.privkey.keep.uniffi;

import com.sun.jna.Callback;

/**
 * Vtable slot the native side calls when it drops its handle to a JVM object.
 */
public interface UniffiCallbackInterfaceFree extends Callback {
    void callback(long handle);
}
