@file:JvmName("ScreenTexts")

package io.privkey.keep

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.Snapshot
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The Compose root under [view], if there is one. */
private fun rootOf(view: View): RootForTest? {
    if (view is RootForTest) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) rootOf(view.getChildAt(i))?.let { return it }
    }
    return null
}

private fun nodes(view: View): List<SemanticsNode> {
    val found = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        found.add(node)
        node.children.forEach { walk(it) }
    }
    rootOf(view)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    return found
}

private fun textsOf(node: SemanticsNode): List<String> =
    (node.config.getOrNull(SemanticsProperties.Text) ?: emptyList<AnnotatedString>()).map { it.text } +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

/** Whether [node] or a node up to [depth] levels below it shows [text]. */
private fun encloses(node: SemanticsNode, text: String, depth: Int): Boolean =
    textsOf(node).contains(text) || depth > 0 && node.children.any { encloses(it, text, depth - 1) }

/** The texts the Compose screen under [view] shows, after the main looper has run. */
fun shownTexts(view: View): List<String> {
    // Compose's global snapshot manager starts once a JVM, with the first test's main dispatcher;
    // a later test in the same class sends its state changes to the composition itself.
    Snapshot.sendApplyNotifications()
    shadowOf(android.os.Looper.getMainLooper()).idle()
    return nodes(view).flatMap { textsOf(it) }
}

/** Clicks the nearest clickable node that holds or encloses [text]; false if none does. */
fun clickText(view: View, text: String): Boolean {
    shadowOf(android.os.Looper.getMainLooper()).idle()
    val target = nodes(view).firstOrNull {
        it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Disabled) == null && encloses(it, text, 3)
    }
        ?: return false
    target.config[SemanticsActions.OnClick].action?.invoke()
    shadowOf(android.os.Looper.getMainLooper()).idle()
    return true
}

/** Types [value] into the editable field whose label or text is [label]; false if none is. */
fun typeInto(view: View, label: String, value: String): Boolean {
    shadowOf(android.os.Looper.getMainLooper()).idle()
    val field = nodes(view).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && encloses(it, label, 3) }
        ?: return false
    field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
    shadowOf(android.os.Looper.getMainLooper()).idle()
    return true
}

/** A new Activity showing [content]: its window's root view. */
fun show(content: @Composable () -> Unit): View {
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    activity.setContent(content = content)
    return activity.window.decorView
}

/** Lets the main looper and work off the main thread run until [done] holds, for at most ten seconds. */
fun await(done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        if (System.currentTimeMillis() > deadline) return false
        Thread.sleep(20)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }
    return true
}
