/*
 * Checks a caller against its request counts for the last hour, day and week using
 * nip55CheckVelocity. When the caller is blocked, the result is the time at which the oldest event
 * in the result's window falls out of it. When the caller is allowed, the request is recorded and
 * events older than a week are pruned.
 */
package unnamed

import androidx.room.util.performSuspending
import io.privkey.keep.uniffi.Nip55VelocityResult
import io.privkey.keep.uniffi.nip55CheckVelocity

fun velocityCheckBlock(guard: VelocityGuard, caller: String, requestKind: Int?): suspend () -> Any = {
    val now = System.currentTimeMillis()
    // Requests seen in the last hour, day and week
    val lastHour = guard.events.countSince(now - 3600000L, caller)
    val lastDay = guard.events.countSince(now - 86400000L, caller)
    val lastWeek = guard.events.countSince(now - 604800000L, caller)
    when (val result = nip55CheckVelocity(lastHour.toUInt(), lastDay.toUInt(), lastWeek.toUInt())) {
        is Nip55VelocityResult.Blocked -> {
            val events = guard.events
            // With windowMs at 3600000 and the oldest event at now minus 1000000, the block lasts
            // until now plus 2600000. If no event is found, now is used instead.
            val windowStart = now - result.windowMs
            val oldest: Long? = performSuspending(events.database, true, false) { connection ->
                oldestEventSince(connection, caller, windowStart)
            }
            // Blocked until the oldest request in the window falls out of it
            VelocityBlocked(result.reason, (oldest ?: now) + result.windowMs)
        }
        Nip55VelocityResult.Allowed -> {
            val events = guard.events
            val event = VelocityEntry(caller, now, requestKind)
            // Requests are recorded only on the allowed path, so blocked attempts never add to the
            // counts.
            performSuspending(events.database, false, true) { connection ->
                events.insertEvent(connection, event)
            }
            // Drop entries older than a week
            val pruneEvents = guard.events
            performSuspending(pruneEvents.database, false, true) { connection ->
                deleteEventsBefore(connection, now - 604800000L)
            }
            VelocityAllowed
        }
    }
}
