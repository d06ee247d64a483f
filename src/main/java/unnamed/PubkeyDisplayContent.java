/*
 * Composable column content that shows a public key's details inside a padded, vertically
 * scrolling column node. It draws a header row, an optional icon row, optional hint rows, an
 * optional warning and a copyable key field. The caller fills the fields before invoke, and
 * context is read only when iconResId is set. Each optional part opens and closes a replace group
 * with its own key on both branches, so the group structure stays balanced whether or not the part
 * is shown.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import io.privkey.keep.R;
import io.privkey.keep.uniffi.Keep_mobileKt;
import java.util.Collections;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class PubkeyDisplayContent implements Function3 {
    public String headerText;
    public Integer iconResId;
    public Context context;
    public boolean showHint;
    public String titleOverride;
    public String subtitleOverride;
    public String warningText;
    public String pubkey;

    public PubkeyDisplayContent(){
        }

    @Override
    public final Object invoke(Object var1, Object var2, Object var3) {
        final ColumnScope scope = (ColumnScope)var1;
        final Composer composer = (Composer)var2;
        final int n = (Integer)var3;
        scope.getClass();
        final boolean changed = (n & 0x11) != 16;
        // shouldExecute uses the changed mask to choose between running the body and skipping to
        // the end of the group.
        if (composer.shouldExecute(changed, n & 1)) {
            final Modifier base = Modifier.Companion;
            // Applies 16 units of padding before the vertical scroll, using a scroll state
            // remembered across recompositions.
            final Modifier modifier = ScrollKt.verticalScroll(SizeModifiers.padding(base, 16.0f), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            final MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, UiConstants.start, composer, 0);
            final int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            final CompositionLocalMap persistentHashMap = composer.getCurrentCompositionLocalMap();
            final Modifier innerModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            // The layout node is created on first composition and reused afterwards. Its measure
            // policy, locals, key hash and modifier are then set, and endNode closes it after the
            // key field.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(UiConstants.constructor);
            }
            else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiConstants.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composer, UiConstants.setLocalMap, persistentHashMap);
            final Integer hash = hashCode;
            NodeUpdater.set(composer, UiConstants.setCompositeKeyHash, hash);
            NodeUpdater.set(composer, UiConstants.setModifier, innerModifier);
            LabeledText.render(StringResources.stringResource(R.string.pubkey_header_label, composer), LabeledText.displayValue(this.headerText, composer, 0), 0, composer, 0, 4);
            // A null iconResId still opens and closes an empty group with a different key.
            if (this.iconResId != null) {
                HashUtils.startSpacedGroup(12.0f, 1509817746, composer, composer, base);
                LabeledText.render(StringResources.stringResource(R.string.pubkey_icon_label, composer), this.context.getString(this.iconResId), 0, composer, 0, 4);
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(1510023400);
                composer.endReplaceGroup();
            }
            // Wraps the hint rows; it is closed after the loop whether or not any rows are drawn.
            composer.startReplaceGroup(1988386539);
            // The default string is the fallback for both hint texts when their overrides are null
            // or blank.
            String value = StringResources.stringResource(R.string.pubkey_default, composer);
            value.getClass();
            Iterable u;
            // When showHint is false there are no pairs, so the loop draws nothing.
            if (!this.showHint) {
                u = Collections.EMPTY_LIST;
            }
            else {
                final Integer titleRes = R.string.pubkey_hint_title;
                String s = this.titleOverride;
                if (s != null) {
                    if (StringsKt.isBlank(s)) {
                        s = null;
                    }
                    if (s == null) {
                        s = value;
                    }
                }
                else {
                    s = value;
                }
                final Pair title = new Pair(titleRes, s);
                final Integer subtitleRes = R.string.pubkey_hint_subtitle;
                // value is reassigned here. With titleOverride " " and subtitleOverride "abc", the
                // title shows the default string and the subtitle shows "abc".
                String object = this.subtitleOverride;
                if (object != null) {
                    if (StringsKt.isBlank(object)) {
                        object = null;
                    }
                    if (object != null) {
                        value = object;
                    }
                }
                u = CollectionsKt.listOf(new Pair[] { title, new Pair(subtitleRes, value) });
            }
            // Each pair holds a label resource id and its text, rendered with the title first and
            // then the subtitle.
            for (final Pair bundleable : (Iterable<Pair>)u) {
                final int labelRes = ((Number)bundleable.getFirst()).intValue();
                final String text = (String)bundleable.getSecond();
                LabeledText.render(HashUtils.formatString(12.0f, labelRes, composer, composer, base), text, 4, composer, 384, 0);
            }
            composer.endReplaceGroup();
            final String warningText = this.warningText;
            // Null or blank warning text draws nothing but still balances an empty group.
            if (warningText != null && !StringsKt.isBlank(warningText)) {
                HashUtils.startSpacedGroup(12.0f, 1510719040, composer, composer, base);
                final String label = StringResources.stringResource(R.string.pubkey_warning_label, composer);
                final TextStyle n3 = Themes.typography(composer, 0).labelStyle;
                // The label uses the theme's label style in its highlight color. A 4-unit spacer
                // then separates it from the body-styled warning text.
                TextComposable.text(label, null, Themes.colors(composer, 0).highlight, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, n3, composer, 0, 0, 131066);
                Spacers.spacer(composer, SizeModifiers.height(base, 4.0f));
                TextComposable.text(warningText, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 10, 0, Themes.typography(composer, 0).bodyStyle, composer, 0, 24960, 110590);
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(1511372520);
                composer.endReplaceGroup();
            }
            // The field receives both the raw pubkey and its display form from
            // formatPubkeyDisplay.
            ComposeHelpers2.copyableField(HashUtils.formatString(12.0f, R.string.pubkey_label, composer, composer, base), this.pubkey, null, Keep_mobileKt.formatPubkeyDisplay(this.pubkey), true, composer, 196992);
            composer.endNode();
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
