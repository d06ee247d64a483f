package unnamed;

/**
 * The keystore key a session used is no longer valid (permanently invalidated), so the user must
 * set it up again.
 */
public final class SessionExpiredException extends Exception {
}
