package unnamed

import org.junit.After
import io.privkey.keep.closeScreens
import android.view.View
import camerax.standin.ImageFileCamera
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import androidx.compose.runtime.currentComposer
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.await
import io.privkey.keep.show
import io.privkey.keep.clickText
import io.privkey.keep.shownTexts
import io.privkey.keep.typeInto
import io.privkey.keep.uniffi.Keep_mobileKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The key-generation screens (DkgScreens), also as the main screen opens them, on the native stand-in, which reaches no peer. */
@RunWith(RobolectricTestRunner::class)
class DkgScreensTest {

    @After
    fun close() = closeScreens()

    private val app = RuntimeEnvironment.getApplication() as KeepMobileApp
    private val manager = KeepShareManager(
        app.keepMobile!!, app.shareManager!!, CoroutineScope(Dispatchers.Unconfined), app, BiometricHelper(app),
        IdleBunker(), EventSink {}, ShareUnlock(app), ResultSink {},
    )

    private fun show(relays: List<String>, state: DkgState): View = show {
        DkgScreens.dkgScreen(relays, { _: Any?, _: Any? -> }, DkgStartCallback(manager), {}, {},
            { _: Any?, _: Any?, _: Any? -> }, {}, state, currentComposer, 0)
    }

    // Creating a session asks the core for our session key; with no peer reachable the form stays
    // and shows the setup error. A name of invisible characters is flagged first.
    @Test
    fun createWithNoPeerShowsTheSetupError() {
        val view = show(listOf("wss://relay.example"), DkgIdle)
        assertTrue(shownTexts(view).containsAll(listOf("Create key together", "My key", "Threshold: 2", "Participants: 3")))

        assertTrue(typeInto(view, "Name", "\u200B"))
        assertTrue(shownTexts(view).contains("Use 1 to 64 visible characters."))

        assertTrue(typeInto(view, "Name", "Team key"))
        assertTrue(clickText(view, "Create"))
        val texts = shownTexts(view)
        assertTrue(texts.contains("Could not set up the session."))
        assertFalse(texts.contains("Setup"))
    }

    // Joining: the setup code is read from the camera; with no peer reachable the session key
    // cannot be made and the join step says so.
    @Test
    fun joinScansTheSetupCodeThenReportsNoPeer() {
        val setup = """{"v":2,"k":"setup","name":"Team key","th":2,"n":3,"relays":["wss://relay.example"]}"""
        val bitmap = BaseComponent.qrBitmap(setup, 512)
        val image = BufferedImage(512, 512, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 512) for (x in 0 until 512) image.setRGB(x, y, bitmap.getPixel(x, y))
        val file = File.createTempFile("setup", ".png")
        ImageIO.write(image, "png", file)
        System.setProperty(ImageFileCamera.SETTING, file.path)
        try {
            val view = show(listOf("wss://relay.example"), DkgIdle)
            assertTrue(clickText(view, "Join a session"))
            assertTrue(shownTexts(view).contains("Scan the setup code of the person starting the key."))
            assertTrue(clickText(view, "Scan setup code"))
            assertTrue(shownTexts(view).contains("Scan setup"))
            assertTrue(await { shownTexts(view).contains("Could not set up the session.") })
        } finally {
            System.clearProperty(ImageFileCamera.SETTING)
            file.delete()
        }
    }

    // No relay: the create button stays off and the form says why.
    @Test
    fun noRelayIsReported() {
        val view = show(emptyList(), DkgIdle)
        assertTrue(shownTexts(view).contains("Add at least one relay."))
    }

    // A failed session shows its message on the error card.
    @Test
    fun failedSessionShowsItsMessage() {
        val view = show(listOf("wss://relay.example"), DkgError("no DKG participant reachable"))
        assertTrue(shownTexts(view).containsAll(listOf("no DKG participant reachable", "Dismiss")))
    }

    // The roster a creator assembles verifies for its members and gives each the same
    // fingerprint; a roster code with a member key that is not hex is refused.
    @Test
    fun assembledRosterVerifiesAndPayloadChecksHold() {
        val us = "a1".repeat(32)
        val them = listOf("b2".repeat(32), "c3".repeat(32))
        val members = Keep_mobileKt.frostAssembleRoster(us, them)
        val roster = Roster("Team key", 2, 3, listOf("wss://relay.example"),
            ArrayList(members.map { RosterMember(it.index.toInt(), it.pubkey) }))
        val ours = DkgScreens.verifyRoster(roster, us)
        val theirs = DkgScreens.verifyRoster(roster, them[0])
        assertEquals(ours.fingerprint, theirs.fingerprint)
        assertTrue(ours.ourIndex != theirs.ourIndex)

        val setup = """{"v":2,"k":"setup","name":"Team key","th":2,"n":3,"relays":["wss://relay.example"]}"""
        assertTrue(DkgScreens.isSetupPayload(setup))
        assertFalse(DkgScreens.isSetupPayload(setup.replace("\"th\":2", "\"th\":4")))
        val rosterCode = """{"v":2,"k":"roster","name":"Team key","th":2,"n":2,"relays":["wss://relay.example"],""" +
            """"r":[{"i":1,"pk":"$us"},{"i":2,"pk":"${"XY".repeat(32)}"}]}"""
        assertFalse(DkgScreens.isRosterPayload(rosterCode))
        assertTrue(DkgScreens.isRosterPayload(rosterCode.replace("XY".repeat(32), them[0])))
    }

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
