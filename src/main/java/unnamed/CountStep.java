package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The threshold and count steps of the create form, as UiStepAction's kinds 0 and 1 make them
 * (UiStepAction is not in the build). Kind 0 raises first, capped at participantCount(second).
 * Kind 1 lowers first but never below 2, then lowers second if it now exceeds first.
 */
public final class CountStep implements Function0 {
    public MutableState first;
    public MutableState second;
    public final byte kind;

    public CountStep(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        int value = ((Number) first.getValue()).intValue();
        if (kind == 0) {
            if (value < DkgScreens.participantCount(second)) {
                first.setValue(value + 1);
            }
        } else if (value > 2) {
            first.setValue(value - 1);
            if (((Number) second.getValue()).intValue() > value - 1) {
                second.setValue(value - 1);
            }
        }
        return Unit.INSTANCE;
    }
}
