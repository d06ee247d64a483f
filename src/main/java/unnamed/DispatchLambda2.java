package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import io.privkey.keep.uniffi.SignPolicySelection;
import io.privkey.keep.uniffi.SignPolicyStore;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kind 10: the onboarding save. The chosen policy becomes the global sign policy, the onboarding
 * is marked completed in the OnboardingHelper's prefs, and value (the completed state) turns true.
 * The save runs at once on the calling (main) thread; primary, the composition's scope, is kept
 * as SignerScreen hands it.
 */
public final class DispatchLambda2 implements ResultCallback {
    public final byte kind;
    public CoroutineScope primary;
    public SignPolicyStore secondary;
    public OnboardingHelper tertiary;
    public MutableState value;

    public DispatchLambda2(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object selection) {
        secondary.setGlobalPolicy((SignPolicySelection) selection);
        SharedPreferences.Editor editor = tertiary.getPrefs().edit();
        editor.putBoolean("onboarding_completed", true);
        // commit writes the flag before the main screen shows.
        editor.commit();
        value.setValue(true);
        return Unit.INSTANCE;
    }
}
