package unnamed

import io.privkey.keep.KeepMobileApp
import io.privkey.keep.TestKeyStore
import io.privkey.keep.await
import io.privkey.keep.clickText
import io.privkey.keep.show
import io.privkey.keep.shownTexts
import io.privkey.keep.typeInto
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Key generation as the main screen opens it: the DKG screens over the app's KeepShareManager. */
@RunWith(RobolectricTestRunner::class)
class KeyGenerationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun keyStore() {
            TestKeyStore.install()
        }
    }

    private val app = RuntimeEnvironment.getApplication() as KeepMobileApp

    // With a FROST relay configured, creating a session asks the core for our session key; no peer
    // is reachable on the stand-in, so the form shows the setup error.
    @Test
    fun createOnTheConfiguredRelaysReportsNoPeer() {
        val mobile = app.keepMobile!!
        mobile.saveRelayConfig(null, mobile.getRelayConfig(null).copy(frostRelays = listOf("wss://relay.example")))
        val view = show { dkgScreen(app) {} }
        assertTrue(await { shownTexts(view).contains("Participants: 3") })
        assertTrue(typeInto(view, "Name", "Team key"))
        assertTrue(clickText(view, "Create"))
        assertTrue(shownTexts(view).contains("Could not set up the session."))
    }
}
