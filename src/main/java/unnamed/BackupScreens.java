package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import io.privkey.keep.uniffi.BackupInfo;
import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.KeepMobileException;
import io.privkey.keep.uniffi.Keep_mobileKt;
import io.privkey.keep.uniffi.ShareMetadataInfo;
import io.privkey.keep.uniffi.ShareRegistryRead;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;

/**
 * Composable screens for creating a backup, plus helpers that obtain a biometric-unlocked Cipher
 * and read the share registry.
 */
public abstract class BackupScreens {
    /**
     * Every remembered value below is read back in the same order on each pass, so inserting,
     * removing or reordering a rememberedValue call shifts every later slot. Bits of i give each
     * parameter a 3-bit slot: 2 means unchanged and 4 means changed, and bit 8 in a slot makes the
     * check use changedInstance.
     */
    public static final void showBackupScreen(final KeepMobile client, final CipherFactory cipherFactory, final ResultCallback onBack, final ValueSupplier cipherProvider, final BiometricPrompt2 unlockBiometric, final ValueSupplier exportBackup, Composer scope, final int i) {
        Composer composer = (Composer) scope;
        composer.beginRestartGroup(-202533277);
        int changed;
        // A slot the caller left as zero is filled by asking the composer, so changed ends up
        // holding 2 or 4 for that parameter.
        if ((i & 6) == 0) {
            changed = (((i & 8) == 0 ? composer.changed(client) : composer.changedInstance(client)) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((i & 48) == 0) {
            changed |= ((i & 64) == 0 ? composer.changed(cipherFactory) : composer.changedInstance(cipherFactory)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changed |= composer.changedInstance(onBack) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            changed |= composer.changedInstance(cipherProvider) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            changed |= composer.changedInstance(unlockBiometric) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            changed |= composer.changedInstance(exportBackup) ? 131072 : 65536;
        }
        // 74898 is the unchanged bit of all six slots (2+16+128+1024+8192+65536), and 74899 adds
        // the force bit 1. The body is skipped only when every parameter is unchanged and nothing
        // forces a rerun.
        if (composer.shouldExecute((74899 & changed) != 74898, changed & 1)) {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            Object rememberedScope = composer.rememberedValue();
            EmptyValue empty = ComposerConstants.empty;
            if (rememberedScope == empty) {
                rememberedScope = ComposeHelpers3.rememberScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            TaskScope coroutineScope = (TaskScope) rememberedScope;
            Object rememberedMinLength = composer.rememberedValue();
            if (rememberedMinLength == empty) {
                rememberedMinLength = Keep_mobileKt.backupMinPassphraseLength();
                composer.updateRememberedValue(rememberedMinLength);
            }
            // Read from the library once and remembered, so later passes reuse the same minimum
            // length.
            int minLen = ((Number) rememberedMinLength).intValue();
            Object rememberedPassphrase = composer.rememberedValue();
            if (rememberedPassphrase == empty) {
                rememberedPassphrase = StateFactory.mutableStateOf("");
                composer.updateRememberedValue(rememberedPassphrase);
            }
            MutableState passphrase = (MutableState) rememberedPassphrase;
            Object rememberedConfirm = composer.rememberedValue();
            if (rememberedConfirm == empty) {
                rememberedConfirm = StateFactory.mutableStateOf("");
                composer.updateRememberedValue(rememberedConfirm);
            }
            MutableState confirmPassphrase = (MutableState) rememberedConfirm;
            Object rememberedStatus = composer.rememberedValue();
            if (rememberedStatus == empty) {
                rememberedStatus = StateFactory.mutableStateOf(StringConstants.INITIAL);
                composer.updateRememberedValue(rememberedStatus);
            }
            MutableState status = (MutableState) rememberedStatus;
            Object rememberedError = composer.rememberedValue();
            if (rememberedError == empty) {
                rememberedError = StateFactory.mutableStateOf("");
                composer.updateRememberedValue(rememberedError);
            }
            MutableState error = (MutableState) rememberedError;
            Object rememberedPhrase = composer.rememberedValue();
            if (rememberedPhrase == empty) {
                rememberedPhrase = StateFactory.mutableStateOf(StringConstants2.INITIAL);
                composer.updateRememberedValue(rememberedPhrase);
            }
            MutableState phraseText = (MutableState) rememberedPhrase;
            Object rememberedResult = composer.rememberedValue();
            if (rememberedResult == empty) {
                // Stays null until a backup result exists, and a non-null value is what opens the
                // result dialog below.
                rememberedResult = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedResult);
            }
            MutableState backupResult = (MutableState) rememberedResult;
            Object rememberedDialogState = composer.rememberedValue();
            if (rememberedDialogState == empty) {
                rememberedDialogState = new DialogState();
                composer.updateRememberedValue(rememberedDialogState);
            }
            DialogState backupDialogState = (DialogState) rememberedDialogState;
            Object rememberedHandler = composer.rememberedValue();
            if (rememberedHandler == empty) {
                // Bound to the main looper so awaitCipherOnMainThread can post biometric prompts
                // onto the UI thread from a background thread.
                rememberedHandler = new Handler(Looper.getMainLooper());
                composer.updateRememberedValue(rememberedHandler);
            }
            Handler mainHandler = (Handler) rememberedHandler;
            Object rememberedPrompts = composer.rememberedValue();
            if (rememberedPrompts == empty) {
                // Concurrent set, because background threads add and remove pending futures while
                // other code may be reading the set.
                rememberedPrompts = ConcurrentHashMap.newKeySet();
                composer.updateRememberedValue(rememberedPrompts);
            }
            ConcurrentHashMap.KeySetView activePrompts = (ConcurrentHashMap.KeySetView) rememberedPrompts;
            Object rememberedDismissed = composer.rememberedValue();
            if (rememberedDismissed == empty) {
                // Shared with background waiters, so it must stay atomic.
                rememberedDismissed = new AtomicBoolean(false);
                composer.updateRememberedValue(rememberedDismissed);
            }
            AtomicBoolean dismissed = (AtomicBoolean) rememberedDismissed;
            // 32 is cipherFactory's changed value (4 in the second slot), and when bit 64 is set
            // the instance is compared instead. Any change rebuilds the task so it never keeps a
            // stale context or factory.
            boolean taskInvalid = composer.changedInstance(context) | composer.changedInstance(dismissed) | composer.changedInstance(activePrompts) | ((changed & 112) == 32 || (changed & 64) != 0 && composer.changedInstance(cipherFactory));
            Object rememberedBackupTask = composer.rememberedValue();
            if (taskInvalid || rememberedBackupTask == empty) {
                BackupTaskLambda backupTaskLambda = new BackupTaskLambda((byte) 0);
                rememberedBackupTask = backupTaskLambda;
                backupTaskLambda.context = context;
                backupTaskLambda.dismissed = dismissed;
                backupTaskLambda.activePrompts = activePrompts;
                backupTaskLambda.dialogState = backupDialogState;
                backupTaskLambda.cipherFactory = cipherFactory;
                backupTaskLambda.passphrase = passphrase;
                backupTaskLambda.confirmPassphrase = confirmPassphrase;
                backupTaskLambda.error = error;
                backupTaskLambda.status = status;
                backupTaskLambda.phraseText = phraseText;
                // The fence keeps the field writes above from being reordered past the store that
                // publishes the lambda, so no reader sees it half filled.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedBackupTask);
            }
            ResultCallback onBackup = (ResultCallback) rememberedBackupTask;
            ComposeHelpers3.disposableEffect(context, onBackup, composer);
            String title = StringResources.stringResource(2131689642, composer);
            String description = StringResources.stringResource(2131689639, composer);
            String onBackupDivider = StringResources.stringResource(2131689665, composer);
            String onDeviceDescription = StringResources.stringResource(2131689666, composer);
            String onBackupMinPassphrase = StringResources.stringResource(2131689653, new Object[]{10}, composer);
            String onDevicePassphraseLabel = StringResources.stringResource(2131689659, composer);
            String backupCancelLabel = StringResources.stringResource(2131689640, composer);
            String onDeviceExport = StringResources.stringResource(2131689672, composer);
            String backupPassphraseWarning = StringResources.stringResource(2131689663, composer);
            String backupPassphrasePlaceholder = StringResources.stringResource(2131689651, composer);
            String passphraseMismatch = StringResources.stringResource(2131689655, composer);
            String passphrasePlaceholder = StringResources.stringResource(2131689657, new Object[]{minLen}, composer);
            String backupConfirmLabel = StringResources.stringResource(2131689658, composer);
            CreateDocumentContract createDocumentContract = new CreateDocumentContract();
            // The user picks where the backup is written, and it is saved as an opaque binary
            // document.
            createDocumentContract.mimeType = "application/octet-stream";
            boolean saveInvalid = composer.changedInstance(context) | composer.changed(onBackupDivider) | composer.changed(onDeviceDescription);
            Object rememberedSave = composer.rememberedValue();
            if (saveInvalid || rememberedSave == empty) {
                BackupSaveLambda backupSaveLambda = new BackupSaveLambda((byte) 2);
                rememberedSave = backupSaveLambda;
                backupSaveLambda.context = context;
                backupSaveLambda.message = onBackupDivider;
                backupSaveLambda.secondaryMessage = onDeviceDescription;
                backupSaveLambda.status = status;
                backupSaveLambda.passphrase = passphrase;
                backupSaveLambda.confirmPassphrase = confirmPassphrase;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedSave);
            }
            ErrorSink saveLauncher = IntentsKt.rememberLauncher(createDocumentContract, (ResultCallback) rememberedSave, composer);
            ShareTextSpec shareTextSpec = new ShareTextSpec((byte) 0);
            boolean shareInvalid = composer.changedInstance(context) | composer.changed(onBackupMinPassphrase) | composer.changed(onDevicePassphraseLabel);
            Object rememberedShare = composer.rememberedValue();
            if (shareInvalid || rememberedShare == empty) {
                BackgroundTask backgroundTask = new BackgroundTask((byte) 4);
                rememberedShare = backgroundTask;
                backgroundTask.context = context;
                backgroundTask.message = onBackupMinPassphrase;
                backgroundTask.secondaryMessage = onDevicePassphraseLabel;
                backgroundTask.phraseText = phraseText;
                backgroundTask.error = error;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedShare);
            }
            ErrorSink shareLauncher = IntentsKt.rememberLauncher(shareTextSpec, (ResultCallback) rememberedShare, composer);
            DialogLambda dialogLambda = new DialogLambda((byte) 6);
            dialogLambda.action = exportBackup;
            VarHandle.storeStoreFence();
            ComposableBlock topBar = ComposeHelpers3.composableLambda(-761093089, dialogLambda, composer);
            BackupScreenBody body = new BackupScreenBody();
            body.minPassphraseLength = minLen;
            body.minLengthMessage = passphrasePlaceholder;
            body.confirmLabel = backupConfirmLabel;
            body.scope = coroutineScope;
            body.cipherFactory = cipherFactory;
            body.cancelLabel = backupCancelLabel;
            body.context = context;
            body.title = title;
            body.description = description;
            body.biometricPrompt = unlockBiometric;
            body.onBack = onBack;
            body.activePrompts = activePrompts;
            body.dismissed = dismissed;
            body.mainHandler = mainHandler;
            body.client = client;
            body.saveLauncher = saveLauncher;
            body.passphrase = passphrase;
            body.confirmPassphrase = confirmPassphrase;
            body.status = status;
            body.dialogState = backupDialogState;
            body.shareLauncher = shareLauncher;
            body.exportLabel = onDeviceExport;
            body.phraseText = phraseText;
            body.error = error;
            body.backupResult = backupResult;
            VarHandle.storeStoreFence();
            ScaffoldLayout.scaffold(null, topBar, null, null, null, 0, 0L, 0L, null, ComposeHelpers3.composableLambda(-1942388172, body, composer), composer, 805306416, 509);
            // The result dialog is shown only while backupResult is non-null.
            BackupResult result = (BackupResult) backupResult.getValue();
            if (result != null) {
                // Each branch uses its own group key, so the dialog's remembered slots never mix
                // with the empty branch.
                composer.beginReplaceGroup(781537663);
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    StateSetter2 stateSetter2 = new StateSetter2((byte) 14);
                    rememberedDismiss = stateSetter2;
                    stateSetter2.state = backupResult;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedDismiss);
                }
                // Created once and captures backupResult, so dismissing acts on that same state
                // holder.
                ValueSupplier dismissResult = (ValueSupplier) rememberedDismiss;
                BackupResultContent resultContent = new BackupResultContent();
                resultContent.result = result;
                resultContent.context = context;
                resultContent.title = title;
                resultContent.description = description;
                resultContent.biometricPrompt = unlockBiometric;
                resultContent.cipherProvider = cipherProvider;
                resultContent.scope = coroutineScope;
                resultContent.cipherFactory = cipherFactory;
                resultContent.activePrompts = activePrompts;
                resultContent.dismissed = dismissed;
                resultContent.mainHandler = mainHandler;
                resultContent.client = client;
                resultContent.warningText = backupPassphraseWarning;
                resultContent.mismatchText = passphraseMismatch;
                resultContent.placeholderText = backupPassphrasePlaceholder;
                resultContent.backupResult = backupResult;
                resultContent.phraseText = phraseText;
                resultContent.error = error;
                resultContent.dialogState = backupDialogState;
                VarHandle.storeStoreFence();
                ComposableBlock backupInfoContent = ComposeHelpers3.composableLambda(1770600880, resultContent, composer);
                DismissLambda dismissLambda = new DismissLambda((byte) 4);
                dismissLambda.state = backupResult;
                VarHandle.storeStoreFence();
                DialogDefaults.alertDialog(dismissResult, backupInfoContent, null, ComposeHelpers3.composableLambda(954553650, dismissLambda, composer), DialogDefaults.iconContent, DialogDefaults.titleContent, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
                composer.endReplaceGroup();
            } else {
                composer.beginReplaceGroup(786242719);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block reruns this function with the same arguments and the caller's original
        // flags i, not the computed changed value.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            UpdateLambda updateLambda = new UpdateLambda((byte) 1);
            updateLambda.client = client;
            updateLambda.cipherFactory = cipherFactory;
            updateLambda.onBack = onBack;
            updateLambda.cipherProvider = cipherProvider;
            updateLambda.biometricPrompt = unlockBiometric;
            updateLambda.exportBackup = exportBackup;
            updateLambda.flags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(updateLambda);
        }
    }

    /**
     * Every failure path shows a toast and then invokes callback with null, so callers must treat
     * null as "no cipher". Only a non-null cipher reaches the biometric prompt.
     */
    public static final void authenticateCipher(Context context, String noKeyMessage, String authenticationDescription, BiometricPrompt2 biometricPrompt, ValueSupplier cipherProvider, int mode, int requiredStrength, ResultCallback callback) {
        Cipher cipher;
        try {
            // The supplier throws these checked exceptions without declaring them.
            if (false) {
                // Unreachable. Java rejects a catch for a checked exception that the try body
                // cannot throw, so these lines let both catch clauses compile.
                throw (RepositoryException) null;
            }
            if (false) {
                throw (KeepMobileException) null;
            }
            cipher = (Cipher) cipherProvider.invoke();
        } catch (RepositoryException e) {
            String message = e.getMessage();
            // A RepositoryException without a message falls back to noKeyMessage.
            if (message == null) {
                message = noKeyMessage;
            }
            // A duration of 1 is Toast.LENGTH_LONG, while the null-cipher case below uses 0,
            // LENGTH_SHORT.
            Toast.makeText(context, message, 1).show();
            callback.invoke(null);
            return;
        } catch (KeepMobileException e2) {
            // Only StorageException supplies its own text. Any other KeepMobileException shows
            // authenticationDescription.
            KeepMobileException.StorageException storageException = e2 instanceof KeepMobileException.StorageException ? (KeepMobileException.StorageException) e2 : null;
            String message2 = storageException != null ? storageException.getMsg() : null;
            if (message2 == null) {
                message2 = authenticationDescription;
            }
            Toast.makeText(context, message2, 1).show();
            callback.invoke(null);
            return;
        }
        if (cipher == null) {
            Toast.makeText(context, authenticationDescription, 0).show();
            callback.invoke(null);
            return;
        }
        biometricPrompt.authenticate(cipher, mode, requiredStrength, callback);
    }

    /**
     * Blocks the calling thread until the posted prompt completes the future. If called on the
     * main thread, it waits forever unless already dismissed, because the posted task would need
     * that same thread to run. Returns null on dismissal, interrupt or any failure.
     */
    public static final Cipher awaitCipherOnMainThread(ConcurrentHashMap.KeySetView activePrompts, AtomicBoolean dismissed, Handler mainHandler, Context context, String authenticationTitle, String authenticationDescription, BiometricPrompt2 biometricPrompt, ValueSupplier cipherProvider, int strength, int callingPid) {
        CompletableFuture<Cipher> result = new CompletableFuture<>();
        // Registered so that holders of activePrompts can complete the future from outside this
        // method.
        activePrompts.add(result);
        // When already dismissed, the future completes with null at once and get() returns without
        // waiting, but the task is still posted.
        if (dismissed.get()) {
            result.complete(null);
        }
        try {
            mainHandler.post(new CipherPostTask(result, dismissed, cipherProvider, strength, callingPid, context, authenticationTitle, authenticationDescription, biometricPrompt));
            return result.get();
        } catch (InterruptedException e) {
            // The interrupt flag is restored so callers further up still see the interruption.
            Thread.currentThread().interrupt();
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            // complete(null) does nothing if the future already has a value, and it releases
            // anyone else still waiting on it. Removing the future keeps the set from growing with
            // finished prompts.
            result.complete(null);
            activePrompts.remove(result);
        }
    }

    public static final void showBackupInfo(final BackupInfo backupInfo, Composer scope, int i) {
        Composer composer = (Composer) scope;
        composer.beginRestartGroup(-599369353);
        int changed;
        if ((i & 6) == 0) {
            changed = (((i & 8) == 0 ? composer.changed(backupInfo) : composer.changedInstance(backupInfo)) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        // 2 is the unchanged value of backupInfo's slot, and the force bit 1 makes the check fail
        // and run the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier fillWidth = SizeModifiers.fillMaxWidth;
            CardColorSet colors = CardStyles.colors(((ColorHolder) composer.consume(ColorKey.local)).containerColor, composer);
            BackupInfoLambda backupInfoLambda = new BackupInfoLambda((byte) 3);
            backupInfoLambda.info = backupInfo;
            VarHandle.storeStoreFence();
            LayoutFunctions.card(fillWidth, null, colors, null, null, ComposeHelpers3.composableLambda(-1673382423, backupInfoLambda, composer), composer, 196614, 26);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            BackupInfoUpdate backupInfoUpdate = new BackupInfoUpdate((byte) 2);
            backupInfoUpdate.info = backupInfo;
            backupInfoUpdate.flags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(backupInfoUpdate);
        }
    }

    /**
     * Only title and message are compared here, and onDismiss's slot (128) comes only from the
     * caller's flags in i.
     */
    public static final void showTextDialog(final String title, final String message, final ResultCallback onDismiss, Composer scope, int i) {
        Composer composer = (Composer) scope;
        composer.beginRestartGroup(-99522450);
        int changed = i | (composer.changed(title) ? 4 : 2) | (composer.changed(message) ? 32 : 16);
        // 146 = 2+16+128, the unchanged bits of all three slots, and 147 adds the force bit.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            ModifierRoot modifier = ModifierRoot.EMPTY;
            Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0f));
            String textValue = StringResources.stringResource(2131689652, new Object[]{title}, composer);
            TextStyleSpec textStyle = ((TypeScale) composer.consume(TypographyKey.local)).bodyText;
            TextComposable.text(textValue, null, ((ColorHolder) composer.consume(ColorKey.local)).textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
            Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0f));
            InputOptions inputOptions = new InputOptions();
            // Shifting right by 3 moves message's slot into the first slot, because message is
            // textField's first argument, so 16 or 32 becomes 2 or 4.
            AlertDialogComposable.textField(message, onDismiss, SizeModifiers.fillMaxWidth, false, false, null, DialogDefaults.labelContent, null, null, null, null, false, inputOptions, null, null, true, 0, 0, null, null, composer, (changed >> 3) & 14 | 1573296, 12582912, 8241080);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            TextDialogLambda textDialogLambda = new TextDialogLambda((byte) 1);
            textDialogLambda.title = title;
            textDialogLambda.message = message;
            textDialogLambda.onChange = onDismiss;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(textDialogLambda);
        }
    }

    /**
     * Shows a row holding a 24 dp progress spinner, an 8 dp gap and the message.
     */
    public static final void showMessage(final String message, Composer scope, int i) {
        Composer composer = (Composer) scope;
        composer.beginRestartGroup(-998031235);
        int changed = i | (composer.changed(message) ? 4 : 2);
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ModifierRoot modifier = ModifierRoot.EMPTY;
            Spacers.spacer(composer, SizeModifiers.height(modifier, 12.0f));
            Modifier fillWidth = SizeModifiers.fillMaxWidth;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.start, EmptyKey.centerVertically, composer, 6);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalsMap locals = composer.getCurrentCompositionLocalMap();
            ChannelRef materializedModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
            composer.beginReusableNode();
            // While inserting, a new layout node is created, and otherwise the existing node is
            // reused and only updated below.
            if (composer.getInserting()) {
                composer.createNode(ScopeFactory.factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiConstants.setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composer, UiConstants.setLocalMap, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composer, UiConstants.setCompositeKeyHash, keyHashValue);
            CapacityCalculator.markUpdated(composer);
            NodeUpdater.set(composer, UiConstants.setModifier, materializedModifier);
            ProgressIndicators.circular(SizeModifiers.size(modifier, 24.0f), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62);
            Spacers.spacer(composer, SizeModifiers.width(modifier, 8.0f));
            // changed & 14 passes message's own slot as text's first-parameter flags.
            TextComposable.text(message, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, changed & 14, 0, 262142);
            // Passing true closes the node group opened by beginReusableNode.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            MessageLambda messageLambda = new MessageLambda((byte) 3);
            messageLambda.text = message;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(messageLambda);
        }
    }

    /**
     * Returns null when the registry is unavailable, and a set, possibly empty, when it is
     * readable. Callers must tell the two apart.
     */
    public static final Set readShares(CipherFactory cipherFactory) {
        ShareRegistryRead shareRegistry = cipherFactory.readShareRegistry();
        if (shareRegistry instanceof ShareRegistryRead.Readable) {
            ShareRegistryRead.Readable readable = (ShareRegistryRead.Readable) shareRegistry;
            Iterable shares = readable.getShares();
            // Only the initial capacity of the list depends on this.
            ArrayList list = new ArrayList<>(CollectionHelpers.sizeOrDefault(shares, 10));
            for (ShareMetadataInfo info : (Iterable<ShareMetadataInfo>) shares) {
                list.add(ArrayStrings.joinBytes(info.getGroupPubkey(), new GroupPubkeyMapper((byte) 28)));
            }
            // Readable and unreadable entries are merged into one set, so duplicates collapse.
            return CollectionOps.toSet(CollectionOps.plus(list, readable.getUnreadable()));
        }
        if (Equality.areEqual(shareRegistry, ShareRegistryRead.Unavailable.INSTANCE)) {
            return null;
        }
        // Any registry variant other than Readable or Unavailable is logged and treated like
        // Unavailable.
        CoroutineLog.unexpectedBranch();
        return null;
    }
}
