package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import io.privkey.keep.uniffi.Keep_mobileKt;
import io.privkey.keep.uniffi.NostrConnectInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Composable screen for an incoming Nostr Connect request, plus the rule used to clean the
 * requesting app's name before it is shown.
 */
public abstract class ConnectionRequestScreens {

    // Hangul filler code points that render as blank space.
    public static final Set<Integer> codeSet = ArrayCopy.setOf(new Integer[]{4447, 4448, 12644, 65440});

    /**
     * Shows the request and lets the user pick which granted methods to approve. The three
     * parameters each take 3 bits of the Compose changed-flags in i: bits 0-3, 4-6 and 7-9.
     */
    public static final void connectionRequestContent(final NostrConnectInfo nostrConnectInfo, final SuspendFunction2 suspendFunction2, final CipherProvider2 cipherProvider2, Composer composer, final int i) {
        int i2;
        List list;
        boolean noPermissionsRequested;

        suspendFunction2.getClass();
        cipherProvider2.getClass();
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1409280526);
        // A slot compares the parameter only when the caller left its bits unset. Setting bit 8
        // makes the comparison by instance. The result is 4 when the value changed and 2 when it
        // did not.
        if ((i & 6) == 0) {
            i2 = i | (((i & 8) == 0 ? composerImpl.changed(nostrConnectInfo) : composerImpl.changedInstance(nostrConnectInfo)) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changedInstance(suspendFunction2) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.changedInstance(cipherProvider2) ? 256 : 128;
        }
        // (i2 & 147) == 146 means all three parameters came back unchanged (2|16|128) and the
        // force bit 0 is clear. Only then may the body be skipped.
        if (composerImpl.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            boolean z2 = (i2 & 14) == 4 || ((i2 & 8) != 0 && composerImpl.changed(nostrConnectInfo));
            Object methodsValue = composerImpl.rememberedValue();
            Dispatcher3 dispatcher3 = ComposerEmpty.EMPTY;
            // The method list is rebuilt only when the info changed or on first composition.
            // get_public_key is never listed or offered for toggling.
            if (z2 || methodsValue == dispatcher3) {
                Iterable<String> grantedMethods = nostrConnectInfo.getGrantedMethods();
                grantedMethods.getClass();
                ArrayList arrayList = new ArrayList();
                for (Object obj : grantedMethods) {
                    if (!KeepUiKt.areEqual((String) obj, "get_public_key")) {
                        arrayList.add(obj);
                    }
                }
                list = arrayList;
                composerImpl.updateRememberedValue(arrayList);
            } else {
                list = (List) methodsValue;
            }
            // A null permission string is treated as empty, which counts as no permissions
            // requested.
            String requestedPermissions = nostrConnectInfo.getRequestedPermissions();
            List permissions = StringUtils.split(requestedPermissions == null ? "" : requestedPermissions, new char[]{','});
            // True when every requested permission entry is blank
            if (!permissions.isEmpty()) {
                Iterator it = permissions.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        noPermissionsRequested = true;
                        break;
                    }
                    if (!StringUtils.isBlank((String) it.next())) {
                        noPermissionsRequested = false;
                        break;
                    }
                }
            } else {
                noPermissionsRequested = true;
            }
            // Uses the same change test as the method list. A new request resets the selection to
            // every listed method, so earlier toggles are dropped.
            boolean z3 = (i2 & 14) == 4 || ((i2 & 8) != 0 && composerImpl.changed(nostrConnectInfo));
            Object selectionValue = composerImpl.rememberedValue();
            if (z3 || selectionValue == dispatcher3) {
                selectionValue = StateFactory.mutableStateOf(ListOps.toSet(list));
                composerImpl.updateRememberedValue(selectionValue);
            }
            final MutableState mutableState = (MutableState) selectionValue;
            // The loading flag is remembered once, so it survives changes to the request. The
            // approve task receives it, and it swaps the buttons for a spinner.
            Object loadingValue = composerImpl.rememberedValue();
            if (loadingValue == dispatcher3) {
                loadingValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(loadingValue);
            }
            final LiveHolder liveHolder = (MutableState) loadingValue;
            // This flag alone sets whether the approve button is enabled. The launched effect
            // below receives it.
            Object busyValue = composerImpl.rememberedValue();
            if (busyValue == dispatcher3) {
                busyValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(busyValue);
            }
            final LiveHolder liveHolder2 = (MutableState) busyValue;
            Object scopeValue = composerImpl.rememberedValue();
            if (scopeValue == dispatcher3) {
                scopeValue = ComposeHelpers3.createCoroutineScope(composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            // The effect object is rebuilt only if the remembered scope instance changes.
            boolean scopeChanged = composerImpl.changedInstance(coroutineScope);
            Object effectValue = composerImpl.rememberedValue();
            if (scopeChanged || effectValue == dispatcher3) {
                ScopeLambda scopeLambda = new ScopeLambda((byte) 14);
                effectValue = scopeLambda;
                scopeLambda.first = coroutineScope;
                scopeLambda.second = liveHolder2;
                composerImpl.updateRememberedValue(effectValue);
            }
            ResultCallback resultCallback = (ResultCallback) effectValue;
            // Keyed on Unit, so the effect runs once while this call stays in composition.
            StateFactory.launchedEffect(Unit.INSTANCE, null, resultCallback, composerImpl, 6);
            // A null result covers both a missing name and one with nothing left after cleaning.
            // In that case a string resource stands in.
            String displayName = sanitizeName(nostrConnectInfo.getName());
            if (displayName == null) {
                displayName = HashUtils.stringInGroup(composerImpl, 1403932875, 2131689950, composerImpl, false);
            } else {
                // Opens and closes an empty group so both branches leave the same group structure
                // in the slot table.
                composerImpl.startReplaceGroup(1403931697);
                composerImpl.endReplaceGroup();
            }
            ChannelRef rootModifier = BaseComponent.modifierOf(SizeModifiers.fillMaxSize);
            ValueMapper valueMapper = BaseComponent.defaultMapper;
            MultiContent multiContent = new MultiContent();
            multiContent.mapper = valueMapper;
            ChannelRef paddedModifier = ContinuationIntercepted.padding(rootModifier.then(multiContent), 24.0f);
            Size2 size2 = KeepSignPolicyHelper.centerHorizontally;
            Density density = ContinuationIntercepted.top;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(density, size2, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
            PersistentHashMap localMap = composerImpl.getCurrentCompositionLocalMap();
            ChannelRef columnModifier = ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);
            ComposerHolder.instance.getClass();
            // The layout node is created on first insertion and reused on recomposition. The
            // measure policy, locals and key hash must then be written in this order before
            // children are emitted.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(LayoutNode.factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, UiConstants.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composerImpl, UiConstants.setLocalMap, localMap);
            NodeUpdater.set(composerImpl, UiConstants.setCompositeKeyHash, Integer.valueOf(hashCode));
            CapacityCalculator.verify(composerImpl);
            ChannelRef weightedModifier = HashUtils.setModifierThenWeight(composerImpl, columnModifier, UiConstants.setModifier, 1.0f, true);
            ValueHolderElement valueHolderElement = SizeModifiers.fillMaxWidth;
            ChannelRef scrollModifier = FloatValueFactory.verticalScroll(weightedModifier.then(valueHolderElement), FloatValueFactory.rememberScrollState(composerImpl));
            MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(density, KeepSignPolicyHelper.centerHorizontally, composerImpl, 48);
            int hashCode2 = Long.hashCode(composerImpl.getCompoundKeyHash());
            PersistentHashMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
            ChannelRef innerModifier = ComposedModifierKt.materializeModifier(composerImpl, scrollModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(LayoutNode.factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, UiConstants.setMeasurePolicy, columnPolicy2);
            NodeUpdater.set(composerImpl, UiConstants.setLocalMap, localMap2);
            NodeUpdater.set(composerImpl, UiConstants.setCompositeKeyHash, hashCode2);
            NodeUpdater.set(composerImpl, UiConstants.setModifier, innerModifier);
            TextComposable.text(StringResources.stringResource(2131689949, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.typography(composerImpl).headlineMedium, composerImpl, 0, 0, 131070);
            SpacerColor spacerColor = SpacerColor.INSTANCE;
            Spacers.spacer(composerImpl, SizeModifiers.height(spacerColor, 8.0f));
            TextComposable.text(StringResources.stringResource(2131689942, new Object[]{displayName}, composerImpl), null, MaterialTheme.colors(composerImpl).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, MaterialTheme.typography(composerImpl).bodyMedium, composerImpl, 0, 24960, 110586);
            TextComposable.text(HashUtils.spacerThenString(8.0f, 2131689928, composerImpl, composerImpl, spacerColor), null, MaterialTheme.colors(composerImpl).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.typography(composerImpl).labelMedium, composerImpl, 0, 0, 131066);
            TextComposable.text(Keep_mobileKt.formatPubkeyDisplay(nostrConnectInfo.getClientPubkey()), null, 0L, 0L, null, FontFamilies.monospace, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.typography(composerImpl).titleSmall, composerImpl, 0, 0, 130942);
            TextComposable.text(HashUtils.spacerThenString(4.0f, 2131689951, composerImpl, composerImpl, spacerColor), null, MaterialTheme.colors(composerImpl).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.typography(composerImpl).bodySmall, composerImpl, 0, 0, 131066);
            Spacers.spacer(composerImpl, SizeModifiers.height(spacerColor, 12.0f));
            Surfaces.keepSurface(valueHolderElement, ((Color) composerImpl.consume(ColorRoleResolver.LOCAL)).medium, MaterialTheme.colors(composerImpl).surfaceVariant, 0L, 0.0f, 0.0f, null, BundleFactory.surfaceContent, composerImpl, 12582918, 120);
            Spacers.spacer(composerImpl, SizeModifiers.height(spacerColor, 16.0f));
            KeepCard keepCard = new KeepCard((byte) 3);
            keepCard.info = nostrConnectInfo;
            keepCard.noPermissionsRequested = noPermissionsRequested;
            keepCard.methods = list;
            keepCard.selection = mutableState;
            keepCard.loading = liveHolder;
            Checks.card(valueHolderElement, null, null, null, null, ComposeHelpers3.composableLambda(790766188, keepCard, composerImpl), composerImpl, 196614, 30);
            // Closes the scrolling inner column. The outer column stays open until the end of the
            // body.
            composerImpl.endNode();
            Spacers.spacer(composerImpl, SizeModifiers.height(spacerColor, 24.0f));
            if (((Boolean) liveHolder.getValue()).booleanValue()) {
                composerImpl.startReplaceGroup(198135723);
                LoadingIndicator.show(null, 0L, 0.0f, 0L, 0, 0.0f, composerImpl, 0, 63);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(198217842);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ContinuationIntercepted.spacedBy(16.0f), KeepSignPolicyHelper.centerVertically, composerImpl, 6);
                int hashCode3 = Long.hashCode(composerImpl.getCompoundKeyHash());
                PersistentHashMap localMap3 = composerImpl.getCurrentCompositionLocalMap();
                ChannelRef rowModifier = ComposedModifierKt.materializeModifier(composerImpl, valueHolderElement);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(LayoutNode.factory);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, UiConstants.setMeasurePolicy, rowPolicy);
                NodeUpdater.set(composerImpl, UiConstants.setLocalMap, localMap3);
                NodeUpdater.set(composerImpl, UiConstants.setCompositeKeyHash, hashCode3);
                // (i2 >> 6) & 14 moves the reject callback's flag bits into the first-parameter
                // slot that the button expects.
                ComposeUtils.outlinedButton(cipherProvider2, HashUtils.setModifierThenWeight(composerImpl, rowModifier, UiConstants.setModifier, 1.0f, true), false, null, null, null, null, BundleFactory.rejectContent, composerImpl, (i2 >> 6) & 14 | 805306368, 508);
                boolean enabled = ((Boolean) liveHolder2.getValue()).booleanValue();
                SpinnerSpec spinnerSpec = new SpinnerSpec(1.0f, true);
                // The approve task is rebuilt when the callback, the method list or the selection
                // state changes. Otherwise the cached task would hold stale references.
                boolean z4 = (i2 & 112) == 32 | composerImpl.changedInstance(list) | composerImpl.changed(mutableState);
                Object approveValue = composerImpl.rememberedValue();
                if (z4 || approveValue == dispatcher3) {
                    KeepActionTask task = new KeepActionTask((byte) 11);
                    approveValue = task;
                    task.receiver = suspendFunction2;
                    task.contextArg = list;
                    task.stringArg = liveHolder;
                    task.extraArg = mutableState;
                    composerImpl.updateRememberedValue(approveValue);
                }
                ComposeUtils.button((CipherProvider2) approveValue, spinnerSpec, enabled, null, null, null, null, null, BundleFactory.approveContent, composerImpl, 805306368, 504);
                // Ends the row node, then the replace group opened for the non-loading branch.
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            }
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // On restart, the same three arguments and the original flags i are passed back in.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            IndexedLambdaInvoker invoker = new IndexedLambdaInvoker((byte) 15);
            invoker.first = nostrConnectInfo;
            invoker.second = suspendFunction2;
            invoker.third = cipherProvider2;
            invoker.flags = i;
            scope.updateScope(invoker);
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
        if (!string.codePoints().anyMatch(new CharFilter((byte) 1))) {
            return null;
        }
        String string2 = StringUtils.trim(Normalizer.normalize(string)).toString();
        if (string2.codePoints().anyMatch(new CharFilter((byte) 1))) {
            return string2;
        }
        return null;
    }
}
