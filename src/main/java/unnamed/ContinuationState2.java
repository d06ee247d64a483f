/*
 * Keeps the state of a suspended chain verification between steps. runStep records the resumed
 * result, sets a marker bit in flags and calls the owner's verifyChain again with this object as
 * its continuation.
 */
package unnamed;

import io.privkey.keep.uniffi.Nip55AuditChainVerifier;

public final class ContinuationState2 extends ContinuationBase {
    public final AuditLog owner;
    public byte[] buffer;
    public Nip55AuditLog state;
    public Nip55AuditChainVerifier primaryVerifier;
    public Nip55AuditChainVerifier secondaryVerifier;
    public ResultCallback handler;
    public boolean finished;
    public long startTime;
    public long endTime;
    public Object input;
    public int flags;

    public ContinuationState2(AuditLog owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object runStep(Object res) {
        this.input = res;
        // Only the sign bit is set, so any lower bits already in flags stay intact.
        this.flags |= Integer.MIN_VALUE;
        return owner.verifyChain(null, null, this);
    }
}
