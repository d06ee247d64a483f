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
        val key = ByteArray(32) { it.toByte() }
        var previous: String? = null
        for (i in 1..3) {
            val hash = Keep_mobileKt.nip55AuditEntryHash(previous, "sign_event", "allow", 1, "com.example.client", 1000L * i, false, null, key)
            val row = Nip55AuditLog(0L, 1000L * i, "com.example.client", "sign_event", 1, "allow", false, previous, hash, null)
            performBlocking(db, false, true) { db.auditDao().insertAdapter.insert(it, row) }
            previous = hash
        }
        val log = AuditLog(db)
        assertEquals(ValidChainStatus, log.verifyChain(key) {}.status)
        performBlocking(db, false, true) { connection ->
            connection.prepare("UPDATE nip55_audit_log SET decision = 'deny' WHERE id = 2").use { it.step() }
        }
        val result = log.verifyChain(key) {}
        assertEquals(TamperedChainStatus(2L), result.status)
        assertEquals(3L, result.count)
    }
}
