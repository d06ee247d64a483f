package io.privkey.keep.uniffi;

import java.util.List;

import unnamed.fa4;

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
     * The limit uses the same fa4 type as AuditLogInterface.getEntries_ExVfyTY. Entries return as
     * strings.
     */
    List<String> loadEntries_ExVfyTY(fa4 limit);

    String loadLastEntry();

    void storeEntry(String entryJson);
}
