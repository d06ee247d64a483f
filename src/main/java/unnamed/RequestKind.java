package unnamed;

/**
 * What a NIP-55 grant covers: this request's event kind only, or every request of its type.
 */
public enum RequestKind {
    SPECIFIC,
    ALL
}
