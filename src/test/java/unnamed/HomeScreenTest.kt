package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.TestKeyStore
import io.privkey.keep.clickText
import io.privkey.keep.shownTexts
import io.privkey.keep.typeInto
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
import org.robolectric.Robolectric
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

    // The stored share, the policy and the relays' health (RelayHealthContent) show; dismiss hides the relays.
    @Test
    fun homeShowsTheSharesThePolicyAndTheRelays() {
        val mobile = app.keepMobile!!
        val key = mobile.importNsec(ByteArray(32).also { it[31] = 7 }, "Main").groupPubkey
        mobile.saveRelayConfig(key, RelayConfigInfo(listOf("wss://relay.example"), emptyList(), emptyList()))
        app.keepLiveState.value = KeepLiveState(0uL, ConnectionStatus.Disconnected, emptyList(), emptyList(),
            listOf(RelayHealth("wss://relay.example", RelayHealthStatus.CONNECTED, 0uL, 42uL)))
        val view = showHome()

        assertTrue(awaitShown(view, "wss://relay.example"))
        assertTrue(shownTexts(view).containsAll(listOf("Main", "connected · 42 ms", "Relay health")))
        assertTrue(shownTexts(view).any { it.startsWith("Sign policy: ") })
        assertTrue(clickText(view, "Dismiss"))
        assertFalse(shownTexts(view).contains("wss://relay.example"))
    }

    // An empty name is refused; a name typed renames the share in the core.
    @Test
    fun renameRefusesAnEmptyNameThenRenames() {
        app.keepMobile!!.importNsec(ByteArray(32).also { it[31] = 7 }, "Main")
        val view = showHome()
        assertTrue(awaitShown(view, "Main"))

        assertTrue(clickText(view, "Rename"))
        assertTrue(typeInto(view, "Name", " "))
        assertTrue(clickText(view, "Save"))
        assertTrue(shownTexts(view).contains("Enter a name."))
        assertTrue(typeInto(view, "Name", "Phone"))
        assertTrue(clickText(view, "Save"))

        assertTrue(awaitShown(view, "Phone"))
        assertEquals(listOf("Phone"), app.keepMobile!!.listShares().map { it.name })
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
