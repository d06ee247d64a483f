/*
 * Backs UniffiCleaner with a JDK Cleaner, which runs each registered task on its own thread once
 * the object becomes phantom reachable, or earlier when clean() is called.
 */
package io.privkey.keep.uniffi;

import java.lang.ref.Cleaner;
import java.util.Objects;

final class JavaLangRefCleaner implements UniffiCleaner {
    private final Cleaner cleaner;
    
    
    public JavaLangRefCleaner() {
        this.cleaner = Cleaner.create();
    }

    public final Cleaner getCleaner() {
        return cleaner;
    }

    @Override
    public Cleanable register(Object value, Runnable cleanUpTask) {
        return new JavaLangRefCleanable(Objects.requireNonNull(cleaner.register(value, cleanUpTask)));
    }
}
