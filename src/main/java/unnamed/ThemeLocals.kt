package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** Values of the current theme, read from the composition. */
object ThemeLocals {
    /** The theme's background color as a packed long. */
    @JvmStatic
    @Composable
    @ReadOnlyComposable
    fun containerColor(): Long = MaterialTheme.colorScheme.background.value.toLong()
}
