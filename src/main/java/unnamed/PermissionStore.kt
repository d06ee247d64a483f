package unnamed

import android.os.SystemClock
import androidx.room.util.performSuspending
import io.privkey.keep.nip55.Nip55Database
import java.util.Locale

/**
 * The NIP-55 permissions the user decided, in nip55_permissions.
 */
class PermissionStore(val dao: KeyServiceHolder) {

    /**
     * Saves a lasting decision (stored lower-case, as "allow", "deny" or "ask", like the other
     * writers of the table) for the caller and request type. Without a scope the decision covers
     * every kind on any relay; a row stored for the same caller, type, kind and relay is replaced.
     */
    suspend fun save(scope: PermissionScope?, decision: PermissionDecision, callerPackage: String, requestType: String) {
        val permission = Nip55Permission(
            0L,
            callerPackage,
            requestType,
            scope?.eventKind ?: -1,
            scope?.relay ?: "*",
            decision.name.lowercase(Locale.ROOT),
            null,
            System.currentTimeMillis(),
            SystemClock.elapsedRealtime(),
            null
        )
        performSuspending(dao.database, false, true) { connection ->
            dao.insertAdapter.insert(connection, permission)
        }
    }

    companion object {
        fun create(db: Nip55Database): PermissionStore = PermissionStore(db.permissionDao())
    }
}
