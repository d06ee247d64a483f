package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.TestKeyStore
import io.privkey.keep.clickText
import io.privkey.keep.shownTexts
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A share's actions on the home screen, over the app's core (the native stand-in). */
@RunWith(RobolectricTestRunner::class)
class ShareActionsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun keyStore() {
            TestKeyStore.install()
        }
    }

    private val app = RuntimeEnvironment.getApplication() as KeepMobileApp

    private fun showHome(): android.view.View {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { home(app) {} }
        return activity.window.decorView
    }

    /** Waits for the core call a button started off the main thread to show. */
    private fun awaitShown(view: android.view.View, text: String): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            if (shownTexts(view).contains(text)) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Waits until [done] holds, as a core call started off the main thread lands. */
    private fun awaitCore(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return done()
    }

    // Use switches the active share; mark backed up and delete (once confirmed) reach the core.
    @Test
    fun useBackedUpAndDeleteReachTheCore() {
        val mobile = app.keepMobile!!
        val first = mobile.importNsec(ByteArray(32).also { it[31] = 7 }, "First").groupPubkey
        val view = showHome()
        val second = mobile.importNsec(ByteArray(32).also { it[31] = 9 }, "Second").groupPubkey
        mobile.setActiveShare(second)
        assertTrue(awaitShown(view, "First"))

        assertTrue(clickText(view, "Use"))
        assertTrue(awaitCore { mobile.getActiveShare()?.groupPubkey == first })
        assertTrue(clickText(view, "Mark backed up"))
        assertTrue(awaitCore { mobile.listShares().first { it.groupPubkey == first }.didBackup })
        assertTrue(clickText(view, "Delete"))
        assertTrue(clickText(view, "Yes, delete"))
        assertTrue(awaitCore { mobile.listShares().none { it.groupPubkey == first } })
    }
}
