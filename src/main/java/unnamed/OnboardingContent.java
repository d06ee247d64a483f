/*
 * Composable body that, when recomposition is needed, remembers a coroutine scope and four state
 * holders, builds a startup effect, and renders a SignerScreen inside AppTheme. The states hold
 * whether data is still loading, whether onboarding was completed, the biometric status, and
 * whether the app starts unlocked; each is computed only on first composition. The effect object
 * is rebuilt only when its inputs change and is launched with the PinProtectionHelper as the key
 * argument. Six remembered slots are read in a fixed order, so the order of those reads must stay
 * the same across recompositions.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import io.privkey.keep.KeepMobileApp;
import io.privkey.keep.MainActivity;
import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.SignPolicyStore;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class OnboardingContent implements SuspendFunction2 {
   public MainActivity activity;
   public ShareManager theme;
   public ForegroundServiceHelper navigation;
   public AutoStartHelper controller;
   public RelayAuthWhitelist policyState;
   public BiometricTimeoutHelper viewModel;
   public boolean showBanner;
   public SignPolicyStore signPolicyStore;
   public KeepMobileApp app;
   public OnboardingHelper prefs;
   public PinProtectionHelper mutex;
   public KeepMobile keepMobile;

   @Override
   public Object invoke(Object scope, Object changedFlags) {
      PinProtectionHelper mutex = this.mutex;
      MainActivity activity = this.activity;
      BiometricTimeoutHelper viewModel = this.viewModel;
      OnboardingHelper prefs = this.prefs;
      boolean showBanner = this.showBanner;
      SignPolicyStore signPolicyStore = this.signPolicyStore;
      KeepMobile keepMobile = this.keepMobile;
      ShareManager theme = this.theme;
      AutoStartHelper controller = this.controller;
      ForegroundServiceHelper navigation = this.navigation;
      RelayAuthWhitelist policyState = this.policyState;
      KeepMobileApp app = this.app;
      Composer composer = (Composer) scope;
      int flags = (Integer) changedFlags;
      int stability = MainActivity.$stable;
      // A low two-bit value of 2 means the caller reports no changed inputs, which allows a skip;
      // bit 0 forces execution.
      boolean changed = (flags & 3) != 2;
      int force = flags & 1;
      if (composer.shouldExecute(changed, force)) {
         Object scopeValue = composer.rememberedValue();
         Object empty = ComposerEmpty.EMPTY;
         // EMPTY marks a slot not yet filled, so the scope is created only on first composition.
         if (scopeValue == empty) {
            scopeValue = ComposeHelpers3.rememberCoroutineScope(composer);
            composer.updateRememberedValue(scopeValue);
         }

         CoroutineScope policyController = (CoroutineScope) scopeValue;
         Object loadingValue = composer.rememberedValue();
         if (loadingValue == empty) {
            boolean loading;
            if (mutex != null) {
               // Both flags are read under the helper's monitor, so no other code synchronized on
               // it changes them between the two reads.
               synchronized (mutex) {
                  loading = !mutex.isActive() || mutex.isStale();
               }
            } else {
               // Without a helper, the screen starts in the loading state.
               loading = true;
            }

            loadingValue = StateFactory.mutableStateOf(loading);
            composer.updateRememberedValue(loadingValue);
         }

         MutableState loadingState = (MutableState) loadingValue;
         Object onboardingValue = composer.rememberedValue();
         if (onboardingValue == empty) {
            boolean completed;
            if (prefs != null) {
               // A missing key reads as false; with no prefs object, onboarding counts as
               // completed.
               completed = prefs.getPrefs().getBoolean("onboarding_completed", false);
            } else {
               completed = true;
            }

            onboardingValue = StateFactory.mutableStateOf(completed);
            composer.updateRememberedValue(onboardingValue);
         }

         MutableState onboardingCompletedState = (MutableState) onboardingValue;
         Object availabilityValue = composer.rememberedValue();
         if (availabilityValue == empty) {
            BiometricHelper delegate = activity.biometricHelper;
            // Checked once; a missing biometric helper yields NOT_AVAILABLE.
            availabilityValue = StateFactory.mutableStateOf(delegate != null ? delegate.checkAvailability() : BiometricStatus.NOT_AVAILABLE);
            composer.updateRememberedValue(availabilityValue);
         }

         MutableState valueState = (MutableState) availabilityValue;
         boolean available;
         // Only AVAILABLE counts; every other status leaves available false.
         if ((BiometricStatus) valueState.getValue() == BiometricStatus.AVAILABLE) {
            available = true;
         } else {
            available = false;
         }

         Object unlockedValue = composer.rememberedValue();
         if (unlockedValue == empty) {
            boolean authRequired;
            if (available && viewModel != null && viewModel.auth()) {
               authRequired = true;
            } else {
               authRequired = false;
            }

            // Starts locked only when biometrics are available, a viewModel exists and auth()
            // returns true; for example, available with auth() false starts unlocked.
            unlockedValue = StateFactory.mutableStateOf(!authRequired);
            composer.updateRememberedValue(unlockedValue);
         }

         MutableState unlockedState = (MutableState) unlockedValue;
         // The non-short-circuit | makes every changed call run, so each input is recorded in its
         // slot even after an earlier one reports a change.
         boolean inputsChanged = composer.changedInstance(mutex) | composer.changedInstance(activity) | composer.changed(available) | composer.changedInstance(viewModel);
         Object effectValue = composer.rememberedValue();
         if (inputsChanged || effectValue == empty) {
            OnboardingEffect effect = new OnboardingEffect((byte) 0);
            effectValue = effect;
            effect.activity = activity;
            effect.policyRef = mutex;
            effect.available = available;
            effect.viewModel = viewModel;
            effect.loadingState = loadingState;
            effect.valueState = valueState;
            effect.unlockedState = unlockedState;
            // The fence publishes the effect's fields before it is stored and handed to other
            // code.
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(effectValue);
         }

         SuspendFunction2 effectBlock = (SuspendFunction2) effectValue;
         ComposeHelpers3.launchedEffect(mutex, effectBlock, composer);
         // Field names differ from the locals: requireAuth gets available, readyState gets the
         // unlocked state, and lockedState gets the onboarding-completed state.
         SignerScreen body = new SignerScreen((byte) 0);
         body.session = mutex;
         body.requireAuth = available;
         body.activity = activity;
         body.showKeyPolicy = showBanner;
         body.signPolicyStore = signPolicyStore;
         body.keyManager = prefs;
         body.policyController = policyController;
         body.keepMobile = keepMobile;
         body.keyAliasInfo = theme;
         body.signerState = controller;
         body.approvalState = navigation;
         body.deviceState = viewModel;
         body.configHolder = policyState;
         body.keepMobileApp = app;
         body.loadingState = loadingState;
         body.readyState = unlockedState;
         body.lockedState = onboardingCompletedState;
         body.valueState = valueState;
         VarHandle.storeStoreFence();
         AppTheme.render(false, ComposeHelpers3.composableLambda(-842595329, body, composer), composer, 384);
      } else {
         // Nothing changed and skipping is allowed, so the rest of this group is reused as is.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
    }
}
