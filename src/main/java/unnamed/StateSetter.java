/*
 * Zero-argument callback whose kind, fixed at construction, picks one action on the MutableState
 * in state. Most kinds write true or false. Kinds 7 to 10 write a SeedStep and kind 15 writes
 * CreateStep.Review. Kind 4 reads the value instead of writing, and kinds 13 and 14 step a number
 * within bounds. Kinds outside 0 to 28 take the default branch and write false. state must be set
 * before invoke, because every branch dereferences it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetter implements Function0 {

    public MutableState state;

    public final byte kind;

    public StateSetter(byte b2) {
        this.kind = b2;
    }

    @Override
    public final Object invoke() {
        byte b2 = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (b2) {
            case 0:
                mutableState.setValue(true);
                return unit;
            case 1:
                mutableState.setValue(true);
                return unit;
            case 2:
                mutableState.setValue(true);
                return unit;
            case 3:
                mutableState.setValue(false);
                return unit;
            case 4:
                // Kind 4 is the only branch that returns something other than Unit. It returns the
                // current Boolean, and the cast throws if the state holds another type.
                Boolean bool = (Boolean) mutableState.getValue();
                bool.booleanValue();
                return bool;
            case 5:
                mutableState.setValue(false);
                return unit;
            case 6:
                mutableState.setValue(false);
                return unit;
            case 7:
                mutableState.setValue(SeedStep.SEED_WORDS);
                return unit;
            case 8:
                mutableState.setValue(SeedStep.CONFIRM);
                return unit;
            case 9:
                mutableState.setValue(SeedStep.SETUP);
                return unit;
            case 10:
                mutableState.setValue(SeedStep.SEED_WORDS);
                return unit;
            case 11:
                mutableState.setValue(true);
                return unit;
            case 12:
                mutableState.setValue(false);
                return unit;
            case 13:
                // The decrement stops at 2, so 3 becomes 2 and 2 stays 2.
                if (((Number) mutableState.getValue()).intValue() > 2) {
                    mutableState.setValue(((Number) mutableState.getValue()).intValue() - 1);
                }
                return unit;
            case 14:
                // The increment stops at 8, so 7 becomes 8 and 8 stays 8.
                if (((Number) mutableState.getValue()).intValue() < 8) {
                    mutableState.setValue(((Number) mutableState.getValue()).intValue() + 1);
                }
                return unit;
            case 15:
                mutableState.setValue(CreateStep.Review);
                return unit;
            case 16:
                mutableState.setValue(false);
                return unit;
            case 17:
                mutableState.setValue(false);
                return unit;
            case 18:
                mutableState.setValue(true);
                return unit;
            case 19:
                mutableState.setValue(true);
                return unit;
            case 20:
                mutableState.setValue(false);
                return unit;
            case 21:
                mutableState.setValue(true);
                return unit;
            case 22:
                mutableState.setValue(true);
                return unit;
            case 23:
                mutableState.setValue(true);
                return unit;
            case 24:
                mutableState.setValue(false);
                return unit;
            case 25:
                mutableState.setValue(false);
                return unit;
            case 26:
                mutableState.setValue(true);
                return unit;
            case 27:
                mutableState.setValue(true);
                return unit;
            case 28:
                mutableState.setValue(false);
                return unit;
            default:
                mutableState.setValue(false);
                return unit;
        }
    }
}
