package unnamed;

import androidx.compose.runtime.MutableState;

import io.privkey.keep.MainActivity;

import kotlin.Unit;

/**
 * The root composable's effect, keyed on the PIN store, the activity, biometric availability and
 * the timeout helper: it reads availability again from the activity's BiometricHelper and ends
 * loading, so a pending PIN prompt can show.
 */
public final class OnboardingEffect implements SuspendFunction2 {
    public final byte kind;
    public MainActivity activity;
    public PinProtectionHelper policyRef;
    public boolean available;
    public BiometricTimeoutHelper viewModel;
    public MutableState loadingState;
    public MutableState valueState;
    public MutableState unlockedState;

    public OnboardingEffect(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        BiometricHelper helper = activity.biometricHelper;
        valueState.setValue(helper != null ? helper.checkAvailability() : BiometricStatus.NOT_AVAILABLE);
        loadingState.setValue(false);
        return Unit.INSTANCE;
    }
}
