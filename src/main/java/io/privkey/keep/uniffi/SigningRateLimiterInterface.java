/*
 * Declares the rate limiter operations keyed by a method string; SigningRateLimiter implements
 * them through native calls.
 */
package io.privkey.keep.uniffi;

public interface SigningRateLimiterInterface {
    AutoSignDecision checkAndRecord_ZFynlJw(String method, long limit, long ttl);

    void clearAll();

    boolean clearCoolingOff(String method);

    UsageStats getUsageStats_ZFynlJw(String method, long limit, long ttl);

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

}
