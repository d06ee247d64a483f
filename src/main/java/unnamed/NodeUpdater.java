package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Updates of the node a composable emitted, as the runtime's Updater.set makes them. */
public final class NodeUpdater {
    /**
     * Applies value to the current node with setter when the node is new or value differs from
     * the one remembered for it.
     */
    public static void set(Composer composer, Function2 setter, Object value) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }
}
