/*
 * Adapts a JDK Cleaner.Cleanable to the UniffiCleaner.Cleanable interface, so clean() runs the
 * wrapped cleanup action, which the JDK runs at most once.
 */
package io.privkey.keep.uniffi;

import java.lang.ref.Cleaner;

final class JavaLangRefCleanable implements UniffiCleaner.Cleanable {
    private final Cleaner.Cleanable cleanable;
    
    
    public JavaLangRefCleanable(Cleaner.Cleanable cleanable) {
        this.cleanable = cleanable;
    }

    public final Cleaner.Cleanable getCleanable() {
        return cleanable;
    }

    @Override
    public void clean() {
        cleanable.clean();
    }
}
