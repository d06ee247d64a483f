package io.privkey.keep.uniffi;

/**
 * Marker that selects the constructor wrapping a handle the native side already returned.
 */
public final class UniffiWithHandle {
    public static final UniffiWithHandle INSTANCE = new UniffiWithHandle();
    public static final int $stable = 0;

    private UniffiWithHandle() {
    }
}
