/*
 * Proposal state that wraps a DescriptorProposal and compares by that proposal.
 */
package unnamed;

import io.privkey.keep.uniffi.DescriptorProposal;

public final class ContributionNeeded extends ProposalState {
    public DescriptorProposal proposal;

    static {
        // Reading this static field makes the DescriptorProposal class initialize along with this
        // one.
        DescriptorProposal.Companion companion = DescriptorProposal.Companion;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContributionNeeded)) {
            return false;
        }
        ContributionNeeded contributionNeeded = (ContributionNeeded) other;
        return KeepUiKt.equalsNullSafe(this.proposal, contributionNeeded.proposal);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, which is null-safe, this requires proposal to be non-null.
        return this.proposal.hashCode();
    }

    @Override
    public final String toString() {
        return "ContributionNeeded(proposal=" + this.proposal + ")";
    }
}
