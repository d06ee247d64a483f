package unnamed

import io.privkey.keep.KeepMobileApp
import io.privkey.keep.TestKeyStore
import io.privkey.keep.await
import io.privkey.keep.show
import io.privkey.keep.clickText
import io.privkey.keep.shownTexts
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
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

    // Use switches the active share; mark backed up and delete (once confirmed) reach the core.
    @Test
    fun useBackedUpAndDeleteReachTheCore() {
        val mobile = app.keepMobile!!
        val first = mobile.importNsec(ByteArray(32).also { it[31] = 7 }, "First").groupPubkey
        val view = show { home(app) {} }
        val second = mobile.importNsec(ByteArray(32).also { it[31] = 9 }, "Second").groupPubkey
        mobile.setActiveShare(second)
        assertTrue(await { shownTexts(view).contains("First") })

        assertTrue(clickText(view, "Use"))
        assertTrue(await { mobile.getActiveShare()?.groupPubkey == first })
        assertTrue(clickText(view, "Mark backed up"))
        assertTrue(await { mobile.listShares().first { it.groupPubkey == first }.didBackup })
        assertTrue(clickText(view, "Delete"))
        assertTrue(clickText(view, "Yes, delete"))
        assertTrue(await { mobile.listShares().none { it.groupPubkey == first } })
    }
}
