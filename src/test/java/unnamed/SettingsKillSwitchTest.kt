package unnamed

import io.privkey.keep.KeepMobileApp
import io.privkey.keep.TestKeyStore
import io.privkey.keep.uniffi.KeepMobile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The kill switch turned on and off through KeepMobileCommandHandler on the app's core. */
@RunWith(RobolectricTestRunner::class)
class SettingsKillSwitchTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun keyStore() {
            TestKeyStore.install()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(mobile: KeepMobile, mode: Int): Any? = runBlocking {
        (KeepMobileCommandHandler(mobile, null, mode.toByte()) as suspend CoroutineScope.() -> Any?).invoke(this)
    }

    @Test
    fun killSwitchOnThenOff() {
        val app = RuntimeEnvironment.getApplication() as KeepMobileApp
        val mobile = app.keepMobile!!
        assertEquals(SaveStatus.SAVED, run(mobile, 4))
        assertEquals(true, mobile.getKillSwitch())
        assertEquals(true, run(mobile, 2))
        assertEquals(false, mobile.getKillSwitch())
    }
}
