package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function1;

/** Effects keyed on the composition's Context. */
public final class EffectRuntime {
    /** effect runs when key enters the composition or changes; its result is disposed on leaving. */
    public static void contextEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }
}
