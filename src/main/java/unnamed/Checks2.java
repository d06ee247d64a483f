package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Resource reads from composables. */
public final class Checks2 {
    /** The string resource id in the composition's current configuration. */
    public static String loadString(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
