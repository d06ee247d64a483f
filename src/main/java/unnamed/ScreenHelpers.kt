/*
 * Helpers for the key-generation screens, exposed to Java under the class name ScreenHelpers: a
 * scroll state kept in the caller's composer slot, a vertical-scroll modifier, and a card that
 * draws a payload as a QR image. The ScrollState returned by rememberScrollState can be passed to
 * verticalScroll, which ties a column's scroll position to that slot.
 */
@file:JvmName("ScreenHelpers")

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp

/** Scrolling and the QR card of the key-generation screens. */
fun rememberScrollState(composer: Composer): ScrollState {
    // The composer's next remembered slot holds Composer.Empty on the first composition, so a
    // ScrollState at offset 0 is created and stored there. Later compositions get the same
    // instance back, which keeps the scroll position.
    var state = composer.rememberedValue()
    if (state === Composer.Empty) {
        state = ScrollState(0)
        composer.updateRememberedValue(state)
    }
    return state as ScrollState
}

fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

/** payload as a QR code under title on a card; a null modifier fills the width. */
@Composable
@NonSkippableComposable
fun qrPayloadCard(payload: String, title: String, modifier: Modifier? = null, subtitle: String? = null, size: Int? = null) {
    // The bitmap is rebuilt only when payload changes. Size defaults to 512 and is the value
    // handed to BaseComponent.qrBitmap; the image on screen stays 240 dp whatever size is.
    val bitmap = remember(payload) { BaseComponent.qrBitmap(payload, size ?: 512).asImageBitmap() }
    Card(modifier ?: Modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall)
            // Title doubles as the content description. The 12 dp top padding applies inside the
            // 240 dp box, leaving 240 by 228 dp for the drawing.
            Image(bitmap, title, Modifier.size(240.dp).padding(top = 12.dp))
        }
    }
}
