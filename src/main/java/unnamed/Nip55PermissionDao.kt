package unnamed

import android.os.SystemClock
import androidx.room.util.performSuspending
import io.privkey.keep.uniffi.Keep_mobileKt
import io.privkey.keep.uniffi.Nip55PermissionDecision
import io.privkey.keep.uniffi.Nip55StoredPermission

/**
 * The NIP-55 permission queries on the nip55_permissions DAO. eventKind -1 stands for a grant that
 * covers every kind, relay "*" for one on any relay.
 */
suspend fun KeyServiceHolder.findPermission(caller: String, requestType: String, eventKind: Int, relay: String): Nip55Permission? =
    performSuspending(database, true, false) { connection ->
        val stmt = connection.prepare("\n        SELECT * FROM nip55_permissions\n        WHERE callerPackage = ?\n        AND requestType = ?\n        AND eventKind = ?\n        AND relay = ?\n        ORDER BY eventKind DESC\n        LIMIT 1\n    ")
        try {
            stmt.bindText(1, caller)
            stmt.bindText(2, requestType)
            stmt.bindLong(3, eventKind.toLong())
            stmt.bindText(4, relay)
            val names = stmt.getColumnNames()
            val column = { name: String -> names.indexOf(name) }
            if (!stmt.step()) {
                null
            } else {
                Nip55Permission(
                    stmt.getLong(column("id")),
                    stmt.getText(column("callerPackage")),
                    stmt.getText(column("requestType")),
                    stmt.getLong(column("eventKind")).toInt(),
                    stmt.getText(column("relay")),
                    stmt.getText(column("decision")),
                    if (stmt.isNull(column("expiresAt"))) null else stmt.getLong(column("expiresAt")),
                    stmt.getLong(column("createdAt")),
                    stmt.getLong(column("createdAtElapsed")),
                    if (stmt.isNull(column("durationMs"))) null else stmt.getLong(column("durationMs")),
                )
            }
        } finally {
            stmt.close()
        }
    }

/** Inserts the permission, replacing the row stored for the same caller, type, kind and relay. */
suspend fun KeyServiceHolder.savePermission(permission: Nip55Permission) {
    performSuspending(database, false, true) { connection ->
        insertAdapter.insert(connection, permission)
    }
}

/**
 * The decision in force for this caller and request: the grant for its exact kind first, then the
 * one for every kind, as the core resolves them (an expired grant counts as none).
 */
suspend fun KeyServiceHolder.resolveDecision(caller: String, requestType: String, eventKind: Int?): Nip55PermissionDecision? {
    val (exact, generic) = storedPermissions(caller, requestType, eventKind)
    return Keep_mobileKt.nip55ResolveDecision(
        exact,
        generic,
        eventKind,
        SystemClock.elapsedRealtime(),
        System.currentTimeMillis(),
    )
}

/** The caller's grant for the request's exact kind (none without a kind) and its grant for every kind, as the core reads them. */
suspend fun KeyServiceHolder.storedPermissions(caller: String, requestType: String, eventKind: Int?): Pair<Nip55StoredPermission?, Nip55StoredPermission?> =
    Pair(eventKind?.let { findPermission(caller, requestType, it, "*") }?.stored(), findPermission(caller, requestType, -1, "*")?.stored())

private fun Nip55Permission.stored() = Nip55StoredPermission(decision, expiresAt, createdAt, createdAtElapsed, durationMs)
