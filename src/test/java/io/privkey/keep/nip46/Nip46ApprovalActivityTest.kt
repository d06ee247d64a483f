/*
 * Follows one bunker approval end to end. A request waiting on a background thread makes
 * BunkerService start Nip46ApprovalActivity with the request in its extras. Approving in that
 * activity hands the result to the waiting thread and empties the service's pending queue and
 * counter.
 */
package io.privkey.keep.nip46

import io.privkey.keep.await
import io.privkey.keep.nip55.PermissionDuration
import io.privkey.keep.shownTexts
import io.privkey.keep.uniffi.BunkerApprovalRequest
import io.privkey.keep.uniffi.BunkerApprovalResult
import io.privkey.keep.uniffi.BunkerRememberDuration

import java.util.concurrent.atomic.AtomicReference

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import unnamed.BunkerCallbackImpl

@RunWith(RobolectricTestRunner::class)
class Nip46ApprovalActivityTest {

    @Test
    fun aWaitingRequestOpensTheApprovalScreenAndTheApprovalReachesTheCaller() {
        val client = "ab".repeat(32)
        val controller = Robolectric.buildService(BunkerService::class.java).create()
        val service = controller.get()
        // The client is registered as connected on the service that the callbacks are wired to
        // next.
        service.connectedClients.add(client)
        val callbacks = BunkerCallbackImpl()
        callbacks.service = service
        // Only key, name, method and content are filled; the content reaches the activity as
        // event_content.
        val request = BunkerApprovalRequest(client, "Client", "sign_event", null, "hello", null, null)

        // requestApproval blocks its caller, which is never the main thread.
        val answer = AtomicReference<BunkerApprovalResult>()
        val caller = Thread { answer.set(callbacks.requestApproval(request)) }
        caller.start()
        // Peeking leaves the intent in place so the next line can take it.
        await { shadowOf(service).peekNextStartedActivity() != null }
        val started = shadowOf(service).nextStartedActivity
        assertEquals(Nip46ApprovalActivity::class.java.name, started.component!!.className)
        assertEquals(client, started.getStringExtra("app_pubkey"))
        assertEquals("hello", started.getStringExtra("event_content"))

        val activity = Robolectric.buildActivity(Nip46ApprovalActivity::class.java, started).setup().get()
        // Runs posted main-thread work so that the composed screen shows the client's name.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(shownTexts(activity.window.decorView).contains("Client"))
        var delivered: Boolean? = null
        // ONE_HOUR chosen on screen must arrive as BunkerRememberDuration.ONE_HOUR in the caller's
        // result.
        activity.handleApprove(PermissionDuration.ONE_HOUR) { delivered = it }
        // Waits at most ten seconds; if the caller is still blocked, the isAlive check below fails
        // rather than the test hanging.
        caller.join(10_000)

        assertEquals(true, delivered)
        assertTrue(activity.isFinishing)
        assertEquals(BunkerApprovalResult(true, BunkerRememberDuration.ONE_HOUR), answer.get())
        assertTrue(BunkerService.pendingRequests.isEmpty())
        assertEquals(0, BunkerService.pendingCount.get())
        assertFalse(caller.isAlive)
        controller.destroy()
    }
}
