package unnamed

import android.content.ClipboardManager
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.TestKeyStore
import io.privkey.keep.await
import io.privkey.keep.show
import io.privkey.keep.clickText
import io.privkey.keep.shownTexts
import io.privkey.keep.uniffi.ConnectionStatus
import io.privkey.keep.uniffi.KeepLiveState
import io.privkey.keep.uniffi.RelayConfigInfo
import io.privkey.keep.uniffi.RelayHealth
import io.privkey.keep.uniffi.RelayHealthStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home screen over the app's core (the native stand-in). */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun keyStore() {
            TestKeyStore.install()
        }
    }

    private val app = RuntimeEnvironment.getApplication() as KeepMobileApp

    // The stored share with its key to copy (PubkeyDisplayContent), the policy and the relays'
    // health (RelayHealthContent) show; dismiss hides the relays.
    @Test
    fun homeShowsTheSharesThePolicyAndTheRelays() {
        val mobile = app.keepMobile!!
        val key = mobile.importNsec(ByteArray(32).also { it[31] = 7 }, "Main").groupPubkey
        mobile.saveRelayConfig(key, RelayConfigInfo(listOf("wss://relay.example"), emptyList(), emptyList()))
        app.keepLiveState.value = KeepLiveState(0uL, ConnectionStatus.Disconnected, emptyList(), emptyList(),
            listOf(RelayHealth("wss://relay.example", RelayHealthStatus.CONNECTED, 0uL, 42uL)))
        val view = show { home(app) {} }

        assertTrue(await { shownTexts(view).contains("wss://relay.example") })
        assertTrue(shownTexts(view).containsAll(listOf("Main", "connected · 42 ms", "Relay health")))
        assertTrue(shownTexts(view).any { it.startsWith("Sign policy: ") })
        assertTrue(clickText(view, "Copy"))
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        assertEquals(key, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(clickText(view, "Dismiss"))
        assertFalse(shownTexts(view).contains("wss://relay.example"))
    }
}
