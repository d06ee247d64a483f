/*
 * Reads Material 3's colour scheme and typography through a Composer's consume of their
 * composition locals.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;

/** Material's colour scheme and type scale as the composition provides them. */
public final class MaterialLocals {
    public static ColorScheme colorScheme(Composer composer) {
        // Consume yields the nearest provided value, or the local's default when nothing provides
        // one.
        return composer.consume(ColorSchemeKt.getLocalColorScheme());
    }

    public static Typography typography(Composer composer) {
        return composer.consume(TypographyKt.getLocalTypography());
    }
}
