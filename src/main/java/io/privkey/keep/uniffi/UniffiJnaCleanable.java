/*
 * Adapts a JNA cleaner handle to UniffiCleaner.Cleanable by forwarding clean() straight to the
 * wrapped handle.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.internal.Cleaner;

final class UniffiJnaCleanable implements UniffiCleaner.Cleanable {
    private final Cleaner.Cleanable cleanable;

    public UniffiJnaCleanable(Cleaner.Cleanable cleanable) {
        this.cleanable = cleanable;
    }

    @Override
    public void clean() {
        this.cleanable.clean();
    }
}
