package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;

/** The theme's colours and type scale, read from the composition. */
public final class Themes {
    public static Palette palette(Composer composer) {
        return new Palette((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
    }

    public static Typography typeScale(Composer composer) {
        return (Typography) composer.consume(TypographyKt.getLocalTypography());
    }
}
