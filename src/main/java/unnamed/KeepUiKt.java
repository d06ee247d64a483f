package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import io.privkey.keep.uniffi.BunkerStatus;
import io.privkey.keep.uniffi.KeepMobile;
import kotlin.jvm.functions.Function2;

/**
 * Shared helpers.
 */
public final class KeepUiKt {
    public static boolean equalsNullSafe(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** A 32-bit ARGB color as Compose packs it: the ARGB bits in the upper half of the long. */
    public static long shiftToUpperBits(long argb) {
        return argb << 32;
    }

    /**
     * The bunker screen: its content is Screens.bunkerSection; the group restarts through
     * BunkerStatusLambda with the same arguments.
     */
    public static void ShowDiagnosticsScreen(KeepMobile mobile, String bunkerName, BunkerStatus status, ResultCallback onDone, CipherProvider2 navigator, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1516343291);
        Screens.bunkerSection(mobile, bunkerName, status, onDone, navigator, composer, 0);
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            BunkerStatusLambda restart = new BunkerStatusLambda((byte) 0);
            restart.mobile = mobile;
            restart.bunkerName = bunkerName;
            restart.status = status;
            restart.onDone = onDone;
            restart.navigator = navigator;
            restart.flags = changed;
            endRestartGroup.updateScope((Function2) restart);
        }
    }
}
