/*
 * Draws the avatar for one connected app; the Drawable is converted to a bitmap on each
 * composition, since nothing remembers it.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap

/**
 * A connected app's icon, or a plain circle when it has none; dimmed when the app is inactive.
 * size 0 is 40 dp.
 */
object AppAvatar {
    @JvmStatic
    @Composable
    fun show(identifier: String, name: String?, modifier: Modifier? = null, icon: Drawable?, inactive: Boolean, size: Float = 0f) {
        // Any non-zero size is taken as dp as is, so 24f gives 24 dp; the 0.5 alpha dims inactive
        // apps and applies to the circle fallback too.
        val box = (modifier ?: Modifier).size(if (size == 0f) 40.dp else size.dp).alpha(if (inactive) 0.5f else 1f)
        if (icon != null) {
            // The content description is the app's name, or its identifier when the name is null.
            Image(icon.toBitmap().asImageBitmap(), name ?: identifier, box)
        } else {
            Box(box.background(MaterialTheme.colorScheme.primaryContainer, CircleShape))
        }
    }
}
