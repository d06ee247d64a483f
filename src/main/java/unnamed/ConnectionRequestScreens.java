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

/**
 * Composable screen for an incoming Nostr Connect request, plus the rule used to clean the
 * requesting app's name before it is shown.
 */
public abstract class ConnectionRequestScreens {

    // Hangul filler code points that render as blank space.
    public static final Set<Integer> codeSet = SetsKt.setOf(new Integer[]{4447, 4448, 12644, 65440});

    /**
     * Shows the request and lets the user pick which granted methods to approve. The three
     * parameters each take 3 bits of the Compose changed-flags in i: bits 0-3, 4-6 and 7-9.
     */
    public static final void ConnectionRequestContent(final NostrConnectInfo nostrConnectInfo, final SuspendFunction2 suspendFunction2, final CipherProvider2 cipherProvider2, Composer composer, final int i) {
        int i2;
        List list;
        boolean noPermissionsRequested;

        suspendFunction2.getClass();
        cipherProvider2.getClass();
        composer.startRestartGroup(1409280526);
        // A slot compares the parameter only when the caller left its bits unset. Setting bit 8
        // makes the comparison by instance. The result is 4 when the value changed and 2 when it
        // did not.
        if ((i & 6) == 0) {
            i2 = i | (((i & 8) == 0 ? composer.changed(nostrConnectInfo) : composer.changedInstance(nostrConnectInfo)) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(suspendFunction2) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(cipherProvider2) ? 256 : 128;
        }
        // (i2 & 147) == 146 means all three parameters came back unchanged (2|16|128) and the
        // force bit 0 is clear. Only then may the body be skipped.
        if (composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            boolean z2 = (i2 & 14) == 4 || ((i2 & 8) != 0 && composer.changed(nostrConnectInfo));
            Object methodsValue = composer.rememberedValue();
            Object dispatcher3 = ComposerEmpty.EMPTY;
            // The method list is rebuilt only when the info changed or on first composition.
            // get_public_key is never listed or offered for toggling.
            if (z2 || methodsValue == dispatcher3) {
                Iterable<String> grantedMethods = nostrConnectInfo.getGrantedMethods();
                grantedMethods.getClass();
                ArrayList arrayList = new ArrayList();
                for (Object obj : grantedMethods) {
                    if (!KeepUiKt.equalsNullSafe((String) obj, "get_public_key")) {
                        arrayList.add(obj);
                    }
                }
                list = arrayList;
                composer.updateRememberedValue(arrayList);
            } else {
                list = (List) methodsValue;
            }
            // A null permission string is treated as empty, which counts as no permissions
            // requested.
            String requestedPermissions = nostrConnectInfo.getRequestedPermissions();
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
            // Uses the same change test as the method list. A new request resets the selection to
            // every listed method, so earlier toggles are dropped.
            boolean z3 = (i2 & 14) == 4 || ((i2 & 8) != 0 && composer.changed(nostrConnectInfo));
            Object selectionValue = composer.rememberedValue();
            if (z3 || selectionValue == dispatcher3) {
                selectionValue = StateFactory.mutableStateOf(CollectionsKt.toSet(list));
                composer.updateRememberedValue(selectionValue);
            }
            final MutableState mutableState = (MutableState) selectionValue;
            // The loading flag is remembered once, so it survives changes to the request. The
            // approve task receives it, and it swaps the buttons for a spinner.
            Object loadingValue = composer.rememberedValue();
            if (loadingValue == dispatcher3) {
                loadingValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(loadingValue);
            }
            final MutableState liveHolder = (MutableState) loadingValue;
            // This flag alone sets whether the approve button is enabled. The launched effect
            // below receives it.
            Object busyValue = composer.rememberedValue();
            if (busyValue == dispatcher3) {
                busyValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(busyValue);
            }
            final MutableState liveHolder2 = (MutableState) busyValue;
            CoroutineScope coroutineScope = ComposeHelpers3.rememberCoroutineScope(composer);
            // The effect object is rebuilt only if the remembered scope instance changes.
            boolean scopeChanged = composer.changedInstance(coroutineScope);
            Object effectValue = composer.rememberedValue();
            if (scopeChanged || effectValue == dispatcher3) {
                // Once the screen is shown, the approve button is enabled.
                effectValue = (Function2<Object, Object, Object>) (scope, continuation) -> {
                    liveHolder2.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(effectValue);
            }
            // Keyed on Unit, so the effect runs once while this call stays in composition.
            ComposeHelpers3.launchedEffect(Unit.INSTANCE, (Function2) effectValue, composer);
            // A null result covers both a missing name and one with nothing left after cleaning.
            // In that case a string resource stands in.
            String displayName = sanitizeName(nostrConnectInfo.getName());
            if (displayName == null) {
                displayName = HashUtils.groupString(composer, 1403932875, R.string.nostrconnect_unknown_app, composer, false);
            } else {
                // Opens and closes an empty group so both branches leave the same group structure
                // in the slot table.
                composer.startReplaceGroup(1403931697);
                composer.endReplaceGroup();
            }
            Modifier paddedModifier = SizeModifiers.padding(SizeModifiers.fillMaxSize, 24.0f);
            Alignment.Horizontal size2 = UiConstants.centerHorizontally;
            Arrangement.Vertical density = Arrangements.top;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(density, size2, composer, 48);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            // The layout node is created on first insertion and reused on recomposition. The
            // measure policy, locals and key hash must then be written in this order before
            // children are emitted.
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
            Modifier weightedModifier = new LayoutWeightElement(1.0f, true);
            Modifier valueHolderElement = SizeModifiers.fillMaxWidth;
            Modifier scrollModifier = ScrollKt.verticalScroll(weightedModifier.then(valueHolderElement), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(density, UiConstants.centerHorizontally, composer, 48);
            int hashCode2 = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier innerModifier = ComposedModifierKt.materializeModifier(composer, scrollModifier);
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
            Modifier.Companion spacerColor = Modifier.Companion;
            Spacers.spacer(composer, SizeModifiers.height(spacerColor, 8.0f));
            TextComposable.text(StringResources.stringResource(R.string.nostrconnect_request, new Object[]{displayName}, composer), null, ThemeLocals.onSurfaceVariant(composer, 0), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium(), composer, 0, 24960, 110586);
            TextComposable.text(HashUtils.spacerThenString(8.0f, R.string.nostrconnect_client_key_label, composer, composer, spacerColor), null, ThemeLocals.onSurfaceVariant(composer, 0), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelMedium(), composer, 0, 0, 131066);
            TextComposable.text(Keep_mobileKt.formatPubkeyDisplay(nostrConnectInfo.getClientPubkey()), null, 0L, 0L, null, FontFamily.Companion.getMonospace(), 0L, null, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleSmall(), composer, 0, 0, 130942);
            TextComposable.text(HashUtils.spacerThenString(4.0f, R.string.nostrconnect_client_key_hint, composer, composer, spacerColor), null, ThemeLocals.onSurfaceVariant(composer, 0), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer, 6).getBodySmall(), composer, 0, 0, 131066);
            Spacers.spacer(composer, SizeModifiers.height(spacerColor, 12.0f));
            Surfaces.surface(valueHolderElement, MaterialTheme.INSTANCE.getShapes(composer, 6).getMedium(), ThemeLocals.surfaceVariant(composer, 0), 0L, 0.0f, 0.0f, null, Screens.getConnectNoteContent(), composer, 12582918, 120);
            Spacers.spacer(composer, SizeModifiers.height(spacerColor, 16.0f));
            NostrConnectPage keepCard = new NostrConnectPage((byte) 3);
            keepCard.third = nostrConnectInfo;
            keepCard.flag = noPermissionsRequested;
            keepCard.second = list;
            keepCard.fourth = mutableState;
            keepCard.first = liveHolder;
            Checks.card(valueHolderElement, null, null, null, null, (Function3) ComposeHelpers3.composableLambda(790766188, keepCard, composer), composer, 196614, 30);
            // Closes the scrolling inner column. The outer column stays open until the end of the
            // body.
            composer.endNode();
            Spacers.spacer(composer, SizeModifiers.height(spacerColor, 24.0f));
            if (((Boolean) liveHolder.getValue()).booleanValue()) {
                composer.startReplaceGroup(198135723);
                LoadingIndicator.show(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(198217842);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(16.0f), UiConstants.centerVertically, composer, 6);
                int hashCode3 = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, valueHolderElement);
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
                // (i2 >> 6) & 14 moves the reject callback's flag bits into the first-parameter
                // slot that the button expects.
                Buttons.outlinedButton(cipherProvider2::invoke, new LayoutWeightElement(1.0f, true), false, null, null, null, null, Screens.getConnectRejectContent(), composer, (i2 >> 6) & 14 | 805306368, 508);
                boolean enabled = ((Boolean) liveHolder2.getValue()).booleanValue();
                LayoutWeightElement spinnerSpec = new LayoutWeightElement(1.0f, true);
                // The approve task is rebuilt when the callback, the method list or the selection
                // state changes. Otherwise the cached task would hold stale references.
                boolean z4 = (i2 & 112) == 32 | composer.changedInstance(list) | composer.changed(mutableState);
                Object approveValue = composer.rememberedValue();
                if (z4 || approveValue == dispatcher3) {
                    final List methods = list;
                    // Loading is set before the list is built; the callback handed to the approve
                    // handler clears it when the approval fails. "get_public_key" always comes
                    // first, then the selected methods in their listed order.
                    approveValue = (Action) () -> {
                        liveHolder.setValue(Boolean.TRUE);
                        Set available = (Set) mutableState.getValue();
                        ArrayList allowed = new ArrayList<>();
                        for (Object it : methods) {
                            if (available.contains((String) it)) {
                                allowed.add(it);
                            }
                        }
                        String joined = CollectionsKt.joinToString(CollectionsKt.plus(CollectionsKt.listOf("get_public_key"), allowed), ",", "", "", -1, "...", null);
                        suspendFunction2.invoke(joined, (Function1<Boolean, Unit>) ok -> {
                            if (!ok) {
                                liveHolder.setValue(Boolean.FALSE);
                            }
                            return Unit.INSTANCE;
                        });
                    };
                    composer.updateRememberedValue(approveValue);
                }
                Buttons.button((Action) approveValue, spinnerSpec, enabled, null, null, null, null, null, Screens.getConnectApproveContent(), composer, 805306368, 504);
                // Ends the row node, then the replace group opened for the non-loading branch.
                composer.endNode();
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // On restart, the same three arguments and the original flags i are passed back in.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((composer2, changed) -> {
                ConnectionRequestContent(nostrConnectInfo, suspendFunction2, cipherProvider2, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Returns null for null input. It also returns null when no code point passes CharFilter,
     * checked both on the filtered text and again after normalising and trimming. The second check
     * is needed because those steps can remove every code point that passed the first one.
     */
    public static final String sanitizeName(String str) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        CodePointFilter filter = new CodePointFilter();
        filter.builder = sb;
        str.codePoints().forEach(filter);
        String string = sb.toString();
        if (!string.codePoints().anyMatch(code -> Character.isLetterOrDigit(code) && !codeSet.contains(code))) {
            return null;
        }
        String string2 = StringsKt.trim((CharSequence) Normalizer.normalize(string, Normalizer.Form.NFKC)).toString();
        if (string2.codePoints().anyMatch(code -> Character.isLetterOrDigit(code) && !codeSet.contains(code))) {
            return string2;
        }
        return null;
    }
}
