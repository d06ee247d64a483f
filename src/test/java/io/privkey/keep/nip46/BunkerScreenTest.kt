package io.privkey.keep.nip46

import org.junit.After
import io.privkey.keep.closeScreens
import android.content.Intent
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.R
import io.privkey.keep.await
import io.privkey.keep.clickText
import io.privkey.keep.show
import io.privkey.keep.shownTexts
import io.privkey.keep.uniffi.BunkerConfigInfo
import io.privkey.keep.uniffi.BunkerStatus
import io.privkey.keep.uniffi.RelayConfigInfo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import unnamed.bunkerScreen

/** The bunker screen the main screen shows (Screens.bunkerScreen), over the core's stand-in. */
@RunWith(RobolectricTestRunner::class)
class BunkerScreenTest {

    @After
    fun close() = closeScreens()

    private val app = RuntimeEnvironment.getApplication() as KeepMobileApp
    /**
     * Read anew on every use; the !! fails the test at once if the app has no core.
     */
    private val mobile get() = app.keepMobile!!

    private fun shareAndRelay() {
        // A fixed 32-byte key whose last byte is 9 gives the bunker a share. The relay config
        // carries a single URL, in its third list.
        mobile.importNsec(ByteArray(32).also { it[31] = 9 }, "main")
        mobile.saveRelayConfig(null, RelayConfigInfo(listOf(), listOf(), listOf("wss://relay.example")))
    }

    @Test
    fun enablingStartsTheBunkerServiceAndShowsItsUrl() {
        shareAndRelay()
        val view = show { bunkerScreen(mobile) {} }
        assertTrue(clickText(view, app.getString(R.string.bunker_enabled)))
        var started: Intent? = null
        // nextStartedService removes the intent it returns, so the intent is captured inside the
        // poll; a second call would give null.
        assertTrue(await { shadowOf(app).nextStartedService?.also { started = it } != null })
        assertEquals(BunkerService::class.java.name, started!!.component!!.className)
        assertTrue(mobile.getBunkerConfig().enabled)

        // The service is built from the very intent the screen sent, then created and started with
        // flags 0 and start id 1. The notification and link checked next come from that start.
        val controller = Robolectric.buildService(BunkerService::class.java, started).create().startCommand(0, 1)
        assertNotNull(shadowOf(controller.get()).lastForegroundNotification)
        assertTrue(await { shownTexts(view).any { it.startsWith("bunker://") } })
        controller.destroy()
    }

    @Test
    fun revokingAClientRemovesIt() {
        // Two 64-character hex keys. The bunker is saved as disabled, since the screen only has to
        // list them.
        val client = "ab".repeat(32)
        val other = "cd".repeat(32)
        mobile.saveBunkerConfig(BunkerConfigInfo(false, listOf(client, other)))
        val view = show { bunkerScreen(mobile) {} }
        assertTrue(await { shownTexts(view).contains(client) })

        // The first row's Revoke.
        assertTrue(clickText(view, app.getString(R.string.bunker_client_revoke)))
        assertTrue(await { !shownTexts(view).contains(client) })
        assertTrue(shownTexts(view).contains(other))
        // The revoke must reach the stored config, not only the rows: the second client alone is
        // left.
        assertEquals(listOf(other), mobile.getBunkerConfig().authorizedClients)
    }

    @Test
    fun disablingStopsTheBunkerService() {
        shareAndRelay()
        mobile.saveBunkerConfig(BunkerConfigInfo(true, listOf()))
        // Started directly, before the screen is shown, so the screen opens on a bunker that is
        // already RUNNING.
        val controller = Robolectric.buildService(BunkerService::class.java).create().startCommand(0, 1)
        assertTrue(await { BunkerService.status.value == BunkerStatus.RUNNING })
        val view = show { bunkerScreen(mobile) {} }

        assertTrue(clickText(view, app.getString(R.string.bunker_enabled)))
        var stopped: Intent? = null
        // As with the start intent, nextStoppedService consumes the intent it returns.
        assertTrue(await { shadowOf(app).nextStoppedService?.also { stopped = it } != null })
        assertEquals(BunkerService::class.java.name, stopped!!.component!!.className)
        assertFalse(mobile.getBunkerConfig().enabled)
        controller.destroy()
    }
}
