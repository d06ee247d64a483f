package io.privkey.keep.service

import io.privkey.keep.KeepMobileApp
import io.privkey.keep.TestKeyStore
import io.privkey.keep.uniffi.RelayConfigInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BackgroundWorkerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun keyStore() {
            TestKeyStore.install()
        }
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
        val deadline = System.currentTimeMillis() + 10_000
        while (app.keepLiveState.value?.relays.isNullOrEmpty()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
        assertEquals(listOf("wss://relay.example"), app.keepLiveState.value!!.relays.map { it.url })
    }
}
