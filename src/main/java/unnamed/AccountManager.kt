package unnamed

import androidx.room.util.performSuspending
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.nip55.Nip55Database

/**
 * The account's stored records in Nip55Database.
 */
class AccountManager(val db: Nip55Database) {
    val dao: LogDao = db.eventLogDao()

    /**
     * Startup upkeep of the stored records (StartupWorker's case 6): event log entries older than
     * seven days are removed. Initializing the permission store and migrating the sign policies,
     * the rest of that case, need PermissionStore.initialize and PolicyMigrations, not yet written.
     */
    suspend fun syncPermissions(app: KeepMobileApp, permissions: PermissionStore) {
        // A failed purge is discarded and does not stop the rest of startup.
        runCatching {
            val cutoff = System.currentTimeMillis() - 604800000L
            performSuspending(dao.database, false, true) { connection ->
                val stmt = connection.prepare("DELETE FROM event_log WHERE timestamp < ?")
                try {
                    stmt.bindLong(1, cutoff)
                    stmt.step()
                } finally {
                    stmt.close()
                }
            }
        }
    }
}
