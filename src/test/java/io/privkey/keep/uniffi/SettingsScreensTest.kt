/*
 * Shows each settings screen in an Activity through show, then drives it with typeInto and
 * clickText on the labels it displays. Results are checked either in the texts shown or in the
 * state left behind in KeepMobile, SignPolicyStore, the NIP-55 database or the app's cache
 * directory. Saves and loads finish off the main thread, so screen texts are polled with await.
 * The config uses a plain Application, so each test builds its own KeepMobile, store or database
 * handle, and closeScreens tears down after every test what show opened.
 */
package io.privkey.keep.uniffi

import android.content.Context
import androidx.room.util.performBlocking
import io.privkey.keep.await
import io.privkey.keep.closeScreens
import io.privkey.keep.clickText
import io.privkey.keep.nip55.Nip55Database
import io.privkey.keep.show
import io.privkey.keep.shownTexts
import io.privkey.keep.typeInto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AuditLog
import unnamed.HostReachability
import unnamed.Nip55AuditLog
import unnamed.PermissionDecision
import unnamed.PermissionStore
import unnamed.PinProtectionHelper
import unnamed.ShareManager
import unnamed.appPermissions
import unnamed.auditLogScreen
import unnamed.diagnostics
import unnamed.proxySettings
import unnamed.relaySettings
import unnamed.securitySettings
import unnamed.signPolicySettings

/** The settings screens, shown in an Activity and driven through what they show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsScreensTest {

    @After
    fun close() = closeScreens()


    @Test
    fun aRelayIsCheckedSavedAndReadBack() {
        // MemoryStorage keeps shares in memory, so nothing carries over from this KeepMobile into
        // other tests.
        KeepMobile(KeepMobileBindingsTest.MemoryStorage()).use { keep ->
            // The test machine resolves no names: every public host counts as reachable here.
            val classify = { url: String -> if (url.contains("localhost")) unnamed.HostAddressUtils.classifyHost(url) else unnamed.HostReachability.REACHABLE }
            // The classifier is passed to the screen as its host check. Only URLs containing
            // "localhost" go through the real classification.
            val view = show { relaySettings(keep, null, classify) }
            // typeInto returns whether a field with that label was found.
            assertTrue(typeInto(view, "FROST relays", "ws://relay.example.com"))
            clickText(view, "Add relay")
            assertTrue(await { shownTexts(view).contains("Relay URLs must start with wss://") })
            typeInto(view, "FROST relays", "localhost:7777")
            clickText(view, "Add relay")
            assertTrue(await { shownTexts(view).contains("The relay points to a local or private address.") })
            typeInto(view, "FROST relays", "relay.example.com")
            clickText(view, "Add relay")
            // This is checked in the core rather than on screen, because the screen's list may lag
            // behind the save.
            assertTrue(await { keep.getRelayConfig(null).frostRelays == listOf("wss://relay.example.com") })
            // Another spelling of the same relay is a duplicate.
            typeInto(view, "FROST relays", "wss://Relay.Example.com:443/")
            // The uppercase host, the default port 443 and the trailing slash are all set aside
            // when comparing, so this input matches the saved relay.
            clickText(view, "Add relay")
            assertTrue(await { shownTexts(view).contains("This relay is already in the list.") })
            // A new screen reads the saved relay back from the core.
            val again = show { relaySettings(keep, null) }
            // The second screen is built without a classifier argument and loads its list from the
            // same KeepMobile.
            assertTrue(await { shownTexts(again).contains("wss://relay.example.com") })
        }
    }

    @Test
    fun whatWasSavedReadsBackAfterARestart() {
        val context = RuntimeEnvironment.getApplication()
        // ShareManager keeps its data in the app's own storage, so a second KeepMobile built over
        // it sees what this one saved.
        KeepMobile(ShareManager(context)).use { keep ->
            val view = show { relaySettings(keep, null) { HostReachability.REACHABLE } }
            typeInto(view, "FROST relays", "wss://relay.example.com")
            clickText(view, "Add relay")
            assertTrue(await { keep.getRelayConfig(null).frostRelays.isNotEmpty() })
            // The proxy, the pin and the kill switch are set on the core directly, not through
            // their screens.
            keep.saveProxyConfig(ProxyConfigInfo(true, 9050.toUShort()))
            keep.stageCertificatePin("relay.example.com", "c3BraQ==")
            keep.setKillSwitch(true)
        }
        // As the app does when it starts again: a new KeepMobile over the app's share storage.
        KeepMobile(ShareManager(context)).use { again ->
            assertEquals(listOf("wss://relay.example.com"), again.getRelayConfig(null).frostRelays)
            // The port is stored as a UShort, so the comparison builds 9050 the same way.
            assertEquals(ProxyConfigInfo(true, 9050.toUShort()), again.getProxyConfig())
            assertEquals(listOf(CertificatePin("relay.example.com", "c3BraQ==")), again.getCertificatePins())
            assertTrue(again.getKillSwitch())
            // The settings entry is no share.
            assertTrue(again.listShares().isEmpty() && again.listQuarantinedShares().isEmpty())
        }
    }

    @Test
    fun theProxyAndAPinAreSaved() {
        KeepMobile(KeepMobileBindingsTest.MemoryStorage()).use { keep ->
            val view = show { proxySettings(keep) }
            clickText(view, "Connect through the local proxy")
            // Port 0 falls outside the accepted range of 1 to 65535 and brings up the message
            // below.
            typeInto(view, "Proxy port", "0")
            clickText(view, "Save")
            assertTrue(await { shownTexts(view).contains("Enter a port between 1 and 65535.") })
            typeInto(view, "Proxy port", "9050")
            clickText(view, "Save")
            assertEquals(ProxyConfigInfo(true, 9050.toUShort()), keep.getProxyConfig())
            typeInto(view, "Relay host", "relay.example.com")
            typeInto(view, "SPKI hash", "c3BraQ==")
            clickText(view, "Pin")
            assertEquals(listOf(CertificatePin("relay.example.com", "c3BraQ==")), keep.getCertificatePins())
            // A single click removes every pin, not just the one added above.
            clickText(view, "Clear all pins")
            assertTrue(keep.getCertificatePins().isEmpty())
        }
    }

    @Test
    fun aPinSetOnTheScreenCountsWrongTriesThenLocksAndTheKillSwitchIsSaved() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("pin_screen_test", Context.MODE_PRIVATE)
        KeepMobile(KeepMobileBindingsTest.MemoryStorage()).use { keep ->
            val view = show { securitySettings(keep, PinProtectionHelper(context, prefs), null) }
            // The screen refuses 1234 with the message checked below, and accepts 2580.
            typeInto(view, "Enter PIN", "1234")
            typeInto(view, "Confirm PIN", "1234")
            clickText(view, "Set a PIN")
            assertTrue(shownTexts(view).contains("This PIN is not allowed."))
            typeInto(view, "Enter PIN", "2580")
            typeInto(view, "Confirm PIN", "2580")
            clickText(view, "Set a PIN")
            // A fresh helper over the same preferences verifies the new PIN, so the PIN was saved
            // in those preferences.
            assertTrue(PinProtectionHelper(context, prefs).verifyPin("2580"))
            typeInto(view, "PIN", "1111")
            clickText(view, "Unlock")
            // After the first wrong try, 4 tries remain, so five wrong tries are allowed in all.
            assertTrue(await { shownTexts(view).contains("Wrong PIN, 4 tries left") })
            // The fifth wrong PIN locks the PIN out for 30 seconds, counted down on the screen.
            for (left in 3 downTo 0) {
                typeInto(view, "PIN", "1111")
                clickText(view, "Unlock")
                // When left is 0, this is the fifth wrong PIN. No countdown text is expected then;
                // the lockout message is shown instead.
                if (left > 0) assertTrue(await { shownTexts(view).contains("Wrong PIN, $left tries left") })
            }
            assertTrue(await { shownTexts(view).contains("Too many wrong PINs; try again in 30 s") })
            // The kill switch can still be reached and saved while the PIN is locked out.
            clickText(view, "Kill switch: refuse every signing request")
            assertTrue(await { keep.getKillSwitch() })
        }
    }

    @Test
    fun theGlobalPolicyIsStored() {
        val storage = MemoryPolicyStorage()
        SignPolicyStore(storage).use { store ->
            val view = show { signPolicySettings(store) }
            // Clicking Auto saves the choice at once: a store reopened over the same storage reads
            // it back with no further step.
            clickText(view, "Auto")
            SignPolicyStore(storage).use { reopened -> assertEquals(SignPolicySelection.AUTO, reopened.globalPolicy()) }
        }
    }

    @Test
    fun anAppIsListedThenRevoked() {
        val db = Nip55Database.getInstance(RuntimeEnvironment.getApplication())
        val store = PermissionStore.create(db)
        // save is a suspend function, so it runs in runBlocking. The grant is ALLOW for
        // sign_event, with null as the first argument.
        runBlocking { store.save(null, PermissionDecision.ALLOW, "com.example.client", "sign_event") }
        val view = show { appPermissions(db) }
        assertTrue(await { shownTexts(view).contains("com.example.client") })
        // This Revoke only opens the confirmation dialog; nothing is deleted yet.
        clickText(view, "Revoke")
        // The confirmation is a dialog window of its own.
        assertTrue(await { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(await { shownTexts(dialog).contains("Revoke all permissions of com.example.client?") })
        // The dialog's own Revoke button confirms the revoke and deletes the app's permissions.
        clickText(dialog, "Revoke")
        assertTrue(await { shownTexts(view).contains("Apps you allow will show here.") })
        // The store is empty afterwards, not just the list on screen.
        assertTrue(runBlocking { store.all() }.isEmpty())
    }

    @Test
    fun theAuditLogIsShownVerifiedThenCleared() {
        val db = Nip55Database.getInstance(RuntimeEnvironment.getApplication())
        // The log is cleared first so that the row inserted below is the only entry in the chain.
        runBlocking { AuditLog(db).clearAudit() }
        // The key's 32 bytes are 0 to 31, one after another.
        val key = ByteArray(32) { it.toByte() }
        // The core computes the row's hash from the same fields and from the key the screen is
        // given, so when the screen recomputes it, the values match.
        val hash = Keep_mobileKt.nip55AuditEntryHash(null, "sign_event", "allow", 1, "com.example.client", 1_700_000_000L, false, null, key)
        val row = Nip55AuditLog(0L, 1_700_000_000L, "com.example.client", "sign_event", 1, "allow", false, null, hash, null)
        // The row is inserted straight through the DAO inside a write transaction, bypassing the
        // audit storage.
        performBlocking(db, false, true) { db.auditDao().insertAdapter.insert(it, row) }
        val view = show { auditLogScreen(db, key) }
        assertTrue(await { shownTexts(view).any { it.contains("com.example.client") } })
        clickText(view, "Verify the chain")
        // The count shown covers the single row inserted above; the wording is the screen's own.
        assertTrue(await { shownTexts(view).contains("The chain is intact (1 entries)") })
        clickText(view, "Clear audit log")
        assertTrue(await { shownTexts(view).contains("The audit log is empty") })
        // This check is not awaited, because the await just before it already saw the empty-log
        // text.
        assertFalse(shownTexts(view).any { it.contains("com.example.client") })
    }

    @Test
    fun theDiagnosticsAreExportedAsASharedLogFile() {
        KeepMobile(KeepMobileBindingsTest.MemoryStorage()).use { keep ->
            val app = RuntimeEnvironment.getApplication()
            // clickText returns true when it found a button with that label.
            assertTrue(clickText(show { diagnostics(keep, null) }, "Export logs"))
            // The app starts a chooser, and the send intent the chooser wraps is read out of its
            // EXTRA_INTENT.
            val chooser = org.robolectric.Shadows.shadowOf(app).nextStartedActivity
            val send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
            val uri = send.getParcelableExtra(android.content.Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
            // The shared stream is a content URI served by the app's FileProvider under this
            // authority.
            assertEquals("io.privkey.keep.fileprovider", uri.authority)
            // The file is found under cacheDir/logs, using the URI's last path segment as its
            // name.
            val file = java.io.File(app.cacheDir, "logs/" + uri.lastPathSegment)
            // The exported log records the kill switch state, which is false on this fresh
            // KeepMobile.
            assertTrue(file.readText().contains("kill switch: false"))
        }
    }
}
