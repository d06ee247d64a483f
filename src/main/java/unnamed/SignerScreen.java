/*
 * Composable content for the signer, with kind choosing its role. Kind 0 draws a full-size surface
 * in the theme's container colour. That surface's content is a kind-1 SignerScreen carrying copies
 * of every field. Any kind other than 0 picks one screen per pass. A pending policy prompt wins
 * while loading is false. Otherwise an unready state shows locked content. showKeyPolicy then
 * shows the policy editor or the main screen, depending on the locked state. Anything else shows
 * the startup error. Callbacks are cached in composer slots and rebuilt only when their inputs
 * change. Any Throwable from the keystore or the UI calls leaves invoke unchanged.
 */
package unnamed;

import android.security.keystore.KeyInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import io.privkey.keep.KeepMobileApp;
import io.privkey.keep.MainActivity;
import io.privkey.keep.R;
import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.SignPolicyStore;

import java.lang.invoke.VarHandle;
import java.security.Key;
import java.security.KeyStore;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import kotlin.Result;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.CoroutineScope;

public final class SignerScreen implements SuspendFunction2 {
    public PinProtectionHelper session;
    public boolean requireAuth;
    public MainActivity activity;
    public boolean showKeyPolicy;
    public SignPolicyStore signPolicyStore;
    public OnboardingHelper keyManager;
    public CoroutineScope policyController;
    public KeepMobile keepMobile;
    public ShareManager keyAliasInfo;
    public AutoStartHelper signerState;
    public ForegroundServiceHelper approvalState;
    public BiometricTimeoutHelper deviceState;
    public RelayAuthWhitelist configHolder;
    public KeepMobileApp keepMobileApp;
    public MutableState loadingState;
    public MutableState readyState;
    public MutableState lockedState;
    public MutableState valueState;
    /**
     * Read only by invoke: 0 draws the outer surface, and every other value, such as the 1 used
     * for the nested content, takes the default branch.
     */
    public final byte kind;

    public SignerScreen(byte kind) {
        this.kind = kind;
    }

    /**
     * composerArg must be a Composer and changedArg an Integer, or the casts throw
     * ClassCastException; both branches return Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        try {
            byte kind = this.kind;
            Unit done = Unit.INSTANCE;
            switch (kind) {
                case 0: {
                    PinProtectionHelper policyRef = this.session;
                    boolean requireAuth = this.requireAuth;
                    MainActivity mainActivity = this.activity;
                    boolean showKeyPolicy = this.showKeyPolicy;
                    SignPolicyStore store = this.signPolicyStore;
                    OnboardingHelper keyManager = this.keyManager;
                    CoroutineScope scope = this.policyController;
                    KeepMobile keepMobile = this.keepMobile;
                    ShareManager cryptoOps = this.keyAliasInfo;
                    AutoStartHelper signerState = this.signerState;
                    ForegroundServiceHelper approvalState = this.approvalState;
                    BiometricTimeoutHelper deviceState = this.deviceState;
                    RelayAuthWhitelist configHolder = this.configHolder;
                    KeepMobileApp app = this.keepMobileApp;
                    MutableState loading = this.loadingState;
                    MutableState ready = this.readyState;
                    MutableState locked = this.lockedState;
                    MutableState value = this.valueState;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    int stability = MainActivity.$stable;
                    // shouldRun is false only when the low two bits of changed are exactly 2, for
                    // example changed 6. With 0, 1 or 3 in those bits the body must run.
                    // shouldExecute receives this together with the low bit.
                    boolean shouldRun = (changed & 3) != 2;
                    if (composer.shouldExecute(shouldRun, changed & 1)) {
                        // The surface fills the whole available space; its colour is looked up
                        // from the theme on each pass.
                        Modifier modifier = SizeModifiers.fillMaxSize;
                        long color = ThemeLocals.containerColor(composer, 0);
                        // Kind 1 sends this copy to the default branch when the surface composes
                        // its content, so both layers see the same states and helpers.
                        SignerScreen content = new SignerScreen((byte) 1);
                        content.session = policyRef;
                        content.requireAuth = requireAuth;
                        content.activity = mainActivity;
                        content.showKeyPolicy = showKeyPolicy;
                        content.signPolicyStore = store;
                        content.keyManager = keyManager;
                        content.policyController = scope;
                        content.keepMobile = keepMobile;
                        content.keyAliasInfo = cryptoOps;
                        content.signerState = signerState;
                        content.approvalState = approvalState;
                        content.deviceState = deviceState;
                        content.configHolder = configHolder;
                        content.keepMobileApp = app;
                        content.loadingState = loading;
                        content.readyState = ready;
                        content.lockedState = locked;
                        content.valueState = value;
                        // The fence orders the field writes above before content escapes into
                        // composableLambda, so any thread that later runs it sees the initialised
                        // fields.
                        VarHandle.storeStoreFence();
                        Surfaces.surface(modifier, null, color, 0L, 0.0F, 0.0F, null,
                                ComposeHelpers3.composableLambda(620918596, content, composer), composer, 12582918, 122);
                    } else {
                        // When the composer reports nothing changed, the previous output of this
                        // group is reused instead of rebuilding the surface.
                        composer.skipToGroupEnd();
                    }
                    return done;
                }
                default: {
                    PinProtectionHelper policyRef = this.session;
                    boolean requireAuth = this.requireAuth;
                    MainActivity mainActivity = this.activity;
                    boolean showKeyPolicy = this.showKeyPolicy;
                    SignPolicyStore store = this.signPolicyStore;
                    OnboardingHelper keyManager = this.keyManager;
                    CoroutineScope scope = this.policyController;
                    KeepMobile keepMobile = this.keepMobile;
                    ShareManager cryptoOps = this.keyAliasInfo;
                    AutoStartHelper signerState = this.signerState;
                    ForegroundServiceHelper approvalState = this.approvalState;
                    BiometricTimeoutHelper deviceState = this.deviceState;
                    RelayAuthWhitelist configHolder = this.configHolder;
                    KeepMobileApp app = this.keepMobileApp;
                    MutableState loading = this.loadingState;
                    MutableState ready = this.readyState;
                    MutableState locked = this.lockedState;
                    State value = this.valueState;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    int stability = MainActivity.$stable;
                    // Same rule as in kind 0: only a value of 2 in the two low bits of changed
                    // lets the composer skip this pass.
                    boolean shouldRun = (changed & 3) != 2;
                    int skipBit = changed & 1;
                    if (composer.shouldExecute(shouldRun, skipBit)) {
                        ResultCallback unlockAction = null;
                        PinProtectionHelper pending;
                        // The prompt needs a non-null helper that reports isPending, and loading
                        // must be false; while loading is true a pending policy falls through to
                        // the later checks.
                        if (policyRef != null && policyRef.isPending() && !(Boolean) loading.getValue()) {
                            pending = policyRef;
                        } else {
                            pending = null;
                        }
                        // The sign title and subtitle feed the unlock checks, and their values are
                        // also keys that rebuild those checks when they change.
                        String signTitle = StringResources.stringResource(R.string.signer_sign_title, composer);
                        String signSubtitle = StringResources.stringResource(R.string.signer_sign_subtitle, composer);
                        String createTitle = StringResources.stringResource(R.string.signer_create_title, composer);
                        String createSubtitle = StringResources.stringResource(R.string.signer_create_subtitle, composer);
                        Object empty = ComposerEmpty.EMPTY;
                        if (pending != null) {
                            // Each branch opens its own replace group with a distinct key, so
                            // switching branches replaces the slots of the old branch instead of
                            // misreading them.
                            composer.startReplaceGroup(-637613601);
                            if (requireAuth) {
                                composer.startReplaceGroup(-635070578);
                                // Bitwise | rather than || makes all three changed calls run on
                                // every pass, so each recorded value stays current in the
                                // composer's slots.
                                boolean invalid = composer.changedInstance(mainActivity) | composer.changed(signTitle)
                                        | composer.changed(signSubtitle);
                                Object unlockSlot = composer.rememberedValue();
                                // The empty marker means nothing was remembered yet, as on the
                                // first pass, so a kind-0 ActivityCheckCoroutine is created and
                                // stored.
                                if (invalid || unlockSlot == empty) {
                                    ActivityCheckCoroutine check = new ActivityCheckCoroutine(mainActivity, signTitle,
                                            signSubtitle, null, (byte) 0);
                                    composer.updateRememberedValue(check);
                                    unlockSlot = check;
                                }
                                unlockAction = (ResultCallback) unlockSlot;
                                composer.endReplaceGroup();
                            } else {
                                // An empty group keeps the slot layout the same shape when
                                // requireAuth is false; unlockAction then stays null.
                                composer.startReplaceGroup(-634680103);
                                composer.endReplaceGroup();
                            }
                            // No key is checked here, so the action built on the first pass, with
                            // the loading state it captured, is reused for as long as this group
                            // lives.
                            Object dismissSlot = composer.rememberedValue();
                            if (dismissSlot == empty) {
                                StateAction action = new StateAction((byte) 12);
                                dismissSlot = action;
                                action.state = loading;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(dismissSlot);
                            }
                            CipherProvider2 onDismiss = (CipherProvider2) dismissSlot;
                            Object readySlot = composer.rememberedValue();
                            if (readySlot == empty) {
                                // Same pattern with the ready state and kind 13; the kind-12 and
                                // kind-13 actions sit in consecutive slots and are read in this
                                // order.
                                StateAction action = new StateAction((byte) 13);
                                readySlot = action;
                                action.state = ready;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(readySlot);
                            }
                            CipherProvider2 onReady = (CipherProvider2) readySlot;
                            // This version has no device credential prompter (SignerCoroutine kind 2), so there is no
                            // creation check.
                            ResultCallback onCreate = null;
                            // The prompt gets the pending helper, the dismiss and ready actions,
                            // the unlock check (null without requireAuth) and a null create check.
                            Checks.showPolicyPrompt(pending, onDismiss, unlockAction, onReady, onCreate, composer, 3128);
                            composer.endReplaceGroup();
                        } else if (!(Boolean) ready.getValue()) {
                            composer.startReplaceGroup(-634499031);
                            boolean invalid = composer.changedInstance(mainActivity) | composer.changed(signTitle)
                                    | composer.changed(signSubtitle);
                            Object unlockSlot = composer.rememberedValue();
                            if (invalid || unlockSlot == empty) {
                                ActivityCheckCoroutine check = new ActivityCheckCoroutine(mainActivity, signTitle,
                                        signSubtitle, null, (byte) 1);
                                composer.updateRememberedValue(check);
                                unlockSlot = check;
                            }
                            ResultCallback unlock = (ResultCallback) unlockSlot;
                            Object readySlot = composer.rememberedValue();
                            if (readySlot == empty) {
                                StateAction action = new StateAction((byte) 14);
                                readySlot = action;
                                action.state = ready;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(readySlot);
                            }
                            Screens.lockedContent(unlock, (CipherProvider2) readySlot, composer, 48);
                            composer.endReplaceGroup();
                        } else if (showKeyPolicy) {
                            // Locked false shows the policy editor and locked true shows the main
                            // screen; the locked state is also handed to the save action below.
                            if (!(Boolean) locked.getValue()) {
                                composer.startReplaceGroup(-633870506);
                                // Without a store or a keyManager this branch only closes its
                                // group and draws nothing.
                                if (store == null) {
                                    composer.endReplaceGroup();
                                } else if (keyManager == null) {
                                    composer.endReplaceGroup();
                                } else {
                                    // Any change in the coroutine scope, store or keyManager
                                    // instance rebuilds the save action, so it never keeps a stale
                                    // reference.
                                    boolean invalid = composer.changedInstance(scope) | composer.changedInstance(store)
                                            | composer.changedInstance(keyManager);
                                    Object saveSlot = composer.rememberedValue();
                                    if (invalid || saveSlot == empty) {
                                        // Kind 10 carries the scope, store, keyManager and locked
                                        // state as its primary, secondary, tertiary and value
                                        // fields.
                                        DispatchLambda2 onSave = new DispatchLambda2((byte) 10);
                                        saveSlot = onSave;
                                        onSave.primary = scope;
                                        onSave.secondary = store;
                                        onSave.tertiary = keyManager;
                                        onSave.value = locked;
                                        VarHandle.storeStoreFence();
                                        composer.updateRememberedValue(saveSlot);
                                    }
                                    Screens.showPolicyEditor(store, (ResultCallback) saveSlot, composer,
                                            SignPolicyStore.$stable);
                                    composer.endReplaceGroup();
                                }
                            } else {
                                composer.startReplaceGroup(-632817498);
                                // Each of the eight helpers MainScreen needs is checked in turn;
                                // the first null one ends the group with nothing drawn.
                                if (keepMobile == null) {
                                    composer.endReplaceGroup();
                                } else if (cryptoOps == null) {
                                    composer.endReplaceGroup();
                                } else if (store == null) {
                                    composer.endReplaceGroup();
                                } else if (signerState == null) {
                                    composer.endReplaceGroup();
                                } else if (approvalState == null) {
                                    composer.endReplaceGroup();
                                } else if (policyRef == null) {
                                    composer.endReplaceGroup();
                                } else if (deviceState == null) {
                                    composer.endReplaceGroup();
                                } else if (configHolder == null) {
                                    composer.endReplaceGroup();
                                } else {
                                    // The level string passed to MainScreen has four outcomes:
                                    // "none" for a missing alias, "unknown" for a non-secret key,
                                    // a failed lookup or an unmapped level, and otherwise the
                                    // mapped name.
                                    String securityLevelName = "unknown";
                                    KeyStore keyStore = cryptoOps.getKeyStore();
                                    String alias = cryptoOps.getKeyAlias();
                                    // a non-secret key leaves the level at "unknown"
                                    levelCheck: {
                                        // containsAlias sits outside the try, so a
                                        // KeyStoreException here reaches the outer catch and
                                        // propagates instead of falling back to "unknown".
                                        if (!keyStore.containsAlias(alias)) {
                                            securityLevelName = "none";
                                        } else {
                                            Object result;
                                            try {
                                                // The key is read with a null password. Anything
                                                // thrown up to the getKeySpec call becomes a Result
                                                // failure rather than propagating.
                                                Key key = keyStore.getKey(alias, null);
                                                SecretKey secretKey;
                                                if (key instanceof SecretKey) {
                                                    secretKey = (SecretKey) key;
                                                } else {
                                                    secretKey = null;
                                                }
                                                if (secretKey == null) {
                                                    break levelCheck;
                                                }
                                                // The factory comes from the AndroidKeyStore
                                                // provider for the key's own algorithm, and asking
                                                // it for a KeyInfo spec exposes the key's hardware
                                                // properties.
                                                KeySpec keySpec = SecretKeyFactory.getInstance(secretKey.getAlgorithm(),
                                                        "AndroidKeyStore").getKeySpec(secretKey, KeyInfo.class);
                                                result = (KeyInfo) keySpec;
                                            } catch (Throwable e) {
                                                result = ResultKt.createFailure(e);
                                            }
                                            // A failure turns into a null info, so the name keeps
                                            // its "unknown" default.
                                            KeyInfo info = (KeyInfo) (result instanceof Result.Failure ? null : result);
                                            if (info != null) {
                                                // KeyInfo levels map as 0 to "software", 1 to "tee"
                                                // and 2 to "strongbox"; for example a level of 1
                                                // yields "tee", and any other value keeps "unknown".
                                                int securityLevel = info.getSecurityLevel();
                                                if (securityLevel != 0) {
                                                    if (securityLevel != 1) {
                                                        if (securityLevel == 2) {
                                                            securityLevelName = "strongbox";
                                                        }
                                                    } else {
                                                        securityLevelName = "tee";
                                                    }
                                                } else {
                                                    securityLevelName = "software";
                                                }
                                            }
                                        }
                                    }
                                    // The value state must hold a BiometricStatus, or null, for
                                    // this cast to pass; it is read on every pass, so a change in
                                    // it recomposes the screen.
                                    BiometricStatus availability = (BiometricStatus) value.getValue();
                                    // The activity flag is read once per pass and passed to mainScreen as a plain boolean. The
                                    // callbacks of another version (its approver, pin, proxy and activity jobs) aren't in this one
                                    // and are passed as null.
                                    boolean activityFlag = mainActivity.activityFlagState.getValue();
                                    int stableFlags = KeepMobile.$stable | 0x40 | SignPolicyStore.$stable << 6;
                                    // MainScreen receives the eight checked helpers, the level
                                    // name, the activity, the biometric status and the activity
                                    // flag; every other optional argument is null.
                                    AppScreenKt.MainScreen(keepMobile, cryptoOps, store, signerState, approvalState,
                                            policyRef, deviceState, configHolder, securityLevelName, mainActivity,
                                            null, null, null, availability, null,
                                            null, null, null, null,
                                            null, null, null,
                                            null, null, null,
                                            null, null, null, null,
                                            null, null, activityFlag,
                                            null, null, null, null,
                                            null, null, composer,
                                            stableFlags | 0x249000 | RelayAuthWhitelist.$stable << 21, 0, 0, 0, 0, 0);
                                    composer.endReplaceGroup();
                                }
                            }
                        } else {
                            // Reached when no prompt is pending, ready is true and showKeyPolicy
                            // is false.
                            composer.startReplaceGroup(-626295842);
                            // A null startup error is replaced by the default string resource. The
                            // non-null path opens an empty group, so both paths leave a group in
                            // the same slot.
                            String startupError = app.getStartupError();
                            if (startupError == null) {
                                startupError = HashUtils.groupString(composer, -297295919, R.string.startup_error_default, composer, false);
                            } else {
                                composer.startReplaceGroup(-297296601);
                                composer.endReplaceGroup();
                            }
                            Screens.errorScreen(startupError, composer, 0);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return done;
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, leaves invoke as the same object rather than
            // wrapped; the throw keyword only satisfies the compiler, since sneakyThrow never
            // returns.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked keystore exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so this throws the original object unchanged while
        // the declared return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
