package io.privkey.keep.uniffi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Drives KeepMobile through the bindings against the native stand-in, with the shares kept in a
 * SecureStorage on this side, reached by the stand-in through the registered vtable.
 */
public class KeepMobileBindingsTest {

    /** Keeps shares in memory, keyed as the native side asks. */
    static final class MemoryStorage implements SecureStorage {
        final Map<String, byte[]> data = new LinkedHashMap<>();
        final Map<String, ShareMetadataInfo> metadata = new LinkedHashMap<>();
        final LinkedHashSet<String> setAside = new LinkedHashSet<>();
        String activeKey;

        public void storeShareByKey(String key, byte[] share, ShareMetadataInfo info) {
            data.put(key, share);
            metadata.put(key, info);
        }

        public byte[] loadShareByKey(String key) {
            return data.get(key);
        }

        public List<ShareMetadataInfo> listAllShares() {
            List<ShareMetadataInfo> listed = new ArrayList<>();
            metadata.forEach((key, info) -> { if (!setAside.contains(key)) listed.add(info); });
            return listed;
        }

        public void deleteShareByKey(String key) {
            data.remove(key);
            metadata.remove(key);
        }

        public void setActiveShareKey(String key) {
            activeKey = key;
        }

        public String getActiveShareKey() {
            return activeKey;
        }

        public ShareRegistryRead readShareRegistry() {
            return new ShareRegistryRead.Readable(listAllShares(), List.of());
        }

        public List<String> listQuarantinedShareKeys() {
            return new ArrayList<>(setAside);
        }

        public StorageRead readActiveShareKey() {
            return activeKey == null ? StorageRead.Absent.INSTANCE : new StorageRead.Found(activeKey);
        }

        public ShareProbe probeShareByKey(String key) {
            return data.containsKey(key) ? new ShareProbe.Loads(data.get(key)) : ShareProbe.Lost.INSTANCE;
        }

        public void storeShare(byte[] share, ShareMetadataInfo info) {
            throw new UnsupportedOperationException();
        }

        public byte[] loadShare() {
            throw new UnsupportedOperationException();
        }

        public ShareMetadataInfo getShareMetadata() {
            throw new UnsupportedOperationException();
        }

        public boolean hasShare() {
            throw new UnsupportedOperationException();
        }

        public void deleteShare() {
            throw new UnsupportedOperationException();
        }

        public void quarantineShareByKey(String key) {
            setAside.add(key);
        }

        public void restoreQuarantinedShare(String key) {
            setAside.remove(key);
        }
    }

    // Lowering a string writes into the buffer rustbuffer_alloc returns, up to its len; the
    // stand-in returns len 0 there instead of the requested size.
    @Test
    public void importedKeyComesBackAsRecordListAndOptional() {
        MemoryStorage storage = new MemoryStorage();
        KeepMobile keep = new KeepMobile(storage);
        byte[] secret = new byte[32];
        Arrays.fill(secret, (byte) 1);

        // A record: the 16-bit fields and the strings around them keep their places.
        ShareInfo imported = keep.importNsec(secret, "main");
        assertEquals("main", imported.getName());
        assertEquals(1, imported.getShareIndex_Mh2AYeg());
        assertEquals(1, imported.getTotalShares_Mh2AYeg());
        assertEquals(64, imported.getGroupPubkey().length());
        assertEquals(imported.getGroupPubkey(), storage.activeKey);

        // A list of records, each with an absent optional (never used yet).
        List<StoredShareInfo> shares = keep.listShares();
        assertEquals(1, shares.size());
        assertEquals(imported.getGroupPubkey(), shares.get(0).getGroupPubkey());
        assertEquals("main", shares.get(0).getName());
        assertNull(shares.get(0).getLastUsed());
        assertArrayEquals(storage.data.get(imported.getGroupPubkey()), storage.data.values().iterator().next());

        // A present optional.
        assertEquals(imported, keep.getShareInfo());

        // An error variant with its message field.
        KeepMobileException.InvalidInput error = assertThrows(KeepMobileException.InvalidInput.class,
                () -> keep.importNsec(new byte[] {1, 2, 3}, "bad"));
        assertEquals("not a valid nsec", error.getMsg());
    }

    @Test
    public void aListOfByteArraysIsSizedAsCountThenEachArray() {
        assertEquals(4 + 7 + 4, FfiConverterSequenceByteArray.INSTANCE.allocationSize_I7RO_PI(List.of(new byte[3], new byte[0])));
    }
}
