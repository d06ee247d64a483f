/*
 * Loads one page of rows from the owner's store database through Room's performSuspending. It uses
 * QueryParams when a query string is given and AuditLogQuery otherwise, both bounded by offset and
 * limit.
 */
package unnamed

import androidx.room.util.performSuspending

class CacheQueryLoader(
    private val query: String?,
    private val owner: AuditLog,
    private val offset: Int,
    private val limit: Int
) {

    suspend fun load(): List<Any> {
        val userData = owner.store.database
        return if (query != null) {
            performSuspending(userData, true, false, QueryParams(query, offset, limit)) as List<Any>
        } else {
            performSuspending(userData, true, false, AuditLogQuery(offset, limit)) as List<Any>
        }
    }
}
