package io.privkey.keep.uniffi;

/**
 * Runs a clean-up task once the registered object is unreachable, or earlier through clean().
 */
public interface UniffiCleaner {
    Companion Companion = new Companion();

    Cleanable register(Object value, Runnable cleanUpTask);

    interface Cleanable {
        void clean();
    }

    final class Companion {
        private Companion() {
        }
    }
}
