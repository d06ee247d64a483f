/*
 * Stores log entries in a database inside transactions after replacing control characters and
 * truncating the text. Every 64th write also runs an extra database action, and flush runs a
 * different one. storage and writeCounter are lateinit, so reading them before assignment throws.
 * The companion holds a shared pattern, a dispatcher and a volatile instance slot.
 */
package unnamed

import io.privkey.keep.nip55.Nip55Database
import java.util.concurrent.atomic.AtomicInteger

class Nip55LogWriter {

    lateinit var storage: LogStorage

    lateinit var writeCounter: AtomicInteger

    suspend fun logEvent(category: LogCategory, level: LogLevel, message: String, stackTrace: String) {
        val timestamp = System.currentTimeMillis()
        val categoryName = category.name
        val levelName = level.name
        // ASCII control characters and DEL become spaces. The result is then passed to
        // StringUtils.truncate with a limit of 256, or 1024 for the stack trace.
        val safeMessage = StringUtils.truncate(256, controlCharPattern.pattern.matcher(message).replaceAll(" "))
        val safeStackTrace = StringUtils.truncate(1024, controlCharPattern.pattern.matcher(stackTrace).replaceAll(" "))

        val entry = LogEntry(
            id = 0L,
            timestamp = timestamp,
            category = categoryName,
            level = levelName,
            message = safeMessage,
            stackTrace = safeStackTrace,
        )

        val database: Nip55Database = storage.database
        TransactionRunner.runInTransaction({ storage.insertLog(entry) }, database, false, true)

        // The atomic counter is shared across calls, so writes 64, 128 and so on trigger the extra
        // action even when they come from different coroutines.
        val count = writeCounter.incrementAndGet()
        if (count % 64 == 0) {
            TransactionRunner.runInTransaction(LogDatabaseAction(5), storage.database, false, true)
        }
    }

    suspend fun flush() {
        val database: Nip55Database = storage.database
        TransactionRunner.runInTransaction(LogDatabaseAction(6), database, false, true)
    }

    companion object {

        val dispatcher = Dispatcher3(26)

        val controlCharPattern = PatternWrapper("[\\u0000-\\u001F\\u007F]")

        @Volatile
        var instance: Nip55LogWriter? = null
    }
}
