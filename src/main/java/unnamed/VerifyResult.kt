package unnamed

/** The outcome of AuditLog.verifyChain: the status, the rows read, and the last row read. */
data class VerifyResult(
    val status: ChainStatus,
    val count: Long,
    val lastId: Long,
    val lastHash: String,
    val previousHash: String?,
)
