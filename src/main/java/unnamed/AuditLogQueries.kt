/*
 * Suspending DAO extensions that read and clear nip55_audit_log through Room's performSuspending
 * on the DAO's database. Reads ask for a read-only connection outside a transaction, and deleting
 * asks for a writable one inside a transaction. Each function prepares its SQL, steps it and reads
 * columns by position. It closes the statement in finally, so a read that throws still releases
 * it.
 */
package unnamed

import androidx.room.util.performSuspending

/** The queries of the audit DAO that AuditLog runs; inside a transaction they use its connection. */

suspend fun BunkerConfig.latestHash(): String? = performSuspending(database, true, false) { connection ->
    val stmt = connection.prepare("SELECT entryHash FROM nip55_audit_log ORDER BY id DESC LIMIT 1")
    try {
        // An empty table makes step() false, and a null entryHash is also read as null, so both
        // give null; firstHash below does the same for the oldest row.
        if (stmt.step() && !stmt.isNull(0)) stmt.getText(0) else null
    } finally {
        stmt.close()
    }
}

suspend fun BunkerConfig.firstHash(): String? = performSuspending(database, true, false) { connection ->
    val stmt = connection.prepare("SELECT entryHash FROM nip55_audit_log ORDER BY id ASC LIMIT 1")
    try {
        if (stmt.step() && !stmt.isNull(0)) stmt.getText(0) else null
    } finally {
        stmt.close()
    }
}

suspend fun BunkerConfig.count(): Int = performSuspending(database, true, false) { connection ->
    val stmt = connection.prepare("SELECT COUNT(*) FROM nip55_audit_log")
    try {
        // COUNT(*) yields one row even on an empty table, where it reads 0.
        if (stmt.step()) stmt.getLong(0).toInt() else 0
    } finally {
        stmt.close()
    }
}

suspend fun BunkerConfig.hasHash(hash: String): Boolean = performSuspending(database, true, false) { connection ->
    val stmt = connection.prepare("SELECT COUNT(*) FROM nip55_audit_log WHERE entryHash = ?")
    try {
        stmt.bindText(1, hash)
        // Any count above zero gives true, duplicates included.
        stmt.step() && stmt.getLong(0) > 0L
    } finally {
        stmt.close()
    }
}

suspend fun BunkerConfig.deleteAll() {
    performSuspending(database, false, true) { connection ->
        val stmt = connection.prepare("DELETE FROM nip55_audit_log")
        try {
            stmt.step()
        } finally {
            stmt.close()
        }
    }
}

/** Up to [limit] rows with ids above [id] (from the first row when null), in id order. */
suspend fun BunkerConfig.pageAfter(id: Long?, limit: Int): List<Nip55AuditLog> = performSuspending(database, true, false) { connection ->
    val stmt = connection.prepare(
        "SELECT id, timestamp, callerPackage, requestType, eventKind, decision, wasAutomatic, previousHash, entryHash, requestId " +
            "FROM nip55_audit_log WHERE id > ? ORDER BY id ASC LIMIT ?"
    )
    try {
        // A null id binds Long.MIN_VALUE, so "id > ?" admits every row. Passing the last id of one
        // page fetches the next: after a page ending at id 50, pageAfter(50, 50) starts at the
        // first id above 50.
        stmt.bindLong(1, id ?: Long.MIN_VALUE)
        stmt.bindLong(2, limit.toLong())
        buildList {
            while (stmt.step()) {
                // Column indexes follow the SELECT list. eventKind, previousHash and requestId are
                // checked with isNull, and wasAutomatic is an integer where any nonzero value
                // means true.
                add(
                    Nip55AuditLog(
                        stmt.getLong(0), stmt.getLong(1), stmt.getText(2), stmt.getText(3),
                        if (stmt.isNull(4)) null else stmt.getLong(4).toInt(), stmt.getText(5), stmt.getLong(6) != 0L,
                        if (stmt.isNull(7)) null else stmt.getText(7), stmt.getText(8), if (stmt.isNull(9)) null else stmt.getText(9),
                    )
                )
            }
        }
    } finally {
        stmt.close()
    }
}
