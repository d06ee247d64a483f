package unnamed

import io.privkey.keep.KeepMobileApp
import io.privkey.keep.TestKeyStore
import io.privkey.keep.await
import io.privkey.keep.show
import io.privkey.keep.clickText
import io.privkey.keep.shownTexts
import io.privkey.keep.uniffi.ShareStoreStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A share that no longer reads, on the home screen, over the app's core (the native stand-in). */
@RunWith(RobolectricTestRunner::class)
class ShareUnreadableTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun keyStore() {
            TestKeyStore.install()
        }
    }

    private val app = RuntimeEnvironment.getApplication() as KeepMobileApp

    // A share whose data and metadata are gone is listed as unreadable; Remove drops it.
    @Test
    fun anUnreadableShareIsRemoved() {
        val mobile = app.keepMobile!!
        mobile.importNsec(ByteArray(32).also { it[31] = 9 }, "Kept")
        val key = mobile.importNsec(ByteArray(32).also { it[31] = 7 }, "Lost").groupPubkey
        app.shareManager!!.prefs().edit().putString("meta_$key", "{").remove("share_$key").commit()
        val view = show { home(app) {} }
        val unreadable = "This share can no longer be read: $key"
        assertTrue(await { shownTexts(view).contains(unreadable) })

        assertTrue(clickText(view, "Remove"))
        await { !(mobile.shareStoreStatus() != ShareStoreStatus.Readable) }
        assertEquals(ShareStoreStatus.Readable, mobile.shareStoreStatus())
        assertEquals(listOf("Kept"), mobile.listShares().map { it.name })
    }
}
