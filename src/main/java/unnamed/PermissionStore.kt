package unnamed

import android.os.SystemClock
import androidx.room.util.performSuspending
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.nip55.Nip55Activity
import io.privkey.keep.nip55.Nip55Database
import io.privkey.keep.uniffi.Nip55RequestType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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

    /** Every stored decision, newest first. */
    suspend fun all(): List<Nip55Permission> = performSuspending(dao.database, true, false) { connection ->
        connection.prepare("SELECT * FROM nip55_permissions ORDER BY createdAt DESC").use { stmt ->
            buildList {
                while (stmt.step()) {
                    add(Nip55Permission(
                        stmt.getLong(0), stmt.getText(1), stmt.getText(2), stmt.getLong(3).toInt(), stmt.getText(4), stmt.getText(5),
                        if (stmt.isNull(6)) null else stmt.getLong(6), stmt.getLong(7), stmt.getLong(8), if (stmt.isNull(9)) null else stmt.getLong(9)
                    ))
                }
            }
        }
    }

    /** Logs a decision on a caller's request in the app's signing audit log. */
    suspend fun logDecision(callerPackage: String, requestType: Nip55RequestType, eventKind: Int?, decision: String, wasAutomatic: Boolean) {
        val audit = (Nip55Database.appContext as? KeepMobileApp)?.signingAuditLog ?: return
        withContext(Dispatchers.IO) {
            Nip55Activity.recordDecision(audit, requestType, callerPackage, decision, wasAutomatic)
        }
    }

    /** Drops every decision stored for [callerPackage]. */
    suspend fun revoke(callerPackage: String) {
        performSuspending(dao.database, false, true) { connection ->
            connection.prepare("DELETE FROM nip55_permissions WHERE callerPackage = ?").use {
                it.bindText(1, callerPackage)
                it.step()
            }
        }
    }

    /** Drops every stored decision. */
    suspend fun clear() {
        performSuspending(dao.database, false, true) { connection ->
            connection.prepare("DELETE FROM nip55_permissions").use { it.step() }
        }
    }

    companion object {
        fun create(db: Nip55Database): PermissionStore = PermissionStore(db.permissionDao())
    }
}
