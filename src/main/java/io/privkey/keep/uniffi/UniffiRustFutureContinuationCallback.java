/*
 * JNA callback that native code invokes with a data handle and a poll result.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Callback;

public interface UniffiRustFutureContinuationCallback extends Callback {
    void callback(long data, byte pollResult);
}
