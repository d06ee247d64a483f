package unnamed;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A button's action: runs the callback state holds at the time of the click, so the action built
 * once follows the latest callback. kind tells the buttons apart (0 retry, 1 dismiss, 2 reconnect).
 */
public final class ResetLambda implements Function0 {
    public State state;
    public final byte kind;

    public ResetLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((Function0) state.getValue()).invoke();
        return Unit.INSTANCE;
    }
}
