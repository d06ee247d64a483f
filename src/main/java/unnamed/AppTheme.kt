package unnamed

import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * The app's Material 3 theme: its own dark color scheme, or the wallpaper-derived dark scheme when
 * dynamicColor is set and the platform has one (Android 12 on).
 */
object AppTheme {
    @JvmStatic
    @Composable
    fun render(dynamicColor: Boolean, content: @Composable () -> Unit) {
        val colorScheme = if (dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            dynamicDarkColorScheme(LocalContext.current)
        } else {
            ColorTokens.darkColorScheme
        }
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}
