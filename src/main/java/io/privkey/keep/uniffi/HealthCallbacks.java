package io.privkey.keep.uniffi;

import java.util.List;

import unnamed.UnsignedShort;

/**
 * Callback interface for health check progress
 */
public interface HealthCallbacks {
    /**
     * Called when a health check completes
     */
    void onHealthCheckComplete(List<UnsignedShort> healthy, List<UnsignedShort> unhealthy);


    /**
     * Shared instance of an empty Companion; it holds no state.
     */
    static Companion COMPANION = Companion.$$INSTANCE;
    static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }

    }
}
