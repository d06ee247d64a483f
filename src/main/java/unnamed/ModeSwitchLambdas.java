/*
 * Wraps ModeSwitch.modeButtons as a function of scope, Composer and changed flags, bound to the
 * joinMode state held in first.
 */
package unnamed;

import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The create and join tabs, bound to joinMode (first). */
public final class ModeSwitchLambdas implements Function3 {
    public MutableState first;
    public final byte kind;

    public ModeSwitchLambdas(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // first must be set before the first invoke; the changed argument is ignored and 0 is
        // passed instead.
        ModeSwitch.modeButtons((SingleChoiceSegmentedButtonRowScope) scope, first, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
