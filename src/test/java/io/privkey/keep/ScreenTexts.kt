@file:JvmName("ScreenTexts")

package io.privkey.keep

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.view.View
import android.view.WindowManagerGlobal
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The Compose root under [view], if there is one. */
private fun rootOf(view: View): RootForTest? {
    if (view is RootForTest) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) rootOf(view.getChildAt(i))?.let { return it }
    }
    return null
}

/** Every node of the Compose screen under [view], unmerged. */
fun nodes(view: View): List<SemanticsNode> {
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

private fun enabledClickable(node: SemanticsNode): Boolean =
    node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Disabled) == null

/** The enabled clickable nodes under [view] that hold or enclose [text], outermost first. */
private fun clickables(view: View, text: String): List<SemanticsNode> =
    nodes(view).filter { enabledClickable(it) && encloses(it, text, 3) }

/** The enabled clickable node on the same line as, and nearest to, the node showing [text]: the control it labels. */
private fun labelled(view: View, text: String): SemanticsNode? {
    val label = nodes(view).firstOrNull { textsOf(it).contains(text) } ?: return null
    val at = label.boundsInRoot.center
    return label.parent?.children.orEmpty()
        .filter { enabledClickable(it) && at.y in it.boundsInRoot.top..it.boundsInRoot.bottom }
        .minByOrNull { kotlin.math.abs(it.boundsInRoot.center.x - at.x) }
}

private fun click(node: SemanticsNode) {
    node.config[SemanticsActions.OnClick].action?.invoke()
    shadowOf(android.os.Looper.getMainLooper()).idle()
}

/** Clicks the nearest clickable node that holds or encloses [text]; false if none does. */
fun clickText(view: View, text: String): Boolean {
    shadowOf(android.os.Looper.getMainLooper()).idle()
    click(clickables(view, text).firstOrNull() ?: return false)
    return true
}

/** The windows of [activity]: its own and those opened over it (dialogs), topmost first. */
private fun windows(activity: Activity): List<View> {
    val views = WindowManagerGlobal.getInstance().windowViews
    val own = views.indexOf(activity.window.decorView)
    return if (own < 0) listOf(activity.window.decorView) else views.subList(own, views.size).reversed()
}

/**
 * A click step of the start: `<text>` or `<text>#<n>`, the n-th (from 1) enabled clickable node
 * showing the text in [activity]'s windows, topmost first; a text on no clickable node taps the
 * control it labels. False if there is none.
 */
fun clickStep(activity: Activity, step: String): Boolean {
    shadowOf(android.os.Looper.getMainLooper()).idle()
    val n = step.substringAfterLast('#', "").toIntOrNull()
    val text = if (n == null) step else step.substringBeforeLast('#')
    val targets = windows(activity).flatMap { window -> clickables(window, text).ifEmpty { listOfNotNull(labelled(window, text)) } }
    click(targets.getOrNull((n ?: 1) - 1) ?: return false)
    return true
}

/** The texts shown in [activity]'s windows, topmost first. */
fun allTexts(activity: Activity): List<String> = windows(activity).flatMap { shownTexts(it) }

/** Types [value] into the editable field whose label or text is [label]; false if none is. */
fun typeInto(view: View, label: String, value: String): Boolean {
    shadowOf(android.os.Looper.getMainLooper()).idle()
    val field = nodes(view).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && encloses(it, label, 3) }
        ?: return false
    field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
    shadowOf(android.os.Looper.getMainLooper()).idle()
    return true
}

/** The Activities [show] opened that [closeScreens] has not closed yet. */
private val shown = mutableListOf<ActivityController<ComponentActivity>>()

/** A new Activity showing [content]: its window's root view. */
fun show(content: @Composable () -> Unit): View {
    val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    shown.add(controller)
    controller.get().setContent(content = content)
    return controller.get().window.decorView
}

/**
 * Runs the frames still due before the screens [show] opened close: Compose's main dispatcher lives
 * as long as the process, and work left pending at a test's end would hold back the next test's
 * frames. A class whose tests show screens one after another calls it after each test.
 */
fun closeScreens() {
    val looper = shadowOf(android.os.Looper.getMainLooper())
    looper.idleFor(java.time.Duration.ofSeconds(1))
    shown.forEach { it.pause().stop().destroy() }
    shown.clear()
    looper.idleFor(java.time.Duration.ofSeconds(1))
}

/**
 * Lets the main looper and work off the main thread run until [done] holds, for at most ten seconds;
 * the looper's clock moves on with the time waited.
 */
fun await(done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        if (System.currentTimeMillis() > deadline) return false
        Thread.sleep(20)
        // Compose draws its frames, and timers count down, on the looper's clock.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
    }
    return true
}

/** Installs [caller] as an app with one signing certificate, as Android knows the app that asks. */
@JvmOverloads
fun installCaller(context: Context, caller: String, certificate: String = "0102") {
    val signing = SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature(certificate))) }
    shadowOf(context.packageManager).installPackage(PackageInfo().apply {
        packageName = caller
        applicationInfo = ApplicationInfo().apply { packageName = caller }
        signingInfo = signing
    })
}
