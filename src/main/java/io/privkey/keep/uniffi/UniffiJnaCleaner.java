/*
 * Implements UniffiCleaner on JNA's shared Cleaner: register hands the object and task to it and
 * wraps the returned handle in UniffiJnaCleanable.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.internal.Cleaner;

import java.util.Objects;

final class UniffiJnaCleaner implements UniffiCleaner {
    private final Cleaner cleaner = Cleaner.getCleaner();

    public UniffiJnaCleaner() {
    }

    @Override
    public UniffiCleaner.Cleanable register(Object value, Runnable cleanUpTask) {
        return new UniffiJnaCleanable(Objects.requireNonNull(this.cleaner.register(value, cleanUpTask)));
    }
}
