/*
 * Writes five audit rows at timestamps 1000 to 5000, alternating between two callers, and checks
 * two pages loaded through CacheQueryLoader.
 */
package unnamed

import androidx.room.util.performBlocking
import io.privkey.keep.nip55.Nip55Database
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Pages of the audit log as CacheQueryLoader loads them: all callers, or one caller's rows. */
@RunWith(RobolectricTestRunner::class)
class AuditPageTest {

    @Test
    fun pagesAreNewestFirstAndFilteredByCaller() = runBlocking {
        val db = Nip55Database.getInstance(RuntimeEnvironment.getApplication())
        val log = AuditLog(db)
        log.clearAudit()
        for (i in 1..5) {
            val caller = if (i % 2 == 0) "com.example.b" else "com.example.a"
            val row = Nip55AuditLog(0L, 1000L * i, caller, "sign_event", 1, "allow", false, null, "hash$i", null)
            performBlocking(db, false, true) { db.auditDao().insertAdapter.insert(it, row) }
        }
        // The expected 4000 and 3000 show the two numbers act as an offset of one row and a limit
        // of two over the newest-first order, so 5000 is skipped.
        val page = CacheQueryLoader(null, log, 1, 2).load().map { (it as Nip55AuditLog).timestamp }
        assertEquals(listOf(4000L, 3000L), page)
        // Odd i went to com.example.a, so its rows are 1000, 3000 and 5000, newest first.
        val callerPage = CacheQueryLoader("com.example.a", log, 0, 10).load().map { (it as Nip55AuditLog).timestamp }
        assertEquals(listOf(5000L, 3000L, 1000L), callerPage)
    }
}
