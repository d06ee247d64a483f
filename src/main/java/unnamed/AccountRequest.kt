package unnamed

/** The hash of the newest audit row and the row count, as stored after the last write. */
data class AuditAnchor(val hash: String, val count: Long)

/**
 * The audit log's stored state: its anchor (null when none is stored or it cannot be read, then
 * anchorCorrupted tells which), a clear not yet finished, and a mark that the log was found tampered.
 */
data class AccountRequest(
    val anchor: AuditAnchor?,
    val anchorCorrupted: Boolean,
    val clearPending: Boolean,
    val tampered: Boolean,
)
