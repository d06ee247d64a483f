/*
 * Wraps Compose's size and padding modifiers so callers can pass lengths as plain floats,
 * converted to dp here. Each function chains onto the modifier it is given, so calls apply in
 * order; for example height(fillMaxWidth, 48f) fills the width and then fixes the height at 48 dp.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers with their lengths in dp as floats. */
object SizeModifiers {
    /**
     * Built once and shared by every caller; modifiers are immutable, so one instance can be
     * reused.
     */
    @JvmField
    val fillMaxWidth: Modifier = Modifier.fillMaxWidth()

    @JvmField
    val fillMaxSize: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
