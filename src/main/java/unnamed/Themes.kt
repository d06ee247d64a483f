package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle

/** The current theme's text styles and colors, for the Java composables. */
object Themes {
    /** The theme's colours, read from the composition. */
    @JvmStatic
    fun palette(composer: Composer): Palette = Palette(MaterialLocals.colorScheme(composer))

    /** The theme's type scale, read from the composition. */
    @JvmStatic
    fun typeScale(composer: Composer): Typography = MaterialLocals.typography(composer)

    @JvmStatic
    @Composable
    @ReadOnlyComposable
    fun typography(): TypographyHolder =
        MaterialTheme.typography.let { TypographyHolder(it.titleMedium, it.bodyMedium, it.labelMedium) }

    @JvmStatic
    @Composable
    @ReadOnlyComposable
    fun colors(): ThemeHolder = ThemeHolder(ThemeLocals.primary(), ThemeLocals.onSurfaceVariant())
}

/** Text styles of the theme. */
class TypographyHolder(
    @JvmField val titleStyle: TextStyle,
    @JvmField val bodyStyle: TextStyle,
    @JvmField val labelStyle: TextStyle,
)

/** Colors of the theme as packed longs. */
class ThemeHolder(@JvmField val highlight: Long, @JvmField val secondary: Long)
