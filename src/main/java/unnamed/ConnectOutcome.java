package unnamed;

/**
 * Result of approving a nostrconnect request; the ordinal picks the message shown.
 */
public enum ConnectOutcome {
    CONNECTED,
    ALREADY_CONNECTED,
    AUTHORIZED,
    PENDING
}
