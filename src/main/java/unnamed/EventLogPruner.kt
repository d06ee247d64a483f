/*
 * Holds small suspend callables, each doing one deferred step: finalizing a target after a delay,
 * passing a value to a stop handler, reading one page of older event-log rows, and awaiting async
 * work under a timeout.
 */
package unnamed

import android.util.Log
import io.privkey.keep.nip55.Nip55Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class DelayedFinalizer(
    private val duration: Duration,
    private val target: FinalizeTarget
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        Log.d("CXCP", "Finalizing $scope in $duration")
        // The finalize call runs only after the full delay. If the coroutine is cancelled during
        // the delay, the target is never finalized.
        delay(duration)
        target.finalizeAfter(0.milliseconds)
    }
}

class StopHandlerInvoker(
    private val node: StopHandlerNode,
    private val value: PackedValue
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        node.handler.handle(scope, value)
    }
}

class EventLogPruner(
    private val repository: EventLogRepository,
    private val beforeId: Long
) {
    // Loads the page of log entries older than beforeId; any failure yields an empty list.
    suspend operator fun invoke(): List<EventLog> =
        runCatching {
            val dao = repository.dao
            // Clamping 50 into 1..100 always gives 50, so each page holds at most 50 rows.
            val limit = 50.coerceIn(1, 100)
            val database: Nip55Database = dao.database
            val query = EventLogQuery()
            // Only rows with ids below beforeId are returned, largest first. For example, beforeId
            // 120 gives ids 119 downward, up to the limit.
            query.sql = "SELECT * FROM event_log WHERE id < ? ORDER BY id DESC LIMIT ?"
            query.beforeId = beforeId
            query.limit = limit
            performQuery(query, database, true, false)
        }.getOrElse { emptyList() }
}

class TimedAsyncCall(
    private val holder: ScopeHolder,
    private val block: suspend () -> Any?,
    private val timeout: Duration
) {
    // The work runs in the holder's scope, so it keeps going if the wait times out.
    suspend operator fun invoke(): Any? {
        val context = holder.context
        val deferred = holder.scope.async(context) { block() }
        // A timeout returns null, which a caller can't tell apart from block itself returning
        // null.
        return withTimeoutOrNull(timeout) { deferred.await() }
    }
}
