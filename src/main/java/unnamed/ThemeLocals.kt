/*
 * Reads colors from the current MaterialTheme color scheme and returns each as its packed long
 * bits, so Java callers can hold them without the Color value class. Reading the scheme in a
 * composable subscribes the caller, so a theme change recomposes it.
 */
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

    /**
     * Like containerColor, each getter turns Color.value, a ULong, into a Long without changing
     * its bits, so Color(value.toULong()) gives back the same color.
     */
    @JvmStatic
    @Composable
    @ReadOnlyComposable
    fun surface(): Long = MaterialTheme.colorScheme.surface.value.toLong()

    @JvmStatic
    @Composable
    @ReadOnlyComposable
    fun surfaceVariant(): Long = MaterialTheme.colorScheme.surfaceVariant.value.toLong()

    @JvmStatic
    @Composable
    @ReadOnlyComposable
    fun onSurfaceVariant(): Long = MaterialTheme.colorScheme.onSurfaceVariant.value.toLong()

    @JvmStatic
    @Composable
    @ReadOnlyComposable
    fun primary(): Long = MaterialTheme.colorScheme.primary.value.toLong()

    @JvmStatic
    @Composable
    @ReadOnlyComposable
    fun tertiary(): Long = MaterialTheme.colorScheme.tertiary.value.toLong()

    @JvmStatic
    @Composable
    @ReadOnlyComposable
    fun error(): Long = MaterialTheme.colorScheme.error.value.toLong()
}
