package unnamed

/**
 * The audit chain's state as the screens show it: Nip55Conversions.toChainStatus maps the core's
 * Nip55ChainStatus to it, and AuditLog adds ChainIncomplete for a log that changed while it was read.
 */
sealed class ChainStatus

object ValidChainStatus : ChainStatus()

data class TruncatedChainStatus(val entryId: Long) : ChainStatus()

data class BrokenChainStatus(val entryId: Long) : ChainStatus()

data class TamperedChainStatus(val entryId: Long) : ChainStatus()

class PartialChainStatus : ChainStatus() {
    @JvmField
    var legacyEntriesSkipped: Int = 0
}

/** Reading stopped at lastId: ids out of order, or rows added while the log was read. */
data class ChainIncomplete(val lastId: Long) : ChainStatus()
