package unnamed

class CacheQueryLoader(
    private val query: String?,
    private val owner: QueryStoreHolder,
    private val offset: Int,
    private val limit: Int
) {

    suspend fun load(): List<Any> {
        val userData = owner.store.database
        // A null query falls back to the audit log query with the same offset and limit.
        return if (query != null) {
            DatabaseCalls.runInTransaction(QueryParams(query, offset, limit), userData, true, false) as List<Any>
        } else {
            DatabaseCalls.runInTransaction(AuditLogQuery(offset, limit), userData, true, false) as List<Any>
        }
    }
}
