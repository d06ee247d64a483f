/*
 * Keeps the core's signing audit entries in nip55_audit_log, running every statement through
 * AuditLogTransactor: writes go in its transaction, reads on a read-only connection. An incoming
 * JSON entry becomes a Nip55AuditLog row inserted through the DAO's insert adapter. Reads go
 * through query, which binds arguments and rebuilds each row as JSON in toJson, renaming the
 * columns back to the core's keys. A filter is matched against callerPackage.
 */
package unnamed

import androidx.sqlite.SQLiteStatement
import io.privkey.keep.uniffi.KeepMobileException
import io.privkey.keep.uniffi.SigningAuditStorage
import org.json.JSONObject

/**
 * The storage of the core's signing audit log: each JSON entry the core hands over is kept as one
 * row of nip55_audit_log and given back as JSON with the same keys. A filter names a caller.
 */
class AuditLogStorage(val dao: BunkerConfig, val transactor: AuditLogTransactor) : SigningAuditStorage {

    override fun storeEntry(entry: String) {
        // Parsing happens before runCatching, so a malformed entry or a missing required key such
        // as "hash" throws JSONException here rather than StorageException.
        val json = JSONObject(entry)
        // The id is passed as 0. event_kind, prev_hash and request_id may be absent or null,
        // was_automatic defaults to false, and an empty request_id is stored as null.
        val row = Nip55AuditLog(
            0L,
            json.getLong("timestamp"),
            json.getString("caller"),
            json.getString("request_type"),
            if (json.isNull("event_kind")) null else json.getInt("event_kind"),
            json.getString("decision"),
            json.optBoolean("was_automatic", false),
            if (json.isNull("prev_hash")) null else json.getString("prev_hash"),
            json.getString("hash"),
            if (json.isNull("request_id")) null else json.optString("request_id").ifEmpty { null }
        )
        // Any failure of the insert is replaced by a StorageException with a fixed message.
        runCatching {
            transactor.write { connection -> dao.insertAdapter.insert(connection, row) }
        }.onFailure { throw KeepMobileException.StorageException("Failed to store audit entry") }
    }

    /**
     * Takes the newest row by id; null when the table is empty.
     */
    override fun loadLastEntry(): String? =
        query("SELECT * FROM nip55_audit_log ORDER BY id DESC LIMIT 1").firstOrNull()

    override fun entryCount_pVg5ArA(): Int =
        transactor.read { connection ->
            val stmt = connection.prepare("SELECT COUNT(*) FROM nip55_audit_log")
            try {
                if (stmt.step()) stmt.getLong(0).toInt() else 0
            } finally {
                stmt.close()
            }
        }

    /**
     * Pages run newest first: offset 20 with limit 10 returns the 21st to 30th newest entries,
     * only of that caller when filtered.
     */
    override fun loadEntriesPage_t3GQkyU(offset: Int, limit: Int, filter: String?): List<String> =
        if (filter == null) {
            query("SELECT * FROM nip55_audit_log ORDER BY id DESC LIMIT ? OFFSET ?", limit.toLong(), offset.toLong())
        } else {
            query("SELECT * FROM nip55_audit_log WHERE callerPackage = ? ORDER BY id DESC LIMIT ? OFFSET ?", filter, limit.toLong(), offset.toLong())
        }

    override fun distinctCallers(): List<String> =
        transactor.read { connection ->
            val stmt = connection.prepare("SELECT DISTINCT callerPackage FROM nip55_audit_log ORDER BY callerPackage")
            try {
                buildList { while (stmt.step()) add(stmt.getText(0)) }
            } finally {
                stmt.close()
            }
        }

    override fun clearEntries(filter: String?) {
        transactor.write { connection ->
            val stmt = if (filter == null) {
                connection.prepare("DELETE FROM nip55_audit_log")
            } else {
                connection.prepare("DELETE FROM nip55_audit_log WHERE callerPackage = ?").also { it.bindText(1, filter) }
            }
            try {
                stmt.step()
            } finally {
                stmt.close()
            }
        }
    }

    /** The newest [limit] entries (all without one), oldest first, so the chain reads in order. */
    override fun loadEntries_ExVfyTY(limit: UInt?): List<String> =
        if (limit == null) {
            query("SELECT * FROM nip55_audit_log ORDER BY id")
        } else {
            // The UInt's bits are widened to Long and masked to 32 bits, so large limits stay
            // positive: a raw value of -1 becomes 4294967295.
            query("SELECT * FROM nip55_audit_log ORDER BY id DESC LIMIT ?", limit.value.toLong() and 0xffffffffL).reversed()
        }

    private fun query(sql: String, vararg args: Any): List<String> =
        transactor.read { connection ->
            val stmt = connection.prepare(sql)
            try {
                // Placeholders are numbered from 1, and each argument must be a String or a Long,
                // since anything else fails the cast.
                args.forEachIndexed { i, arg ->
                    if (arg is String) stmt.bindText(i + 1, arg) else stmt.bindLong(i + 1, arg as Long)
                }
                buildList { while (stmt.step()) add(toJson(stmt)) }
            } finally {
                stmt.close()
            }
        }

    private fun toJson(stmt: SQLiteStatement): String {
        val names = stmt.getColumnNames()
        // Columns are looked up by name, so the column order of SELECT * does not matter here.
        val column = { name: String -> names.indexOf(name) }
        val json = JSONObject()
        json.put("timestamp", stmt.getLong(column("timestamp")))
        json.put("request_type", stmt.getText(column("requestType")))
        json.put("decision", stmt.getText(column("decision")))
        json.put("was_automatic", stmt.getLong(column("wasAutomatic")) != 0L)
        json.put("caller", stmt.getText(column("callerPackage")))
        // Null eventKind and previousHash are written as explicit JSON nulls, while a null
        // requestId is left out below. storeEntry's isNull reads either form back as null.
        json.put("event_kind", if (stmt.isNull(column("eventKind"))) JSONObject.NULL else stmt.getLong(column("eventKind")))
        json.put("prev_hash", if (stmt.isNull(column("previousHash"))) JSONObject.NULL else stmt.getText(column("previousHash")))
        json.put("hash", stmt.getText(column("entryHash")))
        if (!stmt.isNull(column("requestId"))) json.put("request_id", stmt.getText(column("requestId")))
        return json.toString()
    }
}
