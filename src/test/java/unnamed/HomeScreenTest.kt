package unnamed

import android.content.ClipboardManager
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.await
import io.privkey.keep.closeScreens
import io.privkey.keep.show
import io.privkey.keep.clickText
import io.privkey.keep.shownTexts
import io.privkey.keep.typeInto
import io.privkey.keep.uniffi.ConnectionStatus
import io.privkey.keep.uniffi.KeepLiveState
import io.privkey.keep.uniffi.QuarantineDiscard
import io.privkey.keep.uniffi.RelayConfigInfo
import io.privkey.keep.uniffi.RelayHealth
import io.privkey.keep.uniffi.RelayHealthStatus
import io.privkey.keep.uniffi.ShareStoreStatus
import javax.crypto.Cipher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The home screen and a share's actions on it, over the app's core (the native stand-in). A test
 * ends once the screen lists an action's result: a reload still running at its end would hold back
 * the next test's frames.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    private val app = RuntimeEnvironment.getApplication() as KeepMobileApp

    @After
    fun close() = closeScreens()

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

    // A share store that can't be read is reported, not shown as an empty screen.
    @Test
    fun aShareListThatDoesNotReadIsReported() {
        app.shareManager!!.prefs().edit().putString("set_aside_share_keys", "{").commit()
        val view = show { home(app) {} }
        assertTrue(await { shownTexts(view).contains("That did not work. Try again.") })
    }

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
        assertTrue(await { !shownTexts(view).contains("First") })
        assertTrue(mobile.listShares().none { it.groupPubkey == first })
    }

    // An empty name is refused; a name typed renames the share in the core.
    @Test
    fun renameRefusesAnEmptyNameThenRenames() {
        app.keepMobile!!.importNsec(ByteArray(32).also { it[31] = 7 }, "Main")
        val view = show { home(app) {} }
        assertTrue(await { shownTexts(view).contains("Main") })

        assertTrue(clickText(view, "Rename"))
        assertTrue(typeInto(view, "Name", " "))
        assertTrue(clickText(view, "Save"))
        assertTrue(shownTexts(view).contains("Enter a name."))
        assertTrue(typeInto(view, "Name", "Phone"))
        assertTrue(clickText(view, "Save"))

        assertTrue(await { shownTexts(view).contains("Phone") })
        assertEquals(listOf("Phone"), app.keepMobile!!.listShares().map { it.name })
    }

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
        assertTrue(await { !shownTexts(view).contains(setAside) })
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
        assertTrue(await { !shownTexts(view).contains(unreadable) })
        assertEquals(ShareStoreStatus.Readable, mobile.shareStoreStatus())
        assertEquals(listOf("Kept"), mobile.listShares().map { it.name })
    }
}
