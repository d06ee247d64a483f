/*
 * Zero-argument function that applies one of three updates to three Compose states and always
 * returns Unit. Kind 0 increments an integer counter, sets a flag to false and resets the third
 * state to NoValue.INSTANCE. Kind 1 derives a group pubkey from a pending share and writes it into
 * the third state. Any other kind puts a step state back to ENTER_PIN with empty input and a null
 * extra value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import io.privkey.keep.uniffi.PendingShareInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PinStateUpdate implements Function0 {
    // Selects which of the three state updates invoke() performs.
    public final byte kind;
    public MutableState firstState;
    public MutableState secondState;
    public MutableState thirdState;

    public PinStateUpdate(MutableState firstState, MutableState secondState, MutableState thirdState, byte kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                MutableState countState = this.firstState;
                MutableState flagState = this.secondState;
                MutableState resultState = this.thirdState;
                // The first state must hold a Number or the cast throws; a count of 2 becomes 3.
                countState.setValue(Integer.valueOf(((Number) countState.getValue()).intValue() + 1));
                flagState.setValue(Boolean.FALSE);
                resultState.setValue(NoValue.INSTANCE);
                return unit;
            case 1:
                // In this branch the first two states are only read, through the State interface,
                // and only the third is written.
                State shareHolder = (State) this.firstState;
                State flagHolder = (State) this.secondState;
                MutableState pubkeyState = this.thirdState;
                PendingShareInfo pendingShareInfo = (PendingShareInfo) shareHolder.getValue();
                boolean booleanValue = ((Boolean) flagHolder.getValue()).booleanValue();
                // A share with pubkey "ab" yields "ab". With no share, or a share whose pubkey is
                // null, a true flag yields "unreadable" and a false flag yields null.
                String groupPubkey = pendingShareInfo != null ? pendingShareInfo.getGroupPubkey() : null;
                if (groupPubkey == null) {
                    groupPubkey = booleanValue ? "unreadable" : null;
                }
                pubkeyState.setValue(groupPubkey);
                return unit;
            default:
                MutableState stepState = this.firstState;
                MutableState inputState = this.secondState;
                MutableState extraState = this.thirdState;
                PinStep pinStep = PinStep.ENTER_PIN;
                stepState.setValue(pinStep);
                inputState.setValue("");
                extraState.setValue(null);
                return unit;
        }
    }

    /**
     * This constructor leaves all three states null, so they must be assigned before invoke or the
     * default branch throws NullPointerException.
     */
    public PinStateUpdate() {
        this.kind = 2;
    }
}
