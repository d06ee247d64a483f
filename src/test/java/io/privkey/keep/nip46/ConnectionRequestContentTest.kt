package io.privkey.keep.nip46

import android.view.View
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

import io.privkey.keep.R
import io.privkey.keep.clickText
import io.privkey.keep.shownTexts
import io.privkey.keep.uniffi.NostrConnectInfo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

import unnamed.CipherProvider2
import unnamed.ConnectionRequestScreens
import unnamed.SuspendFunction2

@RunWith(RobolectricTestRunner::class)
class ConnectionRequestContentTest {

    private fun show(info: NostrConnectInfo, approved: MutableList<String>): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The approval is reported as failed, which takes the screen out of its loading state.
        @Suppress("UNCHECKED_CAST")
        val onApprove = SuspendFunction2 { permissions, onResult ->
            approved.add(permissions as String)
            (onResult as (Boolean) -> Unit)(false)
        }
        val onReject = CipherProvider2 { Unit }
        activity.setContent { ConnectionRequestScreens.ConnectionRequestContent(info, onApprove, onReject, currentComposer, 0) }
        return activity
    }

    private fun rootForTest(view: View): RootForTest = view as? RootForTest
        ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { rootForTest(view.getChildAt(it)) }.getOrNull() }

    @Test
    fun approveHandsOverGetPublicKeyAndTheMethodsLeftChecked() {
        val info = NostrConnectInfo("ab".repeat(32), "Client", null, null, listOf("wss://relay.example"),
            "sign_event,nip44_encrypt", listOf("get_public_key", "sign_event", "nip44_encrypt"), false)
        val approved = mutableListOf<String>()
        val activity = show(info, approved)
        val root = activity.window.decorView

        // The checkboxes come in the listed order: sign_event's is the first.
        assertTrue(shownTexts(root).contains(activity.getString(R.string.nip46_method_sign_event)))
        val checkboxes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsProperties.ToggleableState) != null) checkboxes.add(node)
            node.children.forEach { walk(it) }
        }
        walk(rootForTest(root).semanticsOwner.unmergedRootSemanticsNode)
        assertEquals(2, checkboxes.size)
        checkboxes[0].config[SemanticsActions.OnClick].action?.invoke()
        assertTrue(clickText(root, activity.getString(R.string.nip55_approve)))

        assertEquals(listOf("get_public_key,nip44_encrypt"), approved)
    }

    @Test
    fun aNameOfOnlyInvisibleCharactersShowsAsUnknownApp() {
        val info = NostrConnectInfo("ab".repeat(32), "\u200b\u3164", null, null, listOf("wss://relay.example"),
            null, emptyList(), false)
        val activity = show(info, mutableListOf())

        val texts = shownTexts(activity.window.decorView)
        val unknown = activity.getString(R.string.nostrconnect_unknown_app)
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.nostrconnect_request, unknown)))
        assertTrue(texts.contains(activity.getString(R.string.nostrconnect_permissions_default_note)))
    }
}
