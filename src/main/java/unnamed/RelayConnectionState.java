package unnamed;

/** A relay's connection as the relay health panel shows it. */
public enum RelayConnectionState {
    CONNECTING,
    CONNECTED,
    OFFLINE
}
