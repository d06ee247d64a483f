package unnamed

import io.privkey.keep.KeepMobileApp
import io.privkey.keep.TestKeyStore
import io.privkey.keep.await
import io.privkey.keep.show
import io.privkey.keep.clickText
import io.privkey.keep.shownTexts
import io.privkey.keep.uniffi.QuarantineDiscard
import io.privkey.keep.uniffi.RelayConfigInfo
import javax.crypto.Cipher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A share set aside, on the home screen, over the app's core (the native stand-in). */
@RunWith(RobolectricTestRunner::class)
class ShareQuarantineTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun keyStore() {
            TestKeyStore.install()
        }
    }

    private val app = RuntimeEnvironment.getApplication() as KeepMobileApp

    // A share set aside whose data is gone is listed; Discard drops it for good, with its relays.
    @Test
    fun aSetAsideShareIsDiscarded() {
        val mobile = app.keepMobile!!
        mobile.importNsec(ByteArray(32).also { it[31] = 9 }, "Kept")
        val key = mobile.importNsec(ByteArray(32).also { it[31] = 7 }, "Lost").groupPubkey
        mobile.saveRelayConfig(key, RelayConfigInfo(listOf("wss://relay.example"), listOf(), listOf()))
        app.shareManager!!.quarantineShareByKey(key)
        app.shareManager!!.prefs().edit().remove("share_$key").commit()
        val view = show { home(app) {} }
        val setAside = "This share was set aside: $key"
        assertTrue(await { shownTexts(view).contains(setAside) })

        assertTrue(clickText(view, "Discard"))
        await { mobile.getRelayConfig(key).frostRelays.isEmpty() }
        assertEquals(emptyList<String>(), mobile.listQuarantinedShares())
        assertEquals(listOf("Kept"), mobile.listShares().map { it.name })
        assertEquals(emptyList<String>(), mobile.getRelayConfig(key).frostRelays)
    }

    // A share that was never set aside is left as it is: the job keeps its relays.
    @Test
    fun aShareNotSetAsideKeepsItsRelays() = runBlocking {
        val mobile = app.keepMobile!!
        val key = mobile.importNsec(ByteArray(32).also { it[31] = 5 }, "Main").groupPubkey
        mobile.saveRelayConfig(key, RelayConfigInfo(listOf("wss://relay.example"), listOf(), listOf()))

        val outcome = QuarantineDiscardJob(app.keepShareManager!!, Cipher.getInstance("AES/GCM/NoPadding"), key)()

        assertEquals(QuarantineDiscard.NotSetAside, outcome)
        assertEquals(listOf("wss://relay.example"), mobile.getRelayConfig(key).frostRelays)
    }
}
