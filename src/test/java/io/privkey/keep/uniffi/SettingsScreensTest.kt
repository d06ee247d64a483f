package io.privkey.keep.uniffi

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.room.util.performBlocking
import io.privkey.keep.clickText
import io.privkey.keep.nip55.Nip55Database
import io.privkey.keep.shownTexts
import io.privkey.keep.typeInto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import io.privkey.keep.TestKeyStore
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

    private val shown = mutableListOf<org.robolectric.android.controller.ActivityController<ComponentActivity>>()

    private fun show(content: @Composable () -> Unit): ComponentActivity {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        shown.add(controller)
        controller.get().setContent(content = content)
        return controller.get()
    }

    /**
     * Runs the frames still due before the screens close: Compose's frame dispatcher lives as long
     * as the process, and a frame left pending would hold back the next test's frames.
     */
    @org.junit.After
    fun closeScreens() {
        val looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
        looper.idleFor(java.time.Duration.ofSeconds(1))
        shown.forEach { it.pause().stop().destroy() }
        looper.idleFor(java.time.Duration.ofSeconds(1))
    }

    @Test
    fun aRelayIsCheckedSavedAndReadBack() {
        KeepMobile(KeepMobileBindingsTest.MemoryStorage()).use { keep ->
            // The test machine resolves no names: every public host counts as reachable here.
            val classify = { url: String -> if (url.contains("localhost")) unnamed.HostAddressUtils.classifyHost(url) else unnamed.HostReachability.REACHABLE }
            val view = show { relaySettings(keep, null, classify) }.window.decorView
            assertTrue(typeInto(view, "FROST relays", "ws://relay.example.com"))
            clickText(view, "Add relay")
            waitFor { shownTexts(view).contains("Relay URLs must start with wss://") }
            typeInto(view, "FROST relays", "localhost:7777")
            clickText(view, "Add relay")
            waitFor { shownTexts(view).contains("The relay points to a local or private address.") }
            typeInto(view, "FROST relays", "relay.example.com")
            clickText(view, "Add relay")
            waitFor { keep.getRelayConfig(null).frostRelays == listOf("wss://relay.example.com") }
            // Another spelling of the same relay is a duplicate.
            typeInto(view, "FROST relays", "wss://Relay.Example.com:443/")
            clickText(view, "Add relay")
            waitFor { shownTexts(view).contains("This relay is already in the list.") }
            // A new screen reads the saved relay back from the core.
            val again = show { relaySettings(keep, null) }.window.decorView
            waitFor { shownTexts(again).contains("wss://relay.example.com") }
        }
    }

    @Test
    fun whatWasSavedReadsBackAfterARestart() {
        TestKeyStore.install()
        val context = RuntimeEnvironment.getApplication()
        KeepMobile(ShareManager(context)).use { keep ->
            val view = show { relaySettings(keep, null) { HostReachability.REACHABLE } }.window.decorView
            typeInto(view, "FROST relays", "wss://relay.example.com")
            clickText(view, "Add relay")
            waitFor { keep.getRelayConfig(null).frostRelays.isNotEmpty() }
            keep.saveProxyConfig(ProxyConfigInfo(true, 9050.toUShort()))
            keep.stageCertificatePin("relay.example.com", "c3BraQ==")
            keep.setKillSwitch(true)
        }
        // As the app does when it starts again: a new KeepMobile over the app's share storage.
        KeepMobile(ShareManager(context)).use { again ->
            assertEquals(listOf("wss://relay.example.com"), again.getRelayConfig(null).frostRelays)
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
            val view = show { proxySettings(keep) }.window.decorView
            clickText(view, "Connect through the local proxy")
            typeInto(view, "Proxy port", "0")
            clickText(view, "Save")
            waitFor { shownTexts(view).contains("Enter a port between 1 and 65535.") }
            typeInto(view, "Proxy port", "9050")
            clickText(view, "Save")
            assertEquals(ProxyConfigInfo(true, 9050.toUShort()), keep.getProxyConfig())
            typeInto(view, "Relay host", "relay.example.com")
            typeInto(view, "SPKI hash", "c3BraQ==")
            clickText(view, "Pin")
            assertEquals(listOf(CertificatePin("relay.example.com", "c3BraQ==")), keep.getCertificatePins())
            clickText(view, "Clear all pins")
            assertTrue(keep.getCertificatePins().isEmpty())
        }
    }

    @Test
    fun aPinSetOnTheScreenCountsWrongTriesThenLocksAndTheKillSwitchIsSaved() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("pin_screen_test", Context.MODE_PRIVATE)
        KeepMobile(KeepMobileBindingsTest.MemoryStorage()).use { keep ->
            val view = show { securitySettings(keep, PinProtectionHelper(context, prefs), null) }.window.decorView
            typeInto(view, "Enter PIN", "1234")
            typeInto(view, "Confirm PIN", "1234")
            clickText(view, "Set a PIN")
            assertTrue(shownTexts(view).contains("This PIN is not allowed."))
            typeInto(view, "Enter PIN", "2580")
            typeInto(view, "Confirm PIN", "2580")
            clickText(view, "Set a PIN")
            assertTrue(PinProtectionHelper(context, prefs).verifyPin("2580"))
            typeInto(view, "PIN", "1111")
            clickText(view, "Unlock")
            waitFor { shownTexts(view).contains("Wrong PIN, 4 tries left") }
            // The fifth wrong PIN locks the PIN out for 30 seconds, counted down on the screen.
            for (left in 3 downTo 0) {
                typeInto(view, "PIN", "1111")
                clickText(view, "Unlock")
                if (left > 0) waitFor { shownTexts(view).contains("Wrong PIN, $left tries left") }
            }
            waitFor { shownTexts(view).contains("Too many wrong PINs; try again in 30 s") }
            clickText(view, "Kill switch: refuse every signing request")
            waitFor { keep.getKillSwitch() }
        }
    }

    @Test
    fun theGlobalPolicyIsStored() {
        val saved = HashMap<String, String>()
        val storage = object : SignPolicySelectionStorage {
            override fun save(key: String, value: String): Boolean { saved[key] = value; return true }
            override fun load(key: String): StorageRead = saved[key]?.let { StorageRead.Found(it) } ?: StorageRead.Absent
            override fun remove(key: String): Boolean = saved.remove(key) != null
        }
        SignPolicyStore(storage).use { store ->
            val view = show { signPolicySettings(store) }.window.decorView
            clickText(view, "Auto")
            SignPolicyStore(storage).use { reopened -> assertEquals(SignPolicySelection.AUTO, reopened.globalPolicy()) }
        }
    }

    @Test
    fun anAppIsListedThenRevoked() {
        val db = Nip55Database.getInstance(RuntimeEnvironment.getApplication())
        val store = PermissionStore.create(db)
        runBlocking { store.save(null, PermissionDecision.ALLOW, "com.example.client", "sign_event") }
        val view = show { appPermissions(db) }.window.decorView
        waitFor { shownTexts(view).contains("com.example.client") }
        clickText(view, "Revoke")
        // The confirmation is a dialog window of its own.
        waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        waitFor { shownTexts(dialog).contains("Revoke all permissions of com.example.client?") }
        clickText(dialog, "Revoke")
        waitFor { shownTexts(view).contains("Apps you allow will show here.") }
        assertTrue(runBlocking { store.all() }.isEmpty())
    }

    @Test
    fun theAuditLogIsShownVerifiedThenCleared() {
        val db = Nip55Database.getInstance(RuntimeEnvironment.getApplication())
        runBlocking { AuditLog(db).clearAudit() }
        val key = ByteArray(32) { it.toByte() }
        val hash = Keep_mobileKt.nip55AuditEntryHash(null, "sign_event", "allow", 1, "com.example.client", 1_700_000_000L, false, null, key)
        val row = Nip55AuditLog(0L, 1_700_000_000L, "com.example.client", "sign_event", 1, "allow", false, null, hash, null)
        performBlocking(db, false, true) { db.auditDao().insertAdapter.insert(it, row) }
        val view = show { auditLogScreen(db, key) }.window.decorView
        waitFor { shownTexts(view).any { it.contains("com.example.client") } }
        clickText(view, "Verify the chain")
        waitFor { shownTexts(view).contains("The chain is intact (1 entries)") }
        clickText(view, "Clear audit log")
        waitFor { shownTexts(view).contains("The audit log is empty") }
        assertFalse(shownTexts(view).any { it.contains("com.example.client") })
    }

    @Test
    fun theDiagnosticsAreExportedAsASharedLogFile() {
        KeepMobile(KeepMobileBindingsTest.MemoryStorage()).use { keep ->
            val activity = show { diagnostics(keep, null) }
            assertTrue(clickText(activity.window.decorView, "Export logs"))
            val chooser = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
            val send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
            val uri = send.getParcelableExtra(android.content.Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
            assertEquals("io.privkey.keep.fileprovider", uri.authority)
            val file = java.io.File(activity.cacheDir, "logs/" + uri.lastPathSegment)
            assertTrue(file.readText().contains("kill switch: false"))
        }
    }

    /** Lets the main looper and the IO work run until [done] holds, for at most ten seconds. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
            // Compose draws its frames through the Choreographer, which runs on the looper's clock.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
    }
}
