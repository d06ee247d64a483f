/*
 * Renders ConnectionRequestContent directly from a NostrConnectInfo and records what the approve
 * callback receives. One test unticks a method and checks the comma-joined permission string
 * handed over. The other test gives a name made only of invisible characters and checks the
 * fallback label and the default permissions note.
 */
package io.privkey.keep.nip46

import org.junit.After
import io.privkey.keep.closeScreens
import android.view.View

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

import io.privkey.keep.R
import io.privkey.keep.clickText
import io.privkey.keep.nodes
import io.privkey.keep.show
import io.privkey.keep.shownTexts
import io.privkey.keep.uniffi.NostrConnectInfo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import unnamed.CipherProvider2
import unnamed.ConnectionRequestScreens
import unnamed.SuspendFunction2

@RunWith(RobolectricTestRunner::class)
class ConnectionRequestContentTest {

    @After
    fun close() = closeScreens()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each approve call records its permissions argument, cast to the comma-joined string, then
     * answers false.
     */
    private fun show(info: NostrConnectInfo, approved: MutableList<String>): View {
        // The approval is reported as failed, which takes the screen out of its loading state.
        @Suppress("UNCHECKED_CAST")
        val onApprove = SuspendFunction2 { permissions, onResult ->
            approved.add(permissions as String)
            (onResult as (Boolean) -> Unit)(false)
        }
        // Reject does nothing; neither test taps it.
        val onReject = CipherProvider2 { Unit }
        return show { ConnectionRequestScreens.ConnectionRequestContent(info, onApprove, onReject, currentComposer, 0) }
    }

    @Test
    fun approveHandsOverGetPublicKeyAndTheMethodsLeftChecked() {
        // sign_event and nip44_encrypt are requested, and the method list adds get_public_key. The
        // count of two below shows that get_public_key gets no checkbox.
        val info = NostrConnectInfo("ab".repeat(32), "Client", null, null, listOf("wss://relay.example"),
            "sign_event,nip44_encrypt", listOf("get_public_key", "sign_event", "nip44_encrypt"), false)
        val approved = mutableListOf<String>()
        val root = show(info, approved)

        // The checkboxes come in the listed order: sign_event's is the first.
        assertTrue(shownTexts(root).contains(app.getString(R.string.nip46_method_sign_event)))
        // Checkboxes are found by their toggle state in the semantics tree, not by their labels.
        val checkboxes = nodes(root).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        assertEquals(2, checkboxes.size)
        // Runs the first checkbox's click action, unticking sign_event. Of get_public_key,
        // sign_event and nip44_encrypt, this leaves get_public_key,nip44_encrypt to hand over.
        checkboxes[0].config[SemanticsActions.OnClick].action?.invoke()
        assertTrue(clickText(root, app.getString(R.string.nip55_approve)))

        // Exactly one approval was reported, carrying the string without sign_event.
        assertEquals(listOf("get_public_key,nip44_encrypt"), approved)
    }

    @Test
    fun aNameOfOnlyInvisibleCharactersShowsAsUnknownApp() {
        // With no permissions string and an empty method list, the screen shows the default
        // permissions note.
        val info = NostrConnectInfo("ab".repeat(32), "\u200b\u3164", null, null, listOf("wss://relay.example"),
            null, emptyList(), false)
        val texts = shownTexts(show(info, mutableListOf()))
        val unknown = app.getString(R.string.nostrconnect_unknown_app)
        // If the check fails, the message lists every shown text.
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.nostrconnect_request, unknown)))
        assertTrue(texts.contains(app.getString(R.string.nostrconnect_permissions_default_note)))
    }
}
