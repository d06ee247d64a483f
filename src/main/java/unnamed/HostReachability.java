package unnamed;

/**
 * What HostAddressUtils.classifyHost finds for a URL's host.
 */
public enum HostReachability {
    REACHABLE,
    INTERNAL,
    UNRESOLVABLE
}
