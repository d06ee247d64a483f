/*
 * Composes the connection-request screen and cleans the requesting app's display name.
 * ConnectionRequestContent remembers, in a fixed slot order, the granted methods minus
 * get_public_key, the set of selected methods, a loading flag, an approve-enabled flag, a
 * launched-effect lambda and the approve action. It then emits a padded outer column holding a
 * weighted scrolling column (title, request text, client key, note and selection card), followed
 * by either a loading indicator or a Reject/Approve button row. The approve action sends a
 * comma-joined method string to onApprove and hands it a callback that clears the loading flag on
 * failure. sanitizeName returns null unless the filtered, NFKC-normalized and trimmed name still
 * holds a letter or digit outside codeSet.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontFamily;
import io.privkey.keep.R;
import io.privkey.keep.uniffi.Keep_mobileKt;
import io.privkey.keep.uniffi.NostrConnectInfo;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public abstract class ConnectionRequestScreens {

    // Hangul filler code points that render as blank space.
    public static final Set<Integer> codeSet = SetsKt.setOf(new Integer[]{4447, 4448, 12644, 65440});

    /**
     * Shows the request and lets the user pick which granted methods to approve. The three
     * parameters each take 3 bits of the Compose changed-flags in flags: bits 0-3, 4-6 and 7-9.
     */
    public static final void ConnectionRequestContent(final NostrConnectInfo nostrConnectInfo, final SuspendFunction2 onApprove, final CipherProvider2 onReject, Composer composer, final int flags) {
        // dirty collects the changed-flags for this call. Each parameter's bits are either copied
        // from flags or computed below.
        int dirty;
        List listedMethods;
        boolean noPermissionsRequested;

        // Both calls throw NullPointerException if a callback is null, before any composition
        // group is opened.
        onApprove.getClass();
        onReject.getClass();
        // Paired with endRestartGroup after the body. Every path between them must leave the
        // groups and nodes it opens balanced.
        composer.startRestartGroup(1409280526);
        // Runs only when the caller sent no state for the first parameter (bits 1-2 clear). It
        // then records 4 for changed or 2 for unchanged. Bit 8 selects an instance comparison
        // instead of equals.
        if ((flags & 6) == 0) {
            dirty = flags | (((flags & 8) == 0 ? composer.changed(nostrConnectInfo) : composer.changedInstance(nostrConnectInfo)) ? 4 : 2);
        } else {
            dirty = flags;
        }
        // Same scheme for onApprove in bits 4-5, where 32 means changed and 16 means unchanged.
        if ((flags & 48) == 0) {
            dirty |= composer.changedInstance(onApprove) ? 32 : 16;
        }
        // Same scheme for onReject in bits 7-8, where 256 means changed and 128 means unchanged.
        if ((flags & 384) == 0) {
            dirty |= composer.changedInstance(onReject) ? 256 : 128;
        }
        // (dirty & 147) == 146 means all three parameters came back unchanged (2|16|128) and the
        // force bit 0 is clear. Only then may the body be skipped.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // The filtered list is rebuilt when the info is known to have changed (bits 1-3 equal
            // to 4), or when bit 8 says it is uncertain and the composer reports a change.
            boolean methodsStale = (dirty & 14) == 4 || ((dirty & 8) != 0 && composer.changed(nostrConnectInfo));
            // rememberedValue reads slots by position, so the six remember blocks below must keep
            // this order on every composition.
            Object methodsValue = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (methodsStale || methodsValue == empty) {
                Iterable<String> grantedMethods = nostrConnectInfo.getGrantedMethods();
                grantedMethods.getClass();
                ArrayList arrayList = new ArrayList();
                for (Object obj : grantedMethods) {
                    // get_public_key is removed so it is never offered as a choice; the approve
                    // action puts it back at the front.
                    if (!KeepUiKt.equalsNullSafe((String) obj, "get_public_key")) {
                        arrayList.add(obj);
                    }
                }
                listedMethods = arrayList;
                composer.updateRememberedValue(arrayList);
            } else {
                listedMethods = (List) methodsValue;
            }
            String requestedPermissions = nostrConnectInfo.getRequestedPermissions();
            // A null permission string is treated as empty. Splitting "" gives one blank entry, so
            // the flag becomes true. Splitting "sign_event, " gives "sign_event" and a blank
            // entry, so it becomes false.
            List permissions = StringsKt.split(requestedPermissions == null ? "" : requestedPermissions, new char[]{','}, false, 0);
            // True when every requested permission entry is blank
            if (!permissions.isEmpty()) {
                Iterator it = permissions.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        noPermissionsRequested = true;
                        break;
                    }
                    if (!StringsKt.isBlank((String) it.next())) {
                        noPermissionsRequested = false;
                        break;
                    }
                }
            } else {
                noPermissionsRequested = true;
            }
            // Keyed like the method list, so a new request resets the selection to every listed
            // method, as built by toSet(listedMethods).
            boolean selectionStale = (dirty & 14) == 4 || ((dirty & 8) != 0 && composer.changed(nostrConnectInfo));
            Object selectionValue = composer.rememberedValue();
            if (selectionStale || selectionValue == empty) {
                selectionValue = StateFactory.mutableStateOf(CollectionsKt.toSet(listedMethods));
                composer.updateRememberedValue(selectionValue);
            }
            final MutableState selection = (MutableState) selectionValue;
            // Not keyed on the info, so the loading flag survives a change of request while this
            // call stays in the composition.
            Object loadingValue = composer.rememberedValue();
            if (loadingValue == empty) {
                loadingValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(loadingValue);
            }
            final MutableState loading = (MutableState) loadingValue;
            // Starts false, so the approve button is disabled until the launched effect below sets
            // it true.
            Object busyValue = composer.rememberedValue();
            if (busyValue == empty) {
                busyValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(busyValue);
            }
            final MutableState approveEnabled = (MutableState) busyValue;
            CoroutineScope coroutineScope = ComposeHelpers3.rememberCoroutineScope(composer);
            // The effect lambda is rebuilt only when the coroutine scope instance changes.
            // Otherwise the remembered lambda is reused.
            boolean scopeChanged = composer.changedInstance(coroutineScope);
            Object effectValue = composer.rememberedValue();
            if (scopeChanged || effectValue == empty) {
                // Once the screen is shown, the approve button is enabled.
                effectValue = (Function2<Object, Object, Object>) (scope, continuation) -> {
                    approveEnabled.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(effectValue);
            }
            // The key is the constant Unit.INSTANCE, so recompositions of this screen do not
            // change the key.
            ComposeHelpers3.launchedEffect(Unit.INSTANCE, (Function2) effectValue, composer);
            // A null result (a null name, or one with no usable letter or digit) falls back to the
            // unknown-app string.
            String displayName = sanitizeName(nostrConnectInfo.getName());
            if (displayName == null) {
                displayName = HashUtils.groupString(composer, 1403932875, R.string.nostrconnect_unknown_app, composer, false);
            } else {
                // An empty replace group with its own key marks this branch in the slot table,
                // next to the group used by the fallback branch.
                composer.startReplaceGroup(1403931697);
                composer.endReplaceGroup();
            }
            // The outer column fills the screen with 24 dp of padding and centres its children
            // horizontally.
            Modifier paddedModifier = SizeModifiers.padding(SizeModifiers.fillMaxSize, 24.0f);
            Alignment.Horizontal alignment = UiConstants.centerHorizontally;
            Arrangement.Vertical arrangement = Arrangements.top;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            // Opens the outer column's node, which is closed by the last endNode in the body. On
            // first composition a node is created; on later ones the existing node is reused and
            // its properties updated.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(UiConstants.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiConstants.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, UiConstants.setLocalMap, localMap);
            NodeUpdater.set(composer, UiConstants.setCompositeKeyHash, Integer.valueOf(hashCode));
            NodeUpdater.set(composer, UiConstants.setModifier, columnModifier);
            // Weight 1 with fill makes the inner column take the height left after the buttons.
            // Only this column scrolls, so the button row stays in place.
            Modifier weightedModifier = new LayoutWeightElement(1.0f, true);
            Modifier fillWidth = SizeModifiers.fillMaxWidth;
            Modifier scrollModifier = ScrollKt.verticalScroll(weightedModifier.then(fillWidth), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(arrangement, UiConstants.centerHorizontally, composer, 48);
            int hashCode2 = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier innerModifier = ComposedModifierKt.materializeModifier(composer, scrollModifier);
            // Opens the inner column's node, which is closed by the endNode just after the card.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(UiConstants.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiConstants.setMeasurePolicy, columnPolicy2);
            NodeUpdater.set(composer, UiConstants.setLocalMap, localMap2);
            NodeUpdater.set(composer, UiConstants.setCompositeKeyHash, hashCode2);
            NodeUpdater.set(composer, UiConstants.setModifier, innerModifier);
            TextComposable.text(StringResources.stringResource(R.string.nostrconnect_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer, 6).getHeadlineMedium(), composer, 0, 0, 131070);
            Modifier.Companion base = Modifier.Companion;
            Spacers.spacer(composer, SizeModifiers.height(base, 8.0f));
            // displayName is formatted into the request string, so a fallback name appears in the
            // same sentence.
            TextComposable.text(StringResources.stringResource(R.string.nostrconnect_request, new Object[]{displayName}, composer), null, ThemeLocals.onSurfaceVariant(composer, 0), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium(), composer, 0, 24960, 110586);
            TextComposable.text(HashUtils.spacerThenString(8.0f, R.string.nostrconnect_client_key_label, composer, composer, base), null, ThemeLocals.onSurfaceVariant(composer, 0), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelMedium(), composer, 0, 0, 131066);
            // The client public key is formatted by the library's display helper and shown in a
            // monospace font.
            TextComposable.text(Keep_mobileKt.formatPubkeyDisplay(nostrConnectInfo.getClientPubkey()), null, 0L, 0L, null, FontFamily.Companion.getMonospace(), 0L, null, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleSmall(), composer, 0, 0, 130942);
            TextComposable.text(HashUtils.spacerThenString(4.0f, R.string.nostrconnect_client_key_hint, composer, composer, base), null, ThemeLocals.onSurfaceVariant(composer, 0), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer, 6).getBodySmall(), composer, 0, 0, 131066);
            Spacers.spacer(composer, SizeModifiers.height(base, 12.0f));
            Surfaces.surface(fillWidth, MaterialTheme.INSTANCE.getShapes(composer, 6).getMedium(), ThemeLocals.surfaceVariant(composer, 0), 0L, 0.0f, 0.0f, null, Screens.getConnectNoteContent(), composer, 12582918, 120);
            Spacers.spacer(composer, SizeModifiers.height(base, 16.0f));
            // The card's composable lambda reads the info, the no-permissions flag, the filtered
            // list, the selection state and the loading state from this holder.
            NostrConnectPage cardContent = new NostrConnectPage((byte) 3);
            cardContent.third = nostrConnectInfo;
            cardContent.flag = noPermissionsRequested;
            cardContent.second = listedMethods;
            cardContent.fourth = selection;
            cardContent.first = loading;
            Checks.card(fillWidth, null, null, null, null, (Function3) ComposeHelpers3.composableLambda(790766188, cardContent, composer), composer, 196614, 30);
            // Closes the scrolling column, so the spacer and buttons below are laid out in the
            // outer column.
            composer.endNode();
            Spacers.spacer(composer, SizeModifiers.height(base, 24.0f));
            // While loading is true, the indicator replaces the whole button row, so neither
            // button can be pressed again.
            if (((Boolean) loading.getValue()).booleanValue()) {
                composer.startReplaceGroup(198135723);
                LoadingIndicator.show(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(198217842);
                // The buttons sit in a full-width row with 16 dp between them and are centred
                // vertically.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(16.0f), UiConstants.centerVertically, composer, 6);
                int hashCode3 = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(UiConstants.constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, UiConstants.setMeasurePolicy, rowPolicy);
                NodeUpdater.set(composer, UiConstants.setLocalMap, localMap3);
                NodeUpdater.set(composer, UiConstants.setCompositeKeyHash, hashCode3);
                NodeUpdater.set(composer, UiConstants.setModifier, rowModifier);
                // (dirty >> 6) & 14 moves the reject callback's flag bits into the first-parameter
                // slot that the button expects.
                Buttons.outlinedButton(onReject::invoke, new LayoutWeightElement(1.0f, true), false, null, null, null, null, Screens.getConnectRejectContent(), composer, (dirty >> 6) & 14 | 805306368, 508);
                // Reading this state here causes a recomposition when the launched effect sets it
                // true.
                boolean enabled = ((Boolean) approveEnabled.getValue()).booleanValue();
                LayoutWeightElement approveModifier = new LayoutWeightElement(1.0f, true);
                // The non-short-circuit | makes every changed call run, because each call consumes
                // a composer slot and skipping one would shift later slots. The action is rebuilt
                // when onApprove changed (bits 4-6 equal to 32), the list instance changed, or the
                // selection state object changed.
                boolean approveStale = (dirty & 112) == 32 | composer.changedInstance(listedMethods) | composer.changed(selection);
                Object approveValue = composer.rememberedValue();
                if (approveStale || approveValue == empty) {
                    final List methods = listedMethods;
                    // Loading is set before the list is built; the callback handed to the approve
                    // handler clears it when the approval fails. "get_public_key" always comes
                    // first, then the selected methods in their listed order.
                    approveValue = (Action) () -> {
                        loading.setValue(Boolean.TRUE);
                        // The selection is read when the button is pressed, not when the action is
                        // built, so it reflects the user's latest choices.
                        Set available = (Set) selection.getValue();
                        ArrayList allowed = new ArrayList<>();
                        // Iterating over the list rather than the set keeps the listed order. With
                        // methods [sign_event, nip04_encrypt] and only nip04_encrypt selected, the
                        // string sent is "get_public_key,nip04_encrypt".
                        for (Object it : methods) {
                            if (available.contains((String) it)) {
                                allowed.add(it);
                            }
                        }
                        // A limit of -1 means no truncation, so the "..." marker is never added.
                        String joined = CollectionsKt.joinToString(CollectionsKt.plus(CollectionsKt.listOf("get_public_key"), allowed), ",", "", "", -1, "...", null);
                        onApprove.invoke(joined, (Function1<Boolean, Unit>) ok -> {
                            // On success the loading flag stays true and the indicator keeps
                            // showing. Only a false result brings the buttons back.
                            if (!ok) {
                                loading.setValue(Boolean.FALSE);
                            }
                            return Unit.INSTANCE;
                        });
                    };
                    composer.updateRememberedValue(approveValue);
                }
                // enabled comes from the launched effect's state, not from the selection, so the
                // button can be pressed with no method selected.
                Buttons.button((Action) approveValue, approveModifier, enabled, null, null, null, null, null, Screens.getConnectApproveContent(), composer, 805306368, 504);
                // Closes the row node and then the replace group, in the reverse order of opening
                // them.
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Closes the outer column node opened at the start of the body.
            composer.endNode();
        } else {
            // Reached only when all three parameters are unchanged and no forced run is requested.
            // All remembered state is kept as it was.
            composer.skipToGroupEnd();
        }
        // On restart, the same three arguments and the original flags are passed back in.
        ScopeUpdateScope scope = composer.endRestartGroup();
        // When the composer returns no scope, no restart lambda is registered.
        if (scope != null) {
            scope.updateScope((composer2, changed) -> {
                ConnectionRequestContent(nostrConnectInfo, onApprove, onReject, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Returns null for a null name, or for a name that has no letter or digit outside codeSet
     * either before or after normalization. For example, a name made only of code point 12644
     * gives null.
     */
    public static final String sanitizeName(String name) {
        if (name == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // CodePointFilter receives each code point of the name through forEach and has sb as its
        // output builder, so filtered is whatever it appended.
        CodePointFilter filter = new CodePointFilter();
        filter.builder = sb;
        name.codePoints().forEach(filter);
        String filtered = sb.toString();
        // This early check rejects a name whose filtered text has no usable letter or digit,
        // before normalization runs.
        if (!filtered.codePoints().anyMatch(code -> Character.isLetterOrDigit(code) && !codeSet.contains(code))) {
            return null;
        }
        // NFKC normalization can replace code points, and trimming can remove edge characters, so
        // the letter-or-digit test is repeated on the final text.
        String normalized = StringsKt.trim((CharSequence) Normalizer.normalize(filtered, Normalizer.Form.NFKC)).toString();
        if (normalized.codePoints().anyMatch(code -> Character.isLetterOrDigit(code) && !codeSet.contains(code))) {
            return normalized;
        }
        return null;
    }
}
