package unnamed

import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import io.privkey.keep.nip55.Nip55Database

/**
 * Runs a block on one connection of [db]: reads as read-only, writes inside a transaction.
 */
class AuditLogTransactor(val db: Nip55Database) {
    fun <T> read(block: (SQLiteConnection) -> T): T = performBlocking(db, true, false, block)

    fun <T> write(block: (SQLiteConnection) -> T): T = performBlocking(db, false, true, block)
}
