package io.privkey.keep.service

import org.junit.After
import io.privkey.keep.closeScreens
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.await
import io.privkey.keep.clickText
import io.privkey.keep.show
import io.privkey.keep.shownTexts
import io.privkey.keep.uniffi.RelayConfigInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.backgroundSettings

@RunWith(RobolectricTestRunner::class)
class BackgroundSettingsTest {

    @After
    fun close() = closeScreens()

    @Test
    fun theForegroundServiceIsSwitchedOnAndTheApproverShowsItsState() {
        val app = RuntimeEnvironment.getApplication() as KeepMobileApp
        val view = show { backgroundSettings(app.autoStartSetting!!, app.foregroundServiceSetting!!, app.frostManager) }
        // The approver's state is read on the IO dispatcher once the app has started.
        assertTrue(await { shownTexts(view).contains("Not paired") })
        clickText(view, "Keep running in the background (shows a notification)")
        assertEquals(KeepAliveService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // Saved for the next start, when KeepMobileApp starts the service itself.
        assertTrue(app.foregroundServiceSetting!!.isEnabled())
    }

    @Test
    fun theStartedAppSyncsItsShareWithTheSavedRelays() {
        val app = RuntimeEnvironment.getApplication() as KeepMobileApp
        val mobile = app.keepMobile!!
        val key = mobile.importNsec(ByteArray(32).also { it[31] = 7 }, "Main").groupPubkey
        mobile.saveRelayConfig(key, RelayConfigInfo(listOf("wss://relay.example"), emptyList(), emptyList()))
        app.keepLiveState.value = null
        // Started again: the new KeepMobile reads the saved relays, and the background worker
        // connects the share to them.
        app.onCreate()
        assertTrue("timed out", await { !app.keepLiveState.value?.relays.isNullOrEmpty() })
        assertEquals(listOf("wss://relay.example"), app.keepLiveState.value!!.relays.map { it.url })
    }
}
