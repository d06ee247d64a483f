package io.privkey.keep.uniffi;

/**
 * Receives the live state of the node whenever it changes.
 */
public interface KeepStateCallback {
    void onStateChanged(KeepLiveState state);
}
