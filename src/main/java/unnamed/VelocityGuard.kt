package unnamed

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/**
 * The NIP-55 velocity check's view of the velocity_tracker table: one row per allowed request.
 */
class VelocityGuard(val events: TraceDao)

/** The caller may go on; its request was recorded. */
object VelocityAllowed

/** The caller sent too many requests in a window; untilMs is when the oldest one leaves it. */
class VelocityBlocked(val reason: String, val untilMs: Long)

/** Requests by caller at or after since, read outside a transaction. */
suspend fun TraceDao.countSince(since: Long, caller: String): Int =
    performSuspending(database, true, false) { connection ->
        val statement = connection.prepare("SELECT COUNT(*) FROM velocity_tracker WHERE packageName = ? AND timestamp >= ?")
        try {
            statement.bindText(1, caller)
            statement.bindLong(2, since)
            if (statement.step()) statement.getInt(0) else 0
        } finally {
            statement.close()
        }
    }

fun TraceDao.insertEvent(connection: SQLiteConnection, event: VelocityEntry) {
    insertAdapter.insert(connection, event)
}

/** The timestamp of the caller's oldest request at or after since, or null when it has none. */
fun oldestEventSince(connection: SQLiteConnection, caller: String, since: Long): Long? {
    val statement = connection.prepare("SELECT MIN(timestamp) FROM velocity_tracker WHERE packageName = ? AND timestamp >= ?")
    try {
        statement.bindText(1, caller)
        statement.bindLong(2, since)
        return if (statement.step() && !statement.isNull(0)) statement.getLong(0) else null
    } finally {
        statement.close()
    }
}

fun deleteEventsBefore(connection: SQLiteConnection, before: Long) {
    val statement = connection.prepare("DELETE FROM velocity_tracker WHERE timestamp < ?")
    try {
        statement.bindLong(1, before)
        statement.step()
    } finally {
        statement.close()
    }
}
