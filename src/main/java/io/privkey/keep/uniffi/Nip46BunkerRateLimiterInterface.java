/*
 * Declares the three operations the rate-limiter wrapper forwards to native code, plus an empty
 * Companion singleton.
 */
package io.privkey.keep.uniffi;

public interface Nip46BunkerRateLimiterInterface
{ 
    Companion COMPANION = Companion.$$INSTANCE;
    
    public abstract boolean isRateLimited_2TYgG_w(String pubkey, long nowSecs);
    
    public abstract void resetConsecutive(String pubkey);
    
    public abstract void clear();
    
    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {}
    }
}
