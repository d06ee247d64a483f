package unnamed;

/**
 * What requestApproval does with a request before asking the user.
 */
public enum ApprovalDecision {
    REJECT_UNAUTHORIZED,
    RATE_LIMIT_THEN_PROCEED
}
