/*
 * Singleton marker that selects the wrapper constructors that set handle 0 and register nothing
 * for cleaning.
 */
package io.privkey.keep.uniffi;

public final class NoHandle {
    public static final NoHandle INSTANCE = new NoHandle();
    public static final int $stable = 0;

    private NoHandle() {
    }
}
