package io.privkey.keep.uniffi;

/**
 * Rate-limit query on a native limiter, keyed by a string at a given timestamp.
 */
public interface Nip55RequestRateLimiterInterface {
    // Qualified so the initializer does not refer to this field by its simple name.
    Companion Companion = Nip55RequestRateLimiterInterface.Companion.$$INSTANCE;

    boolean check_2TYgG_w(String key, long timestamp);

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
