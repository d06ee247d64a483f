package unnamed;

import io.privkey.keep.KeepMobileApp;
import io.privkey.keep.MainActivity;
import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.SignPolicyStore;

import java.lang.invoke.VarHandle;

/**
 * Composable body. Remembered slots are read in a fixed order: coroutine scope, loading,
 * onboarding completed, availability, unlocked, effect. Every recomposition must keep that order
 * or the slots are read into the wrong states.
 */
public final class OnboardingContent implements SuspendFunction2 {
   public MainActivity activity;
   public AccountManager theme;
   public NavController navigation;
   public SessionController controller;
   public CryptoOps policyState;
   public AppViewModel viewModel;
   public boolean showBanner;
   public SignPolicyStore signPolicyStore;
   public KeepMobileApp app;
   public MultiFacadeHandler prefs;
   public PolicyRef mutex;
   public KeepMobile keepMobile;

   @Override
   public Object invoke(Object scope, Object changedFlags) {
      PolicyRef mutex = this.mutex;
      MainActivity activity = this.activity;
      AppViewModel viewModel = this.viewModel;
      MultiFacadeHandler prefs = this.prefs;
      boolean showBanner = this.showBanner;
      SignPolicyStore signPolicyStore = this.signPolicyStore;
      KeepMobile keepMobile = this.keepMobile;
      AccountManager theme = this.theme;
      SessionController controller = this.controller;
      NavController navigation = this.navigation;
      CryptoOps policyState = this.policyState;
      KeepMobileApp app = this.app;
      ComposeScope composeScope = (ComposeScope) scope;
      int flags = (Integer) changedFlags;
      int stability = MainActivity.stability;
      // A value of 2 in the low two bits means nothing changed, so the composer may skip. Bit 0
      // forces execution.
      boolean changed = (flags & 3) != 2;
      int force = flags & 1;
      UiComposer composer = (UiComposer) composeScope;
      if (composer.shouldExecute(force, changed)) {
         Object scopeValue = composer.rememberedValue();
         EmptyMarker empty = ComposerConstants.EMPTY;
         if (scopeValue == empty) {
            scopeValue = ComposeHelpers3.rememberCoroutineScope(composer);
            composer.updateRememberedValue(scopeValue);
         }

         TaskScope policyController = (TaskScope) scopeValue;
         Object loadingValue = composer.rememberedValue();
         if (loadingValue == empty) {
            boolean loading;
            // Loading starts true when there is no mutex, or when it is inactive or stale. The
            // check runs under the mutex's own monitor.
            if (mutex != null) {
               synchronized (mutex) {
                  loading = !mutex.isActive() || mutex.isStale();
               }
            } else {
               loading = true;
            }

            loadingValue = StateFactory.mutableStateOf(loading);
            composer.updateRememberedValue(loadingValue);
         }

         StateHolder loadingState = (StateHolder) loadingValue;
         Object onboardingValue = composer.rememberedValue();
         if (onboardingValue == empty) {
            boolean completed;
            // With no prefs, onboarding counts as completed.
            if (prefs != null) {
               completed = ((SettingsStore) prefs.settings).getBoolean("onboarding_completed", false);
            } else {
               completed = true;
            }

            onboardingValue = StateFactory.mutableStateOf(completed);
            composer.updateRememberedValue(onboardingValue);
         }

         StateHolder onboardingCompletedState = (StateHolder) onboardingValue;
         Object availabilityValue = composer.rememberedValue();
         if (availabilityValue == empty) {
            // Without a delegate, availability starts as NOT_AVAILABLE.
            TwoPanelBottomSheet delegate = activity.organizerDelegate;
            availabilityValue = StateFactory.mutableStateOf(delegate != null ? delegate.getAvailability() : Availability.NOT_AVAILABLE);
            composer.updateRememberedValue(availabilityValue);
         }

         StateHolder valueState = (StateHolder) availabilityValue;
         boolean available;
         if ((Availability) valueState.getValue() == Availability.AVAILABLE) {
            available = true;
         } else {
            available = false;
         }

         Object unlockedValue = composer.rememberedValue();
         if (unlockedValue == empty) {
            boolean authRequired;
            // Unlocked starts false only when the feature is available, a view model exists and
            // auth() returns true.
            if (available && viewModel != null && viewModel.auth()) {
               authRequired = true;
            } else {
               authRequired = false;
            }

            unlockedValue = StateFactory.mutableStateOf(!authRequired);
            composer.updateRememberedValue(unlockedValue);
         }

         StateHolder unlockedState = (StateHolder) unlockedValue;
         // Uses non-short-circuit | so every comparison runs and records its current value. The
         // states above are created only once, so only the effect picks up new inputs.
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
            // Stores to the effect's fields are ordered before the effect is stored in the
            // composer.
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(effectValue);
         }

         EffectBlock effectBlock = (EffectBlock) effectValue;
         long[] flagBits = PolicyRef.FLAGS;
         ComposeHelpers3.launchedEffect(mutex, effectBlock, composer);
         OnboardingBody body = new OnboardingBody((byte) 0);
         body.policyRef = mutex;
         body.available = available;
         body.activity = activity;
         body.showBanner = showBanner;
         body.signPolicyStore = signPolicyStore;
         body.prefs = prefs;
         body.policyController = policyController;
         body.keepMobile = keepMobile;
         body.theme = theme;
         body.controller = controller;
         body.navigation = navigation;
         body.viewModel = viewModel;
         body.policyState = policyState;
         body.app = app;
         body.loadingState = loadingState;
         body.unlockedState = unlockedState;
         body.onboardingCompletedState = onboardingCompletedState;
         body.valueState = valueState;
         VarHandle.storeStoreFence();
         AlertDialogComposable.show(false, ComposeHelpers3.composableLambda(-842595329, body, composer), composer, 384);
      } else {
         // Nothing changed and execution was not forced, so the whole group is skipped.
         composer.skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
    }
}
