package io.privkey.keep.uniffi;

import java.util.List;

import unnamed.UInt;

// Persistence for audit log entries
public interface AuditStorage {

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    void clearEntries(String category);

    int entryCount_pVg5ArA();

    /**
     * The limit uses the same UInt type as AuditLogInterface.getEntries_ExVfyTY. Entries return as
     * strings.
     */
    List<String> loadEntries_ExVfyTY(UInt limit);

    String loadLastEntry();

    void storeEntry(String entryJson);
}
