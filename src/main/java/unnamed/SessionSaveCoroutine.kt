/*
 * Saves a session in three ordered steps. It first stores in holder whether the request needs an
 * audit sync, then runs a SessionQuery for sessionId in a writable transaction on the audit
 * database, and finally calls the prefetcher's create.
 */
package unnamed

class SessionSaveCoroutine(
    private val holder: BooleanHolder,
    private val audit: AuditLog,
    private val request: AccountRequest,
    private val sessionId: Long,
    private val prefetcher: ListPrefetcher,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        holder.value = audit.needsAuditSync(request)
        val query = SessionQuery(5)
        query.id = sessionId
        // Writable transaction on the audit store's database.
        runInTransaction(query, audit.store.database, false, true)
        prefetcher.create()
    }
}
