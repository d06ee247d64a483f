/*
 * Exercises the audit log's hash chain on the app's Room database. The first test writes three
 * linked rows, edits the middle one directly in SQL, and expects verifyChain to name that row
 * while still counting all three. The second test writes rows through runLocked and deletes the
 * newest behind the log's back. It expects the third part of getStatus to turn true only after the
 * next locked write.
 */
package unnamed

import androidx.room.util.performBlocking
import io.privkey.keep.nip55.Nip55Database
import io.privkey.keep.uniffi.Keep_mobileKt
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AuditLogTest {

    @Test
    fun verifyChainFindsTheRowChangedAfterItWasWritten() = runBlocking {
        val db = Nip55Database.getInstance(RuntimeEnvironment.getApplication())
        // A fixed key of bytes 0 to 31, so the hashes computed here match what verifyChain
        // recomputes.
        val key = ByteArray(32) { it.toByte() }
        val log = AuditLog(db)
        log.clearAudit()
        // Each row stores the hash of the row before it; the first row has null there.
        var previous: String? = null
        for (i in 1..3) {
            val hash = Keep_mobileKt.nip55AuditEntryHash(previous, "sign_event", "allow", 1, "com.example.client", 1000L * i, false, null, key)
            val row = Nip55AuditLog(0L, 1000L * i, "com.example.client", "sign_event", 1, "allow", false, previous, hash, null)
            performBlocking(db, false, true) { db.auditDao().insertAdapter.insert(it, row) }
            previous = hash
        }
        var second = ""
        var secondId = 0L
        // This first pass only collects the hash and id of the middle row, the one at timestamp
        // 2000.
        log.verifyChain(key) { row -> if (row.timestamp == 2000L) { second = row.entryHash; secondId = row.auditId } }
        assertEquals(ValidChainStatus, log.verifyChain(key) {}.status)
        performBlocking(db, false, true) { connection ->
            connection.prepare("UPDATE nip55_audit_log SET decision = 'deny' WHERE entryHash = ?").use {
                it.bindText(1, second)
                it.step()
            }
        }
        val result = log.verifyChain(key) {}
        // Changing the middle row's decision from allow to deny leaves its stored hash stale, so
        // that row's id is reported; the count stays 3 because no row was removed.
        assertEquals(TamperedChainStatus(secondId), result.status)
        assertEquals(3L, result.count)
    }

    @Test(timeout = 120000)
    fun aNewestRowRemovedBehindTheLogsBackIsCaughtAtTheNextWrite() = runBlocking {
        val db = Nip55Database.getInstance(RuntimeEnvironment.getApplication())
        val log = AuditLog(db)
        log.clearAudit()
        var previous: String? = null
        fun write(i: Int) = runBlocking {
            log.runLocked({ dao ->
                val row = Nip55AuditLog(0L, 1000L * i, "com.example.client", "sign_event", 1, "allow", false, previous, "hash$i", null)
                performBlocking(db, false, true) { dao.insertAdapter.insert(it, row) }
                previous = "hash$i"
                row
            })
        }
        write(1)
        write(2)
        assertEquals(false, (log.getStatus(ByteArray(32)) as Triple<*, *, *>).third)
        performBlocking(db, false, true) { connection ->
            connection.prepare("DELETE FROM nip55_audit_log WHERE entryHash = 'hash2'").use { it.step() }
        }
        // Row 3 still names hash2 as its previous hash while the newest stored row is now hash1;
        // the test expects this write to set the flag.
        write(3)
        assertEquals(true, (log.getStatus(ByteArray(32)) as Triple<*, *, *>).third)
    }
}
