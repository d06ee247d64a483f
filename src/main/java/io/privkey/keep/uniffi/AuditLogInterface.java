/*
 * Declares the operations AuditLog forwards to the native audit log: logging events, reading,
 * counting, clearing and exporting entries, and verifying the chain.
 */
package io.privkey.keep.uniffi;

import java.util.List;

import unnamed.UInt;

public interface AuditLogInterface {

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    void clearEntries(String category);

    int entryCount_pVg5ArA();

    String exportJson();

    List<AuditEntry> getEntries_ExVfyTY(UInt limit);

    void logEvent(AuditEventType event, String peerId, boolean success, String details);

    boolean verifyChain();
}
