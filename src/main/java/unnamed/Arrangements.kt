/*
 * Hands Compose's own Top, Start and SpaceBetween arrangements out as static fields, plus a spaced
 * arrangement built from a float.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Foundation's arrangements, with spacing in dp as a float. */
object Arrangements {
    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val start: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    /**
     * The float is read as dp: spacedBy(8f) gives Arrangement.spacedBy(8.dp).
     */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
