/*
 * Sends NIP-55 requests to Nip55Activity as view intents with a chosen calling package. It checks
 * the result code, the result extras and the signing audit log. The cases are a public key lookup,
 * a remembered sign_event grant that later calls and the content provider reuse, a rejection, the
 * AUTO policy, two requests batched on one screen, a kind offered only for one time, and a type
 * the core cannot parse. Each test logs under its own caller name.
 */
package io.privkey.keep.nip55

import org.junit.After
import io.privkey.keep.closeScreens
import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.await
import io.privkey.keep.installCaller
import io.privkey.keep.clickText
import io.privkey.keep.show
import io.privkey.keep.shownTexts
import io.privkey.keep.uniffi.SignPolicySelection
import io.privkey.keep.uniffi.SigningDecision
import io.privkey.keep.uniffi.SigningRequestType
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import unnamed.appPermissions
import unnamed.auditLogScreen

/** A NIP-55 intent from another app, answered by Nip55Activity through the core. */
@RunWith(RobolectricTestRunner::class)
class Nip55ActivityTest {

    @After
    fun close() = closeScreens()

    private val app = RuntimeEnvironment.getApplication() as KeepMobileApp

    @Before
    fun importShare() {
        // Imports from the bytes of the bech32 text itself. It runs before every test, so the
        // share is in place whatever the test order.
        app.keepMobile!!.importNsec(NSEC.toByteArray(), "main")
    }

    @Test
    fun getPublicKeyIsAnsweredAndLogged() {
        val caller = "org.example.nip55keys"
        val activity = launch("nostrsigner:?type=get_public_key", caller)
        awaitFinish(activity)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // get_public_key is answered with the group public key of the imported share.
        assertEquals(app.keepMobile!!.getShareInfo().groupPubkey, shadowOf(activity).resultIntent.getStringExtra("result"))
        // single fails if this caller has no entry or more than one among those fetched, which is
        // why each test uses a caller of its own.
        val entry = app.signingAuditLog!!.getEntries_t3GQkyU(0, 50, null).single { it.caller == caller }
        assertEquals(SigningRequestType.GET_PUBLIC_KEY, entry.requestType)
        assertEquals(SigningDecision.APPROVED, entry.decision)
    }

    @Test
    fun signEventApprovedAndRememberedIsListedAndThenAnsweredWithoutAsking() {
        // An installed caller, whose signing certificate the approval pins.
        installCaller(app, CALLER)
        val activity = launchSignEvent(CALLER)
        // Remember my choice is ticked before Approve, so a lasting grant is stored for this
        // caller.
        assertTrue(clickText(activity.window.decorView, "Remember my choice"))
        assertTrue(clickText(activity.window.decorView, "Approve"))
        awaitFinish(activity)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        // The permissions screen, reading the same database, must list the grant.
        val permissions = show { appPermissions(Nip55Database.getInstance(app)) }
        assertTrue(await { shownTexts(permissions).contains(CALLER) })

        // CALLER again by default, now with no taps: the stored grant alone must answer it.
        val again = launch("nostrsigner:" + Uri.encode(EVENT) + "?type=sign_event&id=r1")
        awaitFinish(again)
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)

        // The provider answers the same caller in the background.
        val provider = Robolectric.setupContentProvider(Nip55ContentProvider::class.java, "io.privkey.keep.SIGN_EVENT")
        shadowOf(provider).setCallingPackage(CALLER)
        // The event JSON goes in the projection array. The row returns the signed event, and its
        // signature sits in the result column.
        provider.query(Uri.parse("content://io.privkey.keep.SIGN_EVENT"), arrayOf(EVENT, "", ""), null, null, null)!!.use { cursor ->
            assertTrue(cursor.moveToFirst())
            val event = JSONObject(cursor.getString(cursor.getColumnIndexOrThrow("event")))
            assertEquals(cursor.getString(cursor.getColumnIndexOrThrow("result")), event.getString("sig"))
            assertEquals(app.keepMobile!!.getShareInfo().groupPubkey, event.getString("pubkey"))
        }

        // Another app installed under the caller's name, signed by another certificate, is refused.
        installCaller(app, CALLER, "0304")
        // Same package name but a new certificate: the grant was pinned to the old one, so this
        // request ends cancelled.
        val replaced = launch("nostrsigner:" + Uri.encode(EVENT) + "?type=sign_event&id=r2")
        awaitFinish(replaced)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(replaced).resultCode)
    }

    @Test
    fun signEventDeniedIsRejectedAndLogged() {
        // Another caller: the database outlives a test, and this one has no grant.
        val caller = "org.example.nip55other"
        val activity = launchSignEvent(caller)
        assertTrue(clickText(activity.window.decorView, "Reject"))
        awaitFinish(activity)

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        val entry = app.signingAuditLog!!.getEntries_t3GQkyU(0, 50, null).single { it.caller == caller }
        assertEquals(SigningDecision.DENIED, entry.decision)
        val audit = show { auditLogScreen(Nip55Database.getInstance(app), null) }
        assertTrue(await { shownTexts(audit).any { caller in it } })
    }

    @Test
    fun signEventUnderTheAutoPolicyIsAnsweredWithoutAskingAndLogged() {
        val caller = "org.example.nip55policy"
        // Set as the global policy, so no approval screen is shown and the result comes straight
        // back.
        app.signPolicyStore!!.setGlobalPolicy(SignPolicySelection.AUTO)
        val activity = launch("nostrsigner:" + Uri.encode(EVENT) + "?type=sign_event&id=r1", caller)
        awaitFinish(activity)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        // The signature extra must equal the sig inside the returned event.
        assertEquals(result.getStringExtra("result"), JSONObject(result.getStringExtra("event")!!).getString("sig"))
        val entry = app.signingAuditLog!!.getEntries_t3GQkyU(0, 50, null).single { it.caller == caller }
        assertEquals(SigningDecision.APPROVED, entry.decision)
    }

    @Test
    fun aSecondRequestJoinsTheScreenAndTheBatchIsAnsweredTogether() {
        val caller = "org.example.nip55batch"
        // A device without a biometric sensor: the approval tap is the batch's confirmation.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        // Built but not yet set up, so the calling package is in place before the activity starts.
        val controller = Robolectric.buildActivity(Nip55Activity::class.java, signEventIntent("r1"))
        shadowOf(controller.get()).setCallingPackage(caller)
        val activity = controller.setup().get()
        // Lets the first request reach its screen before the second intent arrives.
        idle()
        // Delivered to the same activity through onNewIntent, so r2 joins the screen already
        // showing r1.
        controller.newIntent(signEventIntent("r2"))
        assertTrue(clickText(activity.window.decorView, "Approve"))
        awaitFinish(activity)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val results = JSONArray(shadowOf(activity).resultIntent.getStringExtra("results"))
        // One results extra holds both answers in request order, r1 then r2.
        assertEquals(listOf("r1", "r2"), (0 until results.length()).map { results.getJSONObject(it).getString("id") })
        // 128 hex characters, a 64-byte signature.
        assertEquals(128, results.getJSONObject(1).getString("result").length)
    }

    @Test
    fun aSensitiveKindIsOfferedForThisTimeOnly() {
        // Kind 3 replaces the contact list: no lasting grant is offered for it.
        val contacts = Uri.encode(EVENT.replace("\"kind\":1", "\"kind\":3"))
        val activity = launch("nostrsigner:$contacts?type=sign_event&id=r3", "org.example.nip55contacts")
        idle()
        val texts = shownTexts(activity.window.decorView)
        assertTrue(texts.contains("Approve"))
        assertFalse(texts.contains("Remember my choice"))
    }

    @Test
    fun aRequestTheCoreCannotParseGetsAnErrorResult() {
        // An unknown type, with no content.
        val activity = launch("nostrsigner:?type=sign_everything")
        awaitFinish(activity)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    /** A sign_event request from caller waiting on the approval screen. */
    private fun launchSignEvent(caller: String): Nip55Activity {
        val activity = launch("nostrsigner:" + Uri.encode(EVENT) + "?type=sign_event&id=r1", caller)
        idle()
        assertFalse(activity.isFinishing)
        // A composed screen in the content view means the request is waiting on the user.
        assertTrue(activity.findViewById<ViewGroup>(android.R.id.content)!!.childCount > 0)
        return activity
    }

    private fun signEventIntent(id: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse("nostrsigner:" + Uri.encode(EVENT) + "?type=sign_event&id=" + id))

    /**
     * CALLER is the default, and it is the package that the remember test installs.
     */
    private fun launch(uri: String, caller: String = CALLER): Nip55Activity {
        val controller = Robolectric.buildActivity(Nip55Activity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        shadowOf(controller.get()).setCallingPackage(caller)
        return controller.setup().get()
    }

    private fun idle() {
        // Ten rounds, each advancing the main looper by 50 ms and sleeping 20 ms of real time.
        // Background work gets about 200 ms to post back, and up to 500 ms of posted delays can
        // run.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun awaitFinish(activity: Activity) {
        // The core is called off the main thread; its answer comes back through the main looper.
        assertTrue("the request got no answer", await { activity.isFinishing })
    }

    companion object {
        const val CALLER = "org.example.nip55client"
        const val NSEC = "nsec1vl029mgpspedva04g90vltkh6fvh240zqtv9k0t9af8935ke9laqsnlfe5"
        /**
         * A minimal unsigned kind 1 event; other requests are made from it by text replacement.
         */
        const val EVENT = """{"kind":1,"content":"hello","tags":[],"created_at":1}"""
    }
}
