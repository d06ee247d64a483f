package io.privkey.keep.uniffi;

import com.sun.jna.Callback;

/**
 * Vtable slot the native side calls to get a second handle to a JVM object.
 */
public interface UniffiCallbackInterfaceClone extends Callback {
    long callback(long handle) throws InternalException;
}
