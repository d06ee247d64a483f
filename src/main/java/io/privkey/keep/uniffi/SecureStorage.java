/*
 * Declares a storage contract for secret shares and their metadata. It covers a single default
 * share, shares addressed by string key, quarantine and restore of keyed shares, listings, a
 * registry read, and choosing the active key.
 */
package io.privkey.keep.uniffi;

import java.util.List;

public interface SecureStorage {
    Companion Companion_2 = Companion.$$INSTANCE;

    void storeShare(byte[] share, ShareMetadataInfo metadata);

    byte[] loadShare();

    ShareMetadataInfo getShareMetadata();

    boolean hasShare();

    void deleteShare();

    void storeShareByKey(String key, byte[] share, ShareMetadataInfo metadata);

    byte[] loadShareByKey(String key);

    ShareProbe probeShareByKey(String key);

    void deleteShareByKey(String key);

    void quarantineShareByKey(String key);

    void restoreQuarantinedShare(String key);

    List<ShareMetadataInfo> listAllShares();

    List<String> listQuarantinedShareKeys();

    ShareRegistryRead readShareRegistry();

    void setActiveShareKey(String key);

    /**
     * Returns the active key wrapped in StorageRead, while getActiveShareKey returns it as a plain
     * String.
     */
    StorageRead readActiveShareKey();

    String getActiveShareKey();

    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
