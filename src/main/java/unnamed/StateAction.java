package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * Sets state to true: kind 12 ends the PIN prompt (loading), 13 and 14 mark the app unlocked.
 */
public final class StateAction implements CipherProvider2 {
    public final byte kind;
    public MutableState state;

    public StateAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.state.setValue(true);
        return Unit.INSTANCE;
    }
}
