package io.privkey.keep.uniffi;

/**
 * Operations on a native nonce store. Each takes a key and a timestamp, and cleanup takes a
 * timestamp alone.
 */
public interface Nip55NonceStoreInterface {
    // Qualified so the initializer does not refer to this field by its simple name.
    Companion Companion = Nip55NonceStoreInterface.Companion.$$INSTANCE;

    void cleanupExpired_VKZWuLQ(long timestamp);

    void clear();

    Nip55NonceResult consume_2TYgG_w(String key, long timestamp);

    String generate_2TYgG_w(String key, long timestamp);

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
