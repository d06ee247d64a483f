package unnamed

/**
 * What the audit log holds, counted by caller and event kind; an untrusted result (after the log
 * was found out of line with its anchor) reports nothing.
 */
class AuditResult(val trusted: Boolean) {
    val counts = HashMap<Pair<String, Int>, Int>()

    fun add(row: Nip55AuditLog) {
        val kind = row.eventKind ?: return
        counts.merge(row.callerPackage to kind, 1, Int::plus)
    }
}

/** Builds the AuditResult of a log that has none cached. */
fun interface AuditResultLoader {
    suspend fun load(log: AuditLog): AuditResult
}
