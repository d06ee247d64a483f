package unnamed;

/**
 * A caller's stored permission decision.
 */
public enum PermissionDecision {
    ALLOW,
    DENY,
    ASK
}
