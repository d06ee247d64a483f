/*
 * Declares a string key-value store with save, load and remove; load wraps its result in
 * StorageRead.
 */
package io.privkey.keep.uniffi;

public interface SignPolicySelectionStorage {
    Companion Companion_2 = Companion.$$INSTANCE;

    boolean save(String key, String value);

    StorageRead load(String key);

    boolean remove(String key);

    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
