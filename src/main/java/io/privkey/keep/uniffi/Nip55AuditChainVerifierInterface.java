/*
 * Declares the feed and finish operations the audit-chain verifier wrapper forwards to native
 * code, plus an empty Companion singleton.
 */
package io.privkey.keep.uniffi;

import java.util.List;

public interface Nip55AuditChainVerifierInterface
{ 
    Companion COMPANION = Companion.$$INSTANCE;
    
    public abstract void feed(List<Nip55AuditEntry> entries);
    
    public abstract Nip55ChainStatus finish(String expectedHeadEntryId);
    
    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {}
    }
}
