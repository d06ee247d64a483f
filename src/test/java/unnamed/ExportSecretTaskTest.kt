/*
 * Runs ExportSecretTask to completion twice: once against the app's core holding an imported
 * share, and once against a core that was destroyed first. On success, the result state holds an
 * ncryptsec secret, the typed input is cleared, and the passphrase characters are wiped. On
 * failure, the result holds the message passed to the task, and the input keeps its text.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.uniffi.KeepMobile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The ncryptsec export the passphrase form starts, run on the native stand-in. */
@RunWith(RobolectricTestRunner::class)
class ExportSecretTaskTest {
    private val app = RuntimeEnvironment.getApplication() as KeepMobileApp
    private val pin = Password("correct horse battery 9!".toCharArray())
    private val confirm = Password("correct horse battery 9!".toCharArray())
    /**
     * The same state is passed to the task twice, so a clear through either one shows in the value
     * read here.
     */
    private val input: MutableState<Any?> = mutableStateOf("typed")
    private val result: MutableState<Any?> = mutableStateOf(null)

    private fun export(mobile: KeepMobile) = runBlocking {
        val task = ExportSecretTask(app, pin, confirm, "Export failed", app.shareManager!!, "cipher-1", mobile, "pass".toByteArray(), input, input, result, null)
        // join waits for the launched task, so the states checked afterwards hold its final
        // values.
        Coroutines.launch(this, null, null, task, 3).join()
    }

    @Test
    fun anExportShowsTheSecretAndClearsTheForm() {
        app.keepMobile!!.importShare(ImportScreenTest.KSHARE, "", "Laptop")
        export(app.keepMobile!!)
        assertTrue(String((result.value as ExportedSecret).chars!!).startsWith("ncryptsec1"))
        assertEquals("", input.value)
        assertEquals(0, pin.chars.size)
    }

    @Test
    fun aFailedExportShowsItsMessageAndKeepsTheForm() {
        // A core built on a fresh share manager and destroyed before use, which makes the export
        // fail.
        val closed = KeepMobile(ShareManager(app))
        closed.destroy()
        export(closed)
        assertEquals("Export failed", (result.value as ErrorStatus).message)
        assertEquals("typed", input.value)
    }
}
