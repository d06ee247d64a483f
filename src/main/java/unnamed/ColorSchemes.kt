/*
 * Builds a Material 3 dark ColorScheme in which each role takes either a color the caller gives or
 * Material's dark default. create gathers the first thirty-six packed colors into an array indexed
 * by role number and starts from darkColorScheme. For each role, a local pick function reads one
 * bit of the two masks to choose which of the two sources that role uses.
 */
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color

/** Material 3 color schemes built from packed colors. */
object ColorSchemes {
    /**
     * The dark color scheme with the roles in Material's order. A role whose bit is set in
     * defaults (roles 0 to 31) or defaults2 (roles 32 on) keeps Material's dark default; every
     * other role takes the packed color given for it. The served Material has no fixed-color
     * roles (the last twelve), so those values are not used.
     */
    @JvmStatic
    fun create(
        primary: Long,
        onPrimary: Long,
        primaryContainer: Long,
        onPrimaryContainer: Long,
        inversePrimary: Long,
        secondary: Long,
        onSecondary: Long,
        secondaryContainer: Long,
        onSecondaryContainer: Long,
        tertiary: Long,
        onTertiary: Long,
        tertiaryContainer: Long,
        onTertiaryContainer: Long,
        background: Long,
        onBackground: Long,
        surface: Long,
        onSurface: Long,
        surfaceVariant: Long,
        onSurfaceVariant: Long,
        surfaceTint: Long,
        inverseSurface: Long,
        inverseOnSurface: Long,
        error: Long,
        onError: Long,
        errorContainer: Long,
        onErrorContainer: Long,
        outline: Long,
        outlineVariant: Long,
        scrim: Long,
        surfaceBright: Long,
        surfaceContainer: Long,
        surfaceContainerHigh: Long,
        surfaceContainerHighest: Long,
        surfaceContainerLow: Long,
        surfaceContainerLowest: Long,
        surfaceDim: Long,
        primaryFixed: Long,
        primaryFixedDim: Long,
        onPrimaryFixed: Long,
        onPrimaryFixedVariant: Long,
        secondaryFixed: Long,
        secondaryFixedDim: Long,
        onSecondaryFixed: Long,
        onSecondaryFixedVariant: Long,
        tertiaryFixed: Long,
        tertiaryFixedDim: Long,
        onTertiaryFixed: Long,
        onTertiaryFixedVariant: Long,
        defaults: Int,
        defaults2: Int,
    ): ColorScheme {
        // The order here must match the role numbers passed to pick below: given[0] is primary and
        // given[35] is surfaceDim. The twelve fixed-color arguments are left out, so the array has
        // 36 entries, and pick is only called with roles 0 to 35.
        val given = longArrayOf(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim)
        // Material's dark defaults serve both as the fallback colors and as the scheme that copy
        // starts from.
        val d = darkColorScheme()
        fun pick(role: Int, default: Color): Color {
            // Shifts the mask so that the role's bit lands at bit 0. For example, role 5 reads bit
            // 5 of defaults, and role 33 reads bit 1 of defaults2.
            val bit = if (role < 32) defaults ushr role else defaults2 ushr (role - 32)
            // A set bit keeps the default. A clear bit reinterprets the packed Long bit for bit as
            // a ULong color. For example, defaults = 1 with defaults2 = 0 keeps Material's primary
            // and takes the other 35 roles from the arguments.
            return if (bit and 1 != 0) default else Color(given[role].toULong())
        }
        // The arguments are positional, so each pick must sit at the position copy gives that
        // role. Any parameter of copy that is not passed keeps the value from d.
        return d.copy(
            pick(0, d.primary),
            pick(1, d.onPrimary),
            pick(2, d.primaryContainer),
            pick(3, d.onPrimaryContainer),
            pick(4, d.inversePrimary),
            pick(5, d.secondary),
            pick(6, d.onSecondary),
            pick(7, d.secondaryContainer),
            pick(8, d.onSecondaryContainer),
            pick(9, d.tertiary),
            pick(10, d.onTertiary),
            pick(11, d.tertiaryContainer),
            pick(12, d.onTertiaryContainer),
            pick(13, d.background),
            pick(14, d.onBackground),
            pick(15, d.surface),
            pick(16, d.onSurface),
            pick(17, d.surfaceVariant),
            pick(18, d.onSurfaceVariant),
            pick(19, d.surfaceTint),
            pick(20, d.inverseSurface),
            pick(21, d.inverseOnSurface),
            pick(22, d.error),
            pick(23, d.onError),
            pick(24, d.errorContainer),
            pick(25, d.onErrorContainer),
            pick(26, d.outline),
            pick(27, d.outlineVariant),
            pick(28, d.scrim),
            pick(29, d.surfaceBright),
            pick(30, d.surfaceContainer),
            pick(31, d.surfaceContainerHigh),
            pick(32, d.surfaceContainerHighest),
            pick(33, d.surfaceContainerLow),
            pick(34, d.surfaceContainerLowest),
            pick(35, d.surfaceDim),
        )
    }
}
