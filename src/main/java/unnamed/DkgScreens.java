/*
 * Renders the distributed key generation flow and checks the version-2 JSON payloads that devices
 * pass to each other as QR codes. dkgScreen hands any state other than DkgIdle to dkgProgress.
 * Otherwise a mode tab picks createDkg, where a coordinator sets name, threshold and count, shares
 * a setup code, scans participant codes and shares the assembled roster. The other tab is joinDkg,
 * where a participant scans the setup, shows its own key code, scans the roster and confirms it.
 * Each flow keeps its progress in remembered MutableState slots and receives the startDkg callback
 * built in dkgScreen.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

import io.privkey.keep.R;
import io.privkey.keep.uniffi.DkgConfig;
import io.privkey.keep.uniffi.DkgParticipant;
import io.privkey.keep.uniffi.DkgProgressUpdate;
import io.privkey.keep.uniffi.Keep_mobileKt;
import io.privkey.keep.uniffi.RosterVerification;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.SetsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Declared abstract and holding only static members. Every composable here takes the Composer and
 * a changed bitmask as its last two parameters, and wraps its body in a restart group so it can be
 * recomposed alone.
 */
public abstract class DkgScreens {
    // Character.getType categories that are not allowed in names.
    public static final Set BLOCKED_CHAR_TYPES = SetsKt.setOf(new Byte[]{(byte) 15, (byte) 16, (byte) 19, (byte) 13,
            (byte) 14, (byte) 18});
    // Code points that render as blank or invisible.
    public static final Set INVISIBLE_CODE_POINTS = SetsKt.setOf(new Integer[]{4447, 4448, 12644, 65440, 10240, 847,
            6068, 6069, 6155, 6156, 6157, 6159});

    /**
     * Top-level screen. The DkgState decides between the progress view and the create/join form.
     * The remembered startDkg callback built here is what createDkg and joinDkg receive for
     * beginning a run, alongside onSetupAction, which both flows get unchanged.
     */
    public static final void dkgScreen(List relays, Function2 onStartDkg, Function1 onSetupAction, Function0 onCancel,
            Function0 onFinished, Function3 runDkg, Function0 onBack, DkgState state, Composer composer, int changed) {
        // Null checks on the reference parameters. getClass() throws NullPointerException before
        // any composition group is opened, so a null argument never leaves the group stack
        // half-open.
        relays.getClass();
        onStartDkg.getClass();
        onSetupAction.getClass();
        onCancel.getClass();
        onFinished.getClass();
        runDkg.getClass();
        onBack.getClass();
        state.getClass();
        // Everything up to endRestartGroup belongs to one restart scope, which can rerun this call
        // alone using the arguments stored in the update block at the end.
        composer.startRestartGroup(-1112986933);
        // Each parameter owns a three-bit field of dirty: relays at bits 1-3, onStartDkg at 4-6,
        // onSetupAction at 7-9, onCancel at 10-12, onFinished at 13-15, runDkg at 16-18 and state
        // at 22-24. A field holds 4 when the composer sees a different value and 2 when the value
        // is the same.
        int dirty = changed | (composer.changed(relays) ? 4 : 2) | (composer.changedInstance(onStartDkg) ? 32 : 16)
                | (composer.changedInstance(onSetupAction) ? 256 : 128) | (composer.changedInstance(onCancel) ? 2048 : 1024)
                | (composer.changedInstance(onFinished) ? 16384 : 8192) | (composer.changedInstance(runDkg) ? 131072 : 65536)
                | (composer.changedInstance(state) ? 8388608 : 4194304);
        // The body runs unless every checked field holds the unchanged value 2 and bit 0 is clear.
        // When the body is skipped, skipToGroupEnd keeps the UI that was emitted last time.
        if (composer.shouldExecute((dirty & 0x492493) != 4793490, dirty & 1)) {
            // The Android Context comes from the composition local. It is used only to key and run
            // the context effect below.
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            // joinMode starts false, so the create tab shows first. Because it is remembered, it
            // survives recomposition but not the removal of this call from the tree.
            Object joinModeSlot = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (joinModeSlot == empty) {
                joinModeSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(joinModeSlot);
            }
            MutableState joinMode = (MutableState) joinModeSlot;
            // The three texts are resolved during composition so the start callback can capture
            // plain strings. A configuration change that alters any of them also rebuilds that
            // callback.
            String resultText = StringResources.stringResource(R.string.dkg_result, composer);
            String progressText = StringResources.stringResource(R.string.dkg_in_progress, composer);
            String failureText = StringResources.stringResource(R.string.dkg_start_failed, composer);
            // The effect lambda is rebuilt only when a different Context instance arrives.
            // EffectRuntime.contextEffect receives both the context and that lambda on every
            // composition.
            boolean contextChanged = composer.changedInstance(context);
            Object effectSlot = composer.rememberedValue();
            if (contextChanged || effectSlot == empty) {
                ContextLambdas contextLambda = new ContextLambdas((byte) 4);
                effectSlot = contextLambda;
                contextLambda.first = context;
                // The fence orders the writes to the captured fields before the object is stored
                // in the slot table, so any reader of the remembered reference sees them filled
                // in. The same pattern precedes every updateRememberedValue and updateScope in
                // this file.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(effectSlot);
            }
            EffectRuntime.contextEffect(context, (Function1) effectSlot, composer);
            // The start callback is rebuilt when onFinished changed (field value 16384), runDkg
            // changed (131072), onStartDkg changed (32), or any of the three strings differ.
            // onCancel, onBack and relays are not captured by it and so play no part in this
            // check.
            boolean startChanged = (dirty & 0xe000) == 16384 | (dirty & 0x70000) == 131072 | (dirty & 0x70) == 32
                    | composer.changed(resultText) | composer.changed(progressText) | composer.changed(failureText);
            Object startSlot = composer.rememberedValue();
            if (startChanged || startSlot == empty) {
                // The start callback captures onStartDkg, runDkg and onFinished together with the
                // result, progress and failure texts.
                StartLambdas startLambda = new StartLambdas((byte) 2);
                startSlot = startLambda;
                startLambda.fourth = onFinished;
                startLambda.second = runDkg;
                startLambda.first = resultText;
                startLambda.third = progressText;
                startLambda.fifth = failureText;
                startLambda.sixth = onStartDkg;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(startSlot);
            }
            // This single Function2 is what both flows receive to begin a run.
            Function2 startDkg = (Function2) startSlot;
            // Any state other than DkgIdle, such as DkgRunning, DkgDone or DkgError, replaces the
            // whole form with dkgProgress and returns early. Neither the scroll column nor the
            // tabs are composed in that case.
            if (!(state instanceof DkgIdle)) {
                composer.startReplaceGroup(155574312);
                // The changed flags are remapped into dkgProgress's own fields. state's bits 22-24
                // shift right by 21 into bits 1-3, so a changed 8388608 becomes 4. onCancel's bits
                // 10-12 shift right by 6 into bits 4-6, so 2048 becomes 32.
                dkgProgress(state, onCancel, onBack, composer, 8 | dirty >> 21 & 0xe | dirty >> 6 & 0x70 | 0x180);
                composer.endReplaceGroup();
                // Even the early return must close the restart group and register the update
                // block. Otherwise the composer's group stack would be left unbalanced and this
                // scope could not recompose.
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    // The restart block stores all eight arguments so the scope can call dkgScreen
                    // again with exactly these values.
                    ListPipelineDispatch restart = new ListPipelineDispatch((byte) 0);
                    restart.items = relays;
                    restart.content = onStartDkg;
                    restart.onResult = onSetupAction;
                    restart.onFirst = onCancel;
                    restart.onSecond = onFinished;
                    restart.action = runDkg;
                    restart.onThird = onBack;
                    restart.listener = state;
                    VarHandle.storeStoreFence();
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            // An empty replace group with its own key marks the idle path. This way the progress
            // branch and the form branch never share group identity at this position.
            composer.startReplaceGroup(155680983);
            composer.endReplaceGroup();
            // Full-size column, passed through DkgWidgets.withInsets, padded 24dp and vertically
            // scrollable. The scroll state is remembered, so the scroll offset survives
            // recomposition.
            Modifier columnModifier = ScreenHelpers.verticalScroll(
                    LayoutSpacing.padding(DkgWidgets.withInsets(SizeModifiers.fillMaxSize), 24.0F),
                    ScreenHelpers.rememberScrollState(composer));
            Alignment.Horizontal centerHorizontally = UiConstants.centerHorizontally;
            MeasurePolicy measure = ColumnKt.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48);
            // The compound key hash, the current composition locals and the materialized modifier
            // are gathered before the node starts. They are then applied to it through
            // NodeUpdater.set in the order shown.
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            // On first composition (inserting) a new layout node is created from
            // UiConstants.constructor. On later passes the existing node is reused and only its
            // properties are set again.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(UiConstants.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiConstants.setMeasurePolicy, measure);
            NodeUpdater.set(composer, UiConstants.setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composer, UiConstants.setCompositeKeyHash, keyHashValue);
            NodeUpdater.set(composer, UiConstants.setModifier, materialized);
            TextComposable.text(StringResources.stringResource(R.string.dkg_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    Themes.typeScale(composer).getHeadlineMedium(), composer, 0, 0, 131070);
            Modifier base = Modifier.Companion;
            // A 16dp gap separates the headline from the mode tabs.
            Spacers.spacer(composer, SizeModifiers.height(base, 16.0F));
            Modifier fillWidth = SizeModifiers.fillMaxWidth;
            // The tab content lambda receives joinMode, which is the only state shared between the
            // tabs and the flow branch below.
            ModeSwitchLambdas modeContent = new ModeSwitchLambdas((byte) 2);
            modeContent.first = joinMode;
            VarHandle.storeStoreFence();
            ModeSwitch.modeTabs(fillWidth, 0.0F, (Function3) ComposeHelpers3.composableLambda(-916538400, modeContent, composer), composer,
                    390);
            // The Boolean returned by the helper, which is handed joinMode, picks the flow: true
            // composes joinDkg and false composes createDkg. Each flow sits in its own keyed
            // replace group, so switching tabs discards the other flow's remembered state.
            if ((Boolean) ComposeShortcuts.spacerThenValue(base, 24.0F, composer, joinMode)) {
                composer.startReplaceGroup(185247006);
                // onSetupAction's field at bits 7-9 shifts right by 6 into joinDkg's first field,
                // so a changed value of 256 arrives as 4.
                joinDkg(onSetupAction, startDkg, composer, dirty >> 6 & 0xe);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(185331884);
                // relays keeps bits 1-3. onSetupAction moves from bits 7-9 to createDkg's second
                // field at bits 4-6: 256 shifted right by 3 is 32.
                createDkg(relays, onSetupAction, startDkg, composer, dirty & 0xe | dirty >> 3 & 0x70);
                composer.endReplaceGroup();
            }
            Spacers.spacer(composer, SizeModifiers.height(base, 24.0F));
            // A 24dp gap and an outlined back button follow either flow, and the button calls
            // onBack directly.
            ButtonViews.outlinedButton(onBack, fillWidth, false, null, null, null, null, DkgLabels.backLabel, composer,
                    805306422, 508);
            // Closes the column node opened above. Every startReusableNode here needs exactly one
            // matching endNode.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Same eight arguments as the early-return block, registered on the normal exit path.
            ListPipelineDispatch restart = new ListPipelineDispatch((byte) 1);
            restart.items = relays;
            restart.content = onStartDkg;
            restart.onResult = onSetupAction;
            restart.onFirst = onCancel;
            restart.onSecond = onFinished;
            restart.action = runDkg;
            restart.onThird = onBack;
            restart.listener = state;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Shows progress, a result or an error for a DkgState inside a scrollable column. onCancel is
     * reachable only while running. onBack serves as the close button while cancelling, and as the
     * buttons in the done and error views.
     */
    public static final void dkgProgress(DkgState state, Function0 onCancel, Function0 onBack, Composer composer,
            int changed) {
        composer.startRestartGroup(553613058);
        // Fields: state at bits 1-3 and onCancel at bits 4-6, each holding 4 when changed and 2
        // when not. The mask 0x93 also covers bit 0 and the onBack field at bits 7-9.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(onCancel) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Same full-size, padded, scrollable column as the form in dkgScreen, so switching
            // between the two keeps the layout stable.
            Modifier columnModifier = ScreenHelpers.verticalScroll(
                    LayoutSpacing.padding(DkgWidgets.withInsets(SizeModifiers.fillMaxSize), 24.0F),
                    ScreenHelpers.rememberScrollState(composer));
            Alignment.Horizontal centerHorizontally = UiConstants.centerHorizontally;
            MeasurePolicy measure = ColumnKt.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(UiConstants.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiConstants.setMeasurePolicy, measure);
            NodeUpdater.set(composer, UiConstants.setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composer, UiConstants.setCompositeKeyHash, keyHashValue);
            NodeUpdater.set(composer, UiConstants.setModifier, materialized);
            String title = StringResources.stringResource(R.string.dkg_title, composer);
            TextComposable.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    Themes.typeScale(composer).getHeadlineMedium(), composer, 0, 0, 131070);
            Modifier base = Modifier.Companion;
            Spacers.spacer(composer, SizeModifiers.height(base, 32.0F));
            // cancelling is remembered inside the running branch's replace group. It therefore
            // resets to false whenever the state leaves DkgRunning and later returns.
            if (state instanceof DkgRunning) {
                composer.startReplaceGroup(-473513316);
                Object cancellingSlot = composer.rememberedValue();
                Object empty = ComposerEmpty.EMPTY;
                if (cancellingSlot == empty) {
                    cancellingSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(cancellingSlot);
                }
                MutableState cancelling = (MutableState) cancellingSlot;
                ProgressViews.linearProgress(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
                String status;
                // While cancelling, the status ignores the progress value and shows the cancelling
                // text. Otherwise the text is derived from the DkgProgressUpdate subtype.
                if ((Boolean) ComposeShortcuts.spacerThenValue(base, 16.0F, composer, cancelling)) {
                    status = HashUtils.groupString(composer, 1231670875, R.string.dkg_cancelling, composer, false);
                } else {
                    composer.startReplaceGroup(1231673191);
                    DkgProgressUpdate progress = ((DkgRunning) state).progress;
                    DkgProgressUpdate.Companion companion = DkgProgressUpdate.Companion;
                    // Started and Connecting share the connecting text, but each uses its own
                    // group key, so the slot layout follows the subtype.
                    if (progress instanceof DkgProgressUpdate.Started) {
                        status = HashUtils.groupString(composer, 865426839, R.string.dkg_progress_connecting, composer, false);
                    } else if (progress instanceof DkgProgressUpdate.Connecting) {
                        status = HashUtils.groupString(composer, 865429879, R.string.dkg_progress_connecting, composer, false);
                    } else if (progress instanceof DkgProgressUpdate.Round1) {
                        composer.startReplaceGroup(865433090);
                        Object[] args = new Object[2];
                        DkgProgressUpdate.Round1 round = (DkgProgressUpdate.Round1) progress;
                        // Counts are masked to their low 16 bits as non-negative ints before
                        // formatting. A value whose 16-bit pattern is all ones shows as 65535, not
                        // -1.
                        args[0] = round.getReceived_Mh2AYeg() & 0xffff;
                        args[1] = round.getTotal_Mh2AYeg() & 0xffff;
                        status = StringResources.stringResource(R.string.dkg_progress_round1, args, composer);
                        composer.endReplaceGroup();
                    } else if (progress instanceof DkgProgressUpdate.Round2) {
                        // Round 2 formats received over total, with the same masking as round 1.
                        composer.startReplaceGroup(865437634);
                        Object[] args = new Object[2];
                        DkgProgressUpdate.Round2 round = (DkgProgressUpdate.Round2) progress;
                        args[0] = round.getReceived_Mh2AYeg() & 0xffff;
                        args[1] = round.getTotal_Mh2AYeg() & 0xffff;
                        status = StringResources.stringResource(R.string.dkg_progress_round2, args, composer);
                        composer.endReplaceGroup();
                    } else if (progress instanceof DkgProgressUpdate.Confirming) {
                        composer.startReplaceGroup(865442311);
                        Object[] args = new Object[2];
                        DkgProgressUpdate.Confirming confirming = (DkgProgressUpdate.Confirming) progress;
                        // Confirming formats confirmed over total, with the same masking as the
                        // round counts.
                        args[0] = confirming.getConfirmed_Mh2AYeg() & 0xffff;
                        args[1] = confirming.getTotal_Mh2AYeg() & 0xffff;
                        status = StringResources.stringResource(R.string.dkg_progress_confirming, args, composer);
                        composer.endReplaceGroup();
                    } else if (progress instanceof DkgProgressUpdate.Finalizing) {
                        // Finalizing and Complete both show the finalizing text. The finished view
                        // with the group key belongs to the DkgDone branch, not to this status
                        // line.
                        status = HashUtils.groupString(composer, 865446839, R.string.dkg_progress_finalizing, composer, false);
                    } else if (progress instanceof DkgProgressUpdate.Complete) {
                        status = HashUtils.groupString(composer, 865449815, R.string.dkg_progress_finalizing, composer, false);
                    } else {
                        // Failed is the last accepted subtype and shows its reason string as it
                        // is. Any other subtype throws the exception built by unexpectedBranch
                        // from inside composition.
                        if (!(progress instanceof DkgProgressUpdate.Failed)) {
                            throw ComposeShortcuts.unexpectedBranch(composer, 865420881, false);
                        }
                        composer.startReplaceGroup(865452902);
                        composer.endReplaceGroup();
                        status = ((DkgProgressUpdate.Failed) progress).getReason();
                    }
                    composer.endReplaceGroup();
                }
                TextStyle bodyStyle = Themes.typeScale(composer).getBodyLarge();
                // The status line uses the bodyLarge style in the onSurfaceVariant colour,
                // whichever branch produced it.
                TextComposable.text(status, null, Themes.palette(composer).onSurfaceVariant, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                // In the cancelling state the cancel button is replaced by an outlined button
                // bound to onBack, so the cancel callback cannot be triggered twice from this
                // view.
                if ((Boolean) ComposeShortcuts.spacerThenValue(base, 24.0F, composer, cancelling)) {
                    composer.startReplaceGroup(-472556315);
                    ButtonViews.outlinedButton(onBack, SizeModifiers.fillMaxWidth, false, null, null, null, null,
                            DkgLabels.closeLabel, composer, 805306422, 508);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-472337486);
                    // The cancel lambda captures onCancel and the cancelling state. It is rebuilt
                    // only when onCancel's field reads 32 (changed), because cancelling is the
                    // same remembered object for the life of this group.
                    int cancelChanged = (dirty & 0x70) == 32 ? 1 : 0;
                    Object cancelSlot = composer.rememberedValue();
                    if (cancelChanged != 0 || cancelSlot == empty) {
                        CancelLambdas cancelLambda = new CancelLambdas((byte) 1);
                        cancelSlot = cancelLambda;
                        cancelLambda.first = onCancel;
                        cancelLambda.second = cancelling;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(cancelSlot);
                    }
                    ButtonViews.outlinedButton((Function0) cancelSlot, SizeModifiers.fillMaxWidth, false, null, null, null,
                            null, DkgLabels.cancelLabel, composer, 805306416, 508);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else if (state instanceof DkgDone) {
                composer.startReplaceGroup(-471885630);
                Object[] args = new Object[2];
                // The done message takes two format arguments: the run's name, and groupPubkey
                // passed through truncateStr_BltQuoY with 8 and 6.
                DkgDone done = (DkgDone) state;
                args[0] = done.name;
                args[1] = Keep_mobileKt.truncateStr_BltQuoY(done.groupPubkey, 8, 6);
                String message = StringResources.stringResource(R.string.dkg_complete, args, composer);
                // Success uses the primary container colours; the error branch below uses the
                // error container pair.
                DkgWidgets.statusCard(message, Themes.palette(composer).primaryContainer,
                        Themes.palette(composer).onPrimaryContainer, composer, 0);
                Spacers.spacer(composer, SizeModifiers.height(base, 24.0F));
                ButtonViews.button(onBack, SizeModifiers.fillMaxWidth, false, null, null, null, null, null,
                        DkgLabels.doneLabel, composer, 805306422, 508);
                composer.endReplaceGroup();
            } else if (state instanceof DkgError) {
                composer.startReplaceGroup(-471163609);
                // The error message is shown as given, in the error container colours, followed by
                // the dismissLabel button bound to onBack.
                String message = ((DkgError) state).message;
                DkgWidgets.statusCard(message, Themes.palette(composer).errorContainer,
                        Themes.palette(composer).onErrorContainer, composer, 0);
                Spacers.spacer(composer, SizeModifiers.height(base, 24.0F));
                ButtonViews.outlinedButton(onBack, SizeModifiers.fillMaxWidth, false, null, null, null, null,
                        DkgLabels.dismissLabel, composer, 805306422, 508);
                composer.endReplaceGroup();
            } else {
                // DkgIdle renders only the title and spacer. Any state outside the four handled
                // kinds throws.
                if (!Intrinsics.areEqual(state, DkgIdle.INSTANCE)) {
                    throw ComposeShortcuts.unexpectedBranch(composer, 1231650891, false);
                }
                composer.startReplaceGroup(-470650156);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores state, onCancel and onBack so this call can be recomposed alone.
            MessageRestart restart = new MessageRestart((byte) 15);
            restart.third = state;
            restart.first = onCancel;
            restart.second = onBack;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Shows an error card and a 16dp gap when message is non-null, and nothing otherwise. Callers
     * can therefore pass their error state's current value directly.
     */
    public static final void errorMessage(String message, Composer composer, int changed) {
        composer.startRestartGroup(-1173990112);
        int dirty = changed | (composer.changed(message) ? 4 : 2);
        // Worked example: an unchanged message makes dirty 2, and 2 & 3 equals 2, so the body is
        // skipped. A new message makes dirty 4, and the body runs.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // The null case still opens and closes a group under its own key, so the null and
            // non-null branches never share a group identity.
            if (message == null) {
                composer.startReplaceGroup(-420680734);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-420680733);
                DkgWidgets.statusCard(message, Themes.palette(composer).errorContainer,
                        Themes.palette(composer).onErrorContainer, composer, 0);
                // No endReplaceGroup follows in this branch, so keeping the groups balanced
                // depends on spacerEndGroup closing the group opened above.
                ComposeShortcuts.spacerEndGroup(Modifier.Companion, 16.0F, composer, false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            MessageRestart restart = new MessageRestart((byte) 6);
            restart.first = message;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Participant flow: scan the setup code, show this device's subkey code, scan the roster,
     * review it, then join. A full-screen scanner takes over while scanningSetup or scanningRoster
     * is true. Otherwise JoinStep's ordinal picks one of three views.
     */
    public static final void joinDkg(Function1 onSetupAction, Function2 startDkg, Composer composer, int changed) {
        // Any Throwable from the body is passed to rethrow unchanged, so checked exceptions escape
        // without a throws clause.
        try {
            composer.startRestartGroup(2098307336);
            // Fields: onSetupAction at bits 1-3 and startDkg at bits 4-6.
            int dirty = changed | (composer.changedInstance(onSetupAction) ? 4 : 2)
                    | (composer.changedInstance(startDkg) ? 32 : 16);
            if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
                // Each of the eight remember steps here runs on every composition in the same
                // order, with step first. rememberedValue reads slots by position, so making any
                // of them conditional would shift every later slot.
                Object stepSlot = composer.rememberedValue();
                Object empty = ComposerEmpty.EMPTY;
                if (stepSlot == empty) {
                    stepSlot = StateFactory.mutableStateOf(JoinStep.ScanSetup);
                    composer.updateRememberedValue(stepSlot);
                }
                MutableState step = (MutableState) stepSlot;
                Object setupSlot = composer.rememberedValue();
                if (setupSlot == empty) {
                    // scannedSetup, ourPubkey, roster and verification start null. They are handed
                    // to the scan callbacks below, which receive these states.
                    setupSlot = StateFactory.mutableStateOf(null);
                    composer.updateRememberedValue(setupSlot);
                }
                MutableState scannedSetup = (MutableState) setupSlot;
                Object pubkeySlot = composer.rememberedValue();
                if (pubkeySlot == empty) {
                    pubkeySlot = StateFactory.mutableStateOf(null);
                    composer.updateRememberedValue(pubkeySlot);
                }
                MutableState ourPubkey = (MutableState) pubkeySlot;
                Object rosterSlot = composer.rememberedValue();
                if (rosterSlot == empty) {
                    rosterSlot = StateFactory.mutableStateOf(null);
                    composer.updateRememberedValue(rosterSlot);
                }
                MutableState roster = (MutableState) rosterSlot;
                Object verificationSlot = composer.rememberedValue();
                if (verificationSlot == empty) {
                    verificationSlot = StateFactory.mutableStateOf(null);
                    composer.updateRememberedValue(verificationSlot);
                }
                MutableState verification = (MutableState) verificationSlot;
                Object scanningSetupSlot = composer.rememberedValue();
                if (scanningSetupSlot == empty) {
                    // The two scanner flags are independent. The setup flag is tested first, so if
                    // both were true only the setup scanner would show.
                    scanningSetupSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(scanningSetupSlot);
                }
                MutableState scanningSetup = (MutableState) scanningSetupSlot;
                Object scanningRosterSlot = composer.rememberedValue();
                if (scanningRosterSlot == empty) {
                    scanningRosterSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(scanningRosterSlot);
                }
                MutableState scanningRoster = (MutableState) scanningRosterSlot;
                // error holds a message or null, and every step view shows it through
                // errorMessage.
                Object errorSlot = composer.rememberedValue();
                if (errorSlot == empty) {
                    errorSlot = StateFactory.mutableStateOf(null);
                    composer.updateRememberedValue(errorSlot);
                }
                MutableState error = (MutableState) errorSlot;
                // The error texts and scanner titles are resolved here so the callbacks can
                // capture plain strings and be rebuilt when those strings change.
                String setupErrorText = StringResources.stringResource(R.string.dkg_setup_invalid, composer);
                String rosterErrorText = StringResources.stringResource(R.string.dkg_roster_invalid, composer);
                String rosterMismatchText = StringResources.stringResource(R.string.dkg_roster_mismatch, composer);
                String rosterVerifyText = StringResources.stringResource(R.string.dkg_roster_verify_failed, composer);
                String setupScanTitle = StringResources.stringResource(R.string.dkg_setup_scan_title, composer);
                String rosterScanTitle = StringResources.stringResource(R.string.dkg_roster_scan_title, composer);
                // While scanningSetup is true, the scanner replaces every step view and the
                // function returns early after closing its groups.
                if ((Boolean) scanningSetup.getValue()) {
                    composer.startReplaceGroup(1720982209);
                    // (dirty & 0xe) == 4 means onSetupAction changed. The other captured values
                    // are remembered states with a fixed identity, so only that callback and the
                    // error text can make the lambda stale.
                    boolean scanChanged = (dirty & 0xe) == 4 | composer.changed(setupErrorText);
                    Object scanSlot = composer.rememberedValue();
                    if (scanChanged || scanSlot == empty) {
                        // The setup-scan callback gets onSetupAction, the setup error text, and
                        // the scanningSetup, ourPubkey, scannedSetup, error and step states.
                        ScanLambdas onScanned = new ScanLambdas((byte) 3);
                        scanSlot = onScanned;
                        onScanned.second = onSetupAction;
                        onScanned.fifth = setupErrorText;
                        onScanned.first = scanningSetup;
                        onScanned.sixth = ourPubkey;
                        onScanned.seventh = scannedSetup;
                        onScanned.third = error;
                        onScanned.fourth = step;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(scanSlot);
                    }
                    Function1 onScanResult = (Function1) scanSlot;
                    // The close callback holds only scanningSetup, whose identity never changes,
                    // so it is remembered once.
                    Object closeSlot = composer.rememberedValue();
                    if (closeSlot == empty) {
                        StateSetter closeScanner = new StateSetter((byte) 16);
                        closeSlot = closeScanner;
                        closeScanner.state = scanningSetup;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(closeSlot);
                    }
                    Function0 onClose = (Function0) closeSlot;
                    // ScanErrors.INSTANCE is remembered once, taking the same slot position in
                    // each of the three scanner branches in this file.
                    Object scanErrorSlot = composer.rememberedValue();
                    if (scanErrorSlot == empty) {
                        scanErrorSlot = ScanErrors.INSTANCE;
                        composer.updateRememberedValue(scanErrorSlot);
                    }
                    DkgWidgets.qrScanner(onScanResult, onClose, (Function1) scanErrorSlot, setupScanTitle,
                            composer, 432, 0);
                    composer.endReplaceGroup();
                    // This early return still ends the restart group and registers the update
                    // block with onSetupAction and startDkg.
                    ScopeUpdateScope scope = composer.endRestartGroup();
                    if (scope != null) {
                        JoinRestart restart = new JoinRestart((byte) 1);
                        restart.first = onSetupAction;
                        restart.second = startDkg;
                        VarHandle.storeStoreFence();
                        scope.updateScope(restart);
                        return;
                    }
                    return;
                }
                composer.startReplaceGroup(1721775034);
                composer.endReplaceGroup();
                // The roster callback captures the current scanned setup and our pubkey as values,
                // not states. It is therefore rebuilt whenever either of them changes, or when one
                // of the three roster texts changes.
                if ((Boolean) scanningRoster.getValue()) {
                    composer.startReplaceGroup(1721868561);
                    ScannedSetup setup = (ScannedSetup) scannedSetup.getValue();
                    String pubkey = (String) ourPubkey.getValue();
                    boolean scanChanged = composer.changed(pubkey) | composer.changedInstance(setup)
                            | composer.changed(rosterErrorText) | composer.changed(rosterMismatchText)
                            | composer.changed(rosterVerifyText);
                    Object scanSlot = composer.rememberedValue();
                    if (scanChanged || scanSlot == empty) {
                        // Besides those values, the roster callback gets the scanningRoster,
                        // error, roster, verification and step states.
                        RosterScanLambdas onScanned = new RosterScanLambdas((byte) 1);
                        scanSlot = onScanned;
                        onScanned.sixth = pubkey;
                        onScanned.seventh = setup;
                        onScanned.eighth = rosterErrorText;
                        onScanned.ninth = rosterMismatchText;
                        onScanned.tenth = rosterVerifyText;
                        onScanned.first = scanningRoster;
                        onScanned.second = error;
                        onScanned.third = roster;
                        onScanned.fourth = verification;
                        onScanned.fifth = step;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(scanSlot);
                    }
                    Function1 onScanResult = (Function1) scanSlot;
                    Object closeSlot = composer.rememberedValue();
                    if (closeSlot == empty) {
                        // The close callback holds only scanningRoster and is remembered once.
                        StateSetter closeScanner = new StateSetter((byte) 17);
                        closeSlot = closeScanner;
                        closeScanner.state = scanningRoster;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(closeSlot);
                    }
                    Function0 onClose = (Function0) closeSlot;
                    Object scanErrorSlot = composer.rememberedValue();
                    if (scanErrorSlot == empty) {
                        scanErrorSlot = ScanErrors.INSTANCE;
                        composer.updateRememberedValue(scanErrorSlot);
                    }
                    DkgWidgets.qrScanner(onScanResult, onClose, (Function1) scanErrorSlot, rosterScanTitle,
                            composer, 432, 0);
                    composer.endReplaceGroup();
                    // Same early return as the setup scanner, with its own update block.
                    ScopeUpdateScope scope = composer.endRestartGroup();
                    if (scope != null) {
                        JoinRestart restart = new JoinRestart((byte) 2);
                        restart.first = onSetupAction;
                        restart.second = startDkg;
                        VarHandle.storeStoreFence();
                        scope.updateScope(restart);
                        return;
                    }
                    return;
                }
                composer.startReplaceGroup(1724091354);
                composer.endReplaceGroup();
                // Ordinal 0 shows the join hint and a setup scan button. Ordinal 1 shows our
                // subkey code and a roster scan button. Ordinal 2 shows the roster review and the
                // join button. Any other ordinal throws.
                int ordinal = ((JoinStep) step.getValue()).ordinal();
                Modifier base = Modifier.Companion;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw ComposeShortcuts.unexpectedBranch(composer, 2133828793, false);
                        }
                        composer.startReplaceGroup(1725548540);
                        // Step 2 requires both roster and verification to be set. getClass() on a
                        // null value throws NullPointerException during composition.
                        Roster currentRoster = (Roster) roster.getValue();
                        currentRoster.getClass();
                        RosterVerification currentVerification = (RosterVerification) verification.getValue();
                        currentVerification.getClass();
                        // The index from the verification is masked to a non-negative int. It
                        // feeds the summary text and marks our own entry in rosterReview.
                        int ourIndex = currentVerification.getOurIndex_Mh2AYeg() & 0xffff;
                        // confirmed lives in this step's replace group, so it starts false each
                        // time the step is entered, and the join button starts disabled.
                        Object confirmedSlot = composer.rememberedValue();
                        if (confirmedSlot == empty) {
                            confirmedSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                            composer.updateRememberedValue(confirmedSlot);
                        }
                        MutableState confirmed = (MutableState) confirmedSlot;
                        // The summary arguments are threshold, total and our index, in that order.
                        // For example, a 2-of-3 roster where we hold index 2 formats with 2, 3 and
                        // 2.
                        String summary = StringResources.stringResource(R.string.dkg_roster_summary,
                                new Object[]{currentRoster.threshold, currentRoster.total, ourIndex}, composer);
                        TextStyle bodyStyle = Themes.typeScale(composer).getBodyMedium();
                        TextComposable.text(summary, null, Themes.palette(composer).onSurfaceVariant,
                                0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                        RosterVerification shownVerification = (RosterVerification) ComposeShortcuts.spacerThenValue(base,
                                24.0F, composer, verification);
                        shownVerification.getClass();
                        // The fingerprint shown comes from the verification value returned by the
                        // helper, not from the roster.
                        String fingerprint = shownVerification.getFingerprint();
                        boolean isConfirmed = (Boolean) confirmed.getValue();
                        Object checkSlot = composer.rememberedValue();
                        if (checkSlot == empty) {
                            // The checkbox callback holds only confirmed, so it is remembered
                            // once.
                            CheckLambdas onCheck = new CheckLambdas((byte) 16);
                            checkSlot = onCheck;
                            onCheck.first = confirmed;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(checkSlot);
                        }
                        rosterReview(currentRoster, ourIndex, fingerprint, isConfirmed, (Function1) checkSlot, composer,
                                24576);
                        errorMessage((String) ComposeShortcuts.spacerThenValue(base, 24.0F, composer, error), composer, 0);
                        // The join lambda is rebuilt when startDkg changed (field value 32), or
                        // when the roster instance or ourIndex changed, because it captures all
                        // three.
                        boolean joinChanged = (dirty & 0x70) == 32 | composer.changedInstance(currentRoster)
                                | composer.changed(ourIndex);
                        Object joinSlot = composer.rememberedValue();
                        if (joinChanged || joinSlot == empty) {
                            JoinLambdas onJoin = new JoinLambdas((byte) 0);
                            joinSlot = onJoin;
                            onJoin.third = startDkg;
                            onJoin.fourth = currentRoster;
                            onJoin.first = ourIndex;
                            onJoin.second = error;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(joinSlot);
                        }
                        // The join button is enabled exactly when confirmed is true.
                        ButtonViews.button((Function0) joinSlot, SizeModifiers.fillMaxWidth, (Boolean) confirmed.getValue(),
                                null, null, null, null, null, DkgLabels.joinLabel, composer, 805306416, 504);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1724710331);
                        // Step 1 needs the scanned setup and our pubkey, and a null in either
                        // throws here.
                        ScannedSetup setup = (ScannedSetup) scannedSetup.getValue();
                        setup.getClass();
                        String setupName = setup.name;
                        String pubkey = (String) ourPubkey.getValue();
                        pubkey.getClass();
                        // Subkey payload shown as QR for the coordinator
                        JSONObject payload = new JSONObject();
                        // Version 2 with kind subkey, the setup's name and our pubkey are exactly
                        // the fields isSubkeyPayload checks. That check accepts the payload when
                        // the name is non-empty and pk is 64 lowercase hex characters.
                        payload.put("v", 2);
                        payload.put("k", "subkey");
                        payload.put("name", setupName);
                        payload.put("pk", pubkey);
                        String payloadText = payload.toString();
                        payloadText.getClass();
                        // JSONObject.toString gives compact JSON text, which the card encodes
                        // together with the participant QR title.
                        ScreenHelpers.qrPayloadCard(payloadText, StringResources.stringResource(R.string.dkg_participant_qr_title, composer), null, null, null,
                                composer, 0, 28);
                        String hint = ComposeShortcuts.spacerThenText(16.0F, R.string.dkg_participant_hint, composer, composer, base);
                        TextStyle bodyStyle = Themes.typeScale(composer).getBodyMedium();
                        TextComposable.text(hint, null, Themes.palette(composer).onSurfaceVariant, 0L,
                                null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                        // Any current error is shown between the hint and the roster scan button.
                        errorMessage((String) ComposeShortcuts.spacerThenValue(base, 24.0F, composer, error), composer, 0);
                        Object scanRosterSlot = composer.rememberedValue();
                        if (scanRosterSlot == empty) {
                            // The roster scan button's callback holds only scanningRoster, so it
                            // is remembered once. The scanner branch above takes over once that
                            // state turns true.
                            StateSetter openScanner = new StateSetter((byte) 19);
                            scanRosterSlot = openScanner;
                            openScanner.state = scanningRoster;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(scanRosterSlot);
                        }
                        ButtonViews.button((Function0) scanRosterSlot, SizeModifiers.fillMaxWidth, false, null, null, null,
                                null, null, DkgLabels.scanRosterLabel, composer, 805306422, 508);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(1724158841);
                    // Step 0 shows the join hint, then any current error after a 16dp gap, then a
                    // button whose callback holds only scanningSetup.
                    String hint = StringResources.stringResource(R.string.dkg_join_hint, composer);
                    TextStyle bodyStyle = Themes.typeScale(composer).getBodyMedium();
                    TextComposable.text(hint, null, Themes.palette(composer).onSurfaceVariant, 0L, null,
                            null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                    errorMessage((String) ComposeShortcuts.spacerThenValue(base, 16.0F, composer, error), composer, 0);
                    Object scanSetupSlot = composer.rememberedValue();
                    if (scanSetupSlot == empty) {
                        StateSetter openScanner = new StateSetter((byte) 18);
                        scanSetupSlot = openScanner;
                        openScanner.state = scanningSetup;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(scanSetupSlot);
                    }
                    ButtonViews.button((Function0) scanSetupSlot, SizeModifiers.fillMaxWidth, false, null, null, null, null,
                            null, DkgLabels.scanSetupLabel, composer, 805306422, 508);
                    composer.endReplaceGroup();
                }
            } else {
                composer.skipToGroupEnd();
            }
            // On the normal exit, the restart block stores onSetupAction and startDkg so this call
            // can be recomposed.
            ScopeUpdateScope scope = composer.endRestartGroup();
            if (scope != null) {
                JoinRestart restart = new JoinRestart((byte) 0);
                restart.first = onSetupAction;
                restart.second = startDkg;
                VarHandle.storeStoreFence();
                scope.updateScope(restart);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Read-only roster view plus a confirmation row. The caller owns confirmed and changes it
     * through onConfirmedChange, which both the checkbox and the clickable row receive.
     */
    public static final void rosterReview(Roster roster, int ourIndex, String fingerprint, boolean confirmed,
            Function1 onConfirmedChange, Composer composer, int changed) {
        Function2 setModifier = UiConstants.setModifier;
        Function2 setCompositeKeyHash = UiConstants.setCompositeKeyHash;
        Function2 setLocalMap = UiConstants.setLocalMap;
        Function2 setMeasurePolicy = UiConstants.setMeasurePolicy;
        fingerprint.getClass();
        onConfirmedChange.getClass();
        composer.startRestartGroup(1597547835);
        // Fields: roster at bits 1-3, ourIndex at 4-6, fingerprint at 7-9 and confirmed at 10-12.
        // roster and fingerprint are compared with changed(), which uses equality rather than
        // instance identity.
        int dirty = changed | (composer.changed(roster) ? 4 : 2) | (composer.changed(ourIndex) ? 32 : 16)
                | (composer.changed(fingerprint) ? 256 : 128) | (composer.changed(confirmed) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Modifier fillWidth = SizeModifiers.fillMaxWidth;
            // A left-aligned column filling the width, unlike the centred columns of the outer
            // screens.
            MeasurePolicy measure = ColumnKt.columnMeasurePolicy(Arrangements.top, UiConstants.start,
                    composer, 0);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillWidth);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = UiConstants.constructor;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, measure);
            NodeUpdater.set(composer, setLocalMap, localMap);
            NodeUpdater.set(composer, setCompositeKeyHash, keyHash);
            NodeUpdater.set(composer, setModifier, materialized);
            TextComposable.text(StringResources.stringResource(R.string.dkg_roster_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    Themes.typeScale(composer).getTitleMedium(), composer, 0, 0, 131070);
            Modifier base = Modifier.Companion;
            String note = ComposeShortcuts.spacerThenText(8.0F, R.string.dkg_roster_note, composer, composer, base);
            TextStyle bodyStyle = Themes.typeScale(composer).getBodyMedium();
            TextComposable.text(note, null, Themes.palette(composer).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, bodyStyle, composer, 0, 0, 131066);
            String fingerprintLabel = ComposeShortcuts.spacerThenText(16.0F, R.string.dkg_fingerprint_label, composer, composer, base);
            TextStyle labelStyle = Themes.typeScale(composer).getLabelMedium();
            TextComposable.text(fingerprintLabel, null, Themes.palette(composer).onSurfaceVariant, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
            TextStyle fingerprintStyle = Themes.typeScale(composer).getTitleLarge();
            FontFamily monospace = FontFamily.Companion.getMonospace();
            // fingerprint's field at bits 7-9 shifts right by 6 into the text call's first field,
            // so a changed fingerprint (256) arrives as 4.
            TextComposable.text(fingerprint, null, 0L, 0L, null, monospace, 0L, null, 0L, 0, false, 0, 0, fingerprintStyle,
                    composer, dirty >> 6 & 0xe, 0, 130942);
            String nameLabel = ComposeShortcuts.spacerThenText(16.0F, R.string.dkg_name_label, composer, composer, base);
            TextStyle nameLabelStyle = Themes.typeScale(composer).getLabelMedium();
            TextComposable.text(nameLabel, null, Themes.palette(composer).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, nameLabelStyle, composer, 0, 0, 131066);
            TextComposable.text(roster.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    Themes.typeScale(composer).getBodyLarge(), composer, 0, 0, 131070);
            String relaysLabel = ComposeShortcuts.spacerThenText(16.0F, R.string.dkg_relays_label, composer, composer, base);
            TextStyle relaysLabelStyle = Themes.typeScale(composer).getLabelMedium();
            TextComposable.text(relaysLabel, null, Themes.palette(composer).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, relaysLabelStyle, composer, 0, 0, 131066);
            composer.startReplaceGroup(-1337643077);
            // One monospace line per relay, in list order, inside its own keyed group so the
            // number of lines can vary.
            for (String relay : roster.relays) {
                TextStyle relayStyle = Themes.typeScale(composer).getBodyMedium();
                TextComposable.text(relay, LayoutSpacing.paddingSymmetric(SizeModifiers.fillMaxWidth, 0.0F, 2.0F, 1), 0L, 0L,
                        null, monospace, 0L, null, 0L, 0, false, 0, 0, relayStyle, composer, 48, 0, 130940);
            }
            composer.endReplaceGroup();
            Spacers.spacer(composer, SizeModifiers.height(base, 16.0F));
            composer.startReplaceGroup(-1337630809);
            // Members appear in the order MemberOrder gives, not in list order. sortedWith returns
            // a new list on each composition and leaves roster.participants untouched.
            for (RosterMember member : (List<RosterMember>) CollectionsKt.sortedWith(roster.participants,
                    new MemberOrder((byte) 8))) {
                String pubkey = member.pubkey;
                int index = member.index;
                String shortKey = Keep_mobileKt.truncateStr_BltQuoY(pubkey, 8, 6);
                String line;
                // The entry whose index equals ourIndex uses the dkg_member_you text. Both texts
                // take the index and the key shortened by truncateStr_BltQuoY with 8 and 6.
                if (index == ourIndex) {
                    composer.startReplaceGroup(2016613513);
                    line = StringResources.stringResource(R.string.dkg_member_you, new Object[]{index, shortKey}, composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2016617253);
                    line = StringResources.stringResource(R.string.dkg_member, new Object[]{index, shortKey}, composer);
                    composer.endReplaceGroup();
                }
                TextStyle memberStyle = Themes.typeScale(composer).getBodyMedium();
                TextComposable.text(line, LayoutSpacing.paddingSymmetric(SizeModifiers.fillMaxWidth, 0.0F, 2.0F, 1), 0L, 0L,
                        null, monospace, 0L, null, 0L, 0, false, 0, 0, memberStyle, composer, 48, 0, 130940);
            }
            composer.endReplaceGroup();
            Spacers.spacer(composer, SizeModifiers.height(base, 16.0F));
            Alignment.Vertical centerVertically = UiConstants.centerVertically;
            Modifier rowWidth = SizeModifiers.fillMaxWidth;
            // The row's click lambda captures confirmed by value, so it is rebuilt when
            // confirmed's field reads 2048 (changed).
            int confirmedChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object toggleSlot = composer.rememberedValue();
            if (confirmedChanged != 0 || toggleSlot == ComposerEmpty.EMPTY) {
                ToggleLambdas toggle = new ToggleLambdas((byte) 1);
                toggleSlot = toggle;
                toggle.first = onConfirmedChange;
                toggle.second = confirmed;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(toggleSlot);
            }
            // The whole row is clickable with the toggle lambda, so its click reaches
            // onConfirmedChange through that lambda, not through the checkbox.
            Modifier rowModifier = ButtonViews.clickable(rowWidth, false, null, (Function0) toggleSlot, 15);
            MeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowMeasure);
            NodeUpdater.set(composer, setLocalMap, rowLocalMap);
            NodeUpdater.set(composer, setCompositeKeyHash, rowKeyHash);
            NodeUpdater.set(composer, setModifier, rowMaterialized);
            // confirmed (bits 10-12) and onConfirmedChange (bits 13-15) shift right by 9 into the
            // checkbox's first two fields, so a changed confirmed value of 2048 becomes 4.
            CheckboxViews.checkbox(confirmed, onConfirmedChange, null, false, null, composer, dirty >> 9 & 0x7e, 60);
            Spacers.spacer(composer, SizeModifiers.width(base, 8.0F));
            TextComposable.text(StringResources.stringResource(R.string.dkg_roster_confirm, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    Themes.typeScale(composer).getBodyMedium(), composer, 0, 0, 131070);
            // The two endNode calls close the confirmation row and then the outer column, in
            // reverse order of opening.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores all five arguments so this call can be recomposed alone.
            StepperRestart restart = new StepperRestart((byte) 2);
            restart.item = roster;
            restart.changed = ourIndex;
            restart.first = fingerprint;
            restart.enabled = confirmed;
            restart.second = onConfirmedChange;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Coordinator flow through CreateStep. Ordinal 0 is the form for name, threshold and count.
     * Ordinal 1 shows the setup code and scans participants until count minus one are held.
     * Ordinal 2 assembles and verifies the roster, shows its code and review, and enables Start
     * once confirmed.
     */
    public static final void createDkg(List relays, Function1 onSetupAction, Function2 startDkg, Composer composer,
            int changed) {
        try {
            composer.startRestartGroup(627333150);
            // Fields: relays at bits 1-3, onSetupAction at bits 4-6 and startDkg at bits 7-9.
            int dirty = changed | (composer.changed(relays) ? 4 : 2) | (composer.changedInstance(onSetupAction) ? 32 : 16)
                    | (composer.changedInstance(startDkg) ? 256 : 128);
            if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                // The default name is read on every composition but seeds the name state only the
                // first time. Later changes to the resource do not reset a remembered name.
                String defaultName = StringResources.stringResource(R.string.dkg_default_name, composer);
                Object nameSlot = composer.rememberedValue();
                Object empty = ComposerEmpty.EMPTY;
                if (nameSlot == empty) {
                    nameSlot = StateFactory.mutableStateOf(defaultName);
                    composer.updateRememberedValue(nameSlot);
                }
                MutableState name = (MutableState) nameSlot;
                Object thresholdSlot = composer.rememberedValue();
                if (thresholdSlot == empty) {
                    // The flow starts at 2-of-3. The stepper buttons below disable lowering either
                    // value once it reaches 2.
                    thresholdSlot = StateFactory.mutableStateOf(2);
                    composer.updateRememberedValue(thresholdSlot);
                }
                MutableState thresholdState = (MutableState) thresholdSlot;
                Object countSlot = composer.rememberedValue();
                if (countSlot == empty) {
                    countSlot = StateFactory.mutableStateOf(3);
                    composer.updateRememberedValue(countSlot);
                }
                MutableState countState = (MutableState) countSlot;
                Object stepSlot = composer.rememberedValue();
                if (stepSlot == empty) {
                    stepSlot = StateFactory.mutableStateOf(CreateStep.Form);
                    composer.updateRememberedValue(stepSlot);
                }
                MutableState step = (MutableState) stepSlot;
                Object pubkeySlot = composer.rememberedValue();
                // nameError and rememberedResult start null. The form step may set nameError, and
                // the roster step fills rememberedResult for the verification slot.
                Function2 nameError = null;
                Object rememberedResult = null;
                if (pubkeySlot == empty) {
                    pubkeySlot = StateFactory.mutableStateOf(null);
                    composer.updateRememberedValue(pubkeySlot);
                }
                MutableState ourPubkey = (MutableState) pubkeySlot;
                Object participantsSlot = composer.rememberedValue();
                // participants is a snapshot list, so changes made through the scan callback
                // recompose the readers of its size and contents, such as the count line in step
                // 1.
                if (participantsSlot == empty) {
                    participantsSlot = new SnapshotStateList();
                    composer.updateRememberedValue(participantsSlot);
                }
                SnapshotStateList participants = (SnapshotStateList) participantsSlot;
                Object scanningSlot = composer.rememberedValue();
                if (scanningSlot == empty) {
                    scanningSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(scanningSlot);
                }
                MutableState scanning = (MutableState) scanningSlot;
                Object errorSlot = composer.rememberedValue();
                if (errorSlot == empty) {
                    errorSlot = StateFactory.mutableStateOf(null);
                    composer.updateRememberedValue(errorSlot);
                }
                MutableState error = (MutableState) errorSlot;
                String setupErrorText = StringResources.stringResource(R.string.dkg_setup_invalid, composer);
                String rosterErrorText = StringResources.stringResource(R.string.dkg_roster_invalid, composer);
                String participantErrorText = StringResources.stringResource(R.string.dkg_participant_invalid, composer);
                String rosterVerifyText = StringResources.stringResource(R.string.dkg_roster_verify_failed, composer);
                String participantScanTitle = StringResources.stringResource(R.string.dkg_participant_scan_title, composer);
                // While scanning, the participant scanner replaces every step view and the
                // function returns early after closing its groups.
                if ((Boolean) scanning.getValue()) {
                    composer.startReplaceGroup(1480318654);
                    // Only the two error texts can make this callback stale. Everything else it
                    // holds is a remembered state or list with a fixed identity.
                    boolean scanChanged = composer.changed(rosterErrorText) | composer.changed(participantErrorText);
                    Object scanSlot = composer.rememberedValue();
                    if (scanChanged || scanSlot == empty) {
                        // The participant-scan callback gets the roster and participant error
                        // texts, the participants list, and the scanning, name, error and
                        // ourPubkey states.
                        ScanLambdas onScanned = new ScanLambdas((byte) 4);
                        scanSlot = onScanned;
                        onScanned.fifth = rosterErrorText;
                        onScanned.second = participants;
                        onScanned.sixth = participantErrorText;
                        onScanned.first = scanning;
                        onScanned.seventh = name;
                        onScanned.third = error;
                        onScanned.fourth = ourPubkey;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(scanSlot);
                    }
                    Function1 onScanResult = (Function1) scanSlot;
                    Object closeSlot = composer.rememberedValue();
                    if (closeSlot == empty) {
                        StateSetter closeScanner = new StateSetter((byte) 12);
                        closeSlot = closeScanner;
                        closeScanner.state = scanning;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(closeSlot);
                    }
                    Function0 onClose = (Function0) closeSlot;
                    Object scanErrorSlot = composer.rememberedValue();
                    if (scanErrorSlot == empty) {
                        scanErrorSlot = ScanErrors.INSTANCE;
                        composer.updateRememberedValue(scanErrorSlot);
                    }
                    DkgWidgets.qrScanner(onScanResult, onClose, (Function1) scanErrorSlot, participantScanTitle,
                            composer, 432, 0);
                    composer.endReplaceGroup();
                    // This early return still ends the restart group and registers relays,
                    // onSetupAction and startDkg for recomposition.
                    ScopeUpdateScope scope = composer.endRestartGroup();
                    if (scope != null) {
                        CreateRestart restart = new CreateRestart((byte) 0);
                        restart.first = relays;
                        restart.second = onSetupAction;
                        restart.third = startDkg;
                        VarHandle.storeStoreFence();
                        scope.updateScope(restart);
                        return;
                    }
                    return;
                }
                composer.startReplaceGroup(1481062468);
                composer.endReplaceGroup();
                // Ordinal 0 is the form, 1 the setup-sharing view and 2 the roster view. Any other
                // ordinal throws.
                int ordinal = ((CreateStep) step.getValue()).ordinal();
                Modifier base = Modifier.Companion;
                if (ordinal != 0) {
                    MutableState pubkeyValue = ourPubkey;
                    MutableState nameValue = name;
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw ComposeShortcuts.unexpectedBranch(composer, 1571805270, false);
                        }
                        composer.startReplaceGroup(1486385478);
                        // Step 2 requires our pubkey, and a null value throws here.
                        String pubkey = (String) pubkeyValue.getValue();
                        pubkey.getClass();
                        participants.getClass();
                        List scannedItems = participants.toList();
                        // The snapshot copy is compared by equality. The member list is therefore
                        // assembled again only when the pubkey or the scanned entries change, not
                        // on every recomposition.
                        boolean inputsChanged = composer.changed(pubkey) | composer.changed(scannedItems);
                        Object membersSlot = composer.rememberedValue();
                        if (inputsChanged || membersSlot == empty) {
                            Object assembled;
                            try {
                                // frostAssembleRoster receives a fresh copy of the participants.
                                // Any Throwable becomes a Result failure and is remembered as
                                // null, which later leads to the verify-failed message.
                                assembled = Keep_mobileKt.frostAssembleRoster(pubkey,
                                        participants.toList());
                            } catch (Throwable e) {
                                assembled = ResultKt.createFailure(e);
                            }
                            membersSlot = (List) (assembled instanceof Result.Failure ? null : assembled);
                            composer.updateRememberedValue(membersSlot);
                        }
                        Iterable members = (List) membersSlot;
                        Roster roster;
                        if (members != null) {
                            String rosterName = (String) nameValue.getValue();
                            int thresholdValue = threshold(thresholdState);
                            int countValue = participantCount(countState);
                            // Each DkgParticipant becomes a RosterMember with its index masked to
                            // a non-negative int. The Roster also takes the current name,
                            // threshold, count and the relays list.
                            ArrayList rosterMembers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(members, 10));
                            for (DkgParticipant participant : (Iterable<DkgParticipant>) members) {
                                rosterMembers.add(new RosterMember(participant.getIndex_Mh2AYeg() & 0xffff,
                                        participant.getPubkey()));
                            }
                            roster = new Roster(rosterName, thresholdValue, countValue, relays, rosterMembers);
                        } else {
                            roster = null;
                        }
                        // Verification is keyed on changed(roster). When the roster is null, the
                        // slot stores null without calling verifyRoster.
                        boolean rosterChanged = composer.changed(roster);
                        Object verificationSlot = composer.rememberedValue();
                        if (rosterChanged || verificationSlot == empty) {
                            if (roster != null) {
                                Object verified;
                                try {
                                    // A throw from verifyRoster is kept as null. A roster that
                                    // fails verification and one that could not be assembled
                                    // therefore end in the same error view.
                                    verified = verifyRoster(roster, pubkey);
                                } catch (Throwable e) {
                                    verified = ResultKt.createFailure(e);
                                }
                                if (!(verified instanceof Result.Failure)) {
                                    rememberedResult = verified;
                                }
                                rememberedResult = (RosterVerification) rememberedResult;
                            }
                            composer.updateRememberedValue(rememberedResult);
                            verificationSlot = rememberedResult;
                        }
                        // May be null: the cast is on the remembered value, and the branch below
                        // tests it before use.
                        RosterVerification verification = (RosterVerification) verificationSlot;
                        Object confirmedSlot = composer.rememberedValue();
                        if (confirmedSlot == empty) {
                            confirmedSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                            composer.updateRememberedValue(confirmedSlot);
                        }
                        MutableState confirmed = (MutableState) confirmedSlot;
                        // Both the roster and its verification must exist before the roster code,
                        // the review and the Start button are shown.
                        if (roster != null && verification != null) {
                            composer.startReplaceGroup(1487833395);
                            // Roster payload shown as QR for the other participants
                            JSONObject payload = new JSONObject();
                            // The roster payload carries v, k, name, th, n, relays and r, the
                            // fields isRosterPayload checks. That check also requires r to hold
                            // exactly n objects whose i lies between 1 and n.
                            payload.put("v", 2);
                            payload.put("k", "roster");
                            payload.put("name", roster.name);
                            payload.put("th", roster.threshold);
                            payload.put("n", roster.total);
                            payload.put("relays", new JSONArray(roster.relays));
                            JSONArray memberArray = new JSONArray();
                            ArrayList rosterMembers = roster.participants;
                            int size = rosterMembers.size();
                            int position = 0;
                            // Indexed loop over the member list, writing each member as an object
                            // with i for the index and pk for the pubkey, in list order.
                            while (position < size) {
                                Object item = rosterMembers.get(position);
                                position++;
                                RosterMember member = (RosterMember) item;
                                JSONObject memberObject = new JSONObject();
                                memberObject.put("i", member.index);
                                memberObject.put("pk", member.pubkey);
                                memberArray.put(memberObject);
                            }
                            payload.put("r", memberArray);
                            String payloadText = payload.toString();
                            payloadText.getClass();
                            ScreenHelpers.qrPayloadCard(payloadText, StringResources.stringResource(R.string.dkg_roster_qr_title, composer), null, null,
                                    null, composer, 0, 28);
                            String hint = ComposeShortcuts.spacerThenText(16.0F, R.string.dkg_roster_share_hint, composer, composer, base);
                            TextStyle bodyStyle = Themes.typeScale(composer).getBodyMedium();
                            TextComposable.text(hint, null, Themes.palette(composer).onSurfaceVariant,
                                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                            Spacers.spacer(composer, SizeModifiers.height(base, 24.0F));
                            // Our index and the fingerprint come from the verification result, not
                            // from the roster.
                            int ourIndex = verification.getOurIndex_Mh2AYeg() & 0xffff;
                            String fingerprint = verification.getFingerprint();
                            boolean isConfirmed = (Boolean) confirmed.getValue();
                            Object checkSlot = composer.rememberedValue();
                            if (checkSlot == empty) {
                                // The review checkbox callback holds only confirmed, so it is
                                // remembered once.
                                CheckLambdas onCheck = new CheckLambdas((byte) 19);
                                checkSlot = onCheck;
                                onCheck.first = confirmed;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(checkSlot);
                            }
                            rosterReview(roster, ourIndex, fingerprint, isConfirmed, (Function1) checkSlot, composer, 24576);
                            errorMessage((String) ComposeShortcuts.spacerThenValue(base, 24.0F, composer, error), composer,
                                    0);
                            // Start's callback is rebuilt when startDkg changed (field value 256
                            // at bits 7-9), or when the roster or verification instance changed.
                            boolean startChanged = (dirty & 0x380) == 256 | composer.changedInstance(roster)
                                    | composer.changedInstance(verification);
                            Object startSlot = composer.rememberedValue();
                            if (startChanged || startSlot == empty) {
                                // Start's callback captures startDkg, the roster, the
                                // verification, the error state and the name state.
                                StartRosterLambdas onStart = new StartRosterLambdas((byte) 1);
                                startSlot = onStart;
                                onStart.first = startDkg;
                                onStart.second = roster;
                                onStart.third = verification;
                                onStart.fourth = error;
                                onStart.fifth = nameValue;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(startSlot);
                            }
                            // The Start button is enabled only once the review checkbox is
                            // confirmed.
                            ButtonViews.button((Function0) startSlot, SizeModifiers.fillMaxWidth,
                                    (Boolean) confirmed.getValue(), null, null, null, null, null, DkgLabels.startLabel,
                                    composer, 805306416, 504);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1487722725);
                            // Without a roster or a verification, only the verify-failed message
                            // is shown in this step.
                            errorMessage(rosterVerifyText, composer, 0);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    } else {
                        Object[] countArgs = new Object[2];
                        composer.startReplaceGroup(1484743253);
                        // Step 1 shares the setup code and gathers participant codes.
                        String setupName = (String) nameValue.getValue();
                        int thresholdValue = threshold(thresholdState);
                        int countValue = participantCount(countState);
                        setupName.getClass();
                        relays.getClass();
                        // Setup payload shown as QR for the other participants
                        JSONObject payload = new JSONObject();
                        // The setup payload has v, k, name, th, n and relays, the fields
                        // isSetupPayload checks. That check needs a valid name, n from 2 to 8, th
                        // from 2 to n, and valid relays.
                        payload.put("v", 2);
                        payload.put("k", "setup");
                        payload.put("name", setupName);
                        payload.put("th", thresholdValue);
                        payload.put("n", countValue);
                        payload.put("relays", new JSONArray(relays));
                        String payloadText = payload.toString();
                        payloadText.getClass();
                        ScreenHelpers.qrPayloadCard(payloadText, StringResources.stringResource(R.string.dkg_setup_qr_title, composer), null, null, null,
                                composer, 0, 28);
                        String hint = ComposeShortcuts.spacerThenText(16.0F, R.string.dkg_setup_share_hint, composer, composer, base);
                        TextStyle bodyStyle = Themes.typeScale(composer).getBodyMedium();
                        TextComposable.text(hint, null, Themes.palette(composer).onSurfaceVariant, 0L,
                                null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                        Spacers.spacer(composer, SizeModifiers.height(base, 8.0F));
                        // Progress is scanned count over count minus one. With count 3 it reads 0
                        // of 2 at the start, since this device's own key enters separately in step
                        // 2.
                        countArgs[0] = participants.size();
                        countArgs[1] = ((Number) countState.getValue()).intValue() - 1;
                        TextComposable.text(StringResources.stringResource(R.string.dkg_participants_scanned, countArgs, composer), null, 0L, 0L, null, null, 0L,
                                null, 0L, 0, false, 0, 0, Themes.typeScale(composer).getBodyLarge(), composer,
                                0, 0, 131070);
                        errorMessage((String) ComposeShortcuts.spacerThenValue(base, 16.0F, composer, error), composer, 0);
                        // With count 3, Continue appears once two participants are held, and below
                        // that the scan button shows. A list longer than count minus one also
                        // passes this test.
                        if (participants.size() >= ((Number) countState.getValue()).intValue() - 1) {
                            composer.startReplaceGroup(1485726232);
                            Object continueSlot = composer.rememberedValue();
                            if (continueSlot == empty) {
                                // Continue's callback holds only the step state, so it is
                                // remembered once.
                                StateSetter onContinue = new StateSetter((byte) 15);
                                continueSlot = onContinue;
                                onContinue.state = step;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(continueSlot);
                            }
                            ButtonViews.button((Function0) continueSlot, SizeModifiers.fillMaxWidth, false, null, null, null,
                                    null, null, DkgLabels.continueLabel, composer, 805306422, 508);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1485998009);
                            Object scanSlot = composer.rememberedValue();
                            if (scanSlot == empty) {
                                // The scan button's callback holds only the scanning state, so it
                                // is remembered once.
                                StateSetter openScanner = new StateSetter((byte) 22);
                                scanSlot = openScanner;
                                openScanner.state = scanning;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(scanSlot);
                            }
                            ButtonViews.button((Function0) scanSlot, SizeModifiers.fillMaxWidth, false, null, null, null,
                                    null, null, DkgLabels.scanLabel, composer, 805306422, 508);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(1481221095);
                    boolean nameInvalid;
                    // A blank name shows no error but still leaves Create disabled, because the
                    // trimmed empty string fails isValidName. For example, a name of two spaces
                    // shows no error, while " Vault" trims to "Vault" and is accepted.
                    if (!StringsKt.isBlank((CharSequence) (String) name.getValue())
                            && !isValidName(StringsKt.trim((CharSequence) (String) name.getValue()).toString())) {
                        nameInvalid = true;
                    } else {
                        nameInvalid = false;
                    }
                    String nameText = (String) name.getValue();
                    if (nameInvalid) {
                        // nameError is passed to the field as supporting text only when the name
                        // is invalid, and the field's error flag follows nameInvalid.
                        nameError = DkgLabels.nameError;
                        rememberedResult = nameError;
                    }
                    Modifier fillWidth = SizeModifiers.fillMaxWidth;
                    Object nameChangeSlot = composer.rememberedValue();
                    if (nameChangeSlot == empty) {
                        // The field's change callback holds only the name state, so it is
                        // remembered once.
                        CheckLambdas onNameChange = new CheckLambdas((byte) 15);
                        nameChangeSlot = onNameChange;
                        onNameChange.first = name;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(nameChangeSlot);
                    }
                    // The field shows the name untrimmed; trimming happens only for validation.
                    TextInputs.outlinedField(nameText, (Function1) nameChangeSlot, fillWidth, false, false, null,
                            DkgLabels.nameLabel, null, null, null, nameError, nameInvalid, null, null, null, true, 0, 0, null,
                            null, composer, 1573296, 12582912, 8245176);
                    Spacers.spacer(composer, SizeModifiers.height(base, 16.0F));
                    String thresholdTitle = StringResources.stringResource(R.string.dkg_threshold_title, new Object[]{threshold(thresholdState)},
                            composer);
                    String decreaseThresholdLabel = StringResources.stringResource(R.string.dkg_threshold_decrease, composer);
                    String increaseThresholdLabel = StringResources.stringResource(R.string.dkg_threshold_increase, composer);
                    Object decreaseThresholdSlot = composer.rememberedValue();
                    if (decreaseThresholdSlot == empty) {
                        StateSetter decrease = new StateSetter((byte) 13);
                        decreaseThresholdSlot = decrease;
                        decrease.state = thresholdState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(decreaseThresholdSlot);
                    }
                    Function0 decreaseThreshold = (Function0) decreaseThresholdSlot;
                    Object increaseThresholdSlot = composer.rememberedValue();
                    if (increaseThresholdSlot == empty) {
                        // Raising the threshold uses a callback holding both the threshold and
                        // count states.
                        CountStep increase = new CountStep((byte) 0);
                        increaseThresholdSlot = increase;
                        increase.first = thresholdState;
                        increase.second = countState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(increaseThresholdSlot);
                    }
                    Function0 increaseThreshold = (Function0) increaseThresholdSlot;
                    // The threshold can go down only while above 2, and up only while below the
                    // count. With threshold 2 and count 3, only increase is enabled.
                    boolean canDecreaseThreshold = ((Number) thresholdState.getValue()).intValue() > 2;
                    boolean canIncreaseThreshold = ((Number) thresholdState.getValue()).intValue()
                            < participantCount(countState);
                    Object[] countArgs = new Object[1];
                    countStepper(thresholdTitle, decreaseThresholdLabel, increaseThresholdLabel, decreaseThreshold,
                            increaseThreshold, canDecreaseThreshold, canIncreaseThreshold, composer, 27648);
                    countArgs[0] = ((Number) ComposeShortcuts.spacerThenValue(base, 8.0F, composer, countState)).intValue();
                    String countTitle = StringResources.stringResource(R.string.dkg_count_title, countArgs, composer);
                    String decreaseCountLabel = StringResources.stringResource(R.string.dkg_count_decrease, composer);
                    String increaseCountLabel = StringResources.stringResource(R.string.dkg_count_increase, composer);
                    Object decreaseCountSlot = composer.rememberedValue();
                    if (decreaseCountSlot == empty) {
                        // Lowering the count uses a callback that holds both the count and
                        // threshold states.
                        CountStep decrease = new CountStep((byte) 1);
                        decreaseCountSlot = decrease;
                        decrease.first = countState;
                        decrease.second = thresholdState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(decreaseCountSlot);
                    }
                    Function0 decreaseCount = (Function0) decreaseCountSlot;
                    Object increaseCountSlot = composer.rememberedValue();
                    if (increaseCountSlot == empty) {
                        StateSetter increase = new StateSetter((byte) 14);
                        increaseCountSlot = increase;
                        increase.state = countState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(increaseCountSlot);
                    }
                    Function0 increaseCount = (Function0) increaseCountSlot;
                    // The count can go down only while above 2, and up only while below 8. This is
                    // the same 2 to 8 range that isSetupPayload and isRosterPayload accept.
                    boolean canDecreaseCount = ((Number) countState.getValue()).intValue() > 2;
                    countStepper(countTitle, decreaseCountLabel, increaseCountLabel, decreaseCount, increaseCount,
                            canDecreaseCount, ((Number) countState.getValue()).intValue() < 8, composer, 27648);
                    errorMessage((String) ComposeShortcuts.spacerThenValue(base, 24.0F, composer, error), composer, 0);
                    // Create's callback is rebuilt when onSetupAction changed (field value 32) or
                    // when the setup error text changed.
                    boolean createChanged = (dirty & 0x70) == 32 | composer.changed(setupErrorText);
                    Object createSlot = composer.rememberedValue();
                    if (createChanged || createSlot == empty) {
                        // Create's callback gets onSetupAction, the participants list, the setup
                        // error text, and the name, ourPubkey, error and step states.
                        CreateLambdas onCreate = new CreateLambdas((byte) 1);
                        createSlot = onCreate;
                        onCreate.fourth = onSetupAction;
                        onCreate.fifth = participants;
                        onCreate.first = setupErrorText;
                        onCreate.second = name;
                        onCreate.third = ourPubkey;
                        onCreate.sixth = error;
                        onCreate.seventh = step;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(createSlot);
                    }
                    // Create is enabled only when the relays pass areValidRelays and the trimmed
                    // name passes isValidName.
                    ButtonViews.button((Function0) createSlot, fillWidth,
                            areValidRelays(relays) && isValidName(StringsKt.trim((CharSequence) (String) name.getValue()).toString()),
                            null, null, null, null, null, DkgLabels.createLabel, composer, 805306416, 504);
                    // An invalid relay list gets an explanation under the button. An empty list
                    // gets one message. Every other failing list, whether too long, duplicated or
                    // rejected by the validator, gets the too-many message with 10 as its
                    // argument.
                    if (!areValidRelays(relays)) {
                        // The replace group closed after the message text is opened by
                        // groupSpacer.
                        ComposeShortcuts.groupSpacer(8.0F, 1484171055, composer, composer, base);
                        String relayError;
                        if (relays.isEmpty()) {
                            relayError = HashUtils.groupString(composer, 1484287429, R.string.dkg_relays_empty, composer, false);
                        } else {
                            composer.startReplaceGroup(1484388179);
                            relayError = StringResources.stringResource(R.string.dkg_relays_too_many, new Object[]{10}, composer);
                            composer.endReplaceGroup();
                        }
                        TextComposable.text(relayError, null, Themes.palette(composer).error, 0L, null,
                                null, 0L, null, 0L, 0, false, 0, 0,
                                Themes.typeScale(composer).getBodySmall(), composer, 0, 0, 131066);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1484652516);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                }
            } else {
                composer.skipToGroupEnd();
            }
            ScopeUpdateScope scope = composer.endRestartGroup();
            if (scope != null) {
                // Stores relays, onSetupAction and startDkg so this call can be recomposed alone.
                CreateRestart restart = new CreateRestart((byte) 1);
                restart.first = relays;
                restart.second = onSetupAction;
                restart.third = startDkg;
                VarHandle.storeStoreFence();
                scope.updateScope(restart);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads a Number state as an int. The form, setup and roster steps call this instead of
     * casting inline.
     */
    public static final int threshold(MutableState state) {
        return ((Number) state.getValue()).intValue();
    }

    /**
     * Same read as threshold, used for the participant count state.
     */
    public static final int participantCount(MutableState state) {
        return ((Number) state.getValue()).intValue();
    }

    /**
     * Full-width row with the title on the left and two outlined buttons on the right. Each
     * button's semantics carries its label, and canDecrease and canIncrease enable them.
     */
    public static final void countStepper(String title, String decreaseLabel, String increaseLabel, Function0 onDecrease,
            Function0 onIncrease, boolean canDecrease, boolean canIncrease, Composer composer, int changed) {
        composer.startRestartGroup(1873590636);
        // Fields: title at bits 1-3, decreaseLabel at 4-6, increaseLabel at 7-9, canDecrease at
        // 16-18 and canIncrease at 19-21. The two callbacks in bits 10-15 are not compared here.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(decreaseLabel) ? 32 : 16)
                | (composer.changed(increaseLabel) ? 256 : 128) | (composer.changed(canDecrease) ? 131072 : 65536)
                | (composer.changed(canIncrease) ? 1048576 : 524288);
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            Modifier fillWidth = SizeModifiers.fillMaxWidth;
            Alignment.Vertical centerVertically = UiConstants.centerVertically;
            // spaceBetween pushes the title and the button group to opposite ends of the row.
            MeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(Arrangements.spaceBetween, centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillWidth);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = UiConstants.constructor;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = UiConstants.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, rowMeasure);
            Function2 setLocalMap = UiConstants.setLocalMap;
            NodeUpdater.set(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            Function2 setCompositeKeyHash = UiConstants.setCompositeKeyHash;
            NodeUpdater.set(composer, setCompositeKeyHash, keyHashValue);
            Function2 setModifier = UiConstants.setModifier;
            NodeUpdater.set(composer, setModifier, materialized);
            TextComposable.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    Themes.typeScale(composer).getBodyLarge(), composer, dirty & 0xe, 0, 131070);
            // The inner row places the two buttons 8dp apart.
            MeasurePolicy buttonsMeasure = RowKt.rowMeasurePolicy(Arrangements.spacedBy(8.0F), UiConstants.top,
                    composer, 6);
            int buttonsKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap buttonsLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier base = Modifier.Companion;
            Modifier buttonsModifier = ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, buttonsMeasure);
            NodeUpdater.set(composer, setLocalMap, buttonsLocalMap);
            NodeUpdater.set(composer, setCompositeKeyHash, buttonsKeyHash);
            NodeUpdater.set(composer, setModifier, buttonsModifier);
            // Each button's semantics lambda captures its label, so it is rebuilt when that
            // label's field shows a change: 32 for decreaseLabel, 256 for increaseLabel.
            int decreaseLabelChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object decreaseSlot = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (decreaseLabelChanged != 0 || decreaseSlot == empty) {
                LabelLambdas label = new LabelLambdas((byte) 2);
                decreaseSlot = label;
                label.first = decreaseLabel;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(decreaseSlot);
            }
            // canDecrease's field at bits 16-18 shifts right by 9 into bits 7-9 of the button's
            // flags, so a changed value of 131072 becomes 256.
            ButtonViews.outlinedButton(onDecrease, SemanticsModifierKt.semantics(base, false, (Function1) decreaseSlot),
                    canDecrease, null, null, null, null, DkgLabels.decrementLabel, composer,
                    0x30000006 | dirty >> 9 & 0x380, 504);
            int increaseLabelChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object increaseSlot = composer.rememberedValue();
            if (increaseLabelChanged != 0 || increaseSlot == empty) {
                LabelLambdas label = new LabelLambdas((byte) 3);
                increaseSlot = label;
                label.first = increaseLabel;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(increaseSlot);
            }
            // canIncrease at bits 19-21 shifts right by 12 into the same position, so a changed
            // value of 1048576 becomes 256.
            ButtonViews.outlinedButton(onIncrease, SemanticsModifierKt.semantics(base, false, (Function1) increaseSlot),
                    canIncrease, null, null, null, null, DkgLabels.incrementLabel, composer,
                    0x30000006 | dirty >> 12 & 0x380, 504);
            // The inner button row closes first, then the outer row.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores all seven arguments so this call can be recomposed alone.
            StepperRestart restart = new StepperRestart((byte) 3);
            restart.second = title;
            restart.fifth = decreaseLabel;
            restart.first = increaseLabel;
            restart.sixth = onDecrease;
            restart.seventh = onIncrease;
            restart.third = canDecrease;
            restart.fourth = canIncrease;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Converts a Roster into a DkgConfig with ourIndex as our participant index. The short casts
     * keep the low 16 bits, so an index that came through & 0xffff as 65535 returns to the same
     * short bit pattern.
     */
    public static final DkgConfig toDkgConfig(Roster roster, int ourIndex) {
        String name = roster.name;
        short threshold = (short) roster.threshold;
        short total = (short) roster.total;
        short index = (short) ourIndex;
        List relays = roster.relays;
        ArrayList members = roster.participants;
        ArrayList participants = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(members, 10));
        int size = members.size();
        int position = 0;
        while (position < size) {
            Object item = members.get(position);
            position++;
            RosterMember member = (RosterMember) item;
            // Every member gets null as its third DkgParticipant argument, and the DkgConfig's
            // last argument is null too.
            participants.add(new DkgParticipant((short) member.index, member.pubkey, null));
        }
        return new DkgConfig(name, threshold, total, index, relays, participants, null);
    }

    // 64 lowercase hex characters
    public static final boolean isHexKey(String text) {
        // Length is checked first, so any length other than 64 fails before a character is read.
        if (text.length() == 64) {
            for (int i = 0; i < text.length(); i++) {
                char charAt = text.charAt(i);
                // ':' follows '9' and 'g' follows 'f', so a character passes only if it is 0-9 or
                // a-f. 'A' or 'G' returns false.
                if (('0' > charAt || charAt >= ':') && ('a' > charAt || charAt >= 'g')) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Length counts UTF-16 units, so 32 characters from outside the Basic Multilingual Plane
     * already reach the 64 limit. Leading or trailing whitespace fails the trim comparison, which
     * is why createDkg trims before calling. Every code point must also pass CharFilter.
     */
    public static final boolean isValidName(String name) {
        // noneMatch turns false as soon as one code point matches the filter, so a single blocked
        // character rejects the whole name. For example, 65 ASCII letters fail the length test
        // before the filter runs.
        return name.length() > 0 && name.length() <= 64 && name.equals(StringsKt.trim((CharSequence) name).toString())
                && name.codePoints().noneMatch(new CharFilter((byte) 0));
    }

    /**
     * Accepts only a version-2 roster of at most 8192 UTF-16 units. It must have a valid name, n
     * from 2 to 8, th from 2 to n, valid relays and exactly n member objects, each with i from 1
     * to n and a hex pk. Any parse failure returns false.
     */
    public static final boolean isRosterPayload(String text) {
        // The length cap is checked before any parsing. payloadKind parses once to read v and k,
        // and the body then parses the trimmed text again.
        if (text.length() <= 8192 && Intrinsics.areEqual(payloadKind(text), "roster")) {
            try {
                JSONObject object = new JSONObject(StringsKt.trim((CharSequence) text).toString());
                // optInt falls back to -1, so a missing n or th fails the range tests.
                int total = object.optInt("n", -1);
                int threshold = object.optInt("th", -1);
                JSONArray members = object.optJSONArray("r");
                if (members != null) {
                    String name = object.optString("name", "");
                    name.getClass();
                    // Worked example: n 3 and th 2 with three members passes the counts. n 9 fails
                    // total < 9, and th 4 with n 3 fails threshold <= total.
                    if (isValidName(name) && 2 <= total && total < 9 && 2 <= threshold && threshold <= total
                            && areValidRelays(relaysOf(object)) && members.length() == total) {
                        int length = members.length();
                        for (int i = 0; i < length; i++) {
                            // Each entry must be a JSON object, so a string or number entry
                            // returns false.
                            JSONObject member = members.optJSONObject(i);
                            if (member == null) {
                                return false;
                            }
                            int index = member.optInt("i", -1);
                            // The index must lie between 1 and total: with total 3, an index of 0
                            // or 4 returns false.
                            if (1 > index || index > total) {
                                return false;
                            }
                            String pubkey = member.optString("pk", "");
                            pubkey.getClass();
                            if (!isHexKey(pubkey)) {
                                return false;
                            }
                        }
                        return true;
                    }
                }
            } catch (Exception e) {}
        }
        return false;
    }

    /**
     * Same checks as isRosterPayload without the member list: version 2, kind setup, at most 8192
     * units, a valid name, n from 2 to 8, th from 2 to n, and valid relays.
     */
    public static final boolean isSetupPayload(String text) {
        if (text.length() <= 8192 && Intrinsics.areEqual(payloadKind(text), "setup")) {
            try {
                JSONObject object = new JSONObject(StringsKt.trim((CharSequence) text).toString());
                int total = object.optInt("n", -1);
                int threshold = object.optInt("th", -1);
                String name = object.optString("name", "");
                name.getClass();
                if (isValidName(name) && 2 <= total && total < 9 && 2 <= threshold && threshold <= total
                        && areValidRelays(relaysOf(object))) {
                    return true;
                }
            } catch (Exception e) {}
        }
        return false;
    }

    /**
     * Looser than the other two checks: the name only has to be non-empty rather than pass
     * isValidName, and pk must be 64 lowercase hex characters.
     */
    public static final boolean isSubkeyPayload(String text) {
        if (text.length() <= 8192 && Intrinsics.areEqual(payloadKind(text), "subkey")) {
            try {
                JSONObject object = new JSONObject(StringsKt.trim((CharSequence) text).toString());
                String name = object.optString("name", "");
                name.getClass();
                if (name.length() > 0) {
                    String pubkey = object.optString("pk", "");
                    pubkey.getClass();
                    if (isHexKey(pubkey)) {
                        return true;
                    }
                }
            } catch (Exception e) {}
        }
        return false;
    }

    // Returns the "k" field of a version 2 payload, or null.
    public static final String payloadKind(String text) {
        // Trims the text, parses it as a JSON object and reads k only when v is 2. An object
        // without k yields an empty string, which matches none of the three kinds.
        try {
            JSONObject object = new JSONObject(StringsKt.trim((CharSequence) text).toString());
            if (object.optInt("v", -1) == 2) {
                return object.optString("k", "");
            }
        } catch (Exception | StackOverflowError e) {}
        // Non-object text, other versions and parse failures, including a StackOverflowError from
        // deeply nested input, all give null.
        return null;
    }

    /**
     * Collects the relays array as strings and drops entries for which optString gives null. A
     * missing array gives an empty list, which areValidRelays then rejects.
     */
    public static final ArrayList relaysOf(JSONObject object) {
        JSONArray array = object.optJSONArray("relays");
        if (array == null) {
            array = new JSONArray();
        }
        IntRange indices = RangesKt.until(0, array.length());
        ArrayList list = new ArrayList<>();
        Iterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            String relay = array.optString(((IntIterator) iterator).nextInt(), null);
            if (relay != null) {
                list.add(relay);
            }
        }
        return list;
    }

    /**
     * Valid only for 1 to 10 entries with no duplicates, each at most 256 characters and accepted
     * by RelayUrlValidator. Two equal entries give a set size of 1 against a list size of 2, so
     * the list fails.
     */
    public static final boolean areValidRelays(List list) {
        if (!list.isEmpty() && list.size() <= 10 && CollectionsKt.toSet(list).size() == list.size()) {
            if (!list.isEmpty()) {
                for (String relay : (List<String>) list) {
                    // The loop returns false at the first entry that is too long or rejected; the
                    // length test runs before the validator.
                    if (relay.length() <= 256 && RelayUrlValidator.INSTANCE.isValid(relay)) {
                        continue;
                    }
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Builds the same DkgParticipant list as toDkgConfig and passes it to
     * frostVerifyRoster_teyeJnE with the name, threshold, total and our pubkey. Any exception
     * reaches the caller, and createDkg turns one into a null verification.
     */
    public static final RosterVerification verifyRoster(Roster roster, String ourPubkey) {
        String name = roster.name;
        short threshold = (short) roster.threshold;
        short total = (short) roster.total;
        ArrayList members = roster.participants;
        ArrayList<DkgParticipant> participants = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(members, 10));
        int size = members.size();
        int position = 0;
        while (position < size) {
            Object item = members.get(position);
            position++;
            RosterMember member = (RosterMember) item;
            participants.add(new DkgParticipant((short) member.index, member.pubkey, null));
        }
        return Keep_mobileKt.frostVerifyRoster_teyeJnE(name, threshold, total, participants, ourPubkey);
    }

    /**
     * Throws its argument unchanged. T is inferred as RuntimeException at the call sites, so a
     * checked Throwable passes without a throws clause. The declared return type lets callers
     * write throw rethrow(...) so the path visibly ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
