/*
 * Adapts Material 3 Surface to callers that hold colors as packed longs and elevations as floats,
 * converting each to Color and dp before delegating.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Material 3 Surface with its colors as packed longs and its elevations in dp as floats. */
object Surfaces {
    @JvmStatic
    @Composable
    fun surface(
        modifier: Modifier,
        shape: Shape? = RectangleShape,
        color: Long,
        contentColor: Long = contentColorFor(Color(color.toULong())).value.toLong(),
        tonalElevation: Float = 0f,
        shadowElevation: Float = 0f,
        border: BorderStroke? = null,
        content: @Composable () -> Unit,
    ) {
        // A null shape falls back to a rectangle. Each long is read back as the ULong bits of a
        // Color, so colors whose top bit is set survive the trip through Long. The content color
        // defaults to contentColorFor the background.
        Surface(modifier, shape ?: RectangleShape, Color(color.toULong()), Color(contentColor.toULong()),
            tonalElevation.dp, shadowElevation.dp, border, content)
    }
}
