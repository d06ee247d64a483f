/*
 * Static Compose UI builders for a page that shows one or several Nip55Request items, together
 * with a visibility-animation path and a set of byte, array, JSON, XML and packed-number helpers.
 * The page builders call one another from the top down. showRequestCard and showRequestList build
 * the page, read event JSON through parseEventTags and getEventKind, and hand rows to
 * showSubtitle, showHelpText, showStatusIcon, showPermissionTagsDialog and
 * showPermissionCardInner. animatedVisibility passes a transition to showPermissionPicker, which
 * calls animateEnterExit, which asks targetVisibility for each phase. The Composer-taking
 * functions other than rememberTextPair and targetVisibility open a restart group, derive
 * per-parameter dirty bits, skip their body when nothing changed, and register their arguments
 * with the returned restart scope; remembered slots must be read in the same order on every
 * composition.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Range;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;
import android.util.Xml;
import android.view.KeyEvent;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import io.privkey.keep.uniffi.Keep_mobileKt;
import io.privkey.keep.uniffi.Nip55DeclaredPermission;
import io.privkey.keep.uniffi.Nip55Request;
import io.privkey.keep.uniffi.Nip55RequestType;
import io.privkey.keep.uniffi.ShareInfo;

import java.io.IOException;
import java.io.Serializable;
import java.lang.invoke.VarHandle;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.ResultKt;
import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds static helpers plus three abstract methods and one overridable method. A subclass supplies
 * resolveIndex, createIntent and parseResult, while getSynchronousResult answers null unless it is
 * overridden.
 */
public abstract class ComposeHelpers {
    /**
     * Cache for the vector built by getContentCopyIcon. It is null until the first call builds it,
     * and after that every call returns this same instance.
     */
    public static PathStyle copyIcon;
    /**
     * Zero-length result that toObjectArray returns for an empty collection or an empty iterator.
     * Every caller that gets it receives the same array instance.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * Six prebuilt composable lambdas, each pairing a fixed group key with a content object built
     * from a byte argument. The false argument creates them untracked, and all six are assigned
     * once in the static block below.
     */
    public static final ComposableLambdaImpl composableLambda1;
    public static final ComposableLambdaImpl composableLambda2;
    public static final ComposableLambdaImpl composableLambda3;
    public static final ComposableLambdaImpl composableLambda4;
    public static final ComposableLambdaImpl composableLambda5;
    public static final ComposableLambdaImpl composableLambda6;
    /**
     * A plain Object that differs by identity from every other value, null included. It can only
     * ever match itself in an identity comparison.
     */
    public static final Object sentinel;
    /**
     * Types that isParcelableValue accepts directly. That method walks exactly seven entries, so
     * the length of this array and the loop bound there must change together.
     */
    public static final Class[] bundleSafeTypes;
    public static final StateLambdas stateLambda;
    public static final RequestLambdas requestLambda;
    public static final ModifierLambdas modifierLambda;

    static {
        // The six final composable lambdas are assigned in declaration order, each from a freshly
        // built content object. Because the fields have no initialisers, each of them must be
        // assigned exactly once in this block.
        ScreenContentLambdas screenContent = new ScreenContentLambdas((byte) 27);
        composableLambda1 = new ComposableLambdaImpl(-1092249270, false, screenContent);
        SectionContentLambdas sectionContent = new SectionContentLambdas((byte) 2);
        composableLambda2 = new ComposableLambdaImpl(-1139066023, false, sectionContent);
        SectionContentLambdas sectionContent1 = new SectionContentLambdas((byte) 3);
        composableLambda3 = new ComposableLambdaImpl(-1211586928, false, sectionContent1);
        RowContentLambdas rowContent = new RowContentLambdas((byte) 19);
        composableLambda4 = new ComposableLambdaImpl(671126534, false, rowContent);
        SectionContentLambdas sectionContent2 = new SectionContentLambdas((byte) 4);
        composableLambda5 = new ComposableLambdaImpl(-1052016784, false, sectionContent2);
        SectionContentLambdas sectionContent3 = new SectionContentLambdas((byte) 5);
        composableLambda6 = new ComposableLambdaImpl(-221315719, false, sectionContent3);
        sentinel = new Object();
        // Membership is tested with Class.isInstance, so subclasses and implementations count too.
        // Any Parcelable or Serializable class passes, which includes String and the boxed
        // numbers, since they are Serializable.
        bundleSafeTypes = new Class[]{Serializable.class, Parcelable.class, String.class, SparseArray.class, Binder.class,
                Size.class, SizeF.class};
        stateLambda = new StateLambdas((byte) 2);
        requestLambda = new RequestLambdas((byte) 23);
        modifierLambda = new ModifierLambdas((byte) 2);
    }

    /**
     * Lays out a full-width row with 8dp gaps: a label in bodySmall and the onSurfaceVariant
     * colour, followed by the value text in bodySmall.
     */
    public static final void ShowLabeledValue(String label, String value, Composer composerParam, int changed) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(463238688);
        // Each parameter owns a three-bit slot starting at bit 1: label uses bits 1-3 and value
        // uses bits 4-6. changed() adds 4 or 32 when the argument differs from the last
        // composition and 2 or 16 when it does not. Bit 0 comes only from the caller's changed
        // argument.
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(value) ? 32 : 16);
        // The mask 0x13 keeps bit 0 plus the 'unchanged' bit of each slot. Example: both arguments
        // unchanged and caller bit 0 clear gives dirty 2|16 = 18, and 18 & 0x13 = 18, so the first
        // argument is false and the body may be skipped. If label changed, dirty is 4|16 = 20,
        // which masks to 16, not 18, so the body runs.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier fillWidth = SizeModifiers.fillMaxWidth;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(8.0F), UiConstants.top, composer, 6);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
            UiNode.companion.getClass();
            // Opens a reusable layout node. On the first composition getInserting() is true and
            // createNode builds a new node from the constructor; later compositions reuse the node
            // already held in the slot table. The node stays open until the endNode call at the
            // end of this branch.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(UiConstants.constructor);
            } else {
                composer.useNode();
            }
            // Node properties are written in a fixed order: measure policy, composition locals,
            // compound key hash, then the materialised modifier. The other node builders in this
            // class use the same order.
            NodeUpdater.set(composer, UiConstants.setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composer, UiConstants.setLocalMap, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(composer, UiConstants.setCompositeKeyHash, keyHash);
            Updater.reconcile(composer);
            NodeUpdater.set(composer, UiConstants.setModifier, modifier);
            LocalKey typographyKey = TypographyLocals.typography;
            TextStyleSpec bodySmall = ((TypeScale) composer.consume(typographyKey)).bodySmall;
            // The label text passes its own slot bits (dirty & 0xe) down, so the text call can
            // also treat an unchanged label as known.
            TextComposable.text(label, null, ((ColorPalette) composer.consume(ColorLocals.colorScheme)).onSurfaceVariant,
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodySmall, composer, dirty & 0xe, 0, 131066);
            // The value's slot is shifted into position 0 (dirty >> 3 & 0xe): bits 4-6 become bits
            // 1-3, the slot the text call reads for its first argument.
            TextComposable.text(value, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                    ((TypeScale) composer.consume(typographyKey)).bodySmall, composer, dirty >> 3 & 0xe, 24960, 110590);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup can return null; a restart object is built and registered only when a
        // scope is returned.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores both arguments in the object handed to updateScope. The scope keeps it for
            // recomposing this call, so every argument the body reads has to be copied into it.
            TextPairLambda restart = new TextPairLambda((byte) 1);
            restart.first = label;
            restart.second = value;
            // Orders the field stores above before the object is published through scope.updateScope. A
            // reader on another thread then never sees the lambda with its fields unset.
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Shows a heading, a 4dp spacer, then a column with up to three labelled rows for referenced
     * events, recipient keys and hashtags. A row appears only when its list is non-empty. It shows
     * at most two, two and three items respectively, with a count suffix for the rest.
     */
    public static final void ShowRecipientSummary(ArrayList eventRefs, List pubkeys, ArrayList hashtags,
            Composer composerParam, int changed) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(-1002113980);
        // Three slots: eventRefs uses bits 1-3, pubkeys bits 4-6 and hashtags bits 7-9. An
        // unchanged argument adds 2, 16 and 128 respectively.
        int dirty = changed | (composer.changed(eventRefs) ? 4 : 2) | (composer.changed(pubkeys) ? 32 : 16)
                | (composer.changed(hashtags) ? 256 : 128);
        // 0x93 keeps bit 0 and bits 1, 4 and 7, the 'unchanged' bit of each slot. It equals 146 (2
        // + 16 + 128) only when all three lists are unchanged and the caller's bit 0 is clear.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            String title = StringResources.stringResource(2131689886, composer);
            TextStyleSpec labelMedium = ((TypeScale) composer.consume(TypographyLocals.typography)).labelMedium;
            TextComposable.text(title, null, ((ColorPalette) composer.consume(ColorLocals.colorScheme)).onSurfaceVariant,
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelMedium, composer, 0, 0, 131066);
            Modifier root = EmptyModifier.INSTANCE;
            Spacers.spacer(composer, SizeModifiers.height(root, 4.0F));
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(4.0F), UiConstants.start,
                    composer, 6);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, root);
            UiNode.companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(UiConstants.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiConstants.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, UiConstants.setLocalMap, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(composer, UiConstants.setCompositeKeyHash, keyHash);
            Updater.reconcile(composer);
            NodeUpdater.set(composer, UiConstants.setModifier, modifier);
            // Each list gets its own replace group, with distinct keys for the shown and the empty
            // branch, so the slot table stays aligned whichever rows appear.
            boolean empty = eventRefs.isEmpty();
            // Used only by the hashtag row; the other two rows use their own local suffix. It
            // starts empty and is set only when there are more than three hashtags.
            String hashtagSuffix = "";
            EmptyMarker emptyMarker = ComposerDefaults.empty;
            if (!empty) {
                composer.startReplaceGroup(1543950957);
                // Keeps only the first two references for display; the rest are represented by the
                // count suffix built below.
                List shown = ListUtil.take(2, eventRefs);
                // The formatter is remembered. The first composition finds the empty marker,
                // creates the mapper and stores it, and later compositions read the same instance
                // back from this slot position.
                Object formatter = composer.rememberedValue();
                if (formatter == emptyMarker) {
                    formatter = new DisplayFormatLambda((byte) 22);
                    composer.updateRememberedValue(formatter);
                }
                // Joins the shown items with a comma and a space, passing each one through the
                // remembered formatter as the element mapper.
                String joined = ListUtil.join(shown, ", ", null, null, (Mapper) formatter, 30);
                String suffix;
                // Only lists longer than the shown prefix get a suffix. Example: five references
                // show two and format the suffix resource with 5 - 2 = 3, while exactly two
                // references take the empty-suffix branch.
                if (eventRefs.size() > 2) {
                    composer.startReplaceGroup(-504379532);
                    suffix = StringResources.stringResource(2131689883, new Object[]{eventRefs.size() - 2}, composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1544176976);
                    composer.endReplaceGroup();
                    suffix = "";
                }
                // The label comes from a string resource, and the value is the joined text with
                // the suffix appended. The trailing 0 passes no caller bits, so ShowLabeledValue
                // compares both strings itself.
                ShowLabeledValue(StringResources.stringResource(2131689873, composer), new StringBuilder(joined).append(suffix).toString(),
                        composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1544295956);
                composer.endReplaceGroup();
            }
            if (!pubkeys.isEmpty()) {
                composer.startReplaceGroup(1544347881);
                // Same scheme as the event references: the first two keys, a formatter remembered
                // in its own slot, and a suffix counting the rest.
                List shown = ListUtil.take(2, pubkeys);
                Object formatter = composer.rememberedValue();
                if (formatter == emptyMarker) {
                    formatter = new DisplayFormatLambda((byte) 23);
                    composer.updateRememberedValue(formatter);
                }
                String joined = ListUtil.join(shown, ", ", null, null, (Mapper) formatter, 30);
                String suffix;
                if (pubkeys.size() > 2) {
                    composer.startReplaceGroup(-504366949);
                    suffix = StringResources.stringResource(2131689883, new Object[]{pubkeys.size() - 2}, composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1544573776);
                    composer.endReplaceGroup();
                    suffix = "";
                }
                ShowLabeledValue(StringResources.stringResource(2131689882, composer), new StringBuilder(joined).append(suffix).toString(),
                        composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1544696724);
                composer.endReplaceGroup();
            }
            if (!hashtags.isEmpty()) {
                composer.startReplaceGroup(1544740341);
                // Hashtags show three items instead of two, so both the take count and the suffix
                // threshold use 3. Example: seven hashtags show three and format the suffix with
                // 4.
                List shown = ListUtil.take(3, hashtags);
                Object formatter = composer.rememberedValue();
                if (formatter == emptyMarker) {
                    formatter = new DisplayFormatLambda((byte) 24);
                    composer.updateRememberedValue(formatter);
                }
                String joined = ListUtil.join(shown, ", ", null, null, (Mapper) formatter, 30);
                // Unlike the other two rows, both branches here open a group and then share the
                // single endReplaceGroup that follows.
                if (hashtags.size() > 3) {
                    composer.startReplaceGroup(-504355308);
                    hashtagSuffix = StringResources.stringResource(2131689883, new Object[]{hashtags.size() - 3}, composer);
                } else {
                    composer.startReplaceGroup(1544927920);
                }
                composer.endReplaceGroup();
                ShowLabeledValue(StringResources.stringResource(2131689914, composer),
                        new StringBuilder(joined).append(hashtagSuffix).toString(), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1545046900);
                composer.endReplaceGroup();
            }
            // Closes the column node opened above; the heading and the spacer before it stay
            // outside the column.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object keeps all three lists, but its field names do not follow
            // parameter order: third holds eventRefs, first holds pubkeys and second holds
            // hashtags.
            SummaryLambda restart = new SummaryLambda((byte) 19);
            restart.third = eventRefs;
            restart.first = pubkeys;
            restart.second = hashtags;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Shows the tooltip content in a popup placed by positioner. A string resource and the content
     * lambda form the popup body, and the expanded flag is passed to the popup. A remembered
     * action that captures the tooltip state, the coroutine scope and the focus state is passed as
     * the dismiss handler.
     */
    public static final void showAnimatedSection(TooltipPositioner positioner, TooltipState state, TaskScope scope,
            boolean expanded, MutableState anchorFocused, ComposableLambdaImpl content, Composer composerParam,
            int changed) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(-1413720282);
        int dirty;
        // A slot is compared only when the caller left it as zero; a non-zero caller slot is taken
        // as already known. Example: a caller passing changed with bits 1-2 set skips the
        // positioner comparison entirely.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(positioner) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 6 (0x40) of the caller's flags switches the state comparison from changed(),
            // which tests equality, to changedInstance(), which tests identity.
            dirty |= ((changed & 0x40) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // The third slot is filled by comparing a constant null, so its bits 7-9 are still
            // populated for the skip mask below.
            dirty |= composer.changedInstance(null) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(scope) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(expanded) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(anchorFocused) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(content) ? 1048576 : 524288;
        }
        boolean focusChanged = true;
        // 0x92493 keeps bit 0 and the unchanged bit of seven slots (bits 1, 4, 7, 10, 13, 16 and
        // 19). 599186 is 0x92492, all seven set with bit 0 clear, so the body may be skipped only
        // when every slot reads unchanged.
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            String label = StringResources.stringResource(2131690908, composer);
            // The dismiss action is rebuilt when the null slot, the state or the scope reads
            // changed, or when the anchorFocused slot (bits 16-18) equals 131072, its 'changed'
            // pattern. focusChanged is always true, so that last term is only the slot test.
            boolean invalid = (dirty & 0x380) == 256
                    | ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changedInstance(state))
                    | composer.changedInstance(scope) | ((0x70000 & dirty) != 131072 ? false : focusChanged);
            Object remembered = composer.rememberedValue();
            // The first composition finds the empty marker and creates the action. Later
            // compositions rebuild it only when one of its captured inputs changed; otherwise the
            // stored instance is reused.
            if (invalid || remembered == ComposerDefaults.empty) {
                ClickLambda dismiss = new ClickLambda((byte) 7);
                remembered = dismiss;
                dismiss.first = state;
                dismiss.second = scope;
                dismiss.third = anchorFocused;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered);
            }
            Action onDismiss = (Action) remembered;
            ExpandedFlag expandedFlag = new ExpandedFlag(expanded);
            // The popup body pairs the resource label with the caller's content lambda, and
            // ComposeHelpers3 wraps it in a keyed composable lambda.
            PermissionLabelLambda body = new PermissionLabelLambda((byte) 0);
            body.first = label;
            body.second = content;
            VarHandle.storeStoreFence();
            // Only the positioner's bits (dirty & 0xe) are forwarded to the popup; 0xc00 is ORed
            // in as fixed bits for the popup's fourth slot.
            Popups.show(positioner, onDismiss, expandedFlag, ComposeHelpers3.composableLambda(-1287705660, body, composer),
                    composer, dirty & 0xe | 0xc00, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart object stores all six arguments plus the caller's original changed
            // flags, not the dirty value computed here.
            SectionLambda restart = new SectionLambda((byte) 0);
            restart.third = positioner;
            restart.fourth = state;
            restart.fifth = scope;
            restart.first = expanded;
            restart.sixth = anchorFocused;
            restart.seventh = content;
            restart.second = changed;
            VarHandle.storeStoreFence();
            restartScope.updateScope(restart);
        }
    }

    /**
     * Shows a tinted card using the errorContainer and onErrorContainer colour pair, with text
     * from a fixed string resource. It takes no data arguments.
     */
    public static final void showSectionHeader(int changed, Composer composerParam) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(-153990338);
        // With no parameter slots, the body can be skipped only when the caller passes 0; any
        // non-zero changed value makes it run.
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            String text = StringResources.stringResource(2131690623, composer);
            LocalKey colorKey = ColorLocals.colorScheme;
            ShowTintedText(text, ((ColorPalette) composer.consume(colorKey)).errorContainer,
                    ((ColorPalette) composer.consume(colorKey)).onErrorContainer, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object carries no fields because the function has no arguments to
            // replay.
            NodeLambda restart = new NodeLambda((byte) 27);
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Draws a full-width card whose container colour is containerColor. Its body text, built by a
     * keyed lambda, is drawn in contentColor.
     */
    public static final void ShowTintedText(String text, long containerColor, long contentColor,
            Composer composerParam, int changed) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(400827099);
        // Colours are compared as long values, so a different container or content colour reads as
        // changed in slot 2 or slot 3.
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changed(containerColor) ? 32 : 16)
                | (composer.changed(contentColor) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier fillWidth = SizeModifiers.fillMaxWidth;
            // The card colours are derived from the container colour alone; the content colour
            // reaches the text only through the body lambda.
            CardColorSet colors = CardStyles.containerColors(containerColor, composer);
            CardTextLambda body = new CardTextLambda((byte) 2);
            body.first = text;
            body.second = contentColor;
            VarHandle.storeStoreFence();
            ComposeUi.card(fillWidth, null, colors, null, null, ComposeHelpers3.composableLambda(-2101514931, body, composer),
                    composer, 196614, 26);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            TintedTextLambda restart = new TintedTextLambda((byte) 1);
            restart.first = text;
            restart.second = containerColor;
            restart.third = contentColor;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Wraps content in a box whose modifier chain adds key handlers for the tooltip state,
     * accessibility semantics, a pointer handler, and a focus listener that also receives
     * anchorFocused.
     */
    public static final void ShowPermissionSection(TooltipState state, MutableState anchorFocused, Modifier modifier,
            ComposableLambdaImpl content, Composer composerParam, int changed) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(1873232064);
        int dirty;
        if ((changed & 6) == 0) {
            // The first and fourth slots hold the constants true and false. They are still
            // compared, so their bits are populated for the skip mask.
            dirty = (composer.changed(true) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(anchorFocused) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(false) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(content) ? 131072 : 65536;
        }
        // 0x12493 with 74898 (0x12492) is the same skip rule applied to six slots: bits 1, 4, 7,
        // 10, 13 and 16.
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            // The coroutine scope is remembered once and never replaced, so handlers created on
            // later compositions share the scope created by the first.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerDefaults.empty) {
                remembered = Effects.coroutineScope(composer);
                composer.updateRememberedValue(remembered);
            }
            TaskScope scope = (TaskScope) remembered;
            String description = StringResources.stringResource(2131690909, composer);
            // Two key handlers are attached one after the other for the same state; each attach
            // call receives the modifier built so far.
            KeyLambda firstHandler = new KeyLambda((byte) 0);
            firstHandler.target = state;
            VarHandle.storeStoreFence();
            Modifier withFirst = TooltipGestures.attach(modifier, state, firstHandler);
            KeyLambda secondHandler = new KeyLambda((byte) 1);
            secondHandler.target = state;
            VarHandle.storeStoreFence();
            Modifier withSecond = TooltipGestures.attach(withFirst, state, secondHandler);
            // The semantics lambda gets the resource description, the scope and the state. It is
            // stored as the properties of a new semantics element, which is appended with then.
            DescriptionLambda semantics = new DescriptionLambda((byte) 10);
            semantics.second = description;
            semantics.third = scope;
            semantics.first = state;
            VarHandle.storeStoreFence();
            SemanticsElement semanticsElement = new SemanticsElement();
            semanticsElement.properties = semantics;
            VarHandle.storeStoreFence();
            Modifier withSemantics = withSecond.then(semanticsElement);
            LongPressLambda pointer = new LongPressLambda((byte) 7);
            pointer.first = scope;
            pointer.second = state;
            VarHandle.storeStoreFence();
            // Chain order is: caller modifier, two key handlers, semantics, pointer handler, then
            // the focus listener. Reordering these changes which element sees each event first.
            Modifier withPointer = ModifierAndContext.pointerHandler(withSemantics, pointer);
            FocusChangeLambda focusChange = new FocusChangeLambda((byte) 4);
            focusChange.first = state;
            focusChange.second = anchorFocused;
            VarHandle.storeStoreFence();
            Modifier withFocus = FocusEvents.onFocusChanged(withPointer, focusChange);
            BoxPolicy boxPolicy = BoxLayout.policy(UiConstants.alignTopStart, false);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, withFocus);
            UiNode.companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(UiConstants.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiConstants.setMeasurePolicy, boxPolicy);
            NodeUpdater.set(composer, UiConstants.setLocalMap, localMap);
            NodeLambda setKeyHash = UiConstants.setCompositeKeyHash;
            // Here the key hash is written only when inserting or when the remembered value
            // differs from it. Most node builders in this class write it unconditionally.
            if (composer.getInserting() || !MiscUtil.equal(composer.rememberedValue(), hashCode)) {
                NodeUpdater.set(composer, setKeyHash, hashCode);
            }
            NodeUpdater.set(composer, UiConstants.setModifier, materialized);
            // Content's slot sits at bits 16-18. Shifting right by 15 and masking with 0xe moves
            // it to bits 1-3 for the helper that runs content.
            NodeHelpers.contentThenEnd(dirty >> 15 & 0xe, content, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            PermissionSectionLambda restart = new PermissionSectionLambda((byte) 2);
            restart.first = state;
            restart.fourth = anchorFocused;
            restart.third = modifier;
            restart.fifth = content;
            restart.second = changed;
            VarHandle.storeStoreFence();
            restartScope.updateScope(restart);
        }
    }

    /**
     * Accepts a value by type. A state holder is accepted when its equality policy is one of three
     * known policies and its current value is null or is itself accepted. Any other value is
     * accepted when it is an instance of one of the seven bundleSafeTypes.
     */
    public static final boolean isParcelableValue(Object value) {
        if (!(value instanceof SnapshotState)) {
            // Objects that are both a FunctionMarker and Serializable are rejected before the type
            // loop, even though Serializable alone would pass that loop.
            if (value instanceof FunctionMarker && value instanceof Serializable) {
                return false;
            }
            for (int index = 0; index < 7; index++) {
                if (ComposeHelpers.bundleSafeTypes[index].isInstance(value)) {
                    return true;
                }
            }
            return false;
        }
        SnapshotState state = (SnapshotState) value;
        // Policies are compared by identity, so an equivalent policy object that is a different
        // instance leads to false.
        if (state.policy() != UiConstants.structuralEquality && state.policy() != Policies.neverEqual
                && state.policy() != Policies.referentialEquality) {
            return false;
        }
        Object inner = state.getValue();
        if (inner != null) {
            // Recursion unwraps nested states. Example: a state holding a state holding a String
            // gives true, a state holding an unlisted type gives false, and a state holding null
            // gives true.
            return isParcelableValue(inner);
        }
        return true;
    }

    /**
     * Rejects a measurement whose maximum size along the scroll axis is unbounded. A vertical
     * orientation checks maxHeight, any other orientation checks maxWidth, and only the value
     * Integer.MAX_VALUE counts as unbounded.
     */
    public static final void checkInfiniteScrollConstraint(long constraints, Kind orientation) {
        if (orientation == Kind.Vertical) {
            if (ConstraintsUtil.maxHeight(constraints) == Integer.MAX_VALUE) {
                StateErrors.fail("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
                return;
            }
        } else if (ConstraintsUtil.maxWidth(constraints) == Integer.MAX_VALUE) {
            StateErrors.fail("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
            return;
        }
    }

    /**
     * Collects, depth first, the node object of every node group under group. Once a node group is
     * found its descendants are not visited, so nodes nested inside other nodes are not added.
     */
    public static final void collectLeafItems(SlotReader reader, ArrayList out, int group) {
        boolean isNode = reader.isNode(group);
        int[] groups = reader.groups;
        if (isNode) {
            out.add(reader.node(group));
            return;
        }
        // The end index is exclusive. Each group record takes five ints in groups, and the int at
        // offset 3 is used as the stride to the next sibling. Example: group 0 with size 4 and
        // children at 1 (stride 2) and 3 (stride 1) visits 1, jumps to 3, then stops at 4.
        int end = GroupUtil.groupSize(groups, group) + group;
        for (int child = group + 1; child < end; child += groups[child * 5 + 3]) {
            collectLeafItems(reader, out, child);
        }
    }

    /**
     * Concatenates byte arrays in argument order into one new array. Calling it with no arguments
     * gives a zero-length array.
     */
    public static byte[] concatBytes(byte[]... parts) {
        int total = 0;
        for (byte[] part : parts) {
            // The check runs before the addition, so the sum cannot wrap. Example: a running total
            // of 2147483640 and a part of length 20 exceed 2147483647 - 20, so the method fails
            // with 'exceeded size limit' before anything is allocated.
            if (total > Integer.MAX_VALUE - part.length) {
                Throws.illegalArgument("exceeded size limit");
                return null;
            }
            total += part.length;
        }
        // The second pass copies each part at the running offset. The first pass guarantees the
        // result is exactly the summed length, so the copies fill it completely.
        byte[] result = new byte[total];
        int offset = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, result, offset, part.length);
            offset += part.length;
        }
        return result;
    }

    /**
     * Maps a request type to a localised title through a switch table indexed by ordinal. Table
     * values 1 to 9 each pick one string resource, and any other value ends in noWhenBranch.
     */
    public static final String getRequestTypeTitle(Nip55RequestType type, Context context) {
        // getClass() here only dereferences the argument, so a null type or context throws
        // NullPointerException before any lookup.
        type.getClass();
        context.getClass();
        int resId;
        switch (RequestTypeMapping.$SwitchMap$io$privkey$keep$uniffi$Nip55RequestType[type.ordinal()]) {
            case 1:
                resId = 2131689916;
                break;
            case 2:
                resId = 2131689924;
                break;
            case 3:
                resId = 2131689921;
                break;
            case 4:
                resId = 2131689920;
                break;
            case 5:
                resId = 2131689923;
                break;
            case 6:
                resId = 2131689922;
                break;
            case 7:
                resId = 2131689919;
                break;
            case 8:
                resId = 2131689918;
                break;
            case 9:
                resId = 2131689915;
                break;
            default:
                Throws.noWhenBranch();
                return null;
        }
        // context.getString resolves the resource against the context's current configuration; the
        // getClass() call after it rejects a null result.
        String string = context.getString(resId);
        string.getClass();
        return string;
    }

    /**
     * Extracts an event kind from a request. For switch case 2 it reads 'kind' from the JSON
     * content, for cases 5 and 6 it uses the request's own kind, and for every other case it
     * returns null. Any JSON kind outside 0 to 65535 also gives null.
     */
    public static final Integer getEventKind(Nip55Request request) {
        request.getClass();
        Nip55RequestType requestType = request.getRequestType();
        Object fallback = null;
        switch (RequestTypeMapping.$SwitchMap$io$privkey$keep$uniffi$Nip55RequestType[requestType.ordinal()]) {
            case 2:
                {
                    String content = request.getContent();
                    content.getClass();
                    Object result;
                    try {
                        // opt returns null for a missing key, so an absent 'kind' gives null.
                        // Malformed JSON throws, and the catch below turns that into a failure.
                        Object kind = new JSONObject(content).opt("kind");
                        if (kind != null) {
                            if (kind instanceof Integer) {
                                int intValue = ((Number) kind).intValue();
                                // Integers are accepted only in 0 to 65535. Example: 1 returns 1,
                                // while -1 and 70000 return null.
                                result = (Integer) (intValue < 0 || intValue >= 65536 ? null : kind);
                            } else if (kind instanceof Long) {
                                // The narrowing cast runs before the range check, but its result
                                // is used only when the long is in range, so a truncated value
                                // never escapes. Example: 4294967297L would narrow to 1, yet it is
                                // rejected.
                                Integer narrowed = (int) ((Number) kind).longValue();
                                long longValue = ((Number) kind).longValue();
                                if (0L <= longValue && longValue < 65536L) {
                                    result = narrowed;
                                } else {
                                    result = null;
                                }
                            } else if (kind instanceof Number) {
                                long longValue = ((Number) kind).longValue();
                                // Other numbers must be integral: the value survives only if
                                // converting to long and comparing back as a double loses nothing.
                                // Example: 7.0 gives 7; 7.5 fails because 7 != 7.5; NaN fails
                                // because its long value 0 does not equal NaN; 3e20 fails because
                                // longValue saturates to Long.MAX_VALUE.
                                if (longValue == ((Number) kind).doubleValue()) {
                                    result = (int) longValue;
                                    if (0L > longValue || longValue >= 65536L) {
                                        result = null;
                                    }
                                } else {
                                    result = null;
                                }
                            } else {
                                result = null;
                            }
                        } else {
                            result = null;
                        }
                    } catch (Throwable e) {
                        // Any Throwable, not only JSON errors, becomes a failure object, which the
                        // return statement below maps to null.
                        result = ResultKt.createFailure(e);
                    }
                    return (Integer) (!(result instanceof FailureResult) ? result : fallback);
                }
            case 5:
            case 6:
                {
                    // For the two non-JSON cases the request carries its kind directly. A null
                    // kind breaks out of the switch and reaches the final return null.
                    UnsignedKind kind_0hXNFcg = request.getKind_0hXNFcg();
                    if (kind_0hXNFcg != null) {
                        return kind_0hXNFcg.value;
                    }
                    break;
                }
            default:
                break;
        }
        return null;
    }

    /**
     * Binary search over entries sorted by ascending location. It returns the index of an entry
     * whose location equals location, or -(insertionPoint + 1) when none does, so any negative
     * result means the location is absent.
     */
    public static final int binarySearchTagIndex(ArrayList entries, int location) {
        int high = entries.size() - 1;
        int low = 0;
        while (low <= high) {
            // '+' binds tighter than '>>>', so this is (low + high) >>> 1. The unsigned shift
            // keeps the midpoint correct even if the sum passes Integer.MAX_VALUE.
            int mid = low + high >>> 1;
            int comparison = MiscUtil.compare(((PositionEntry) entries.get(mid)).location, location);
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        // Example: locations [10, 20, 30] searching for 25. Mid 1 (20 < 25) sets low to 2, mid 2
        // (30 > 25) sets high to 1, and the loop ends with low 2. The method returns -3, meaning
        // insertion point 2.
        low++;
        return -low;
    }

    /**
     * Builds the filled 24 by 24 copy glyph once, from three closed subpaths, and caches it in
     * copyIcon.
     */
    public static final PathStyle getContentCopyIcon() {
        PathStyle cached = copyIcon;
        if (cached != null) {
            return cached;
        }
        VectorBuilder builder = new VectorBuilder("Filled.ContentCopy", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = VectorDefaults.fillType;
        SolidBrush brush = new SolidBrush(ColorValue.black);
        PathCommands path = new PathCommands();
        // First subpath is the L-shaped back sheet: from (16,1) left to (4,1), a rounded corner to
        // (2,3), down 14 to (2,17), right 2 to (4,17), up to (4,3), right 12 to (16,3), and back
        // to the start.
        path.moveTo(16.0F, 1.0F);
        path.lineTo(4.0F, 1.0F);
        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
        path.verticalLineToRelative(14.0F);
        path.horizontalLineToRelative(2.0F);
        path.lineTo(4.0F, 3.0F);
        path.horizontalLineToRelative(12.0F);
        path.lineTo(16.0F, 1.0F);
        path.close();
        // Second subpath is the outer outline of the front sheet: a rectangle spanning x 6 to 21
        // and y 5 to 23, with each corner rounded by a 2-unit curve, traced leftward along the top
        // first.
        path.moveTo(19.0F, 5.0F);
        path.lineTo(8.0F, 5.0F);
        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
        path.verticalLineToRelative(14.0F);
        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.horizontalLineToRelative(11.0F);
        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.lineTo(21.0F, 7.0F);
        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
        path.close();
        // Third subpath is the inner rectangle x 8 to 19, y 7 to 21. It is traced left along the
        // bottom and up the left side, opposite to the outer outline. Under either even-odd or
        // non-zero filling it stays unpainted, so the front sheet is drawn hollow.
        path.moveTo(19.0F, 21.0F);
        path.lineTo(8.0F, 21.0F);
        path.lineTo(8.0F, 7.0F);
        path.horizontalLineToRelative(11.0F);
        path.verticalLineToRelative(14.0F);
        path.close();
        VectorBuilder.addPath(builder, path.nodes, brush);
        // The assignment stores the built vector before returning it, so the next call takes the
        // cached branch.
        return copyIcon = builder.build();
    }

    /**
     * Reads the platform's emoji consistency set through reflection. It returns an empty set when
     * the class or method is missing, the invocation fails, the result is null, or any element is
     * not an int array.
     */
    public static Set getEmojiConsistencySet() {
        try {
            Object result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", null)
                    .invoke(null, null);
            if (result == null) {
                return Collections.EMPTY_SET;
            }
            Set set = (Set) result;
            Iterator iterator = set.iterator();
            // The loop returns the original set once every element has been seen as an int[]. The
            // first element of any other type ends the loop and falls through to the empty set.
            do {
                if (!iterator.hasNext()) {
                    return set;
                }
            } while (iterator.next() instanceof int[]);
            set = Collections.EMPTY_SET;
            return set;
        } catch (Throwable e) {
            // Catching Throwable covers ClassNotFoundException where the class does not exist, as
            // well as any failure raised by the invoked method.
            return Collections.EMPTY_SET;
        }
    }

    /**
     * Packs the modifier keys into four bits: Alt 1, Ctrl 2, Meta 4, Shift 8. Example: Ctrl and
     * Shift held together give 2 | 8 = 10.
     */
    public static final int getMetaStateMask(KeyEvent event) {
        return (event.isAltPressed() ? 1 : 0) | (event.isCtrlPressed() ? 2 : 0) | (event.isMetaPressed() ? 4 : 0)
                | (event.isShiftPressed() ? 8 : 0);
    }

    /**
     * Returns the element at index wrapped into 0 to size-1, or null when size is 0 or the wrapped
     * index is not valid for the list. size is supplied by the caller and may differ from
     * list.size().
     */
    public static final Object getWrappedElement(CopyOnWriteArrayList list, int index, int size) {
        list.getClass();
        if (size == 0) {
            return null;
        }
        int remainder = index % size;
        // Java's % keeps the sign of the dividend, so a negative remainder is moved into range by
        // adding size. Example: index -1 with size 3 gives remainder -1, then 2; index 7 with size
        // 3 gives 1.
        int wrapped = remainder < 0 ? remainder + size : remainder;
        try {
            return list.get(wrapped);
        } catch (IndexOutOfBoundsException e) {
            // If the list is shorter than the caller's size, the out-of-range index gives null
            // here instead of propagating the exception.
            return null;
        }
    }

    /**
     * Like getRequestTypeTitle but for descriptions. Table values 3, 5 and 7 share one resource,
     * 4, 6 and 8 share another, and 1, 2 and 9 each have their own.
     */
    public static final String getRequestTypeDescription(Nip55RequestType type, Context context) {
        type.getClass();
        context.getClass();
        int resId;
        switch (RequestTypeMapping.$SwitchMap$io$privkey$keep$uniffi$Nip55RequestType[type.ordinal()]) {
            case 1:
                resId = 2131689878;
                break;
            case 2:
                resId = 2131689879;
                break;
            case 3:
            case 5:
            case 7:
                resId = 2131689877;
                break;
            case 4:
            case 6:
            case 8:
                resId = 2131689876;
                break;
            case 9:
                resId = 2131689880;
                break;
            default:
                Throws.noWhenBranch();
                return null;
        }
        String string = context.getString(resId);
        string.getClass();
        return string;
    }

    /**
     * Finds element in a set whose hashes array is sorted and whose keys array runs parallel to
     * it. It returns the matching index, or a negative value: the search's own negative result
     * when no entry has this hash, or ~after when the hash exists but no key with it equals
     * element.
     */
    public static final int indexOfElement(HashedArray set, Object element, int hash) {
        int size = set.size;
        if (size == 0) {
            return -1;
        }
        int found;
        try {
            // An IndexOutOfBoundsException here means size and the hashes array disagree; it is
            // reported as ConcurrentModificationException.
            found = Interactions.binarySearch(size, hash, set.hashes);
        } catch (IndexOutOfBoundsException e) {
            throw new ConcurrentModificationException();
        }
        // The search may land anywhere inside a run of equal hashes, so when the key there differs
        // the run is scanned forward, then backward. Example: hashes [5, 7, 7, 7, 9] with the
        // search landing on 2 checks indexes 3 and then 1; if neither matches, after is 4 and ~4 =
        // -5 is returned.
        if (found >= 0 && !MiscUtil.equal(element, set.keys[found])) {
            int after;
            for (after = found + 1; after < size && set.hashes[after] == hash; after++) {
                if (MiscUtil.equal(element, set.keys[after])) {
                    return after;
                }
            }
            found--;
            for (; found >= 0 && set.hashes[found] == hash; found--) {
                if (MiscUtil.equal(element, set.keys[found])) {
                    return found;
                }
            }
            return ~after;
        }
        return found;
    }

    /**
     * True only when the manufacturer or brand matches the string below, ignoring case, and the
     * upper-cased model is a key in the quirk's model map. A null map value accepts every SDK
     * level; otherwise the current SDK_INT must fall inside that value's range.
     */
    public static boolean isSamsungExtraCroppingDevice() {
        String manufacturer = Build.MANUFACTURER;
        manufacturer.getClass();
        if (!manufacturer.equalsIgnoreCase("Samsung")) {
            String brand = Build.BRAND;
            brand.getClass();
            if (!brand.equalsIgnoreCase("Samsung")) {
                return false;
            }
        }
        LinkedHashMap models = ExtraCroppingQuirk.a;
        String model = Build.MODEL;
        model.getClass();
        Locale locale = Locale.ROOT;
        // Locale.ROOT makes upper-casing independent of the device language, so the same model
        // string converts the same way on every device.
        String upperModel = model.toUpperCase(locale);
        upperModel.getClass();
        if (models.containsKey(upperModel)) {
            String upperModel1 = model.toUpperCase(locale);
            upperModel1.getClass();
            Range range = (Range) models.get(upperModel1);
            // Range.contains is inclusive at both ends. Example: a range of 28 to 30 accepts SDK
            // 30 and rejects SDK 31.
            if (range != null) {
                return range.contains(Integer.valueOf(Build.VERSION.SDK_INT));
            }
            return true;
        }
        return false;
    }

    /**
     * Appends a new element carrying spec to modifier. The spec field is set before the fence, and
     * only then is the element published through then.
     */
    public static final Modifier withTransform(Modifier modifier, BlockSpec spec) {
        BlockElement element = new BlockElement();
        element.spec = spec;
        VarHandle.storeStoreFence();
        return modifier.then(element);
    }

    /**
     * Parses one font-family resource. When both the provider authority and package attributes
     * exist, it returns a provider entry with one or more queries. Otherwise it collects the
     * 'font' children into file entries, and returns null when there are none.
     */
    public static FontFamilyEntry parseFontFamily(XmlResourceParser parser, Resources resources)
            throws IOException, XmlPullParserException {
        while (true) {
            // XmlPullParser event codes: 2 is START_TAG, 3 is END_TAG and 1 is END_DOCUMENT. This
            // loop skips everything before the first start tag and fails if the document ends
            // first.
            int next = parser.next();
            if (next == 2) {
                break;
            }
            if (next == 1) {
                throw new XmlPullParserException("No start tag found");
            }
        }
        parser.require(2, null, "font-family");
        if (parser.getName().equals("font-family")) {
            // Attribute indices follow FontStyleables.family. Defaults when an attribute is
            // absent: certificates resource 0, fetch strategy 1, timeout 500. The typed array is
            // recycled as soon as all values are read.
            TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.family);
            String authority = array.getString(0);
            String providerPackage = array.getString(5);
            String query = array.getString(6);
            String systemFontFamilyName = array.getString(2);
            int certificatesId = array.getResourceId(1, 0);
            int fetchStrategy = array.getInteger(3, 1);
            int fetchTimeout = array.getInteger(4, 500);
            String systemFallback = array.getString(7);
            array.recycle();
            // A provider font needs both the authority and the package; with only one of them the
            // element is treated as a list of font files.
            if (authority != null && providerPackage != null) {
                // The certificates are read once and shared by every query built below.
                List certificates = readCertificates(resources, certificatesId);
                ArrayList queries = new ArrayList<>();
                // Consumes the children of font-family until its end tag. Fallback elements become
                // queries, and any other child element is skipped together with its whole subtree.
                while (parser.next() != 3) {
                    if (parser.getEventType() == 2) {
                        if (parser.getName().equals("fallback")) {
                            TypedArray fallbackArray = resources.obtainAttributes(Xml.asAttributeSet(parser),
                                    FontStyleables.fallback);
                            ProviderQuery providerQuery;
                            try {
                                String fallbackQuery = fallbackArray.getString(0);
                                String fallbackFamily = fallbackArray.getString(1);
                                String fallbackVariation = fallbackArray.getString(2);
                                // A fallback without a query attribute aborts parsing; the finally
                                // block still recycles the typed array.
                                if (fallbackQuery == null) {
                                    throw new XmlPullParserException("query attribute must be set in fallback element");
                                }
                                while (parser.next() != 3) {
                                    skipSubtree(parser);
                                }
                                providerQuery = new ProviderQuery(authority, providerPackage, fallbackQuery, certificates,
                                        fallbackFamily, fallbackVariation);
                            } finally {
                                fallbackArray.recycle();
                            }
                            queries.add(providerQuery);
                        } else {
                            skipSubtree(parser);
                        }
                    }
                }
                // Fallback children take precedence: if any exist, the query attribute on
                // font-family is not used at all.
                if (!queries.isEmpty()) {
                    return new ProviderEntry(queries, fetchStrategy, fetchTimeout, systemFallback);
                }
                // Without fallbacks, the query attribute gives one query. A system font family
                // name adds a second query that shares the same authority, package and
                // certificates.
                if (query != null) {
                    queries.add(new ProviderQuery(authority, providerPackage, query, certificates, null, null));
                    if (systemFontFamilyName != null) {
                        queries.add(new ProviderQuery(authority, providerPackage, systemFontFamilyName, certificates,
                                null, null));
                    }
                    return new ProviderEntry(queries, fetchStrategy, fetchTimeout, systemFallback);
                }
                // With neither fallback children nor a query attribute, the provider declaration
                // is incomplete and parsing fails.
                ArgErrors.fail("The provider font XML requires query attribute or fallback children.");
                return null;
            }
            ArrayList fonts = new ArrayList<>();
            while (parser.next() != 3) {
                if (parser.getEventType() == 2) {
                    if (parser.getName().equals("font")) {
                        TypedArray fontArray = resources.obtainAttributes(Xml.asAttributeSet(parser),
                                FontStyleables.font);
                        // Each font attribute has two possible indices; the higher one is
                        // preferred and the lower one is read when the higher is absent. Weight
                        // defaults to 400, italic is true only when the style value is 1, and the
                        // collection index defaults to 0.
                        int weightIndex = 8;
                        if (!fontArray.hasValue(8)) {
                            weightIndex = 1;
                        }
                        int weight = fontArray.getInt(weightIndex, 400);
                        boolean italic = 1 == fontArray.getInt(fontArray.hasValue(6) ? 6 : 2, 0);
                        int ttcIndexAttr = 9;
                        if (!fontArray.hasValue(9)) {
                            ttcIndexAttr = 3;
                        }
                        String variationSettings = fontArray.getString(fontArray.hasValue(7) ? 7 : 4);
                        int ttcIndex = fontArray.getInt(ttcIndexAttr, 0);
                        int fontAttr;
                        if (fontArray.hasValue(5)) {
                            fontAttr = 5;
                        } else {
                            fontAttr = 0;
                        }
                        int fontResourceId = fontArray.getResourceId(fontAttr, 0);
                        fontArray.getString(fontAttr);
                        fontArray.recycle();
                        // The font element's own children are skipped so that the outer loop
                        // resumes at the next sibling.
                        while (parser.next() != 3) {
                            skipSubtree(parser);
                        }
                        FontFileEntry entry = new FontFileEntry();
                        entry.weight = weight;
                        entry.italic = italic;
                        entry.variationSettings = variationSettings;
                        entry.ttcIndex = ttcIndex;
                        entry.resourceId = fontResourceId;
                        VarHandle.storeStoreFence();
                        fonts.add(entry);
                        continue;
                    }
                    skipSubtree(parser);
                }
            }
            // A local family with no 'font' children gives null rather than an empty entry.
            if (fonts.isEmpty()) {
                return null;
            }
            FontFileEntry[] entries = (FontFileEntry[]) fonts.toArray(new FontFileEntry[0]);
            FontFileEntries result = new FontFileEntries();
            result.entries = entries;
            VarHandle.storeStoreFence();
            return result;
        }
        skipSubtree(parser);
        return null;
    }

    /**
     * Parses event JSON into kind, content, 'p' keys, 'e' references and 't' hashtags. It returns
     * null when the kind is missing or outside 0 to 65535, or when anything throws. Input is
     * bounded: at most 500 tags, 1024 characters per tag value and 10000 characters of content.
     */
    public static final ParsedEvent parseEventTags(String json) {
        json.getClass();
        Object fallback = null;
        Object result;
        try {
            JSONObject object = new JSONObject(json);
            // optInt gives -1 when 'kind' is absent or cannot be converted, and -1 fails the range
            // check like any other negative kind.
            int optInt = object.optInt("kind", -1);
            Integer kind = optInt;
            if (optInt < 0 || optInt >= 65536) {
                kind = null;
            }
            if (kind != null) {
                int kindValue = kind;
                JSONArray tags = object.optJSONArray("tags");
                // A missing or non-array 'tags' entry is treated as an empty tag list.
                if (tags == null) {
                    tags = new JSONArray();
                }
                ArrayList pubkeys = new ArrayList<>();
                ArrayList eventRefs = new ArrayList<>();
                ArrayList hashtags = new ArrayList<>();
                // Tags past the 500th are ignored entirely. Example: with 800 tags, only indexes 0
                // to 499 are read.
                int count = Math.min(tags.length(), 500);
                for (int index = 0; index < count; index++) {
                    JSONArray tag = tags.optJSONArray(index);
                    // A tag needs both a name and a value, so non-array entries and arrays shorter
                    // than two are skipped.
                    if (tag != null && tag.length() >= 2) {
                        String rawValue = tag.optString(1);
                        rawValue.getClass();
                        String tagValue = Strings.take(1024, rawValue);
                        String tagName = tag.optString(0);
                        if (tagName != null) {
                            // A one-character string's hashCode is its character code, so 101, 112
                            // and 116 pre-select 'e', 'p' and 't'. equals then confirms the exact
                            // name, which rejects longer names that happen to share the hash.
                            int hashCode = tagName.hashCode();
                            if (hashCode != 101) {
                                if (hashCode != 112) {
                                    if (hashCode == 116 && tagName.equals("t")) {
                                        StringBuilder builder = new StringBuilder();
                                        // Characters removed: ISO controls, U+2000 to U+200F,
                                        // U+2028 to U+202F, and U+FFF0 to U+FFFF. Example: 'tag',
                                        // U+200B, 'name' becomes 'tagname'. A value made only of
                                        // removed characters ends up empty and is dropped.
                                        for (int charIndex = 0; charIndex < tagValue.length(); charIndex++) {
                                            char charAt = tagValue.charAt(charIndex);
                                            // drop control, formatting and special characters
                                            if (!Character.isISOControl(charAt)
                                                    && ('\u2000' > charAt || charAt >= '\u2010')
                                                    && ('\u2028' > charAt || charAt >= '\u2030')
                                                    && ('\ufff0' > charAt || charAt > '\uffff')) {
                                                ((Appendable) builder).append(charAt);
                                            }
                                        }
                                        String cleaned = builder.toString();
                                        if (cleaned.length() <= 0) {
                                            cleaned = null;
                                        }
                                        if (cleaned != null) {
                                            hashtags.add(cleaned);
                                        }
                                    }
                                } else if (tagName.equals("p") && Keep_mobileKt.isHex64(tagValue)) {
                                    // A 'p' value is kept only when isHex64 accepts it; any other
                                    // value is dropped without a trace.
                                    pubkeys.add(tagValue);
                                }
                            } else if (tagName.equals("e") && Keep_mobileKt.isHex64(tagValue)) {
                                // For 'e' tags the optional third element is the relay. An empty
                                // string becomes null, so each ValuePair holds either a non-empty
                                // relay or null.
                                String relay = tag.optString(2);
                                relay.getClass();
                                if (relay.length() <= 0) {
                                    relay = null;
                                }
                                eventRefs.add(new ValuePair(tagValue, relay));
                            }
                        }
                    }
                }
                String rawContent = object.optString("content", "");
                rawContent.getClass();
                // Content is cut to its first 10000 characters; the default given to optString
                // makes a missing content an empty string.
                String content = Strings.take(10000, rawContent);
                // firstPubkey is the first accepted 'p' value in tag order, or null when none was
                // accepted.
                String firstPubkey = (String) ListUtil.firstOrNull(pubkeys);
                ParsedEvent event = new ParsedEvent();
                result = event;
                event.kind = kindValue;
                event.content = content;
                event.pubkeys = pubkeys;
                event.eventRefs = eventRefs;
                event.hashtags = hashtags;
                event.firstPubkey = firstPubkey;
                VarHandle.storeStoreFence();
            } else {
                result = null;
            }
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // A failure object maps to null, so malformed JSON and an out-of-range kind look the same
        // to the caller: both give null.
        return (ParsedEvent) (!(result instanceof FailureResult) ? result : fallback);
    }

    /**
     * Shows count in a full-width clickable card coloured with the theme's secondaryContainer;
     * onClick is the card's click handler.
     */
    public static final void showCountBadge(int count, Action onClick, Composer composerParam, int changed) {
        // A null onClick throws NullPointerException immediately, before any group is opened.
        onClick.getClass();
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(-668548726);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(count) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier fillWidth = SizeModifiers.fillMaxWidth;
            CardColorSet colors = CardStyles.containerColors(
                    ((ColorPalette) composer.consume(ColorLocals.colorScheme)).secondaryContainer, composer);
            BadgeLambda body = new BadgeLambda((byte) 1);
            body.first = count;
            VarHandle.storeStoreFence();
            // onClick's slot moves from bits 4-6 to bits 1-3 (dirty >> 3 & 0xe) because onClick is
            // the card's first argument.
            ComposeUi.clickableCard(onClick, fillWidth, false, null, colors, null, null,
                    ComposeHelpers3.composableLambda(1465433215, body, composer), composer, dirty >> 3 & 0xe | 0x6000030, 236);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            RequestRowLambda restart = new RequestRowLambda((byte) 1);
            restart.first = count;
            restart.third = onClick;
            restart.second = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Runs one child visibility animation inside a parent transition. visible maps a parent state
     * to a Boolean, and the child transition moves between VisibilityPhase values. Enter and exit
     * specs are accumulated in remembered state, and the content is laid out in a node whose
     * modifier chain carries slide, size, alpha, scale and veil animations. The content leaves
     * composition once the child has fully exited and the dispose flag is true.
     */
    public static final void animateEnterExit(TransitionModel transition, Mapper visible, Modifier modifier,
            EnterSpec enter, ExitSpec exit, Combiner shouldDispose, ComposableLambdaImpl content,
            Composer composerParam, int changed) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(-1310802509);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(transition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(visible) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enter) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(exit) ? 16384 : 8192;
        }
        // Slot 6 (bits 19-21) receives the fixed value 0x180000 instead of a comparison. Bit 19 is
        // therefore always set, and that slot always matches the skip pattern below.
        int flags = ((0x30000 & changed) == 0 ? dirty | (composer.changedInstance(shouldDispose) ? 131072 : 65536)
                : dirty) | 0x180000;
        if ((0xc00000 & changed) == 0) {
            flags |= composer.changedInstance(null) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            flags |= composer.changedInstance(content) ? 67108864 : 33554432;
        }
        // 0x2492493 covers bit 0 and the unchanged bit of nine slots; 38347922 is the same mask
        // without bit 0.
        if (composer.shouldExecute((0x2492493 & flags) != 38347922, flags & 1)) {
            SnapshotValue pendingTarget = transition.pendingTarget;
            SnapshotValue targetState = transition.target;
            TransitionStateHolder stateHolder = transition.stateHolder;
            Object pendingValue = pendingTarget.getValue();
            Object rememberedFlag = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.empty;
            // wasVisible is sticky: it starts false, becomes true once a pending target maps to
            // visible, and is never reset in this method.
            if (rememberedFlag == empty) {
                rememberedFlag = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedFlag);
            }
            MutableState wasVisible = (MutableState) rememberedFlag;
            Object rememberedAction = composer.rememberedValue();
            if (rememberedAction == empty) {
                rememberedAction = new VisibleStateLambda(wasVisible, (byte) 0);
                composer.updateRememberedValue(rememberedAction);
            }
            Action markVisible = (Action) rememberedAction;
            int transitionBits = flags & 0xe;
            int trackFlags = transitionBits | 0x30;
            // transitionBits | 0x30 forwards the transition's slot and gives markVisible's slot
            // fixed bits.
            EnterExitSupport.trackTransition(transition, markVisible, composer, trackFlags);
            // A pending target that maps to visible sets wasVisible before the skip test below
            // reads it.
            if (pendingValue != null && (Boolean) visible.apply(pendingValue)) {
                wasVisible.setValue(Boolean.TRUE);
            }
            // The content is dropped entirely only when every view of the parent says hidden. The
            // target, current and pending states must all map to false, the child must never have
            // been visible or must have settled, and the parent must be neither seeking nor
            // running.
            if (!(Boolean) visible.apply(targetState.getValue()) && !(Boolean) visible.apply(stateHolder.current())
                    && (pendingValue == null || !(Boolean) visible.apply(pendingValue))
                    && (!(Boolean) wasVisible.getValue() || MiscUtil.equal(stateHolder.current(), targetState.getValue()))
                    && !transition.isSeeking() && !transition.isRunning()) {
                composer.startReplaceGroup(-270514673);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-273709037);
                int childBits = trackFlags & 0xe;
                // Decides from the slot bits whether the transition changed. Slot value 4 means
                // changed, so the cached value is replaced. Values 2 and 6 give (bits ^ 6) of 4
                // and 0 and are trusted without asking. Only an uncertain slot (0, which gives 6)
                // or one with bit 3 set asks composer.changed.
                int currentInvalid = (childBits ^ 6) > 4 && composer.changed(transition) || (trackFlags & 6) == 4 ? 1 : 0;
                Object rememberedCurrent = composer.rememberedValue();
                if (currentInvalid != 0 || rememberedCurrent == empty) {
                    rememberedCurrent = stateHolder.current();
                    composer.updateRememberedValue(rememberedCurrent);
                }
                // While seeking, the live current state is used. Otherwise the current state
                // captured when the transition slot last changed is used, so the initial phase
                // stays fixed across recompositions.
                Object initialValue = transition.isSeeking() ? stateHolder.current() : rememberedCurrent;
                composer.startReplaceGroup(2016262395);
                VisibilityPhase initialPhase = targetVisibility(transition, visible, initialValue, composer);
                composer.endReplaceGroup();
                Object targetValue = targetState.getValue();
                composer.startReplaceGroup(2016262395);
                VisibilityPhase targetPhase = targetVisibility(transition, visible, targetValue, composer);
                composer.endReplaceGroup();
                int childFlags = childBits | 0xc00;
                int childCheck = childFlags & 0xe ^ 6;
                int childInvalid = childCheck > 4 && composer.changed(transition) || (childFlags & 6) == 4 ? 1 : 0;
                Object rememberedChild = composer.rememberedValue();
                if (childInvalid != 0 || rememberedChild == empty) {
                    // The child transition starts at the initial phase and is attached to the
                    // parent. Its label appends ' > EnterExitTransition' to the parent's, for
                    // example 'AnimatedVisibility > EnterExitTransition'. It is recreated only
                    // when the transition check says the transition changed.
                    rememberedChild = new TransitionModel(new FixedStateHolder(initialPhase), transition,
                            transition.label + " > EnterExitTransition");
                    composer.updateRememberedValue(rememberedChild);
                }
                TransitionModel child = (TransitionModel) rememberedChild;
                boolean disposeInvalid = (childCheck > 4 && composer.changed(transition) || (childFlags & 6) == 4)
                        | composer.changed(child);
                Object rememberedDispose = composer.rememberedValue();
                if (disposeInvalid || rememberedDispose == empty) {
                    TransitionDisposeLambda dispose = new TransitionDisposeLambda((byte) 8);
                    rememberedDispose = dispose;
                    dispose.first = transition;
                    dispose.second = child;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedDispose);
                }
                // The disposable effect is keyed on the child, so replacing the child runs the
                // previous disposal lambda, which captured both transitions.
                Effects.disposableEffect(child, (Mapper) rememberedDispose, composer);
                // While seeking, the child is driven to the fixed pair of initial and target
                // phases. Otherwise the child gets the new target phase and its seeking flag is
                // cleared.
                if (transition.isSeeking()) {
                    child.seekTo(initialPhase, targetPhase);
                } else {
                    child.updateTarget(targetPhase);
                    child.seekingFlag.setValue(Boolean.FALSE);
                }
                if (!transition.isSeeking()) {
                    composer.startReplaceGroup(782386797);
                    // Mirrors the parent's pending target into the child as a phase, or as null
                    // when the parent has none.
                    Object parentPending = transition.pendingTarget.getValue();
                    VisibilityPhase pendingPhase;
                    if (parentPending == null) {
                        composer.startReplaceGroup(782437481);
                        composer.endReplaceGroup();
                        pendingPhase = null;
                    } else {
                        composer.startReplaceGroup(782437482);
                        composer.startReplaceGroup(2016262395);
                        pendingPhase = targetVisibility(transition, visible, parentPending, composer);
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                    }
                    TransitionStateHolder childHolder = child.stateHolder;
                    SnapshotValue childTarget = child.target;
                    SnapshotValue childPending = child.pendingTarget;
                    Object previousPending = childPending.getValue();
                    // A reset is needed when the child had a pending phase, the parent no longer
                    // has one, and the child's target already equals its current state.
                    int resetNeeded = previousPending != null && pendingPhase == null
                            && MiscUtil.equal(childTarget.getValue(), childHolder.current()) ? 1 : 0;
                    childPending.setValue(pendingPhase);
                    if (resetNeeded != 0) {
                        // On reset, the child segment runs from the old pending phase to the
                        // target and the current state becomes the old pending phase. Playback
                        // starts if playTime holds Long.MIN_VALUE, and each animation's progress
                        // is set to -2.
                        SegmentValue segment = new SegmentValue(previousPending, childTarget.getValue());
                        child.segment.setValue(segment);
                        childHolder.setCurrent(previousPending);
                        if (child.playTime.longValue() == Long.MIN_VALUE) {
                            child.setPlaying(true);
                        }
                        StateList animations = child.animations;
                        int size = animations.size();
                        for (int index = 0; index < size; index++) {
                            ((TransitionAnimation) animations.get(index)).progress.setFloat(-2.0F);
                        }
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(782538635);
                    composer.endReplaceGroup();
                }
                boolean childChanged = composer.changed(child);
                Object rememberedEnter = composer.rememberedValue();
                // enterState is recreated whenever the child changes, starting from the caller's
                // enter spec.
                if (childChanged || rememberedEnter == empty) {
                    rememberedEnter = StateFactory.mutableStateOf(enter);
                    composer.updateRememberedValue(rememberedEnter);
                }
                MutableState enterState = (MutableState) rememberedEnter;
                TransitionStateHolder childHolder = child.stateHolder;
                SnapshotValue childTarget = child.target;
                // Once the child has settled at Visible, the accumulated enter is replaced: by
                // enter while seeking, by EnterSpec.none otherwise. While the child is heading
                // anywhere but PostExit, enter is merged into the stored value with plus.
                if (childHolder.current() == childTarget.getValue() && child.stateHolder.current() == VisibilityPhase.Visible) {
                    if (child.isSeeking()) {
                        enterState.setValue(enter);
                    } else {
                        enterState.setValue(EnterSpec.none);
                    }
                } else if (childTarget.getValue() != VisibilityPhase.PostExit) {
                    enterState.setValue(((EnterSpec) enterState.getValue()).plus(enter));
                }
                EnterSpec currentEnter = (EnterSpec) enterState.getValue();
                SnapshotValue exitTarget = child.target;
                TransitionStateHolder exitHolder = child.stateHolder;
                boolean childChanged1 = composer.changed(child);
                Object rememberedExit = composer.rememberedValue();
                if (childChanged1 || rememberedExit == empty) {
                    rememberedExit = StateFactory.mutableStateOf(exit);
                    composer.updateRememberedValue(rememberedExit);
                }
                MutableState exitState = (MutableState) rememberedExit;
                // When the child has settled at Visible, the exit spec resets to exit while
                // seeking or to ExitSpec.none otherwise. When the target is not Visible, the
                // stored spec is rebuilt and exit is merged into it.
                if (exitHolder.current() == exitTarget.getValue() && exitHolder.current() == VisibilityPhase.Visible) {
                    composer.startReplaceGroup(-505142498);
                    composer.endReplaceGroup();
                    if (child.isSeeking()) {
                        exitState.setValue(exit);
                    } else {
                        exitState.setValue(ExitSpec.none);
                    }
                } else if (exitTarget.getValue() != VisibilityPhase.Visible) {
                    composer.startReplaceGroup(-504838512);
                    FadeSpec currentFade = ((ExitSpec) exitState.getValue()).parts.fade;
                    FadeSpec fade;
                    if (currentFade != null) {
                        AnimSpec fadeSpec = currentFade.spec;
                        // The stored fade and scale parts keep their animation specs and scale
                        // origin, but their value becomes 1.0. A part that is missing stays null.
                        fade = new FadeSpec(1.0F, fadeSpec);
                    } else {
                        fade = null;
                    }
                    ScaleSpec currentScale = ((ExitSpec) exitState.getValue()).parts.scale;
                    ScaleSpec scale;
                    if (currentScale != null) {
                        long origin = currentScale.origin;
                        AnimSpec scaleSpec = currentScale.spec;
                        scale = new ScaleSpec(1.0F, origin, scaleSpec);
                    } else {
                        scale = null;
                    }
                    TransitionParts unusedParts = ((ExitSpec) exitState.getValue()).parts;
                    composer.startReplaceGroup(-504119809);
                    composer.endReplaceGroup();
                    SizeChangeSpec currentSize = ((ExitSpec) exitState.getValue()).parts.sizeChange;
                    SizeChangeSpec sizeChange;
                    if (currentSize == null) {
                        composer.startReplaceGroup(-504024174);
                        composer.endReplaceGroup();
                        sizeChange = null;
                    } else {
                        composer.startReplaceGroup(-708995505);
                        Object rememberedShrink = composer.rememberedValue();
                        if (rememberedShrink == empty) {
                            // Size changes in the rebuilt exit spec use the shrinkTowards mapper,
                            // remembered once, together with the stored alignment and size spec.
                            rememberedShrink = StandardLambdas.shrinkTowards;
                            composer.updateRememberedValue(rememberedShrink);
                        }
                        Mapper shrink = (Mapper) rememberedShrink;
                        AlignValue alignment = currentSize.alignment;
                        SizeAnimSpec sizeSpec = currentSize.spec;
                        sizeChange = new SizeChangeSpec(alignment, shrink, sizeSpec);
                        composer.endReplaceGroup();
                    }
                    TransitionParts unusedParts1 = ((ExitSpec) exitState.getValue()).parts;
                    // The rebuilt parts hold fade, size change and scale; exit is then merged onto
                    // them with plus.
                    TransitionParts parts = new TransitionParts(fade, sizeChange, scale, null, 96);
                    exitState.setValue(new ExitSpec(parts).plus(exit));
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-503833306);
                    composer.endReplaceGroup();
                }
                ExitSpec currentExit = (ExitSpec) exitState.getValue();
                MutableState disposeState = StateFactory.rememberUpdated(shouldDispose, composer);
                // shouldDispose is called with the child's current and target phases. Its answer
                // seeds disposeFlag, but only on the first composition.
                Object shouldDisposeNow = shouldDispose.apply(exitHolder.current(), exitTarget.getValue());
                boolean effectInvalid = composer.changed(child) | composer.changed(disposeState);
                Object rememberedEffect = composer.rememberedValue();
                if (effectInvalid || rememberedEffect == empty) {
                    rememberedEffect = new TransitionEffect(child, disposeState, null, (byte) 8);
                    composer.updateRememberedValue(rememberedEffect);
                }
                Combiner effect = (Combiner) rememberedEffect;
                Object rememberedDisposeFlag = composer.rememberedValue();
                if (rememberedDisposeFlag == empty) {
                    rememberedDisposeFlag = StateFactory.mutableStateOf(shouldDisposeNow);
                    composer.updateRememberedValue(rememberedDisposeFlag);
                }
                MutableState disposeFlag = (MutableState) rememberedDisposeFlag;
                boolean effectChanged = composer.changedInstance(effect);
                Object rememberedProducer = composer.rememberedValue();
                if (effectChanged || rememberedProducer == empty) {
                    // The producer is rebuilt when the effect instance changes, and it is launched
                    // with Unit as its key.
                    rememberedProducer = new ProduceLambda(effect, disposeFlag, null, (byte) 0);
                    composer.updateRememberedValue(rememberedProducer);
                }
                Effects.launchedEffect(composer, (Combiner) rememberedProducer, Unit.INSTANCE);
                Object currentPhase = exitHolder.current();
                VisibilityPhase postExit = VisibilityPhase.PostExit;
                // Content is removed only when the child is at PostExit, targets PostExit, and
                // disposeFlag holds true. In every other case the node below is composed.
                if (currentPhase == postExit && exitTarget.getValue() == postExit && (Boolean) disposeFlag.getValue()) {
                    composer.startReplaceGroup(-270520625);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-272022668);
                    // The scope is replaced only when the transition slot reads changed (4). A new
                    // scope starts with a target size of zero and fresh layer properties.
                    int scopeInvalid = transitionBits == 4 ? 1 : 0;
                    Object rememberedScope = composer.rememberedValue();
                    if (scopeInvalid != 0 || rememberedScope == empty) {
                        VisibilityScope newScope = new VisibilityScope();
                        rememberedScope = newScope;
                        newScope.targetSize = StateFactory.mutableStateOf(IntSizeBox.box(0L));
                        newScope.layer = new LayerProps();
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedScope);
                    }
                    VisibilityScope visibilityScope = (VisibilityScope) rememberedScope;
                    visibilityScope.layer.getClass();
                    LayerProps layer = visibilityScope.layer;
                    Object rememberedEnabled = composer.rememberedValue();
                    if (rememberedEnabled == empty) {
                        rememberedEnabled = TransformDefaults.alwaysEnabled;
                        composer.updateRememberedValue(rememberedEnabled);
                    }
                    Action isEnabled = (Action) rememberedEnabled;
                    composer.startReplaceGroup(-1491182875);
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1491180092);
                    composer.endReplaceGroup();
                    // If the scope has no layer, a layer remembered against the child is used
                    // instead, so layer is never null below this point.
                    if (layer == null) {
                        composer.startReplaceGroup(-968938819);
                        boolean childChanged2 = composer.changed(child);
                        Object rememberedLayer = composer.rememberedValue();
                        if (childChanged2 || rememberedLayer == empty) {
                            rememberedLayer = new LayerProps();
                            composer.updateRememberedValue(rememberedLayer);
                        }
                        layer = (LayerProps) rememberedLayer;
                    } else {
                        composer.startReplaceGroup(-31257052);
                    }
                    composer.endReplaceGroup();
                    // The layer is marked active while the child has a pending target.
                    layer.setActive(child.pendingTarget.getValue() != null);
                    boolean layerChanged = composer.changedInstance(layer);
                    Object rememberedLayerAction = composer.rememberedValue();
                    if (layerChanged || rememberedLayerAction == empty) {
                        rememberedLayerAction = new LayerLambda(layer, (byte) 1);
                        composer.updateRememberedValue(rememberedLayerAction);
                    }
                    EnterExitSupport.trackTransition(child, (Action) rememberedLayerAction, composer, 0);
                    TransitionParts enterParts = currentEnter.parts;
                    TransitionParts exitParts = currentExit.parts;
                    // noScrim, noOffset and hasSizeChange decide which optional animations are
                    // created below. Each one lives in its own replace group, with separate keys
                    // for the created and absent cases, so toggling one does not shift the slots
                    // of the others.
                    boolean noScrim = ColorUtil.same(layer.scrimColor, ColorValue.unspecified);
                    SizeChangeSpec enterSize = enterParts.sizeChange;
                    boolean noOffset = Offsets.same(layer.offset, 0L);
                    boolean hasSizeChange;
                    // hasSizeChange is true when either the enter or the exit spec has a
                    // size-change part; it enables both the size animation and the interruption
                    // offset animation.
                    if (enterSize == null && exitParts.sizeChange == null) {
                        hasSizeChange = false;
                    } else {
                        hasSizeChange = true;
                    }
                    DeferredAnim slideAnim;
                    if (!noOffset) {
                        composer.startReplaceGroup(1018653691);
                        VectorConverter offsetConverter = Converters.intOffset;
                        // Each animation label is a string remembered in the slot table, so later
                        // compositions read the same literal back from its position.
                        Object label = composer.rememberedValue();
                        if (label == empty) {
                            label = "Built-in slide";
                            composer.updateRememberedValue("Built-in slide");
                        }
                        slideAnim = Effects.deferredAnimation(child, offsetConverter, (String) label, composer, 384, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1018759494);
                        composer.endReplaceGroup();
                        slideAnim = null;
                    }
                    DeferredAnim sizeAnim;
                    if (hasSizeChange) {
                        composer.startReplaceGroup(1018851285);
                        VectorConverter sizeConverter = Converters.intSize;
                        Object label = composer.rememberedValue();
                        if (label == empty) {
                            label = "Built-in shrink/expand";
                            composer.updateRememberedValue("Built-in shrink/expand");
                        }
                        sizeAnim = Effects.deferredAnimation(child, sizeConverter, (String) label, composer, 384, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1018962109);
                        composer.endReplaceGroup();
                        sizeAnim = null;
                    }
                    DeferredAnim offsetAnim;
                    if (hasSizeChange) {
                        composer.startReplaceGroup(1019035735);
                        VectorConverter offsetConverter = Converters.intOffset;
                        Object label = composer.rememberedValue();
                        if (label == empty) {
                            label = "Built-in InterruptionHandlingOffset";
                            composer.updateRememberedValue("Built-in InterruptionHandlingOffset");
                        }
                        offsetAnim = Effects.deferredAnimation(child, offsetConverter, (String) label, composer, 384, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1019206141);
                        composer.endReplaceGroup();
                        offsetAnim = null;
                    }
                    boolean noSizeChange = !hasSizeChange;
                    ColorSpaceRef colorSpace = ColorSpaces.defaultSpace;
                    Modifier veilModifier = EmptyModifier.INSTANCE;
                    Modifier root;
                    // A veil is built only when the layer's scrim colour is specified. Otherwise
                    // veilModifier stays the empty modifier; root takes that empty modifier in
                    // both branches.
                    if (!noScrim) {
                        composer.startReplaceGroup(1019733235);
                        VectorConverter colorConverter = Converters.create(StandardLambdas.toVector,
                                new FromVectorLambda(colorSpace, (byte) 2));
                        Object label = composer.rememberedValue();
                        if (label == empty) {
                            label = "Built-in veil";
                            composer.updateRememberedValue("Built-in veil");
                        }
                        String veilLabel = (String) label;
                        root = veilModifier;
                        DeferredAnim veilAnim = Effects.deferredAnimation(child, colorConverter, veilLabel, composer, 384, 0);
                        VeilModifier veil = new VeilModifier();
                        veilModifier = veil;
                        veil.transition = child;
                        veil.animation = veilAnim;
                        veil.enter = currentEnter;
                        veil.exit = currentExit;
                        veil.layer = layer;
                        VarHandle.storeStoreFence();
                        composer.endReplaceGroup();
                    } else {
                        root = veilModifier;
                        composer.startReplaceGroup(1020031362);
                        composer.endReplaceGroup();
                    }
                    // Alpha is animated when either spec fades or the layer's alpha differs from
                    // 1.0. Scale follows the same rule, and a transform-origin animation is added
                    // whenever scale is animated.
                    int hasAlpha = enterParts.fade == null && exitParts.fade == null && layer.alpha == 1.0F ? 0 : 1;
                    int hasScale;
                    if (enterParts.scale == null && exitParts.scale == null && layer.scale == 1.0F) {
                        hasScale = 0;
                    } else {
                        hasScale = 1;
                    }
                    DeferredAnim alphaAnim;
                    if (hasAlpha != 0) {
                        composer.startReplaceGroup(-1511865571);
                        VectorConverter floatConverter = Converters.floatConverter;
                        Object label = composer.rememberedValue();
                        if (label == empty) {
                            label = "Built-in alpha";
                            composer.updateRememberedValue("Built-in alpha");
                        }
                        alphaAnim = Effects.deferredAnimation(child, floatConverter, (String) label, composer, 384, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1511696126);
                        composer.endReplaceGroup();
                        alphaAnim = null;
                    }
                    DeferredAnim scaleAnim;
                    if (hasScale != 0) {
                        composer.startReplaceGroup(-1511628483);
                        VectorConverter floatConverter = Converters.floatConverter;
                        Object label = composer.rememberedValue();
                        if (label == empty) {
                            label = "Built-in scale";
                            composer.updateRememberedValue("Built-in scale");
                        }
                        scaleAnim = Effects.deferredAnimation(child, floatConverter, (String) label, composer, 384, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1511459038);
                        composer.endReplaceGroup();
                        scaleAnim = null;
                    }
                    DeferredAnim originAnim;
                    if (hasScale != 0) {
                        composer.startReplaceGroup(-1511381382);
                        originAnim = Effects.deferredAnimation(child, EnterExitSupport.originConverter,
                                "TransformOriginInterruptionHandling", composer, 384, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1511209054);
                        composer.endReplaceGroup();
                        originAnim = null;
                    }
                    // The graphics block is rebuilt when any of its animation objects, either
                    // spec, the layer or the child changes.
                    boolean blockInvalid = composer.changedInstance(alphaAnim) | composer.changed(currentEnter)
                            | composer.changed(currentExit) | composer.changedInstance(layer)
                            | composer.changedInstance(scaleAnim) | composer.changed(child)
                            | composer.changedInstance(originAnim);
                    Object rememberedBlock = composer.rememberedValue();
                    if (blockInvalid || rememberedBlock == empty) {
                        GraphicsBlock block = new GraphicsBlock();
                        rememberedBlock = block;
                        block.alphaAnim = alphaAnim;
                        block.layer = layer;
                        block.scaleAnim = scaleAnim;
                        block.transition = child;
                        block.enter = currentEnter;
                        block.exit = currentExit;
                        block.originAnim = originAnim;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedBlock);
                    }
                    GraphicsBlock graphicsBlock = (GraphicsBlock) rememberedBlock;
                    boolean layerChanged1 = composer.changedInstance(layer);
                    Object rememberedActive = composer.rememberedValue();
                    if (layerChanged1 || rememberedActive == empty) {
                        rememberedActive = new LayerLambda(layer, (byte) 0);
                        composer.updateRememberedValue(rememberedActive);
                    }
                    Action activeAction = (Action) rememberedActive;
                    ActiveModifier activeModifier = new ActiveModifier();
                    activeModifier.activeState = DerivedState.of(activeAction);
                    VarHandle.storeStoreFence();
                    // root is the empty modifier, so then(root) adds nothing; the active modifier
                    // comes first in the chain.
                    Modifier withActive = activeModifier.then(root);
                    // The placement lambda depends only on whether there is no size change and on
                    // the enabled action.
                    boolean placeInvalid = composer.changed(noSizeChange) | composer.changed(isEnabled);
                    Object rememberedPlace = composer.rememberedValue();
                    if (placeInvalid || rememberedPlace == empty) {
                        rememberedPlace = new PlaceLambda(noSizeChange, isEnabled);
                        composer.updateRememberedValue(rememberedPlace);
                    }
                    Modifier withLayout = withActive.then(LayoutModifiers.layout(root, (Mapper) rememberedPlace));
                    EnterExitModifier enterExitModifier = new EnterExitModifier();
                    enterExitModifier.transition = child;
                    enterExitModifier.sizeAnim = sizeAnim;
                    enterExitModifier.offsetAnim = offsetAnim;
                    enterExitModifier.slideAnim = slideAnim;
                    enterExitModifier.enter = currentEnter;
                    enterExitModifier.exit = currentExit;
                    enterExitModifier.layer = layer;
                    enterExitModifier.isEnabled = isEnabled;
                    enterExitModifier.graphicsBlock = graphicsBlock;
                    VarHandle.storeStoreFence();
                    // Chain order is: active modifier, layout, the enter/exit modifier, then the
                    // veil. The caller's modifier is placed in front of all of them below.
                    Modifier withEnterExit = withLayout.then(enterExitModifier).then(veilModifier);
                    composer.startReplaceGroup(-1255657861);
                    composer.endReplaceGroup();
                    Modifier finalModifier = modifier.then(withEnterExit.then(root));
                    Object rememberedPolicy = composer.rememberedValue();
                    // The measure policy is created once and holds the visibility scope for the
                    // lifetime of this slot.
                    if (rememberedPolicy == empty) {
                        VisibilityMeasurePolicy policy = new VisibilityMeasurePolicy();
                        rememberedPolicy = policy;
                        policy.scope = visibilityScope;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedPolicy);
                    }
                    VisibilityMeasurePolicy measurePolicy = (VisibilityMeasurePolicy) rememberedPolicy;
                    int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, finalModifier);
                    UiNode.companion.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(UiConstants.constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, UiConstants.setMeasurePolicy, measurePolicy);
                    NodeUpdater.set(composer, UiConstants.setLocalMap, localMap);
                    Updater.setKeyHash(composer, hashCode);
                    Updater.reconcile(composer);
                    NodeUpdater.set(composer, UiConstants.setModifier, materialized);
                    // content's slot is bits 25-27. Shifting right by 21 and masking with 0x70
                    // places it at bits 4-6, the second slot, after the visibility scope passed as
                    // the first argument.
                    content.invoke(visibilityScope, composer, flags >> 21 & 0x70);
                    composer.endNode();
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new EnterExitRestart(transition, visible, modifier, enter, exit, shouldDispose, content, changed));
        }
    }

    /**
     * Adds an integer pair to a float pair, each packed into a long with x in the high 32 bits and
     * y in the low 32 bits. Example: packed (1.5, 2.0) plus offset (3, -1) gives (4.5, 1.0).
     */
    public static final long addPackedFloats(long packed, long offset) {
        float x = Float.intBitsToFloat((int) (packed >> 32)) + (int) (offset >> 32);
        // The low half is read as a signed int, so a low word of 0xFFFFFFFF adds -1.
        float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) + (int) (offset & 0xffffffffL);
        // Masking y's bits with 0xffffffffL stops sign extension from overwriting x in the high
        // half.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * Creates a Boolean transition labelled 'AnimatedVisibility' from visible. It then hands that
     * transition, with a remembered identity mapper, to showPermissionPicker.
     */
    public static final void animatedVisibility(boolean visible, Modifier modifier, EnterSpec enter, ExitSpec exit,
            String label, ComposableLambdaImpl content, Composer composerParam, int changed, int defaults) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(-1448730565);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults means modifier was omitted. It becomes Modifier only inside the
        // executed branch.
        int modifierDefault = defaults & 2;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            actualModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            actualModifier = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(enter) ? 256 : 128;
        }
        // Slot 4 (label, bits 13-15) is given the fixed bits 0x6000, so label never counts as
        // changed.
        int flags = ((changed & 0xc00) == 0 ? dirty | (composer.changed(exit) ? 2048 : 1024) : dirty) | 0x6000;
        if ((0x30000 & changed) == 0) {
            flags |= composer.changedInstance(content) ? 131072 : 65536;
        }
        String actualLabel;
        if (composer.shouldExecute((0x12493 & flags) != 74898, flags & 1)) {
            if (modifierDefault != 0) {
                actualModifier = EmptyModifier.INSTANCE;
            }
            TransitionModel transition = Effects.updateTransition(visible, "AnimatedVisibility", composer,
                    flags & 0xe | flags >> 9 & 0x70, 0);
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerDefaults.empty) {
                remembered = StandardLambdas.identity;
                composer.updateRememberedValue(remembered);
            }
            Mapper identity = (Mapper) remembered;
            int shifted = flags << 3;
            // flags << 3 moves every caller slot up by one to match the callee's order, in which
            // the transition occupies slot 0. Modifier goes to slot 2 (0x380), enter to 3, exit to
            // 4 and content to 6, while 0x30 gives the identity mapper in slot 1 fixed bits.
            showPermissionPicker(transition, identity, actualModifier, enter, exit, content, composer,
                    shifted & 0x380 | 0x30 | shifted & 0x1c00 | 0xe000 & shifted | shifted & 0x380000);
            actualLabel = "AnimatedVisibility";
        } else {
            composer.skipToGroupEnd();
            // When the body is skipped, the caller's label is kept for the restart. When it runs,
            // the restart stores 'AnimatedVisibility', the label actually used.
            actualLabel = label;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AnimatedVisibilityRestart(visible, actualModifier, enter, exit, actualLabel, content,
                    changed, defaults));
        }
    }

    /**
     * Reads Base64 strings from an array resource. A plain string array yields one list. An array
     * whose first item has type 1, the reference type, is treated as a list of string-array
     * references, each yielding its own list. The result is a list of lists of decoded byte
     * arrays.
     */
    public static List readCertificates(Resources resources, int arrayId) {
        if (arrayId == 0) {
            return Collections.EMPTY_LIST;
        }
        TypedArray array = resources.obtainTypedArray(arrayId);
        ArrayList result;
        try {
            // An empty typed array returns the empty list; the finally block still recycles it.
            if (array.length() == 0) {
                return Collections.EMPTY_LIST;
            }
            result = new ArrayList<>();
            if (array.getType(0) == 1) {
                for (int index = 0; index < array.length(); index++) {
                    int resourceId = array.getResourceId(index, 0);
                    // Reference entries that resolve to 0 are skipped, so the outer list can be
                    // shorter than the array.
                    if (resourceId != 0) {
                        String[] stringArray = resources.getStringArray(resourceId);
                        ArrayList decoded = new ArrayList<>();
                        for (String encoded : stringArray) {
                            // Flag 0 is Base64.DEFAULT. A malformed string throws
                            // IllegalArgumentException out of this method, after the array has
                            // been recycled.
                            decoded.add(Base64.decode(encoded, 0));
                        }
                        result.add(decoded);
                    }
                }
            } else {
                String[] stringArray = resources.getStringArray(arrayId);
                ArrayList decoded = new ArrayList<>();
                for (String encoded : stringArray) {
                    decoded.add(Base64.decode(encoded, 0));
                }
                result.add(decoded);
            }
        } finally {
            array.recycle();
        }
        return result;
    }

    /**
     * Applies a layout modifier built from visible and transition to modifier, then delegates to
     * animateEnterExit with the default disposal check.
     */
    public static final void showPermissionPicker(TransitionModel transition, Mapper visible, Modifier modifier,
            EnterSpec enter, ExitSpec exit, ComposableLambdaImpl content, Composer composerParam, int changed) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(-497872534);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(transition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(visible) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enter) ? 2048 : 1024;
        }
        int flags = ((changed & 0x6000) == 0 ? dirty | (composer.changed(exit) ? 16384 : 8192) : dirty) | 0x30000;
        if ((0x180000 & changed) == 0) {
            flags |= composer.changedInstance(content) ? 1048576 : 524288;
        }
        int zero = 0;
        if (composer.shouldExecute((0x92493 & flags) != 599186, flags & 1)) {
            int visibleBits = flags & 0x70;
            int transitionBits = flags & 0xe;
            // The layout lambda is rebuilt when the visible slot reads 32 or the transition slot
            // reads 4, that is, when either argument is known to have changed.
            int invalid = (visibleBits == 32 ? 1 : 0) | (transitionBits == 4 ? 1 : zero);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.empty;
            if (invalid != 0 || remembered == empty) {
                remembered = new ExitLayoutLambda(visible, transition);
                composer.updateRememberedValue(remembered);
            }
            Modifier layoutModifier = MenuAndLayout.layout(modifier, (TriConsumer) remembered);
            Object rememberedDisposal = composer.rememberedValue();
            if (rememberedDisposal == empty) {
                rememberedDisposal = TransitionDefaults.defaultDisposal;
                composer.updateRememberedValue(rememberedDisposal);
            }
            Combiner shouldDispose = (Combiner) rememberedDisposal;
            int shifted = flags << 6;
            // shifted = flags << 6 moves caller slot 5 (fixed, bits 16-18) to callee slot 7, and
            // content from slot 6 to slot 8. 0x30000 gives shouldDispose in slot 5 fixed bits.
            // Transition, visible, enter and exit keep their positions, and the new layout
            // modifier's slot is left at zero.
            animateEnterExit(transition, visible, layoutModifier, enter, exit, shouldDispose, content, composer,
                    transitionBits | 0x30000 | visibleBits | flags & 0x1c00 | 0xe000 & flags | 0x1c00000 & shifted
                            | shifted & 0xe000000);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new EnterExitTransitionRestart(transition, visible, modifier, enter, exit, content, changed));
        }
    }

    /**
     * Returns the app name and icon for packageName as they currently stand in two remembered
     * states. Both states start as null and are handed to an AppInfoLoader launched as an effect
     * keyed on packageName. Early calls therefore return null fields.
     */
    public static final AppLabel rememberTextPair(String packageName, Composer composerParam, int changed) {
        LocalKey contextKey = AndroidLocals.context;
        Composer composer = (Composer) composerParam;
        Context context = (Context) composer.consume(contextKey);
        int check = changed & 0xe ^ 6;
        boolean no = false;
        // Same slot test as in animateEnterExit: slot value 4 forces a reset, 2 and 6 are trusted,
        // and anything else asks composer.changed. A new package name therefore replaces both
        // states with fresh nulls.
        int nameInvalid = check > 4 && composer.changed(packageName) || (changed & 6) == 4 ? 1 : 0;
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = ComposerDefaults.empty;
        if (nameInvalid != 0 || remembered == empty) {
            remembered = StateFactory.mutableStateOf(null);
            composer.updateRememberedValue(remembered);
        }
        ReadableValue nameState = (MutableState) remembered;
        int iconInvalid = check > 4 && composer.changed(packageName) || (changed & 6) == 4 ? 1 : 0;
        Object rememberedIcon = composer.rememberedValue();
        if (iconInvalid != 0 || rememberedIcon == empty) {
            rememberedIcon = StateFactory.mutableStateOf(null);
            composer.updateRememberedValue(rememberedIcon);
        }
        ReadableValue iconState = (MutableState) rememberedIcon;
        boolean loaderInvalid = (check > 4 && composer.changed(packageName) || (changed & 6) == 4 ? true : no)
                | composer.changedInstance(context) | composer.changed(nameState) | composer.changed(iconState);
        Object rememberedLoader = composer.rememberedValue();
        if (loaderInvalid || rememberedLoader == empty) {
            AppInfoLoader loader = new AppInfoLoader(packageName, context, nameState, iconState, null, (byte) 15);
            composer.updateRememberedValue(loader);
            rememberedLoader = loader;
        }
        Effects.launchedEffect(composer, (Combiner) rememberedLoader, packageName);
        String name = (String) nameState.getValue();
        Drawable icon = (Drawable) iconState.getValue();
        // A new AppLabel is created on every call; only the values inside it come from the
        // remembered states.
        AppLabel label = new AppLabel();
        label.name = name;
        label.icon = icon;
        VarHandle.storeStoreFence();
        return label;
    }

    /**
     * Shows a progress indicator while loading. Otherwise it shows a full-width row with 16dp gaps
     * holding an outlined deny button and a filled approve button, each given weight 1 so they
     * share the width equally.
     */
    public static final void showPermissionCardInner(String approveLabel, boolean loading, Action onDeny,
            Action onApprove, Composer composerParam, int changed) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(2083784867);
        int dirty = changed | (composer.changed(approveLabel) ? 4 : 2) | (composer.changed(loading) ? 32 : 16)
                | (composer.changedInstance(onDeny) ? 256 : 128) | (composer.changedInstance(onApprove) ? 2048 : 1024);
        // 0x493 with 1170 (0x492): the body may be skipped only when all four slots read
        // unchanged.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (loading) {
                composer.startReplaceGroup(-1422178412);
                Progress.circular(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1422114521);
                Modifier fillWidth = SizeModifiers.fillMaxWidth;
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(16.0F), UiConstants.top,
                        composer, 6);
                int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier modifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
                UiNode.companion.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(UiConstants.constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, UiConstants.setMeasurePolicy, rowPolicy);
                NodeUpdater.set(composer, UiConstants.setLocalMap, localMap);
                Integer keyHash = hashCode;
                NodeUpdater.set(composer, UiConstants.setCompositeKeyHash, keyHash);
                Updater.reconcile(composer);
                // The row's modifier is handed to weightedModifier together with the setModifier
                // updater instead of being set directly here. onDeny's slot moves from bits 7-9 to
                // bits 1-3.
                Buttons.outlined(onDeny, ComposeShortcuts.weightedModifier(composer, modifier, UiConstants.setModifier,
                        1.0F, true), false, null, null, null, null, LocalProviders.defaultContent, composer,
                        dirty >> 6 & 0xe | 0x30000000, 508);
                WeightModifier weight = new WeightModifier(1.0F, true);
                TextContentLambda label = new TextContentLambda((byte) 2);
                label.first = approveLabel;
                VarHandle.storeStoreFence();
                Buttons.filled(onApprove, weight, false, null, null, null, null, null,
                        ComposeHelpers3.composableLambda(1292633771, label, composer), composer,
                        dirty >> 9 & 0xe | 0x30000000, 508);
                composer.endNode();
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            ButtonRowLambda restart = new ButtonRowLambda((byte) 5);
            restart.second = approveLabel;
            restart.first = loading;
            restart.third = onDeny;
            restart.fourth = onApprove;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Replaces the slot at index with the empty marker, then fails when its previous content was
     * not expected by identity. The slot is cleared even when the check fails.
     */
    public static final void clearSlot(SlotWriterRef writer, int index, Object expected) {
        int dataIndex = writer.dataIndex(index);
        Object[] slots = writer.slots;
        Object previous = slots[dataIndex];
        slots[dataIndex] = ComposerDefaults.empty;
        if (expected == previous) {
            return;
        }
        ComposeErrors.fail("Slot table is out of sync (expected " + expected + ", got " + previous + ")");
    }

    /**
     * Builds the full page for one request: caller header, type description, verification notes,
     * validation messages, a scrolling column with event summary, relay scope and permission
     * checks, an optional duration picker, then the buttons. The deny and approve lambdas capture
     * the chosen duration, relay host, loading state and relay scope; approve also captures the
     * permissions and their checks.
     */
    public static final void showRequestCard(Nip55Request request, String callerPackage, boolean signatureVerified,
            boolean fingerprintChanged, String fingerprint, ValidationInfo validation, TriConsumer onApprove,
            Combiner onDeny, Composer composerParam, int changed) {
        String packageName = callerPackage;
        onApprove.getClass();
        onDeny.getClass();
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(11045111);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 3 (8) of the caller's flags makes the request compare by instance instead of by
            // equality.
            dirty = (((changed & 8) == 0 ? composer.changed(request) : composer.changedInstance(request)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(callerPackage) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(signatureVerified) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(fingerprintChanged) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(fingerprint) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= ((0x40000 & changed) == 0 ? composer.changed(validation) : composer.changedInstance(validation))
                    ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onApprove) ? 1048576 : 524288;
        }
        // onDeny's slot (bits 22-24) is compared last. The result feeds the 0x492493 / 4793490
        // skip test, which covers eight slots.
        int flags = (0xc00000 & changed) == 0 ? dirty | (composer.changedInstance(onDeny) ? 8388608 : 4194304) : dirty;
        if (composer.shouldExecute((flags & 0x492493) != 4793490, flags & 1)) {
            Context context = (Context) composer.consume(AndroidLocals.context);
            // loading and duration are created once and survive changes of the request, so a new
            // request keeps the previously chosen duration.
            Object rememberedLoading = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.empty;
            if (rememberedLoading == empty) {
                rememberedLoading = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedLoading);
            }
            MutableState loading = (MutableState) rememberedLoading;
            Object rememberedDuration = composer.rememberedValue();
            if (rememberedDuration == empty) {
                rememberedDuration = StateFactory.mutableStateOf(ApprovalDuration.JUST_THIS_TIME);
                composer.updateRememberedValue(rememberedDuration);
            }
            MutableState duration = (MutableState) rememberedDuration;
            int requestBits = flags & 0xe;
            // The parsed event is recomputed when the request slot reads 4, or when bit 3 is set
            // and composer.changed reports a new request. Only SIGN_EVENT requests are parsed;
            // other types store null.
            int eventInvalid = requestBits != 4 && ((flags & 8) == 0 || !composer.changed(request)) ? 0 : 1;
            Object rememberedEvent = composer.rememberedValue();
            String noHost = null;
            if (eventInvalid != 0 || rememberedEvent == empty) {
                if (request.getRequestType() == Nip55RequestType.SIGN_EVENT) {
                    rememberedEvent = parseEventTags(request.getContent());
                } else {
                    rememberedEvent = null;
                }
                composer.updateRememberedValue(rememberedEvent);
            }
            ParsedEvent event = (ParsedEvent) rememberedEvent;
            int hostInvalid = requestBits != 4 && ((flags & 8) == 0 || !composer.changed(request)) ? 0 : 1;
            Object rememberedHost = composer.rememberedValue();
            if (hostInvalid != 0 || rememberedHost == empty) {
                // The relay host is extracted only for requests that isRelayRequest accepts for
                // their type and event kind; all others store null.
                rememberedHost = StateFactory.isRelayRequest(request.getRequestType(), getEventKind(request))
                        ? Keep_mobileKt.nip55ExtractRelayHost(request.getContent()) : noHost;
                composer.updateRememberedValue(rememberedHost);
            }
            String relayHost = (String) rememberedHost;
            // A relay request whose host could not be extracted blocks remembering the decision.
            int relayWithoutHost = StateFactory.isRelayRequest(request.getRequestType(), getEventKind(request))
                    && relayHost == null ? 1 : 0;
            int canRemember;
            // Remembering is allowed when signatureVerified or fingerprintChanged is true,
            // callerPackage is not null, and no relay request lacks a host. Example: unverified,
            // fingerprint changed, known package and not a relay request gives 1; unverified with
            // an unchanged fingerprint gives 0.
            if (!signatureVerified && !fingerprintChanged || callerPackage == null || relayWithoutHost != 0) {
                canRemember = 0;
            } else {
                canRemember = 1;
            }
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                // The relay scope starts as SPECIFIC and, like duration, is kept across request
                // changes.
                rememberedScope = StateFactory.mutableStateOf(RelayScope.SPECIFIC);
                composer.updateRememberedValue(rememberedScope);
            }
            MutableState relayScope = (MutableState) rememberedScope;
            int permissionsInvalid = requestBits != 4 && ((flags & 8) == 0 || !composer.changed(request)) ? 0 : 1;
            Object rememberedPermissions = composer.rememberedValue();
            if (permissionsInvalid != 0 || rememberedPermissions == empty) {
                // Declared permissions are parsed only for GET_PUBLIC_KEY requests; every other
                // type uses the shared empty list.
                if (request.getRequestType() == Nip55RequestType.GET_PUBLIC_KEY) {
                    rememberedPermissions = Keep_mobileKt.nip55ParsePermissions(request.getPermissions());
                } else {
                    rememberedPermissions = EmptyListHolder.INSTANCE;
                }
                composer.updateRememberedValue(rememberedPermissions);
            }
            List permissions = (List) rememberedPermissions;
            boolean permissionsChanged = composer.changed(permissions);
            Object rememberedChecks = composer.rememberedValue();
            if (permissionsChanged || rememberedChecks == empty) {
                // Holds one checkbox state per permission, all initially TRUE. A changed
                // permission list rebuilds it and discards any earlier unchecks.
                StateList checks = new StateList();
                rememberedChecks = checks;
                int size = permissions.size();
                for (int index = 0; index < size; index++) {
                    checks.add(Boolean.TRUE);
                }
                composer.updateRememberedValue(rememberedChecks);
            }
            StateList checks = (StateList) rememberedChecks;
            boolean permissionsChanged1 = composer.changed(permissions);
            Object rememberedSensitive = composer.rememberedValue();
            if (permissionsChanged1 || rememberedSensitive == empty) {
                boolean sensitive;
                search: {
                    if (permissions == null || !permissions.isEmpty()) {
                        Iterator iterator = permissions.iterator();
                        while (iterator.hasNext()) {
                            Number kind = ((Nip55DeclaredPermission) iterator.next()).getKind();
                            if (kind != null) {
                                int intValue = kind.intValue();
                                // A declared kind counts as sensitive when it is negative or when
                                // isSensitiveKind_WZ4Q5Ns accepts it; the first such permission
                                // ends the scan.
                                if (intValue < 0 ? true : Keep_mobileKt.isSensitiveKind_WZ4Q5Ns(intValue)) {
                                    sensitive = true;
                                    break search;
                                }
                            }
                        }
                    }
                    sensitive = false;
                }
                rememberedSensitive = sensitive;
                composer.updateRememberedValue(rememberedSensitive);
            }
            boolean hasSensitivePermission = (Boolean) rememberedSensitive;
            int shifted = flags >> 3;
            // callerPackage's slot moves from bits 4-6 to bits 1-3, the first parameter slot of
            // rememberTextPair.
            AppLabel appLabel = rememberTextPair(callerPackage, composer, shifted & 0xe);
            Modifier padded = LayoutUtils.padding(Containers.safePadding(SizeModifiers.fillMaxSize), 24.0F);
            HorizontalAlign centerHorizontally = UiConstants.alignCenterHorizontally;
            VerticalArrangement top = LayoutUtils.top;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            UiNode.companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeConstructor constructor = UiConstants.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeLambda setMeasurePolicy = UiConstants.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeLambda setLocalMap = UiConstants.setLocalMap;
            NodeUpdater.set(composer, setLocalMap, localMap);
            Integer keyHash = hashCode;
            NodeLambda setCompositeKeyHash = UiConstants.setCompositeKeyHash;
            NodeUpdater.set(composer, setCompositeKeyHash, keyHash);
            Updater.reconcile(composer);
            NodeLambda setModifier = UiConstants.setModifier;
            NodeUpdater.set(composer, setModifier, materialized);
            // A null caller is shown under the literal name 'unknown'.
            String displayName = callerPackage == null ? "unknown" : packageName;
            AppIcons.header(displayName, appLabel.name, null, appLabel.icon, false, 56.0F, composer, 196608, 20);
            Modifier root = EmptyModifier.INSTANCE;
            Spacers.spacer(composer, SizeModifiers.height(root, 12.0F));
            TextComposable.text(getRequestTypeDescription(request.getRequestType(), context), null, 0L, 0L, null, null,
                    0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(TypographyLocals.typography)).headlineMedium,
                    composer, 0, 0, 131070);
            Spacers.spacer(composer, SizeModifiers.height(root, 8.0F));
            // shifted & 0x7e passes the callerPackage and signatureVerified slots as the callee's
            // first two slots.
            showSubtitle(callerPackage, signatureVerified, composer, shifted & 0x7e);
            // At most one notice appears: a changed fingerprint wins over a missing signature, and
            // a verified caller with an unchanged fingerprint gets none. spacerGroup pairs with
            // the endReplaceGroup below, the role startReplaceGroup plays in the empty branch.
            if (fingerprintChanged) {
                ComposeShortcuts.spacerGroup(8.0F, -721997498, composer, composer, root);
                showHelpText(fingerprint, composer, flags >> 12 & 0xe);
                composer.endReplaceGroup();
            } else if (!signatureVerified) {
                ComposeShortcuts.spacerGroup(8.0F, -721830129, composer, composer, root);
                showSectionHeader(0, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-721732107);
                composer.endReplaceGroup();
            }
            // Validation notes appear only when there is at least one message. The 8 sets bit 3 of
            // the first slot, which makes showStatusIcon compare validation by instance.
            if (validation != null && !validation.messages.isEmpty()) {
                ComposeShortcuts.spacerGroup(8.0F, -721652437, composer, composer, root);
                showStatusIcon(validation, composer, 8 | flags >> 15 & 0xe);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-721550571);
                composer.endReplaceGroup();
            }
            Spacers.spacer(composer, SizeModifiers.height(root, 16.0F));
            ScrollPosition scroll = CardStyles.rememberScroll(composer);
            // The inner column scrolls vertically with the remembered scroll position and carries
            // a weight of 1 inside the outer column.
            Modifier scrolling = CardStyles.verticalScroll(SizeModifiers.fillMaxWidth.then(new WeightModifier(1.0F, false)),
                    scroll);
            MeasurePolicy innerPolicy = ColumnKt.columnMeasurePolicy(top, UiConstants.start, composer, 0);
            int innerHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, scrolling);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, innerPolicy);
            NodeUpdater.set(composer, setLocalMap, innerLocalMap);
            NodeUpdater.set(composer, setCompositeKeyHash, innerHash);
            NodeUpdater.set(composer, setModifier, innerMaterialized);
            // 6 gives the column receiver slot fixed bits, and request's slot moves from bits 1-3
            // to bits 4-6.
            showEventSummary(request, event, composer, Nip55Request.$stable << 3 | 6 | flags << 3 & 0x70);
            // The relay scope selector appears only when a host exists and remembering is allowed;
            // its remembered setter captures relayScope.
            if (relayHost != null && canRemember != 0) {
                ComposeShortcuts.spacerGroup(16.0F, -852678812, composer, composer, root);
                RelayScope scopeValue = (RelayScope) relayScope.getValue();
                Object rememberedSetter = composer.rememberedValue();
                if (rememberedSetter == empty) {
                    SetterLambda setter = new SetterLambda((byte) 4);
                    rememberedSetter = setter;
                    setter.first = relayScope;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedSetter);
                }
                showPermissionRow(relayHost, scopeValue, (Mapper) rememberedSetter, composer, 384);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-852529857);
                composer.endReplaceGroup();
            }
            if (!permissions.isEmpty()) {
                ComposeShortcuts.spacerGroup(16.0F, -852473592, composer, composer, root);
                showPermissionTags(0, composer, checks, permissions);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-852328481);
                composer.endReplaceGroup();
            }
            composer.endNode();
            Spacers.spacer(composer, SizeModifiers.height(root, 16.0F));
            if (canRemember != 0) {
                composer.startReplaceGroup(-720687376);
                ApprovalDuration durationValue = (ApprovalDuration) duration.getValue();
                Object rememberedSetter = composer.rememberedValue();
                if (rememberedSetter == empty) {
                    SetterLambda setter = new SetterLambda((byte) 6);
                    rememberedSetter = setter;
                    setter.first = duration;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedSetter);
                }
                Mapper onDurationChange = (Mapper) rememberedSetter;
                boolean hideForever;
                // The FOREVER option is hidden when the event kind is negative or sensitive, or
                // when any declared permission is sensitive.
                check: {
                    if (event != null) {
                        int kind = event.kind;
                        if (kind < 0 ? true : Keep_mobileKt.isSensitiveKind_WZ4Q5Ns(kind)) {
                            hideForever = true;
                            break check;
                        }
                    }
                    if (!hasSensitivePermission) {
                        hideForever = false;
                    } else {
                        hideForever = true;
                    }
                }
                showPermissionTagsDialog(durationValue, onDurationChange, hideForever, composer, 48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-720405803);
                composer.endReplaceGroup();
            }
            Spacers.spacer(composer, SizeModifiers.height(root, 24.0F));
            ApprovalDuration selectedDuration;
            // When remembering is not allowed, the decision is always JUST_THIS_TIME, whatever the
            // stored duration holds.
            if (canRemember != 0) {
                selectedDuration = (ApprovalDuration) duration.getValue();
            } else {
                selectedDuration = ApprovalDuration.JUST_THIS_TIME;
            }
            String approveLabel = StringResources.stringResource(2131689865, composer);
            boolean isLoading = (Boolean) loading.getValue();
            // Deny is rebuilt when onDeny's slot reads changed (8388608 in bits 22-24), when the
            // duration ordinal changes, or when the relay host changes.
            boolean denyInvalid = (flags & 0x1c00000) == 8388608 | composer.changed(selectedDuration.ordinal())
                    | composer.changed(relayHost);
            Object rememberedDeny = composer.rememberedValue();
            if (denyInvalid || rememberedDeny == empty) {
                DenyLambda deny = new DenyLambda((byte) 4);
                rememberedDeny = deny;
                deny.first = onDeny;
                deny.second = selectedDuration;
                deny.fourth = relayHost;
                deny.third = loading;
                deny.fifth = relayScope;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedDeny);
            }
            Action denyAction = (Action) rememberedDeny;
            // Approve is rebuilt on a new permission list instance, new checks, a changed
            // onApprove (1048576 in bits 19-21), a new duration or a new relay host.
            boolean approveInvalid = composer.changedInstance(permissions) | composer.changed(checks)
                    | (flags & 0x380000) == 1048576 | composer.changed(selectedDuration.ordinal())
                    | composer.changed(relayHost);
            Object rememberedApprove = composer.rememberedValue();
            if (approveInvalid || rememberedApprove == empty) {
                ApproveLambda approve = new ApproveLambda((byte) 5);
                rememberedApprove = approve;
                approve.fourth = permissions;
                approve.fifth = onApprove;
                approve.sixth = selectedDuration;
                approve.first = relayHost;
                approve.second = loading;
                approve.seventh = checks;
                approve.third = relayScope;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedApprove);
            }
            showPermissionCardInner(approveLabel, isLoading, denyAction, (Action) rememberedApprove, composer, 0);
            // Closes the outer column; the inner scrolling column was already closed before the
            // spacer above.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            RequestCardRestart restart = new RequestCardRestart();
            restart.subject = request;
            restart.first = callerPackage;
            restart.second = signatureVerified;
            restart.third = fingerprintChanged;
            restart.fourth = fingerprint;
            restart.fifth = validation;
            restart.sixth = onApprove;
            restart.seventh = onDeny;
            restart.changedFlags = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Removes every entry whose location is at least start and below end from a list sorted by
     * location. Example: locations [10, 20, 30, 40] with start 15 and end 35: the search returns
     * -2, giving index 1, then 20 and 30 are removed, leaving [10, 40].
     */
    public static final void removeEntriesInRange(ArrayList entries, int start, int end) {
        int index = binarySearchTagIndex(entries, start);
        if (index < 0) {
            // Turns -(insertionPoint + 1) back into insertionPoint; a non-negative result is
            // already the index of an entry at start.
            index++;
            index = -index;
        }
        while (index < entries.size() && ((PositionEntry) entries.get(index)).location < end) {
            PositionEntry removed = (PositionEntry) entries.remove(index);
        }
    }

    /**
     * Builds a box holding the trigger content wrapped by ShowPermissionSection and, while the
     * tooltip state is visible, the popup from showAnimatedSection. A coroutine scope and a focus
     * flag are remembered here and passed to both.
     */
    public static final void showRequestSection(TooltipPositioner positioner, ComposableLambdaImpl tooltip,
            TooltipState state, Modifier modifier, ComposableLambdaImpl content, Composer composerParam,
            int changed) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(-1221877520);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(positioner) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(tooltip) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(null) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(false) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(true) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(false) ? 8388608 : 4194304;
        }
        int flags = (0x6000000 & changed) == 0 ? dirty | (composer.changedInstance(content) ? 67108864 : 33554432) : dirty;
        // Nine slots, five of them constants or null; 0x2492493 with 38347922 is the all-unchanged
        // test.
        if (composer.shouldExecute((0x2492493 & flags) != 38347922, flags & 1)) {
            Object rememberedScope = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.empty;
            if (rememberedScope == empty) {
                rememberedScope = Effects.coroutineScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            TaskScope scope = (TaskScope) rememberedScope;
            Object rememberedFocus = composer.rememberedValue();
            if (rememberedFocus == empty) {
                rememberedFocus = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedFocus);
            }
            MutableState anchorFocused = (MutableState) rememberedFocus;
            BoxPolicy boxPolicy = BoxLayout.policy(UiConstants.alignTopStart, false);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, EmptyModifier.INSTANCE);
            UiNode.companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(UiConstants.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiConstants.setMeasurePolicy, boxPolicy);
            NodeUpdater.set(composer, UiConstants.setLocalMap, localMap);
            NodeLambda setKeyHash = UiConstants.setCompositeKeyHash;
            if (composer.getInserting() || !MiscUtil.equal(composer.rememberedValue(), hashCode)) {
                NodeUpdater.set(composer, setKeyHash, hashCode);
            }
            NodeUpdater.set(composer, UiConstants.setModifier, materialized);
            if (state.isVisible()) {
                composer.startReplaceGroup(-1891243071);
                // Slot remapping for the popup: positioner stays in slot 0, state moves from 2 to
                // 1 (>> 3), the null parameter from 4 to 2 (>> 6), and tooltip from 1 to 6 (<<
                // 15). 0x30000 gives anchorFocused in slot 5 fixed bits.
                showAnimatedSection(positioner, state, scope, false, anchorFocused, tooltip, composer,
                        flags & 0xe | 0x30000 | flags >> 3 & 0x70 | flags >> 6 & 0x380 | flags << 15 & 0x380000);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1890863476);
                composer.endReplaceGroup();
            }
            // Slot remapping for the section: the constant true moves from 6 to 0, state from 2 to
            // 1, the constant false from 7 to 3, modifier from 3 to 4, and content from 8 to 5.
            // 0x180 gives anchorFocused fixed bits.
            ShowPermissionSection(state, anchorFocused, modifier, content, composer,
                    flags >> 18 & 0xe | 0x180 | flags >> 3 & 0x70 | flags >> 12 & 0x1c00 | flags << 3 & 0xe000
                            | flags >> 9 & 0x70000);
            composer.endNode();
            // The disposal lambda is rebuilt when state's slot reads changed, or when bit 9
            // requests an identity comparison and the instance differs.
            int disposeInvalid = (flags & 0x380) != 256 && ((flags & 0x200) == 0 || !composer.changedInstance(state)) ? 0 : 1;
            Object rememberedDispose = composer.rememberedValue();
            if (disposeInvalid != 0 || rememberedDispose == empty) {
                DisposeLambda dispose = new DisposeLambda((byte) 13);
                rememberedDispose = dispose;
                dispose.first = state;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedDispose);
            }
            // The effect is keyed on state, so a new state disposes the old registration.
            Effects.disposableEffect(state, (Mapper) rememberedDispose, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            LayoutLambda restart = new LayoutLambda((byte) 0);
            restart.second = positioner;
            restart.third = tooltip;
            restart.fifth = state;
            restart.sixth = modifier;
            restart.fourth = content;
            restart.first = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Completes delegate with the task's outcome: an exceptional result becomes a failure value,
     * anything else the successful value. With undispatched true, the delegate's thread context
     * element is installed around the resume and restored afterwards.
     */
    public static final void resumeWith(QueuedTask task, Resumable delegate, boolean undispatched) {
        Object state = task.takeState();
        Throwable exception = task.exceptionalResult(state);
        Object result;
        if (exception != null) {
            result = ResultKt.createFailure(exception);
        } else {
            result = task.successfulResult(state);
        }
        if (undispatched) {
            delegate.getClass();
            // The cast requires an undispatched caller to pass a DispatchedResumable; any other
            // type throws ClassCastException.
            DispatchedResumable dispatched = (DispatchedResumable) delegate;
            ResumableBase continuation = dispatched.delegate;
            Object countOrElement = dispatched.countOrElement;
            TaskContext context = continuation.context();
            Object oldValue = ThreadContexts.update(context, countOrElement);
            UndispatchedTask undispatchedTask;
            // When the context update returns NO_ELEMENTS, nothing was installed, so no completion
            // tracker is created.
            if (oldValue != ThreadContexts.NO_ELEMENTS) {
                undispatchedTask = ModifierAndContext.undispatchedCompletion(continuation, context, oldValue);
            } else {
                undispatchedTask = null;
            }
            try {
                continuation.resume(result);
            } catch (Throwable e) {
                // Restores the old context before rethrowing, unless a tracker exists and its
                // clearThreadContext returns false.
                if (undispatchedTask == null || undispatchedTask.clearThreadContext()) {
                    ThreadContexts.restore(context, oldValue);
                }
                throw e;
            }
            // The same restore rule applies on a normal return: restore when there is no tracker
            // or when clearThreadContext returns true.
            if (undispatchedTask != null && !undispatchedTask.clearThreadContext()) {
                return;
            }
            ThreadContexts.restore(context, oldValue);
            return;
        }
        delegate.resume(result);
    }

    /**
     * Batch version of showRequestCard with a count-based title and approve label and the request
     * list inside a card. onApprove and onDeny are handed to BatchDecisionLambda objects that also
     * capture the duration and loading state.
     */
    public static final void showRequestList(ArrayList requests, String callerPackage, boolean signatureVerified,
            boolean fingerprintChanged, String fingerprint, ValidationInfo validation, Mapper onApprove,
            Mapper onDeny, Composer composerParam, int changed) {
        String packageName = callerPackage;
        onApprove.getClass();
        onDeny.getClass();
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(1406049824);
        // Every slot is compared unconditionally here, whatever certainty the caller supplies; the
        // caller's bits are only ORed in.
        int dirty = changed | (composer.changed(requests) ? 4 : 2) | (composer.changed(callerPackage) ? 32 : 16)
                | (composer.changed(signatureVerified) ? 256 : 128)
                | (composer.changed(fingerprintChanged) ? 2048 : 1024)
                | (composer.changed(fingerprint) ? 16384 : 8192)
                | (composer.changedInstance(validation) ? 131072 : 65536)
                | (composer.changedInstance(onApprove) ? 1048576 : 524288)
                | (composer.changedInstance(onDeny) ? 8388608 : 4194304);
        if (composer.shouldExecute((dirty & 0x492493) != 4793490, dirty & 1)) {
            Object rememberedLoading = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.empty;
            if (rememberedLoading == empty) {
                rememberedLoading = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedLoading);
            }
            MutableState loading = (MutableState) rememberedLoading;
            int requestsBits = dirty & 0xe;
            // The relay answer is recomputed only when the requests slot reads changed (4).
            int relayInvalid = requestsBits != 4 ? 0 : 1;
            Object rememberedRelay = composer.rememberedValue();
            if (relayInvalid != 0 || rememberedRelay == empty) {
                boolean anyRelay;
                found: {
                    scan: {
                        if (!requests.isEmpty()) {
                            int size = requests.size();
                            int index = 0;
                            Nip55Request request;
                            // Stops at the first request that isRelayRequest accepts; an empty
                            // list gives false.
                            do {
                                if (index >= size) {
                                    break scan;
                                }
                                Object item = requests.get(index);
                                index++;
                                request = (Nip55Request) item;
                            } while (!StateFactory.isRelayRequest(request.getRequestType(), getEventKind(request)));
                            anyRelay = true;
                            break found;
                        }
                    }
                    anyRelay = false;
                }
                rememberedRelay = anyRelay;
                composer.updateRememberedValue(rememberedRelay);
            }
            boolean hasRelayRequest = (Boolean) rememberedRelay;
            int canRemember;
            // Unlike the single-request page, any relay request at all disables remembering, even
            // one whose host is known.
            if (!signatureVerified && !fingerprintChanged || callerPackage == null || hasRelayRequest) {
                canRemember = 0;
            } else {
                canRemember = 1;
            }
            Object rememberedDuration = composer.rememberedValue();
            if (rememberedDuration == empty) {
                rememberedDuration = StateFactory.mutableStateOf(ApprovalDuration.JUST_THIS_TIME);
                composer.updateRememberedValue(rememberedDuration);
            }
            MutableState duration = (MutableState) rememberedDuration;
            int sensitiveInvalid = requestsBits != 4 ? 0 : 1;
            Object rememberedSensitive = composer.rememberedValue();
            if (sensitiveInvalid != 0 || rememberedSensitive == empty) {
                boolean sensitive;
                search: {
                    if (!requests.isEmpty()) {
                        int size = requests.size();
                        int index = 0;
                        while (index < size) {
                            Object item = requests.get(index);
                            index++;
                            Number kind = getEventKind((Nip55Request) item);
                            if (kind != null) {
                                int intValue = kind.intValue();
                                // Any request whose kind is negative or sensitive hides the
                                // FOREVER option in the duration picker below.
                                if (intValue < 0 ? true : Keep_mobileKt.isSensitiveKind_WZ4Q5Ns(intValue)) {
                                    sensitive = true;
                                    break search;
                                }
                            }
                        }
                    }
                    sensitive = false;
                }
                rememberedSensitive = sensitive;
                composer.updateRememberedValue(rememberedSensitive);
            }
            boolean hasSensitiveKind = (Boolean) rememberedSensitive;
            int shifted = dirty >> 3;
            AppLabel appLabel = rememberTextPair(callerPackage, composer, shifted & 0xe);
            Modifier padded = LayoutUtils.padding(Containers.safePadding(SizeModifiers.fillMaxSize), 24.0F);
            HorizontalAlign centerHorizontally = UiConstants.alignCenterHorizontally;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            UiNode.companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(UiConstants.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiConstants.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, UiConstants.setLocalMap, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(composer, UiConstants.setCompositeKeyHash, keyHash);
            Updater.reconcile(composer);
            NodeUpdater.set(composer, UiConstants.setModifier, materialized);
            String displayName = callerPackage == null ? "unknown" : packageName;
            AppIcons.header(displayName, appLabel.name, null, appLabel.icon, false, 56.0F, composer, 196608, 20);
            Modifier root = EmptyModifier.INSTANCE;
            Spacers.spacer(composer, SizeModifiers.height(root, 12.0F));
            // The title resource is formatted with the number of requests.
            TextComposable.text(StringResources.stringResource(2131689869, new Object[]{requests.size()}, composer), null, 0L, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((TypeScale) composer.consume(TypographyLocals.typography)).headlineMedium, composer, 0, 0, 131070);
            Spacers.spacer(composer, SizeModifiers.height(root, 8.0F));
            showSubtitle(callerPackage, signatureVerified, composer, shifted & 0x7e);
            if (fingerprintChanged) {
                ComposeShortcuts.spacerGroup(8.0F, -411973783, composer, composer, root);
                showHelpText(fingerprint, composer, dirty >> 12 & 0xe);
                composer.endReplaceGroup();
            } else if (!signatureVerified) {
                ComposeShortcuts.spacerGroup(8.0F, -411806414, composer, composer, root);
                showSectionHeader(0, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-411708392);
                composer.endReplaceGroup();
            }
            if (validation != null && !validation.messages.isEmpty()) {
                ComposeShortcuts.spacerGroup(8.0F, -411628722, composer, composer, root);
                showStatusIcon(validation, composer, 8 | dirty >> 15 & 0xe);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-411526856);
                composer.endReplaceGroup();
            }
            Spacers.spacer(composer, SizeModifiers.height(root, 16.0F));
            ScrollPosition scroll = CardStyles.rememberScroll(composer);
            Modifier listModifier = SizeModifiers.fillMaxWidth.then(new WeightModifier(1.0F, false));
            RequestListContent listContent = new RequestListContent((byte) 7);
            listContent.first = scroll;
            listContent.second = requests;
            VarHandle.storeStoreFence();
            // The list card's keyed body lambda receives the scroll position and the request list.
            ComposeUi.card(listModifier, null, null, null, null,
                    ComposeHelpers3.composableLambda(-1466443464, listContent, composer), composer, 196608, 30);
            Spacers.spacer(composer, SizeModifiers.height(root, 16.0F));
            if (canRemember != 0) {
                composer.startReplaceGroup(-410765155);
                ApprovalDuration durationValue = (ApprovalDuration) duration.getValue();
                Object rememberedSetter = composer.rememberedValue();
                if (rememberedSetter == empty) {
                    SetterLambda setter = new SetterLambda((byte) 5);
                    rememberedSetter = setter;
                    setter.first = duration;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedSetter);
                }
                showPermissionTagsDialog(durationValue, (Mapper) rememberedSetter, hasSensitiveKind, composer, 48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-410554696);
                composer.endReplaceGroup();
            }
            Spacers.spacer(composer, SizeModifiers.height(root, 24.0F));
            ApprovalDuration selectedDuration;
            if (canRemember != 0) {
                selectedDuration = (ApprovalDuration) duration.getValue();
            } else {
                selectedDuration = ApprovalDuration.JUST_THIS_TIME;
            }
            String approveLabel = StringResources.stringResource(2131689866, new Object[]{requests.size()}, composer);
            boolean isLoading = (Boolean) loading.getValue();
            boolean denyInvalid = (dirty & 0x1c00000) == 8388608 | composer.changed(selectedDuration.ordinal());
            Object rememberedDeny = composer.rememberedValue();
            if (denyInvalid || rememberedDeny == empty) {
                BatchDecisionLambda deny = new BatchDecisionLambda((byte) 0);
                rememberedDeny = deny;
                deny.first = onDeny;
                deny.second = selectedDuration;
                deny.third = loading;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedDeny);
            }
            Action denyAction = (Action) rememberedDeny;
            boolean approveInvalid = (dirty & 0x380000) == 1048576 | composer.changed(selectedDuration.ordinal());
            Object rememberedApprove = composer.rememberedValue();
            if (approveInvalid || rememberedApprove == empty) {
                BatchDecisionLambda approve = new BatchDecisionLambda((byte) 1);
                rememberedApprove = approve;
                approve.first = onApprove;
                approve.second = selectedDuration;
                approve.third = loading;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedApprove);
            }
            showPermissionCardInner(approveLabel, isLoading, denyAction, (Action) rememberedApprove, composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            RequestListRestart restart = new RequestListRestart();
            restart.subject = requests;
            restart.first = callerPackage;
            restart.second = signatureVerified;
            restart.third = fingerprintChanged;
            restart.fourth = fingerprint;
            restart.fifth = validation;
            restart.sixth = onApprove;
            restart.seventh = onDeny;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Rounds both packed floats to the nearest integer and packs the results the same way.
     * Example: (2.5, -1.5) becomes (3, -1), because Math.round rounds halves upward.
     */
    public static final long roundSizeToPixels(long packed) {
        return (long) Math.round(Float.intBitsToFloat((int) (packed >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (packed & 0xffffffffL))) & 0xffffffffL;
    }

    /**
     * Shows one numbered request in a list: a heading formatted with position and the request type
     * title. It then shows either the parsed event's kind, any kind warning and its content, or
     * the raw request content, and finally the request's public key when there is one.
     */
    public static final void showStatusIcon2(int position, Nip55Request request, Composer composerParam,
            int changed) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(909735964);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(position) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(request) : composer.changedInstance(request)) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Context context = (Context) composer.consume(AndroidLocals.context);
            // Same invalidation rule as in showRequestCard: slot value 32, or bit 6 set together
            // with a new request, re-parses the event.
            int eventInvalid = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.changed(request)) ? 0 : 1;
            Object remembered = composer.rememberedValue();
            if (eventInvalid != 0 || remembered == ComposerDefaults.empty) {
                remembered = request.getRequestType() == Nip55RequestType.SIGN_EVENT
                        ? parseEventTags(request.getContent()) : null;
                composer.updateRememberedValue(remembered);
            }
            ParsedEvent event = (ParsedEvent) remembered;
            Modifier fillWidth = SizeModifiers.fillMaxWidth;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, UiConstants.start, composer, 0);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillWidth);
            UiNode.companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(UiConstants.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiConstants.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, UiConstants.setLocalMap, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(composer, UiConstants.setCompositeKeyHash, keyHash);
            Updater.reconcile(composer);
            NodeUpdater.set(composer, UiConstants.setModifier, materialized);
            String heading = StringResources.stringResource(2131689868, new Object[]{position}, composer);
            TextStyleSpec labelMedium = ThemeAccess.typography(composer).labelMedium;
            TextComposable.text(heading, null, ThemeAccess.colors(composer).onSurfaceVariant, 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, labelMedium, composer, 0, 0, 131066);
            Modifier root = EmptyModifier.INSTANCE;
            Spacers.spacer(composer, SizeModifiers.height(root, 2.0F));
            TextComposable.text(getRequestTypeTitle(request.getRequestType(), context), null, 0L, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, ThemeAccess.typography(composer).bodyLarge, composer, 0, 0, 131070);
            if (event != null) {
                int kind = event.kind;
                ComposeShortcuts.spacerGroup(4.0F, 1155389929, composer, composer, root);
                showLabeledValue(StringResources.stringResource(2131689872, composer), LayoutUtils.kindLabel(context, kind), null,
                        composer, 0, 4);
                // A negative kind yields the fixed warning text. Otherwise
                // sensitiveKindWarning_WZ4Q5Ns decides, and a null result means no warning row.
                String warning = kind < 0 ? "Invalid event kind" : Keep_mobileKt.sensitiveKindWarning_WZ4Q5Ns(kind);
                if (warning == null) {
                    composer.startReplaceGroup(1155610896);
                    composer.endReplaceGroup();
                } else {
                    ComposeShortcuts.spacerGroup(4.0F, 1155610897, composer, composer, root);
                    TextStyleSpec bodySmall = ThemeAccess.typography(composer).bodySmall;
                    TextComposable.text(warning, null, ThemeAccess.colors(composer).error, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 131066);
                    composer.endReplaceGroup();
                }
                // Event content is shown only when it is non-empty; an empty string adds nothing.
                if (event.content.length() > 0) {
                    ComposeShortcuts.spacerGroup(4.0F, 1155947960, composer, composer, root);
                    TextComposable.text(event.content, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 2, 0,
                            ThemeAccess.typography(composer).bodySmall, composer, 0, 24960, 110590);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1156247792);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else if (request.getContent().length() > 0) {
                ComposeShortcuts.spacerGroup(4.0F, 1156305917, composer, composer, root);
                TextComposable.text(request.getContent(), null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 2, 0,
                        ThemeAccess.typography(composer).bodySmall, composer, 0, 24960, 110590);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1156570192);
                composer.endReplaceGroup();
            }
            String pubkey = request.getPubkey();
            if (pubkey == null) {
                composer.startReplaceGroup(1156602710);
                composer.endReplaceGroup();
            } else {
                ComposeShortcuts.spacerGroup(4.0F, 1156602711, composer, composer, root);
                showLabeledValue(StringResources.stringResource(2131689885, composer), Keep_mobileKt.formatPubkeyDisplay(pubkey),
                        ThemeAccess.typography(composer).bodySmall, composer, 0, 0);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            RequestRowLambda restart = new RequestRowLambda((byte) 0);
            restart.first = position;
            restart.third = request;
            restart.second = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Rounds to the nearest int with halves going up, and rejects NaN. Values beyond the int range
     * clamp to Integer.MIN_VALUE or Integer.MAX_VALUE, as Math.round does.
     */
    public static int roundToInt(float value) {
        if (!Float.isNaN(value)) {
            return Math.round(value);
        }
        ArgErrors.fail("Cannot round NaN value.");
        return 0;
    }

    /**
     * Shows one line naming the caller: a resource formatted with the package when it is known,
     * another resource otherwise. The text uses onSurfaceVariant only when the package is known
     * and its signature verified; every other case uses the error colour.
     */
    public static final void showSubtitle(String callerPackage, boolean signatureVerified, Composer composerParam,
            int changed) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(-5444790);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(callerPackage) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(signatureVerified) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            String text;
            if (callerPackage != null) {
                composer.startReplaceGroup(-937472116);
                text = StringResources.stringResource(2131689874, new Object[]{callerPackage}, composer);
                composer.endReplaceGroup();
            } else {
                // stringGroup wraps the unknown-caller resource under its own group key, matching
                // the explicit group in the known-package branch.
                text = ComposeShortcuts.stringGroup(composer, -937469823, 2131689875, composer, false);
            }
            long color;
            // Both colour branches open a group and share the endReplaceGroup after them.
            if (callerPackage != null && signatureVerified) {
                composer.startReplaceGroup(-937464198);
                color = ThemeAccess.colors(composer).onSurfaceVariant;
            } else {
                composer.startReplaceGroup(-937462673);
                color = ThemeAccess.colors(composer).error;
            }
            composer.endReplaceGroup();
            TextComposable.text(text, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ThemeAccess.typography(composer).bodySmall, composer, 0, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            SubtitleLambda restart = new SubtitleLambda((byte) 1);
            restart.third = callerPackage;
            restart.first = signatureVerified;
            restart.second = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Double counterpart of roundToInt; out-of-range values clamp to the long range.
     */
    public static long roundToLong(double value) {
        if (!Double.isNaN(value)) {
            return Math.round(value);
        }
        ArgErrors.fail("Cannot round NaN value.");
        return 0L;
    }

    /**
     * Wraps content in a box. While state is active, the box also gets a pointer-input handler and
     * a drag element whose start, drag and end callbacks all capture state.
     */
    public static final void showRevealContent(RevealState state, ComposableLambdaImpl content, Composer composerParam,
            int changed) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(1533506138);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // This replace group has one key for both branches, so the modifier computed inside it
            // simply replaces the previous one.
            composer.startReplaceGroup(-885604480);
            Modifier modifier;
            if (!state.isActive()) {
                modifier = EmptyModifier.INSTANCE;
            } else {
                Modifier pointer = MiscUtil.pointerInput(new PointerHandler(state, null));
                InteractionKey key = state.interactionKey;
                DragStartLambda onStart = new DragStartLambda(state, null, (byte) 1);
                DragLambda onDrag = new DragLambda(state, null, (byte) 0);
                GestureLambda onEnd = new GestureLambda((byte) 2);
                onEnd.first = state;
                VarHandle.storeStoreFence();
                DragElement element = new DragElement();
                element.key = key;
                element.onStart = onStart;
                element.onDrag = onDrag;
                element.onEnd = onEnd;
                VarHandle.storeStoreFence();
                modifier = pointer.then(element);
            }
            BoxContainer.show(modifier, content, composer, 48);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            RevealLambda restart = new RevealLambda((byte) 0);
            restart.first = state;
            restart.second = content;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Treats values as a 4x4 column-major matrix: column x in 0-3, y in 4-7, z in 8-11 and w in
     * 12-15. It drops the z row and column, writes the remaining nine values row-major into
     * values[0..8], passes them to Matrix.setValues, then restores the original first nine
     * entries. values must hold at least 16 floats.
     */
    public static final void transposeMatrixValues(Matrix matrix, float[] values) {
        float x0 = values[0];
        float x1 = values[1];
        float x2 = values[2];
        float x3 = values[3];
        float y0 = values[4];
        float y1 = values[5];
        float y2 = values[6];
        float y3 = values[7];
        float z0 = values[8];
        float w0 = values[12];
        float w1 = values[13];
        float w3 = values[15];
        // reduce the 4x4 values to the 3x3 layout expected by Matrix
        values[0] = x0;
        // In row-major 3x3 form, row 0 is (x0, y0, w0), row 1 is (x1, y1, w1) and row 2 is (x3,
        // y3, w3). Example: a pure translation with w0 = 5 and w1 = 7 lands 5 and 7 in the third
        // column, the translation entries.
        values[1] = y0;
        values[2] = w0;
        values[3] = x1;
        values[4] = y1;
        values[5] = w1;
        values[6] = x3;
        values[7] = y3;
        values[8] = w3;
        matrix.setValues(values);
        // Restoring entries 0-8 returns the caller's array to its 4x4 form; entries 9-15 were
        // never changed.
        values[0] = x0;
        values[1] = x1;
        values[2] = x2;
        values[3] = x3;
        values[4] = y0;
        values[5] = y1;
        values[6] = y2;
        values[7] = y3;
        values[8] = z0;
    }

    /**
     * Shows a label in labelMedium and onSurfaceVariant above a value in valueStyle. Bit 2 of
     * defaults (0x4) marks valueStyle as omitted, and the style then becomes bodyLarge.
     */
    public static final void showLabeledValue(String label, String value, TextStyleSpec valueStyle,
            Composer composerParam, int changed, int defaults) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(-1578981043);
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(value) ? 32 : 16);
        int styleBits;
        TextStyleSpec style;
        // An omitted style is never compared; its slot gets 128, the unchanged pattern.
        if ((defaults & 4) == 0) {
            style = valueStyle;
            if (composer.changed(valueStyle)) {
                styleBits = 256;
            } else {
                styleBits = 128;
            }
        } else {
            style = valueStyle;
            styleBits = 128;
        }
        int flags = dirty | styleBits;
        if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            composer.startDefaults();
            // On a restart with bit 0 set and valid defaults, the defaults block is skipped and
            // the stored style is reused; otherwise an omitted style is resolved from the theme.
            // In both cases the style slot bits are cleared whenever the default applies.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    flags &= ~0x380;
                }
            } else if ((defaults & 4) != 0) {
                style = ((TypeScale) composer.consume(TypographyLocals.typography)).bodyLarge;
                flags &= ~0x380;
            }
            composer.endDefaults();
            TextStyleSpec labelMedium = ((TypeScale) composer.consume(TypographyLocals.typography)).labelMedium;
            TextComposable.text(label, null, ((ColorPalette) composer.consume(ColorLocals.colorScheme)).onSurfaceVariant,
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelMedium, composer, flags & 0xe, 0, 131066);
            // The style slot moves from bits 7-9 to bits 22-24 of the text call's second flags
            // word (<< 15), while value's slot goes to the first word.
            TextComposable.text(value, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer,
                    flags >> 3 & 0xe, flags << 15 & 0x1c00000, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            LabeledValueLambda restart = new LabeledValueLambda((byte) 1);
            restart.second = label;
            restart.third = value;
            restart.fourth = style;
            restart.first = (byte) defaults;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Consumes events until the end tag that matches a start tag already read. Depth starts at 1,
     * each START_TAG (2) adds one, each END_TAG (3) removes one, and every other event is ignored.
     * Example: called after <a> in <a><b/></a>, it reads <b> (2), </b> (1) and </a> (0), then
     * stops.
     */
    public static void skipSubtree(XmlResourceParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int next = parser.next();
            if (next != 2) {
                if (next == 3) {
                    depth--;
                }
                continue;
            }
            depth++;
        }
    }

    /**
     * Shows a titled dropdown for the approval duration. When hideForever is true, the FOREVER
     * entry is filtered out of the options.
     */
    public static final void showPermissionTagsDialog(ApprovalDuration selected, Mapper onSelect, boolean hideForever,
            Composer composerParam, int changed) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(1341215473);
        // onSelect's slot (bits 4-6) is not compared; it keeps whatever the caller passed. Callers
        // pass 48, which sets bits 4 and 5, so with both other slots unchanged dirty & 0x93 is 2 +
        // 16 + 128 = 146 and the body may be skipped.
        int dirty = changed | (composer.changed(selected.ordinal()) ? 4 : 2)
                | (composer.changed(hideForever) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.empty;
            if (remembered == empty) {
                remembered = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState expanded = (MutableState) remembered;
            Object options;
            if (hideForever) {
                EnumEntryList entries = ApprovalDuration.entries;
                ArrayList filtered = new ArrayList<>();
                options = filtered;
                entries.getClass();
                EntryIterator iterator = new EntryIterator(entries);
                while (iterator.hasNext()) {
                    Object entry;
                    Object current = entry = iterator.next();
                    // Enum entries are compared by identity, and every other duration keeps its
                    // original order.
                    if ((ApprovalDuration) entry != ApprovalDuration.FOREVER) {
                        filtered.add(current);
                    }
                }
            } else {
                options = ApprovalDuration.entries;
            }
            Modifier fillWidth = SizeModifiers.fillMaxWidth;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, UiConstants.start, composer, 0);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillWidth);
            UiNode.companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(UiConstants.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiConstants.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, UiConstants.setLocalMap, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(composer, UiConstants.setCompositeKeyHash, keyHash);
            Updater.reconcile(composer);
            NodeUpdater.set(composer, UiConstants.setModifier, materialized);
            String title = StringResources.stringResource(2131689908, composer);
            TextStyleSpec labelMedium = ((TypeScale) composer.consume(TypographyLocals.typography)).labelMedium;
            TextComposable.text(title, null, ((ColorPalette) composer.consume(ColorLocals.colorScheme)).onSurfaceVariant,
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelMedium, composer, 0, 0, 131066);
            // spacerThenValue adds the 4dp spacer and returns the expanded flag's current value.
            boolean isExpanded = (Boolean) ComposeShortcuts.spacerThenValue(EmptyModifier.INSTANCE, 4.0F, composer, expanded);
            Object rememberedSetter = composer.rememberedValue();
            if (rememberedSetter == empty) {
                SetterLambda setter = new SetterLambda((byte) 7);
                rememberedSetter = setter;
                setter.first = expanded;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedSetter);
            }
            Mapper onExpandedChange = (Mapper) rememberedSetter;
            // The menu body captures the current selection, the expanded state, the option list
            // and onSelect.
            ContentLambda menuContent = new ContentLambda((byte) 4);
            menuContent.third = selected;
            menuContent.second = expanded;
            menuContent.fourth = options;
            menuContent.first = onSelect;
            VarHandle.storeStoreFence();
            MenuAndLayout.dropdownBox(isExpanded, onExpandedChange, null,
                    ComposeHelpers3.composableLambda(-409330203, menuContent, composer), composer, 3120);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            DurationPickerLambda restart = new DurationPickerLambda((byte) 1);
            restart.second = selected;
            restart.third = onSelect;
            restart.first = hideForever;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Maps a parent target state to a VisibilityPhase inside a movable group keyed by transition.
     * While seeking: a visible target gives Visible, a visible current state gives PostExit, and
     * otherwise PreEnter. Otherwise a remembered flag records whether current or pending was ever
     * visible: a visible target gives Visible, a visible pending gives PreEnter, a once-visible
     * transition gives PostExit, and a never-visible one gives PreEnter.
     */
    public static final VisibilityPhase targetVisibility(TransitionModel transition, Mapper visible, Object target,
            Composer composerParam) {
        Composer composer = (Composer) composerParam;
        composer.startMovableGroup(-422486566, transition);
        boolean seeking = transition.isSeeking();
        TransitionStateHolder stateHolder = transition.stateHolder;
        VisibilityPhase phase;
        if (seeking) {
            composer.startReplaceGroup(-212166497);
            composer.endReplaceGroup();
            phase = ((Boolean) visible.apply(target)).booleanValue() ? VisibilityPhase.Visible
                    : ((Boolean) visible.apply(stateHolder.current())).booleanValue() ? VisibilityPhase.PostExit
                    : VisibilityPhase.PreEnter;
        } else {
            composer.startReplaceGroup(-211886815);
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerDefaults.empty) {
                remembered = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState wasVisible = (MutableState) remembered;
            Object pending = transition.pendingTarget.getValue();
            // The flag is sticky within this group: once set to true it stays true for later
            // calls.
            if ((Boolean) visible.apply(stateHolder.current()) || pending != null && (Boolean) visible.apply(pending)) {
                wasVisible.setValue(Boolean.TRUE);
            }
            phase = ((Boolean) visible.apply(target)).booleanValue() ? VisibilityPhase.Visible
                    : pending != null && ((Boolean) visible.apply(pending)).booleanValue() ? VisibilityPhase.PreEnter
                    : ((Boolean) wasVisible.getValue()).booleanValue() ? VisibilityPhase.PostExit
                    : VisibilityPhase.PreEnter;
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
        return phase;
    }

    /**
     * Centres message as error-coloured text inside a box that fills the safe-padded area.
     */
    public static final void showSearchField(String message, Composer composerParam, int changed) {
        message.getClass();
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(556561948);
        int dirty = changed | (composer.changed(message) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier padded = Containers.safePadding(SizeModifiers.fillMaxSize);
            BoxPolicy boxPolicy = BoxLayout.policy(UiConstants.alignCenter, false);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            UiNode.companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(UiConstants.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiConstants.setMeasurePolicy, boxPolicy);
            NodeUpdater.set(composer, UiConstants.setLocalMap, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(composer, UiConstants.setCompositeKeyHash, keyHash);
            Updater.reconcile(composer);
            NodeUpdater.set(composer, UiConstants.setModifier, materialized);
            TextComposable.text(message, null, ((ColorPalette) composer.consume(ColorLocals.colorScheme)).error, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty & 0xe, 0, 262138);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            MessageLambda restart = new MessageLambda((byte) 19);
            restart.first = message;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Copies a collection into a new Object[] sized from a snapshot of size(). It adapts when
     * iteration yields more or fewer elements than that snapshot. An empty collection, or one
     * whose iterator is empty, returns EMPTY_ARRAY.
     */
    public static final Object[] toObjectArray(Collection collection) {
        collection.getClass();
        int size = collection.size();
        if (size != 0) {
            Iterator iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] result = new Object[size];
                int index = 0;
                while (true) {
                    int next = index + 1;
                    result[index] = iterator.next();
                    if (next >= result.length) {
                        if (!iterator.hasNext()) {
                            return result;
                        }
                        // Grows by about half: (next * 3 + 1) >>> 1, where the unsigned shift
                        // still gives the right size if next * 3 wraps. Example: a reported size
                        // of 4 but six elements grows the array to 6 at next 4. If the result is
                        // not larger than next, the size is capped at 2147483645, and
                        // OutOfMemoryError is thrown when even that is too small.
                        int newSize = next * 3 + 1 >>> 1;
                        if (newSize <= next) {
                            newSize = 2147483645;
                            if (next >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                        }
                        result = Arrays.copyOf(result, newSize);
                    } else if (!iterator.hasNext()) {
                        // Fewer elements than reported: the array is trimmed to the count actually
                        // read. Example: a reported size of 4 with two elements gives a result of
                        // length 2.
                        return Arrays.copyOf(result, next);
                    }
                    index = next;
                }
            }
        }
        return EMPTY_ARRAY;
    }

    /**
     * Lays out a parsed event: the kind with its label, an optional warning card, expandable
     * content, the first 'p' key, and a summary of references, keys and hashtags when any exist.
     */
    public static final void showEventDetails(ParsedEvent event, Composer composerParam, int changed) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(1099764247);
        int dirty = changed | (composer.changed(event) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Context context = (Context) composer.consume(AndroidLocals.context);
            Modifier root = EmptyModifier.INSTANCE;
            // spacerString adds a 12dp spacer and returns the kind label resource.
            String kindLabel = ComposeShortcuts.spacerString(12.0F, 2131689872, composer, composer, root);
            int kind = event.kind;
            ArrayList hashtags = event.hashtags;
            ArrayList eventRefs = event.eventRefs;
            String firstPubkey = event.firstPubkey;
            String content = event.content;
            showLabeledValue(kindLabel, LayoutUtils.kindLabel(context, kind), null, composer, 0, 4);
            int kindValue = event.kind;
            String warning;
            if (kindValue < 0) {
                warning = "Invalid event kind";
            } else {
                warning = Keep_mobileKt.sensitiveKindWarning_WZ4Q5Ns(kindValue);
            }
            if (warning == null) {
                composer.startReplaceGroup(1066457095);
                composer.endReplaceGroup();
            } else {
                ComposeShortcuts.spacerGroup(8.0F, 1066457096, composer, composer, root);
                // The warning card uses the errorContainer colour with a keyed text body.
                CardColorSet colors = CardStyles.containerColors(
                        ((ColorPalette) composer.consume(ColorLocals.colorScheme)).errorContainer, composer);
                TextContentLambda body = new TextContentLambda((byte) 3);
                body.first = warning;
                VarHandle.storeStoreFence();
                ComposeUi.card(null, null, colors, null, null, ComposeHelpers3.composableLambda(1357792487, body, composer),
                        composer, 196608, 27);
                composer.endReplaceGroup();
            }
            if (content.length() > 0) {
                ComposeShortcuts.spacerGroup(12.0F, 1066964256, composer, composer, root);
                showExpandableText(content, 0, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1067067083);
                composer.endReplaceGroup();
            }
            if (firstPubkey != null) {
                ComposeShortcuts.spacerGroup(12.0F, 1067116497, composer, composer, root);
                showLabeledValue(StringResources.stringResource(2131689885, composer), Keep_mobileKt.formatPubkeyDisplay(firstPubkey),
                        ((TypeScale) composer.consume(TypographyLocals.typography)).bodyMedium, composer, 0, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1067325995);
                composer.endReplaceGroup();
            }
            // The key list passes through ListUtil.distinct before the summary, while references
            // and hashtags are passed as parsed.
            List pubkeys = ListUtil.distinct(event.pubkeys);
            if (eventRefs.isEmpty() && pubkeys.isEmpty() && hashtags.isEmpty()) {
                composer.startReplaceGroup(1067670219);
                composer.endReplaceGroup();
            } else {
                ComposeShortcuts.spacerGroup(12.0F, 1067473214, composer, composer, root);
                ShowRecipientSummary(eventRefs, pubkeys, hashtags, composer, 0);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            EventDetailsLambda restart = new EventDetailsLambda((byte) 27);
            restart.first = event;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Follows Collection.toArray(T[]) rules: fill target when it is large enough, otherwise use a
     * new array of target's component type. When target has room to spare, the slot after the last
     * element is set to null.
     */
    public static final Object[] toTypedArray(Collection collection, Object[] target) {
        collection.getClass();
        target.getClass();
        int size = collection.size();
        int index = 0;
        if (size == 0) {
            // An empty collection sets target[0] to null as an end marker, provided target has at
            // least one slot.
            if (target.length > 0) {
                target[0] = null;
                return target;
            }
        } else {
            Iterator iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] result;
                if (size <= target.length) {
                    result = target;
                } else {
                    Object created = Array.newInstance(target.getClass().getComponentType(), size);
                    created.getClass();
                    result = (Object[]) created;
                }
                while (true) {
                    int next = index + 1;
                    result[index] = iterator.next();
                    if (next >= result.length) {
                        if (!iterator.hasNext()) {
                            return result;
                        }
                        int newSize = next * 3 + 1 >>> 1;
                        if (newSize <= next) {
                            newSize = 2147483645;
                            if (next >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                        }
                        result = Arrays.copyOf(result, newSize);
                    } else if (!iterator.hasNext()) {
                        // Example: a target of length 5 and three elements gives [a, b, c, null,
                        // previous value], and target itself is returned.
                        if (result == target) {
                            target[next] = null;
                            return target;
                        }
                        // A freshly allocated or grown array is instead trimmed to the count
                        // actually read.
                        return Arrays.copyOf(result, next);
                    }
                    index = next;
                }
            }
            if (target.length > 0) {
                target[0] = null;
            }
        }
        return target;
    }

    /**
     * Shows a titled block of text. Text of up to 200 characters is shown whole, with no button.
     * Longer text is cut to its first 200 characters plus '...' and limited to 5 lines, with a
     * toggle button that switches to the full text and unlimited lines.
     */
    public static final void showExpandableText(String text, int maxLength, Composer composerParam, int changed) {
        String original = text;
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(615225878);
        // The maxLength slot (bits 4-6) is set to 0x30 instead of being compared.
        int dirty = changed | (composer.changed(text) ? 4 : 2) | 0x30;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.empty;
            if (remembered == empty) {
                remembered = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState expanded = (MutableState) remembered;
            int isLong;
            if (text.length() > 200) {
                isLong = 1;
            } else {
                isLong = 0;
            }
            // Example: a collapsed 250-character text shows 203 characters; expanded, it shows all
            // 250.
            String shown = !((Boolean) expanded.getValue()).booleanValue() && isLong != 0
                    ? Strings.take(200, text).concat("...") : original;
            String title = StringResources.stringResource(2131689870, composer);
            LocalKey typographyKey = TypographyLocals.typography;
            TextStyleSpec labelMedium = ((TypeScale) composer.consume(typographyKey)).labelMedium;
            TextComposable.text(title, null, ((ColorPalette) composer.consume(ColorLocals.colorScheme)).onSurfaceVariant,
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelMedium, composer, 0, 0, 131066);
            Modifier root = EmptyModifier.INSTANCE;
            Spacers.spacer(composer, SizeModifiers.height(root, 4.0F));
            TextStyleSpec bodyMedium = ((TypeScale) composer.consume(typographyKey)).bodyMedium;
            TextComposable.text(shown, null, 0L, 0L, null, null, 0L, null, 0L, 2, false,
                    ((Boolean) expanded.getValue()).booleanValue() ? Integer.MAX_VALUE : 5, 0, bodyMedium, composer, 0,
                    384, 110590);
            if (isLong != 0) {
                composer.startReplaceGroup(1569441417);
                Paddings noPadding = new Paddings(0.0F, 0.0F, 0.0F, 0.0F);
                Modifier buttonModifier = SizeModifiers.height(root, 32.0F);
                Object rememberedToggle = composer.rememberedValue();
                if (rememberedToggle == empty) {
                    ToggleClickLambda toggle = new ToggleClickLambda((byte) 16);
                    rememberedToggle = toggle;
                    toggle.first = expanded;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedToggle);
                }
                Action onToggle = (Action) rememberedToggle;
                ToggleLambda label = new ToggleLambda((byte) 3);
                label.first = expanded;
                VarHandle.storeStoreFence();
                Buttons.text(onToggle, buttonModifier, false, null, null, noPadding,
                        ComposeHelpers3.composableLambda(1310300094, label, composer), composer, 817889334, 380);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1569850028);
                composer.endReplaceGroup();
            }
            // After the body runs, maxLength is overwritten with 200, so the restart object stores
            // 200. A skipped call stores the argument unchanged.
            maxLength = 200;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            ExpandableTextRestart restart = new ExpandableTextRestart();
            restart.subject = text;
            restart.first = (short) maxLength;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * XORs length bytes from left and right into output at their current positions, advancing all
     * three buffers by length. It fails before touching any buffer when length is negative or any
     * buffer has fewer than length bytes remaining.
     */
    public static final void xorBuffers(ByteBuffer output, ByteBuffer left, ByteBuffer right, int length) {
        if (length >= 0 && left.remaining() >= length && right.remaining() >= length && output.remaining() >= length) {
            for (int index = 0; index < length; index++) {
                output.put((byte) (left.get() ^ right.get()));
            }
            return;
        }
        ArgErrors.fail("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
    }

    /**
     * Shows a notice in the tertiary container colours. With a fingerprint, it appends, after a
     * blank line, a second resource formatted with the fingerprint's first 32 characters split
     * into groups of four, joined by spaces and upper-cased. Example: 'abcd1234...' becomes 'ABCD
     * 1234 ...', with at most eight groups.
     */
    public static final void showHelpText(String fingerprint, Composer composerParam, int changed) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(-852692510);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(fingerprint) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            String helpText = StringResources.stringResource(2131690621, composer);
            if (fingerprint != null) {
                composer.startReplaceGroup(-2125788663);
                Object[] args = new Object[1];
                (args[0] = ListUtil.join(Strings.chunked(4, Strings.take(32, fingerprint)), " ", null, null, null, 62)
                        .toUpperCase(Locale.ROOT)).getClass();
                helpText = helpText + "\n\n" + StringResources.stringResource(2131690622, args, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2125606104);
                composer.endReplaceGroup();
            }
            LocalKey colorKey = ColorLocals.colorScheme;
            ShowTintedText(helpText, ((ColorPalette) composer.consume(colorKey)).tertiaryContainer,
                    ((ColorPalette) composer.consume(colorKey)).onTertiaryContainer, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            HelpTextLambda restart = new HelpTextLambda((byte) 6);
            restart.second = fingerprint;
            restart.first = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * XORs length bytes taken from left at leftOffset and right at rightOffset into a new array.
     * The bounds check compares array length minus length against the offset, which cannot
     * overflow the way offset plus length could. Example: a left array of 10 with offset 6 and
     * length 4 passes; offset 7 fails.
     */
    public static final byte[] xorBytesRange(byte[] left, int leftOffset, byte[] right, int rightOffset, int length) {
        if (length >= 0 && left.length - length >= leftOffset && right.length - length >= rightOffset) {
            byte[] result = new byte[length];
            for (int index = 0; index < length; index++) {
                result[index] = (byte) (left[index + leftOffset] ^ right[index + rightOffset]);
            }
            return result;
        }
        ArgErrors.fail("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        return null;
    }

    /**
     * Resolves defaults for an icon-sized clickable container, then calls showCardContent. An
     * omitted modifier becomes the empty modifier and an omitted enabled becomes true. In that
     * branch colours come from the palette's cached default, adjusted to the current content
     * colour, and the shape comes from ButtonTokens; the colors and shape arguments are not used
     * there.
     */
    public static final void showCard(Action onClick, Modifier modifier, boolean enabled, ButtonColorSet colors,
            ShapeSpec shape, Combiner content, Composer composerParam, int changed, int defaults) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(1413012038);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            actualModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            actualModifier = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        int enabledDefault = defaults & 4;
        int withEnabled;
        if (enabledDefault != 0) {
            withEnabled = dirty | 0x180;
        } else {
            withEnabled = dirty | (composer.changed(enabled) ? 256 : 128);
        }
        // 0x16400 puts fixed bits into the colours, shape and content slots (bits 10, 13-14 and
        // 16), so the skip test treats those slots as unchanged.
        int flags = withEnabled | 0x16400;
        boolean enabledValue = true;
        ButtonColorSet actualColors;
        ShapeSpec actualShape;
        if (composer.shouldExecute((0x92493 & flags) != 599186, flags & 1)) {
            composer.startDefaults();
            int finalFlags;
            // On a restart with valid defaults, the defaults block is skipped and the passed
            // colours and shape are kept.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                actualColors = colors;
                finalFlags = flags & ~0x71c00;
                actualShape = shape;
            } else {
                actualModifier = modifierDefault != 0 ? EmptyModifier.INSTANCE : actualModifier;
                if (enabledDefault == 0) {
                    enabledValue = enabled;
                }
                long contentColor = ((ColorValue) composer.consume(ContentColorLocal.key)).value;
                ColorPalette palette = (ColorPalette) composer.consume(ColorLocals.colorScheme);
                // The palette caches one default colour set. It is built on first use with
                // unspecified containers, the current content colour, and that colour at the
                // disabled alpha.
                actualColors = palette.defaultIconButtonColorsCached;
                if (actualColors == null) {
                    long unspecified;
                    actualColors = palette.defaultIconButtonColorsCached = new ButtonColorSet(
                            unspecified = ColorValue.unspecified, contentColor, unspecified,
                            ColorValue.withAlpha(contentColor, Alphas.disabled));
                }
                long currentContent = actualColors.content;
                // If the cached set was built for another content colour, a new set is made with
                // this content colour. A new colour equal to 16L keeps the existing value instead.
                if (!ColorUtil.same(currentContent, contentColor)) {
                    long disabledContent = ColorValue.withAlpha(contentColor, Alphas.disabled);
                    long container = actualColors.container;
                    long disabledContainer = actualColors.disabledContainer;
                    long newContent = contentColor != 16L ? contentColor : currentContent;
                    long newDisabledContent = disabledContent == 16L ? actualColors.disabledContent : disabledContent;
                    actualColors = new ButtonColorSet(container, newContent, disabledContainer, newDisabledContent);
                }
                actualShape = ShapeResolver.resolve(ButtonTokens.shape, composer);
                finalFlags = flags & ~0x71c00;
                enabled = enabledValue;
            }
            composer.endDefaults();
            showCardContent(actualModifier, onClick, enabled, actualShape, actualColors, content, composer,
                    finalFlags >> 3 & 0xe | finalFlags << 3 & 0x70 | finalFlags & 0x380 | 0x1b0000);
        } else {
            composer.skipToGroupEnd();
            actualColors = colors;
            actualShape = shape;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            CardButtonRestart restart = new CardButtonRestart();
            restart.subject = onClick;
            restart.first = actualModifier;
            restart.second = enabled;
            restart.third = actualColors;
            restart.fourth = actualShape;
            restart.fifth = content;
            restart.sixth = changed;
            restart.seventh = (byte) defaults;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * XORs two whole arrays; arrays of different lengths fail. Example: {0x0F, 0xF0} with {0xFF,
     * 0xFF} gives {0xF0, 0x0F}.
     */
    public static final byte[] xorBytes(byte[] left, byte[] right) {
        if (left.length == right.length) {
            return xorBytesRange(left, 0, right, 0, left.length);
        }
        ArgErrors.fail("The lengths of x and y should match.");
        return null;
    }

    /**
     * Draws a clickable box with a minimum touch target. It is sized from the icon size plus twice
     * the padding by 40, clipped to shape, and filled with the enabled or disabled container
     * colour; the matching content colour is provided to content.
     */
    public static final void showCardContent(Modifier modifier, Action onClick, boolean enabled, ShapeSpec shape,
            ButtonColorSet colors, Combiner content, Composer composerParam, int changed) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(-1134296466);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(shape) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(colors) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(null) ? 131072 : 65536;
        }
        int flags = (0x180000 & changed) == 0 ? dirty | (composer.changedInstance(content) ? 1048576 : 524288) : dirty;
        if (composer.shouldExecute((0x92493 & flags) != 599186, flags & 1)) {
            composer.startReplaceGroup(977045485);
            // The interaction source is remembered once, so the same instance is passed to the
            // click handler on every recomposition.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerDefaults.empty) {
                remembered = Interactions.newSource();
                composer.updateRememberedValue(remembered);
            }
            InteractionSink interactions = (InteractionSink) remembered;
            composer.endReplaceGroup();
            RippleConfig rippleConfig = RippleLocals.config;
            Modifier sized = modifier.then(TouchTargetModifier.INSTANCE);
            float padding = ButtonTokens.padding;
            long size = Effects.packSize(ButtonTokens.iconSize + (padding + padding), 40.0F);
            Modifier clickableModifier = Interactions.minimumTouchTarget(Buttons.clickable(Backgrounds.fill(
                    LayoutUtils.clip(SizeModifiers.size(sized, DpSizes.width(size), DpSizes.height(size)), shape),
                    enabled ? colors.container : colors.disabledContainer, shape), interactions,
                    Ripples.create(false, 0.0F, 7), enabled, Roles.of(0), onClick, 8));
            BoxPolicy boxPolicy = BoxLayout.policy(UiConstants.alignCenter, false);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            UiNode.companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(UiConstants.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiConstants.setMeasurePolicy, boxPolicy);
            NodeUpdater.set(composer, UiConstants.setLocalMap, localMap);
            NodeLambda setKeyHash = UiConstants.setCompositeKeyHash;
            if (composer.getInserting() || !MiscUtil.equal(composer.rememberedValue(), hashCode)) {
                NodeUpdater.set(composer, setKeyHash, hashCode);
            }
            NodeUpdater.set(composer, UiConstants.setModifier, materialized);
            long contentColor = enabled ? colors.content : colors.disabledContent;
            // The content colour local is provided only to content. 8 sets bit 3 of the first
            // slot, and content's slot moves from bits 19-21 to bits 4-6.
            LocalProviders.provide(ContentColorLocal.key.provide(ColorValue.box(contentColor)), content, composer,
                    8 | flags >> 15 & 0x70);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            SectionLambda restart = new SectionLambda((byte) 3);
            restart.third = modifier;
            restart.fourth = onClick;
            restart.first = enabled;
            restart.fifth = shape;
            restart.sixth = colors;
            restart.seventh = content;
            restart.second = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Shows a zero-padding panel whose keyed body receives all five actions; null actions are
     * rejected before any group opens.
     */
    public static final void showSwipeActions(Action first, Action second, Action third, Action fourth, Action fifth,
            Composer composerParam, int changed) {
        first.getClass();
        second.getClass();
        third.getClass();
        fourth.getClass();
        fifth.getClass();
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(-298061879);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(first) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(second) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(third) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(fourth) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(fifth) ? 16384 : 8192;
        }
        // 0x2493 with 9362: the body may be skipped only when all five slots read unchanged.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Paddings noPadding = new Paddings(0.0F, 0.0F, 0.0F, 0.0F);
            SwipeActionsContent body = new SwipeActionsContent();
            // Field order differs from parameter order: subject holds third, first holds fourth,
            // second holds first, third holds second, and fourth holds fifth. Any change here has
            // to keep this mapping in step with the body.
            body.subject = third;
            body.first = fourth;
            body.second = first;
            body.third = second;
            body.fourth = fifth;
            VarHandle.storeStoreFence();
            Containers.panel(null, null, noPadding, null, ComposeHelpers3.composableLambda(-1653247585, body, composer), composer,
                    24960, 11);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            LayoutLambda restart = new LayoutLambda((byte) 4);
            restart.second = first;
            restart.third = second;
            restart.fourth = third;
            restart.fifth = fourth;
            restart.sixth = fifth;
            restart.first = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Shows the permission list in a full-width card; the body gets the permissions, the context
     * and the checkbox states. changed comes first in the parameter list.
     */
    public static final void showPermissionTags(int changed, Composer composerParam, StateList checks,
            List permissions) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(-1899768882);
        int dirty = changed | (composer.changed(permissions) ? 4 : 2) | (composer.changed(checks) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Context context = (Context) composer.consume(AndroidLocals.context);
            Modifier fillWidth = SizeModifiers.fillMaxWidth;
            ListContentLambda body = new ListContentLambda((byte) 1);
            body.first = permissions;
            body.second = context;
            body.third = checks;
            VarHandle.storeStoreFence();
            ComposeUi.card(fillWidth, null, null, null, null, ComposeHelpers3.composableLambda(-550728640, body, composer),
                    composer, 196614, 30);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            PermissionListLambda restart = new PermissionListLambda((byte) 1);
            restart.first = permissions;
            restart.second = checks;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    public static final void showPermissionRow(String relayHost, RelayScope scope, Mapper onScopeChange,
            Composer composerParam, int changed) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(-790574352);
        // The scope enum is compared by ordinal. onScopeChange's slot takes the caller's bits;
        // callers pass 384 (bits 7 and 8), so the 0x93 test can still skip.
        int dirty = changed | (composer.changed(relayHost) ? 4 : 2) | (composer.changed(scope.ordinal()) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier fillWidth = SizeModifiers.fillMaxWidth;
            ListContentLambda body = new ListContentLambda((byte) 6);
            body.first = relayHost;
            body.second = scope;
            body.third = onScopeChange;
            VarHandle.storeStoreFence();
            ComposeUi.card(fillWidth, null, null, null, null, ComposeHelpers3.composableLambda(676227170, body, composer),
                    composer, 196614, 30);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            SummaryLambda restart = new SummaryLambda((byte) 18);
            restart.third = relayHost;
            restart.first = scope;
            restart.second = onScopeChange;
            VarHandle.storeStoreFence();
            restartScope.updateScope(restart);
        }
    }

    /**
     * Makes the whole full-width row toggleable with the checkbox role and onToggle. The row holds
     * a checkbox whose second argument is null, an 8dp gap and the label.
     */
    public static final void showTitleWithDivider(String label, boolean checked, Action onToggle,
            Composer composerParam, int changed) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(198615241);
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(checked) ? 32 : 16)
                | (composer.changedInstance(onToggle) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier toggleable = MiscUtil.toggleable(SizeModifiers.fillMaxWidth, checked, Roles.of(1), onToggle);
            VerticalAlign centerVertically = UiConstants.alignCenterVertically;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, toggleable);
            UiNode.companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(UiConstants.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiConstants.setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composer, UiConstants.setLocalMap, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(composer, UiConstants.setCompositeKeyHash, keyHash);
            Updater.reconcile(composer);
            NodeUpdater.set(composer, UiConstants.setModifier, materialized);
            Toggles.checkbox(checked, null, false, null, composer, 0x30 | dirty >> 3 & 0xe);
            Spacers.spacer(composer, SizeModifiers.width(EmptyModifier.INSTANCE, 8.0F));
            TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((TypeScale) composer.consume(TypographyLocals.typography)).bodyMedium, composer, dirty & 0xe, 0,
                    131070);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            CheckboxRowLambda restart = new CheckboxRowLambda((byte) 1);
            restart.first = label;
            restart.second = checked;
            restart.third = onToggle;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Shows the request's details in a weighted card. The receiver slot (bits 1-3) holds the
     * column scope instance and is compared like any other argument.
     */
    public static final void showEventSummary(Nip55Request request, ParsedEvent event, Composer composerParam,
            int changed) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(-1565647093);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(ColumnScopeRef.INSTANCE) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(request) : composer.changedInstance(request)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(event) : composer.changedInstance(event)) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            ScrollPosition scroll = CardStyles.rememberScroll(composer);
            Context context = (Context) composer.consume(AndroidLocals.context);
            Modifier weighted = SizeModifiers.fillMaxWidth.then(new WeightModifier(1.0F, false));
            ContentLambda body = new ContentLambda((byte) 10);
            body.first = scroll;
            body.second = request;
            body.third = context;
            body.fourth = event;
            VarHandle.storeStoreFence();
            ComposeUi.card(weighted, null, null, null, null, ComposeHelpers3.composableLambda(-1254596867, body, composer),
                    composer, 196608, 30);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            DetailsLambda restart = new DetailsLambda((byte) 5);
            restart.second = request;
            restart.third = event;
            restart.first = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    public static final void showStatusIcon(ValidationInfo validation, Composer composerParam, int changed) {
        // status is read before the restart group opens, so a null validation throws before any
        // composition work happens.
        ValidationStatus status = validation.status;
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(151522269);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(validation) : composer.changedInstance(validation)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        ScopeUpdateScope scope;
        StatusCardLambda restart;
        done: {
            if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
                // NONE renders nothing: the restart group is closed here, and restart variant 0 is
                // registered through the shared code after the labelled block.
                if (status == ValidationStatus.NONE) {
                    scope = composer.endRestartGroup();
                    if (scope != null) {
                        restart = new StatusCardLambda((byte) 0);
                        break done;
                    }
                    return;
                }
                // Container colour by ordinal: 0 surfaceVariant, 1 tertiaryContainer, 2
                // errorContainer at 70% alpha, 3 errorContainer. The content colour is
                // onTertiaryContainer for 0 and 1 and onErrorContainer for 2 and 3, and any other
                // ordinal ends in invalidBranch.
                int ordinal = status.ordinal();
                long containerColor;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw ComposeShortcuts.invalidBranch(composer, -415983385, false);
                            }
                            composer.startReplaceGroup(-415981045);
                            containerColor = ThemeAccess.colors(composer).errorContainer;
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-415978257);
                            containerColor = ColorValue.withAlpha(ThemeAccess.colors(composer).errorContainer, 0.7F);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(-415976018);
                        containerColor = ThemeAccess.colors(composer).tertiaryContainer;
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(-415973781);
                    containerColor = ThemeAccess.colors(composer).surfaceVariant;
                    composer.endReplaceGroup();
                }
                int ordinal1 = status.ordinal();
                long contentColor;
                if (ordinal1 != 0 && ordinal1 != 1) {
                    if (ordinal1 != 2 && ordinal1 != 3) {
                        throw ComposeShortcuts.invalidBranch(composer, -415972174, false);
                    }
                    composer.startReplaceGroup(-415969043);
                    contentColor = ThemeAccess.colors(composer).onErrorContainer;
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-415966352);
                    contentColor = ThemeAccess.colors(composer).onTertiaryContainer;
                    composer.endReplaceGroup();
                }
                Modifier fillWidth = SizeModifiers.fillMaxWidth;
                CardColorSet colors = CardStyles.containerColors(containerColor, composer);
                CardTextLambda body = new CardTextLambda((byte) 4);
                body.second = contentColor;
                body.first = validation;
                VarHandle.storeStoreFence();
                ComposeUi.card(fillWidth, null, colors, null, null, ComposeHelpers3.composableLambda(171264719, body, composer),
                        composer, 196614, 26);
            } else {
                composer.skipToGroupEnd();
            }
            scope = composer.endRestartGroup();
            if (scope == null) {
                return;
            }
            restart = new StatusCardLambda((byte) 1);
        }
        // Both variants record validation and the caller's changed flags.
        restart.first = validation;
        restart.second = changed;
        VarHandle.storeStoreFence();
        scope.updateScope(restart);
    }

    /**
     * Shows share info in a clickable card. The body is told whether this is the single-share
     * case, where index, threshold and total all equal 1.
     */
    public static final void showShareInfo(ShareInfo info, Action onClick, Composer composerParam, int changed) {
        info.getClass();
        onClick.getClass();
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(-1181082423);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(info) : composer.changedInstance(info)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        boolean no = false;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            short shareIndex_Mh2AYeg = info.getShareIndex_Mh2AYeg();
            short threshold_Mh2AYeg = info.getThreshold_Mh2AYeg();
            short totalShares_Mh2AYeg = info.getTotalShares_Mh2AYeg();
            boolean singleShare = shareIndex_Mh2AYeg == 1 && threshold_Mh2AYeg == 1 && totalShares_Mh2AYeg == 1 ? true : no;
            Modifier fillWidth = SizeModifiers.fillMaxWidth;
            ShareInfoContent body = new ShareInfoContent((byte) 1);
            body.second = info;
            body.first = singleShare;
            VarHandle.storeStoreFence();
            ComposeUi.clickableCard(onClick, fillWidth, false, null, null, null, null,
                    ComposeHelpers3.composableLambda(952899518, body, composer), composer, dirty >> 3 & 0xe | 0x6000030, 252);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            DetailsLambda restart = new DetailsLambda((byte) 8);
            restart.second = info;
            restart.third = onClick;
            restart.first = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public SyncResult getSynchronousResult(HostContext host, Object input) {
        return null;
    }

    public abstract int resolveIndex(int first, int second, IndexSource source);

    public abstract Intent createIntent(HostContext host, Object input);

    public abstract Object parseResult(Intent intent, int resultCode);
}
