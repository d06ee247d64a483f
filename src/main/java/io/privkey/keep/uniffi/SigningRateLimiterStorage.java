/*
 * Declares a string key-value store; SigningRateLimiter's constructor takes one, and
 * SigningRateLimiterStorageImpl implements it natively.
 */
package io.privkey.keep.uniffi;

public interface SigningRateLimiterStorage {
    boolean clear();

    StorageRead load(String key);

    boolean remove(String key);

    boolean save(String key, String value);

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

} // SigningRateLimiterStorage
