/*
 * Drives the backup screen inside a Robolectric activity by typing into fields and clicking texts.
 * Each document picker the screen starts is answered by hand with one content URI, whose streams
 * the shadow content resolver serves. In the first test, the bytes the screen writes to that URI's
 * output stream are later served back as its input stream to restore a deleted share. The second
 * test serves an oversized file to reach the size-limit message.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.await
import io.privkey.keep.clickText
import io.privkey.keep.shownTexts
import io.privkey.keep.typeInto
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The backup screen over the app's core (the native stand-in), its files through the document pickers. */
@RunWith(RobolectricTestRunner::class)
class BackupScreenTest {

    private val app = RuntimeEnvironment.getApplication() as KeepMobileApp
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * The screen is composed into the activity as the field is set, so each test instance starts
     * on its own screen.
     */
    private val view: View = activity.window.decorView.also { activity.setContent { backupScreen(app) } }

    private val resolver = shadowOf(app.contentResolver)
    /**
     * One URI serves both as the save target and as the file that is opened.
     */
    private val document = Uri.parse("content://documents.test/keep.kbak")

    /** Answers the picker the screen started with [document]; gives the picker's intent. */
    private fun pick(): Intent {
        // The result goes back under the started request's code, so the screen can match it to the
        // picker it launched.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).callOnActivityResult(started.requestCode, Activity.RESULT_OK, Intent().setData(document))
        return started.intent
    }

    // Passphrases that differ are refused; a backup made is saved to the document picked, and
    // restoring it brings back the share deleted since.
    @Test
    fun backupIsSavedThenRestored() {
        val mobile = app.keepMobile!!
        mobile.importNsec(ByteArray(32).also { it[31] = 7 }, "Main")
        assertTrue(typeInto(view, "Passphrase (at least 12 characters)", "correct horse battery"))
        assertTrue(typeInto(view, "Repeat the passphrase", "correct horse"))
        assertTrue(clickText(view, "Create backup"))
        assertTrue(shownTexts(view).contains("The passphrases do not match."))

        assertTrue(typeInto(view, "Repeat the passphrase", "correct horse battery"))
        assertTrue(clickText(view, "Create backup"))
        // Awaited rather than expected at once, since the click need not start the picker
        // synchronously.
        assertTrue(await { shadowOf(activity).peekNextStartedActivityForResult() != null })
        val written = ByteArrayOutputStream()
        // Registered before the picker is answered, because answering it is what leads the screen
        // to write to the URI.
        resolver.registerOutputStream(document, written)
        val save = pick()
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.action)
        // The suggested file name holds eight digits between the keep-backup- prefix and the .kbak
        // extension.
        assertTrue(save.getStringExtra(Intent.EXTRA_TITLE)!!.matches(Regex("keep-backup-\\d{8}\\.kbak")))
        assertTrue(await { shownTexts(view).contains("Backup saved.") })

        mobile.deleteShareByKey(mobile.listShares().single().groupPubkey)
        // The exact bytes just saved are served back, so the restore reads this backup and nothing
        // else.
        resolver.registerInputStream(document, ByteArrayInputStream(written.toByteArray()))
        assertTrue(clickText(view, "Open a backup file"))
        pick()
        assertTrue(await { shownTexts(view).contains("Restore") })
        assertTrue(clickText(view, "Restore"))
        assertTrue(await { shownTexts(view).contains("Backup restored.") })
        assertEquals(listOf("Main"), mobile.listShares().map { it.name })
    }

    // A file over 10 MiB is not read.
    @Test
    fun fileOverTenMibIsRefused() {
        // 10 × 1024 × 1024 + 1 = 10,485,761 bytes, one byte over the limit, the smallest size that
        // must be refused.
        resolver.registerInputStream(document, ByteArrayInputStream(ByteArray(10 * 1024 * 1024 + 1)))
        assertTrue(clickText(view, "Open a backup file"))
        pick()
        assertTrue(await { shownTexts(view).contains("The file is larger than 10 MiB.") })
    }
}
