package unnamed;

/**
 * The bunker rate limiter a request counts against.
 */
public enum RateLimitKind {
    CONNECT,
    SIGNING
}
