package io.privkey.keep.nip55

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.TestKeyStore
import io.privkey.keep.uniffi.SigningDecision
import io.privkey.keep.uniffi.SigningRequestType
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.RequestKind
import io.privkey.keep.nip55.PermissionDuration

/** A NIP-55 intent from another app, answered by Nip55Activity through the core. */
@RunWith(RobolectricTestRunner::class)
class Nip55ActivityTest {

    private val app = RuntimeEnvironment.getApplication() as KeepMobileApp

    @Before
    fun importShare() {
        app.keepMobile!!.importNsec(NSEC.toByteArray(), "main")
    }

    @Test
    fun getPublicKeyIsAnsweredAndLogged() {
        val caller = "org.example.nip55keys"
        val activity = launch("nostrsigner:?type=get_public_key", caller)
        awaitFinish(activity)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(app.keepMobile!!.getShareInfo().groupPubkey, shadowOf(activity).resultIntent.getStringExtra("result"))
        val entry = app.signingAuditLog!!.getEntries_t3GQkyU(0, 50, null).single { it.caller == caller }
        assertEquals(SigningRequestType.GET_PUBLIC_KEY, entry.requestType)
        assertEquals(SigningDecision.APPROVED, entry.decision)
    }

    @Test
    fun signEventApprovedAndRememberedIsThenAnsweredWithoutAsking() {
        val activity = launchSignEvent(CALLER)
        // The approve action of the request card, with "remember" ticked.
        activity.handleRequest(PermissionDuration.FOREVER, emptyList<Any>(), RequestKind.SPECIFIC)
        awaitFinish(activity)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        val again = launch("nostrsigner:" + Uri.encode(EVENT) + "?type=sign_event&id=r1")
        awaitFinish(again)
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
    }

    @Test
    fun signEventDeniedIsRejectedAndLogged() {
        // Another caller: the database outlives a test, and this one has no grant.
        val caller = "org.example.nip55other"
        val activity = launchSignEvent(caller)
        activity.denyRequest(PermissionDuration.JUST_THIS_TIME)
        awaitFinish(activity)

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        val entry = app.signingAuditLog!!.getEntries_t3GQkyU(0, 50, null).single { it.caller == caller }
        assertEquals(SigningDecision.DENIED, entry.decision)
    }

    @Test
    fun aRequestTheCoreCannotParseGetsAnErrorResult() {
        val activity = launch("nostrsigner:?type=sign_everything")
        awaitFinish(activity)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    /** A sign_event request from caller waiting on the approval screen. */
    private fun launchSignEvent(caller: String): Nip55Activity {
        val activity = launch("nostrsigner:" + Uri.encode(EVENT) + "?type=sign_event&id=r1", caller)
        idle()
        assertFalse(activity.isFinishing)
        assertTrue(activity.findViewById<ViewGroup>(android.R.id.content)!!.childCount > 0)
        return activity
    }

    private fun launch(uri: String, caller: String = CALLER): Nip55Activity {
        val controller = Robolectric.buildActivity(Nip55Activity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        shadowOf(controller.get()).setCallingPackage(caller)
        return controller.setup().get()
    }

    private fun idle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun awaitFinish(activity: Activity) {
        // The core is called off the main thread; its answer comes back through the main looper.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) return
            Thread.sleep(20)
        }
        assertTrue("the request got no answer", activity.isFinishing)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = TestKeyStore.install()

        const val CALLER = "org.example.nip55client"
        const val NSEC = "nsec1vl029mgpspedva04g90vltkh6fvh240zqtv9k0t9af8935ke9laqsnlfe5"
        const val EVENT = """{"kind":1,"content":"hello","tags":[],"created_at":1}"""
    }
}
