/*
 * Renders one permission entry as a composable body: an outer padded column holds a row, then a
 * spacer and a footer component. Inside the row, a weighted column shows the capitalized request
 * type with an optional loading label, an optional event-kind line with a relay line for kind
 * 22242, and an expiry line, and a button wired to onRetry follows that column. The displayed
 * values come from the public fields, which are read here and never written. Each
 * startReusableNode is closed by one endNode, and each conditional branch opens its own replace
 * group.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import io.privkey.keep.uniffi.Keep_mobileKt;
import kotlin.Unit;

public final class SessionInfoScreen implements ComposeLambda4 {
    /**
     * signerKey and onBackClick are only passed to BaseComponent.render at the bottom of the outer
     * column.
     */
    public SignerKey signerKey;
    public ResultCallback onBackClick;
    /**
     * Click handler for the button placed after the weighted column in the row.
     */
    public CipherProvider2 onRetry;
    /**
     * Supplies requestType, relay, eventKind and expiresAt for the text lines.
     */
    public Nip55Permission info;
    /**
     * When true, a loading label follows the request type.
     */
    public boolean loading;
    /**
     * Used only to turn the event kind number into display text through resolveString.
     */
    public Context context;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer2 = (Composer) ((Composer) obj2);
        int intValue = ((Integer) obj3).intValue();
        // Dereferencing the scope makes a null receiver fail here with NullPointerException; the
        // scope is not otherwise used.
        columnScope.getClass();
        // The first argument is false only for the no-change pattern: 16 & 17 gives 16 and so
        // false, while 0 or 17 give true; shouldExecute also gets bit 0, and a false result skips
        // the whole group.
        if (composer2.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            // Outer column padded by 12, then the usual node emission: a layout node is created
            // while inserting or the existing one reused, then the measure policy, composition
            // locals, key hash and modifier are set; the three nested layouts below repeat this
            // sequence.
            ChannelRef padded = ContinuationIntercepted.padding(Modifier.Companion, 12.0f);
            Column layoutColumn = DynamicRefArguments.createLayoutColumn(ContinuationIntercepted.verticalArrangement, KeepSignPolicyHelper.horizontalAlignment, composer2, 0);
            int intValue2 = Long.hashCode(composer2.compositionKey);
            PersistentHashMap persistentHashMap = composer2.getCurrentCompositionLocalMap();
            ChannelRef modifier = ComposedModifierKt.materializeModifier(composer2, padded);
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(ValueProvider3.nodeFactory);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, UiConstants.setMeasurePolicy, layoutColumn);
            NodeUpdater.set(composer2, KeepSignPolicyHelper.setCompositionLocals, persistentHashMap);
            NodeUpdater.set(composer2, UiConstants.setCompositeKeyHash, Integer.valueOf(intValue2));
            CapacityCalculator.applyChanges(composer2);
            NodeUpdater.set(composer2, UiConstants.setModifier, modifier);
            // Row holding the weighted column and then the retry button, centered vertically.
            RowMeasurePolicy rowColumnLayout = RowColumnFactory.rowColumnLayout(ContinuationIntercepted.horizontalArrangement, KeepSignPolicyHelper.centerVertically, composer2, 54);
            int intValue3 = Long.hashCode(composer2.compositionKey);
            PersistentHashMap persistentHashMap2 = composer2.getCurrentCompositionLocalMap();
            ChannelRef modifier2 = ComposedModifierKt.materializeModifier(composer2, Modifier.Companion);
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(ValueProvider3.nodeFactory);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, UiConstants.setMeasurePolicy, rowColumnLayout);
            NodeUpdater.set(composer2, KeepSignPolicyHelper.setCompositionLocals, persistentHashMap2);
            NodeUpdater.set(composer2, UiConstants.setCompositeKeyHash, intValue3);
            // Takes the row's modifier and setter and returns a modifier built with weight 1.0 and
            // fill true, which becomes the inner column's modifier.
            ChannelRef f = HashUtils.setModifierWithWeight(composer2, modifier2, UiConstants.setModifier, 1.0f, true);
            Column layoutColumn2 = DynamicRefArguments.createLayoutColumn(ContinuationIntercepted.verticalArrangement, KeepSignPolicyHelper.horizontalAlignment, composer2, 0);
            int intValue4 = Long.hashCode(composer2.compositionKey);
            PersistentHashMap persistentHashMap3 = composer2.getCurrentCompositionLocalMap();
            ChannelRef modifier3 = ComposedModifierKt.materializeModifier(composer2, f);
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(ValueProvider3.nodeFactory);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, UiConstants.setMeasurePolicy, layoutColumn2);
            NodeUpdater.set(composer2, KeepSignPolicyHelper.setCompositionLocals, persistentHashMap3);
            NodeUpdater.set(composer2, UiConstants.setCompositeKeyHash, intValue4);
            NodeUpdater.set(composer2, UiConstants.setModifier, modifier3);
            // Innermost row with the request type text and the optional loading label, closed by
            // the endNode after the if.
            RowMeasurePolicy rowColumnLayout2 = RowColumnFactory.rowColumnLayout(ContinuationIntercepted.startArrangement, KeepSignPolicyHelper.centerVertically, composer2, 48);
            int intValue5 = Long.hashCode(composer2.compositionKey);
            PersistentHashMap persistentHashMap4 = composer2.getCurrentCompositionLocalMap();
            ChannelRef modifier4 = ComposedModifierKt.materializeModifier(composer2, SpacerColor.instance);
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(ValueProvider3.nodeFactory);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, UiConstants.setMeasurePolicy, rowColumnLayout2);
            NodeUpdater.set(composer2, KeepSignPolicyHelper.setCompositionLocals, persistentHashMap4);
            NodeUpdater.set(composer2, UiConstants.setCompositeKeyHash, intValue5);
            NodeUpdater.set(composer2, UiConstants.setModifier, modifier4);
            // Copied to a local so the kind-22242 branch can swap "*" for the any-relay text
            // without changing info.
            String relay = this.info.relay;
            String capitalize = FeatureGates.capitalize(this.info.requestType);
            Theme theme = MaterialTheme.theme(composer2);
            TextComposable.text(capitalize, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, theme.onSurface, composer2, 0, 0, 131070);
            if (this.loading) {
                // Each branch opens a replace group with its own key, even when it emits nothing,
                // so the composer can tell which branch produced the stored content.
                composer2.startReplaceGroup(-224692940);
                // An 8 start padding separates the loading label, which uses the label style and
                // the primary color.
                Spacers.spacer(composer2, ModifierFactory2.paddingStart(SpacerColor.instance, 8.0f));
                String loadingText = StringResources.stringResource(R.string.session_type_inline_loading, composer2);
                Type3 type3 = MaterialTheme.theme(composer2).labelStyle;
                TernaryExpr typography = MaterialTheme.typography(composer2);
                TextComposable.text(loadingText, null, typography.primaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, type3, composer2, 0, 0, 131066);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-224303735);
                composer2.endReplaceGroup();
            }
            composer2.endNode();
            // -1 means the permission has no event kind
            int kindValue = this.info.eventKind;
            Number eventKind;
            if (kindValue == -1) {
                eventKind = null;
            } else {
                eventKind = kindValue;
            }
            // A null kind, from the -1 value, skips the kind and relay lines entirely; otherwise
            // the kind text is resolved from context.
            if (eventKind == null) {
                composer2.startReplaceGroup(727620232);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(727620233);
                int kind = eventKind.intValue();
                String resolveString = ContinuationIntercepted.resolveString(this.context, kind);
                Type3 type32 = MaterialTheme.theme(composer2).bodyStyle;
                TernaryExpr typography2 = MaterialTheme.typography(composer2);
                TextComposable.text(resolveString, null, typography2.secondaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, type32, composer2, 0, 0, 131066);
                // Events of kind 22242 also show their relay
                if (kind == 22242 && !Hex.equalsNullSafe(relay, "")) {
                    composer2.startReplaceGroup(1372591154);
                    // "*" is replaced with the any-relay string, and any other relay is passed
                    // unchanged as the argument of the relay format string.
                    if (Hex.equalsNullSafe(relay, "*")) {
                        relay = HashUtils.groupedString(composer2, 1372660873, R.string.session_info_any_relay, composer2, false);
                    } else {
                        composer2.startReplaceGroup(1372786547);
                        composer2.endReplaceGroup();
                    }
                    String relayText = StringResources.stringResource(R.string.session_info_scope_event_relay, new Object[]{relay}, composer2);
                    Type3 type33 = MaterialTheme.theme(composer2).bodyStyle;
                    TernaryExpr typography3 = MaterialTheme.typography(composer2);
                    TextComposable.text(relayText, null, typography3.secondaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, type33, composer2, 0, 0, 131066);
                    composer2.endReplaceGroup();
                } else {
                    // Reached for every kind other than 22242 and when the relay equals the empty
                    // string.
                    composer2.startReplaceGroup(1373222531);
                    composer2.endReplaceGroup();
                }
                composer2.endReplaceGroup();
            }
            // expiresAt is nullable, and null leaves expiresText null so the fallback below
            // applies.
            Number number = this.info.expiresAt;
            String expiresText;
            if (number == null) {
                composer2.startReplaceGroup(728703217);
                composer2.endReplaceGroup();
                expiresText = null;
            } else {
                composer2.startReplaceGroup(728703218);
                // Integer division by 1000 drops the last three digits before formatting, e.g.
                // 90500 becomes 90.
                expiresText = StringResources.stringResource(R.string.session_info_scope_expires, new Object[]{Keep_mobileKt.formatTimestampDetailed(number.longValue() / 1000)}, composer2);
                composer2.endReplaceGroup();
            }
            if (expiresText == null) {
                // Falls back to the no-expiration text, so an expiry line is always drawn.
                expiresText = HashUtils.groupedString(composer2, 716247215, R.string.session_info_scope_no_expiration, composer2, false);
            } else {
                composer2.startReplaceGroup(716242596);
                composer2.endReplaceGroup();
            }
            Type3 type34 = MaterialTheme.theme(composer2).bodyStyle;
            TernaryExpr typography4 = MaterialTheme.typography(composer2);
            TextComposable.text(expiresText, null, typography4.secondaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, type34, composer2, 0, 0, 131066);
            // Closes the weighted column, so the button that follows belongs to the outer row.
            composer2.endNode();
            Button.render(this.onRetry, null, false, null, null, Radix.defaultShape, composer2, 1572864, 62);
            composer2.endNode();
            // With the row closed, an 8 top-padded spacer and BaseComponent finish the outer
            // column before its final endNode.
            Spacers.spacer(composer2, ModifierFactory2.paddingTop(SpacerColor.instance, 8.0f));
            BaseComponent.render(this.signerKey, this.onBackClick, null, composer2, 0);
            composer2.endNode();
        } else {
            // Nothing changed, so the content already stored for this group is kept.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
