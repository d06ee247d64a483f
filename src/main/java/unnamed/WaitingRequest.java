package unnamed;

import io.privkey.keep.uniffi.ApprovalRequest;

/**
 * Value that pairs an approval request with a deadline, compared and hashed over both fields.
 */
public final class WaitingRequest {
    /**
     * Copies ApprovalRequest.$stable when the class is initialized.
     */
    public static final int $stable = ApprovalRequest.$stable;

    public ApprovalRequest request;
    public long deadlineElapsedMs;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WaitingRequest)) return false;

        WaitingRequest that = (WaitingRequest) other;
        // request is compared through KeepUiKt.equalsNullSafe, and the deadline must match
        // exactly; either mismatch returns false.
        if (!KeepUiKt.equalsNullSafe(this.request, that.request)) return false;
        if (this.deadlineElapsedMs != that.deadlineElapsedMs) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // request may be null here.
        int result = request != null ? request.hashCode() : 0;
        result = 31 * result + Long.hashCode(deadlineElapsedMs);
        return result;
    }

    @Override
    public String toString() {
        // Prints both fields; string concatenation shows a null request as null.
        return "WaitingRequest(" +
                ("request=" + request + ", ") +
                ("deadlineElapsedMs=" + deadlineElapsedMs) +
                ")";
    }

}
