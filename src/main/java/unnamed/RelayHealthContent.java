/*
 * Renders a relay status panel as a padded column: a title, an optional status label and retry
 * button, a description, one row per configured relay URL, a dismiss button, a divider, an error
 * list and a reconnect button. Health reports are first turned into RelayEntry values holding URL,
 * connection state, last-connected time and round-trip time. Each configured URL is then matched
 * to an entry by canonical URL to pick the state shown on its row. The three buttons invoke
 * ResetLambda callbacks built around the onRetry, onDismiss and onReconnect states and remembered
 * in the composition.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import io.privkey.keep.R;
import io.privkey.keep.uniffi.RelayHealth;
import io.privkey.keep.uniffi.RelayHealthStatus;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class RelayHealthContent implements Function3 {
    public List errorMessages;
    public List healthReports;
    public MutableState onDismiss;
    public MutableState onReconnect;
    public MutableState onRetry;
    public List relayUrls;
    public boolean showDetails;

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        String stringResource;
        TextStyle textStyle;
        boolean showDetails = this.showDetails;
        MutableState onRetry = this.onRetry;
        List relayUrls = this.relayUrls;
        Iterable healthReports = this.healthReports;
        List errorMessages = this.errorMessages;
        MutableState onDismiss = this.onDismiss;
        MutableState onReconnect = this.onReconnect;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;
        // shouldRun is false only when bits 0 and 4 of the flags read exactly 16, e.g. 16 gives
        // false and 17 gives true; then the whole column is skipped.
        boolean shouldRun = (flags & 17) != 16;
        if (composer.shouldExecute(shouldRun, flags & 1)) {
            Modifier base = Modifier.Companion;
            Modifier padding = SizeModifiers.padding(base, 16.0f);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, UiConstants.start, composer, 0);
            // The compound key hash is folded from long to int so it can be written into the node
            // through setCompositeKeyHash.
            int compositionHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap compositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padding);
            // Opens the column's layout node, which endNode closes after the last button; a fresh
            // node is created while inserting, otherwise the existing node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(UiConstants.constructor);
            } else {
                composer.useNode();
            }
            // The node receives its measure policy, local map, key hash and padded modifier before
            // any child is emitted.
            NodeUpdater.set(composer, UiConstants.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, UiConstants.setLocalMap, compositionLocalScope);
            NodeUpdater.set(composer, UiConstants.setCompositeKeyHash, Integer.valueOf(compositionHash));
            NodeUpdater.set(composer, UiConstants.setModifier, materialized);
            TextComposable.text(StringResources.stringResource(R.string.relay_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, Themes.typography(composer, 0).titleStyle, composer, 0, 0, 131070);
            Spacers.spacer(composer, SizeModifiers.height(base, 12.0f));
            Object empty = ComposerEmpty.EMPTY;
            // Each branch opens a group with its own key so the composer can tell the details
            // layout from the empty one; the hidden branch emits an empty group.
            if (showDetails) {
                composer.startReplaceableGroup(1544829087);
                stringResource = StringResources.stringResource(R.string.relay_status_label, composer);
                textStyle = Themes.typography(composer, 0).labelStyle;
                TextComposable.text(stringResource, null, Themes.colors(composer, 0).highlight, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
                Spacers.spacer(composer, SizeModifiers.height(base, 8.0f));
                // The retry callback is rebuilt whenever the onRetry state object differs from the
                // one seen last time; otherwise it is reused from the slot.
                boolean changed = composer.changed(onRetry);
                Object retryValue = composer.rememberedValue();
                if (changed || retryValue == empty) {
                    ResetLambda resetLambda = new ResetLambda((byte) 0);
                    retryValue = resetLambda;
                    resetLambda.state = onRetry;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(retryValue);
                }
                ButtonKt.Button((Function0) retryValue, SizeModifiers.fillMaxWidth, false, null, null, null, null, null, null, RelayHealthButtonContents.retryContent, composer, 805306416, 508);
                HashUtils.verticalSpace(base, 16.0f, composer, false);
            } else {
                composer.startReplaceableGroup(1545429712);
                composer.endReplaceGroup();
            }
            TextComposable.text(StringResources.stringResource(R.string.relay_description, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, Themes.typography(composer, 0).bodyStyle, composer, 0, 0, 131070);
            stringResource = HashUtils.formatString(4.0f, R.string.relay_urls_label, composer, composer, base);
            textStyle = Themes.typography(composer, 0).labelStyle;
            TextComposable.text(stringResource, null, Themes.colors(composer, 0).secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
            Spacers.spacer(composer, SizeModifiers.height(base, 8.0f));
            // With no configured URLs, only the none-configured text is shown and the health
            // reports are not read at all.
            if (relayUrls.isEmpty()) {
                composer.startReplaceableGroup(1545934764);
                TextComposable.text(StringResources.stringResource(R.string.relay_none_configured, composer), null, Themes.colors(composer, 0).secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, Themes.typography(composer, 0).labelStyle, composer, 0, 0, 131066);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(1546199938);
                // A null report list is treated as empty, which later gives every URL row a null
                // state.
                if (healthReports == null) {
                    healthReports = Collections.EMPTY_LIST;
                }
                // Capacity is the report count when healthReports is a Collection, and 10
                // otherwise.
                ArrayList entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(healthReports, 10));
                for (RelayHealth report : (Iterable<RelayHealth>) healthReports) {
                    String url = report.getUrl();
                    RelayHealthStatus status = report.getStatus();
                    RelayConnectionState state;
                    // Maps each library status to the screen's own connection state; a status
                    // outside these three cases throws.
                    switch (status) {
                        case CONNECTING:
                            state = RelayConnectionState.CONNECTING;
                            break;
                        case CONNECTED:
                            state = RelayConnectionState.CONNECTED;
                            break;
                        case OFFLINE:
                            state = RelayConnectionState.OFFLINE;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    long lastConnectedMs = report.getLastConnectedMs_s_VKNKU();
                    // The round-trip time arrives unsigned and may be absent; it is turned into a
                    // nullable signed Long.
                    ULong unsignedRtt = report.getRttMs_6VbMDqA();
                    Long rttMs;
                    if (unsignedRtt != null) {
                        // round-trip times that do not fit a signed long are dropped
                        if (Long.compareUnsigned(unsignedRtt.value, Long.MAX_VALUE) > 0) {
                            // E.g. an unsigned value of 2^63 compares above Long.MAX_VALUE and
                            // becomes null, while 250 stays 250.
                            unsignedRtt = null;
                        }
                        if (unsignedRtt != null) {
                            rttMs = unsignedRtt.value;
                        } else {
                            rttMs = null;
                        }
                    } else {
                        rttMs = null;
                    }
                    // Each entry is fully filled before the fence and before it is added to the
                    // list.
                    RelayEntry relayEntry = new RelayEntry();
                    relayEntry.url = url;
                    relayEntry.state = state;
                    relayEntry.lastConnectedMs = lastConnectedMs;
                    relayEntry.rttMs = rttMs;
                    VarHandle.storeStoreFence();
                    entries.add(relayEntry);
                }
                // Rows follow the configured URL order, not the report order, and there is one row
                // per configured URL even when it has no report.
                Iterator urls = relayUrls.iterator();
                while (urls.hasNext()) {
                    String relayUrl = (String) urls.next();
                    String canonical = UrlNormalizer.canonicalize(relayUrl);
                    Object match;
                    // Linear search that stops at the first entry whose canonical URL equals the
                    // configured URL's, so with duplicate reports the earliest wins; match ends as
                    // null when none fits.
                    Iterator candidates = entries.iterator();
                    while (true) {
                        if (!candidates.hasNext()) {
                            match = null;
                            break;
                        }
                        match = candidates.next();
                        RelayEntry candidate = (RelayEntry) match;
                        if (Intrinsics.areEqual(UrlNormalizer.canonicalize(candidate.url), canonical)) {
                            break;
                        }
                    }
                    RelayEntry matched = (RelayEntry) match;
                    // The row state has three cases: no reports at all gives null, a matched
                    // report gives its own state, and reports that miss this URL give OFFLINE;
                    // e.g. with reports only for relay A, a configured relay B shows OFFLINE.
                    ComposeHelpers2.renderRelayRow(relayUrl, matched, !entries.isEmpty() ? matched != null ? matched.state : RelayConnectionState.OFFLINE : null, composer, 0);
                }
                composer.endReplaceGroup();
            }
            Spacers.spacer(composer, SizeModifiers.height(base, 8.0f));
            // Unlike retry, this slot is filled only when empty, so the callback keeps the
            // onDismiss state object seen in the first composition.
            Object dismissValue = composer.rememberedValue();
            if (dismissValue == empty) {
                ResetLambda resetLambda = new ResetLambda((byte) 1);
                dismissValue = resetLambda;
                resetLambda.state = onDismiss;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(dismissValue);
            }
            ButtonKt.OutlinedButton((Function0) dismissValue, SizeModifiers.fillMaxWidth, false, null, null, null, null, null, null, RelayHealthButtonContents.dismissContent, composer, 805306422, 508);
            Spacers.spacer(composer, SizeModifiers.height(base, 16.0f));
            ComposeHelpers2.divider(null, 0.0f, 0L, composer, 0, 7);
            String formatString = HashUtils.formatString(16.0f, R.string.relay_health_title, composer, composer, base);
                        TextComposable.text(formatString, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, Themes.typography(composer, 0).bodyStyle, composer, 0, 0, 131070);
            String formatString2 = HashUtils.formatString(4.0f, R.string.relay_errors_label, composer, composer, base);
            TextStyle textStyle3 = Themes.typography(composer, 0).labelStyle;
                        TextComposable.text(formatString2, null, Themes.colors(composer, 0).secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle3, composer, 0, 0, 131066);
            Spacers.spacer(composer, SizeModifiers.height(base, 8.0f));
            // An empty error list shows the no-errors text; otherwise each message gets its own
            // row through renderRelayHost, in list order.
            if (errorMessages.isEmpty()) {
                composer.startReplaceableGroup(1547434916);
                TextComposable.text(StringResources.stringResource(R.string.relay_no_errors, composer), null, Themes.colors(composer, 0).secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, Themes.typography(composer, 0).labelStyle, composer, 0, 0, 131066);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(1547702074);
                Iterator errors = errorMessages.iterator();
                while (errors.hasNext()) {
                    ComposeHelpers2.renderRelayHost((String) errors.next(), composer, 0);
                }
                composer.endReplaceGroup();
            }
            Spacers.spacer(composer, SizeModifiers.height(base, 8.0f));
            // Filled only when empty, so it keeps the onReconnect state object from the first
            // composition.
            Object reconnectValue = composer.rememberedValue();
            if (reconnectValue == empty) {
                ResetLambda resetLambda = new ResetLambda((byte) 2);
                reconnectValue = resetLambda;
                resetLambda.state = onReconnect;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(reconnectValue);
            }
            ButtonKt.Button((Function0) reconnectValue, SizeModifiers.fillMaxWidth, false, null, null, null, null, null, null, RelayHealthButtonContents.reconnectContent, composer, 805306422, 508);
            // Closes the layout node opened by startReusableNode; every child above must be
            // emitted before this call.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
