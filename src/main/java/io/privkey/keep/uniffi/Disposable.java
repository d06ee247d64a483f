/*
 * Declares destroy() for wrapper objects that own native resources, with a companion helper that
 * destroys many values in one call.
 */
package io.privkey.keep.uniffi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public interface Disposable {
    Companion COMPANION = Companion.$$INSTANCE;

    void destroy();

    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }

        // Destroys every Disposable argument, including those held in lists, maps and other iterables.
        public final void destroy(Object... args) {
            // Arguments that are not Disposable or a collection, including null, are skipped
            // without error.
            for (Object arg : args) {
                if (arg instanceof Disposable) {
                    ((Disposable) arg).destroy();
                } else if (arg instanceof ArrayList) {
                    // An ArrayList is walked by index, and each Disposable element in it is
                    // destroyed.
                    int size = ((Collection) arg).size();
                    for (int i = 0; i < size; i++) {
                        // Only one level is searched: a list nested inside a list is an element
                        // that is not Disposable, so it is skipped.
                        Object item = ((ArrayList) arg).get(i);
                        if (item instanceof Disposable) {
                            ((Disposable) item).destroy();
                        }
                    }
                } else if (arg instanceof Map) {
                    // Only map values are destroyed; Disposable keys are left untouched.
                    for (Object item : ((Map) arg).values()) {
                        if (item instanceof Disposable) {
                            ((Disposable) item).destroy();
                        }
                    }
                } else if (arg instanceof Iterable) {
                    // Covers any other Iterable, such as a set, in iteration order.
                    for (Object item : (Iterable) arg) {
                        if (item instanceof Disposable) {
                            ((Disposable) item).destroy();
                        }
                    }
                }
            }
        }
    }
}
