/*
 * Draws one of four Compose layouts from a single Function3 object, chosen by the byte given to
 * the constructor. The four layouts are a permission review list with remove and confirm buttons,
 * a read-only dropdown field with its menu, a connected-app summary row, and the details of a
 * connection request with a checkbox per permission. The caller fills flag and first through
 * fourth before the object is invoked with a scope, a Composer and a changed-flags Integer. Each
 * variant casts those fields to its own types, so the field contents must match the variant or the
 * casts throw. Each variant first uses the changed flags to decide whether to run. It then either
 * emits its layout, opening and closing layout nodes in nested order, or calls skipToGroupEnd.
 * Callbacks created along the way are cached in the composer's remembered slots and rebuilt only
 * when the values they capture change.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import io.privkey.keep.R;
import io.privkey.keep.uniffi.Keep_mobileKt;
import io.privkey.keep.uniffi.NostrConnectInfo;

import java.lang.invoke.VarHandle;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;

/**
 * Keeps its inputs in public mutable fields instead of constructor parameters; variant is the only
 * field fixed at construction, so the other five must be assigned before invoke runs.
 */
public final class NostrConnectPage implements Function3<Object, Object, Object, Object> {
    /**
     * Boolean input read differently per variant: busy in variant 0, expanded in 1, whether to
     * show the key in 2, and whether to show the default permissions note otherwise.
     */
    public boolean flag;
    /**
     * Holds the remove callback in variant 0, the expanded-change callback in 1, the MutableState
     * of the active flag in 2, and the MutableState of the busy flag otherwise.
     */
    public Object first;
    /**
     * Holds the permission list in variants 0 and the default case, the option list in 1, and the
     * ConnectedApp in 2.
     */
    public Object second;
    /**
     * Holds the confirm Action in variant 0, the selected text (nullable) in 1, the MutableState
     * of the display name in 2, and the NostrConnectInfo otherwise.
     */
    public Object third;
    /**
     * Holds the removable-permission Set in variant 0, the select callback in 1, the MutableState
     * of the icon Drawable in 2, and the MutableState of the selected Set otherwise.
     */
    public Object fourth;
    /**
     * Values 0, 1 and 2 select their own layouts; any other byte, negative ones included, falls
     * through to the connection-request details in the default branch.
     */
    public final byte variant;

    public NostrConnectPage(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        byte variant = this.variant;
        // Sentinel returned by rememberedValue for a slot that has never been written; comparing
        // against it separates the first composition from a cached value.
        Object empty = ComposerEmpty.EMPTY;
        // Factory handed to createNode whenever the composer is inserting; the same factory builds
        // every layout node opened below.
        Function0 nodeFactory = UiConstants.constructor;
        Modifier modifierRoot = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    // Permission list with per-item remove buttons and a confirm button
                    Function2 setModifier = UiConstants.setModifier;
                    Function2 setKeyHash = UiConstants.setCompositeKeyHash;
                    Function2 setLocals = UiConstants.setLocalMap;
                    Function2 setPolicy = UiConstants.setMeasurePolicy;
                    List permissions = (List) second;
                    Action onConfirm = (Action) third;
                    boolean busy = flag;
                    Set removable = (Set) fourth;
                    Function1 onRemove = (Function1) first;
                    int changedFlags = (Integer) changedObject;
                    // The pass is skipped only when bits 0x11 of the flags equal exactly 16. For
                    // example, flags 16 gives 16 and may skip, while flags 17 or 0 give 17 or 0
                    // and force the body to run.
                    boolean shouldRun = (changedFlags & 0x11) != 16;
                    Composer composer = (Composer) composerObject;
                    // shouldExecute combines the test above with bit 0. When it returns false, the
                    // else branch calls skipToGroupEnd so the previous output is kept unchanged.
                    if (composer.shouldExecute(shouldRun, changedFlags & 1)) {
                        // Outer column with 8dp spacing between children; its node is opened here
                        // and closed by the endNode just before the else branch.
                        MeasurePolicy column = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(8.0F), UiConstants.start, composer, 6);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = ComposedModifierKt.materializeModifier(composer, modifierRoot);
                        // startReusableNode is followed by createNode on first insertion and by
                        // useNode on recomposition, so an existing node is reused instead of
                        // rebuilt.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The four setters are applied in the same order to every node in this
                        // file: measure policy, composition local map, compound key hash,
                        // modifier.
                        NodeUpdater.set(composer, setPolicy, column);
                        NodeUpdater.set(composer, setLocals, locals);
                        NodeUpdater.set(composer, setKeyHash, keyHash);
                        NodeUpdater.set(composer, setModifier, modifier);
                        // Title is drawn bold in the theme's error colour with the titleMedium
                        // style; the body text below uses bodyMedium and default colour.
                        String title = StringResources.stringResource(R.string.permissions_review_title, composer);
                        TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleMedium();
                        FontWeight weight = FontWeight.Companion.getBold();
                        TextComposable.text(title, null, ThemeLocals.error(composer, 0), 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                                1572864, 0, 131002);
                        TextComposable.text(StringResources.stringResource(R.string.permissions_review_body, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium(), composer, 0, 0, 131070);
                        // The replace group around the loop contains the per-permission rows, so a
                        // list whose length changes between passes only alters slots inside this
                        // group.
                        composer.startReplaceGroup(1569764840);
                        for (String permission : (List<String>) permissions) {
                            Alignment.Vertical alignment = UiConstants.centerVertically;
                            Modifier fillWidth = SizeModifiers.fillMaxWidth;
                            // One full-width row per permission, children centred vertically; each
                            // row node is closed by the endNode at the end of the loop body.
                            MeasurePolicy row = RowKt.rowMeasurePolicy(Arrangements.start, alignment, composer, 48);
                            int rowHash = Long.hashCode(composer.getCompoundKeyHash());
                            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setPolicy, row);
                            NodeUpdater.set(composer, setLocals, rowLocals);
                            NodeUpdater.set(composer, setKeyHash, rowHash);
                            NodeUpdater.set(composer, setModifier, rowModifier);
                            String label = InfoRows.permissionLabel(permission, composer, 0);
                            TextStyle bodyStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium();
                            // A weight of 1 with fill set lets the label take all width left over
                            // in the row, which pushes any remove button to the row's end.
                            TextComposable.text(label, new LayoutWeightElement(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0,
                                    0, 131068);
                            // Only permissions found in the removable set get a remove button. The
                            // other branch opens and closes an empty group with its own key, so
                            // the two shapes never share slots.
                            if (removable.contains(permission)) {
                                composer.startReplaceGroup(-499308311);
                                // The non-short-circuit | makes both changed calls run on every
                                // pass, keeping the number of slots read the same whether or not
                                // the first comparison already reports a change.
                                boolean invalid = composer.changed(onRemove) | composer.changed(permission);
                                Object remembered = composer.rememberedValue();
                                // The remove Action is rebuilt when the callback or the permission
                                // differs from the last pass, or on first composition. Otherwise
                                // the cached Action, which still captures the right permission, is
                                // reused.
                                if (invalid || remembered == empty) {
                                    remembered = (Action) () -> onRemove.invoke(permission);
                                    composer.updateRememberedValue(remembered);
                                }
                                // Remove buttons are disabled while busy is true, so no removal
                                // can start during an operation in progress.
                                Buttons.textButton((Action) remembered, null, !busy, null, null, null, ButtonContents.getItemButton(), composer, 805306368, 506);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-499056529);
                                composer.endReplaceGroup();
                            }
                            composer.endNode();
                        }
                        composer.endReplaceGroup();
                        // A note is shown when some permission cannot be removed
                        boolean anyFixed = false;
                        // anyFixed becomes true at the first permission missing from the removable
                        // set, and the loop stops there. For permissions [a, b] and removable {a},
                        // b is not found and the note is shown. An empty list leaves it false.
                        if (!permissions.isEmpty()) {
                            Iterator iterator = permissions.iterator();
                            while (iterator.hasNext()) {
                                if (!removable.contains((String) iterator.next())) {
                                    anyFixed = true;
                                    break;
                                }
                            }
                        }
                        // Both branches open a group with distinct keys, so showing or hiding the
                        // note does not disturb the slots of the confirm button after it.
                        if (anyFixed) {
                            composer.startReplaceGroup(1418779996);
                            TextComposable.text(StringResources.stringResource(R.string.permissions_fixed_note, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    MaterialTheme.INSTANCE.getTypography(composer, 6).getBodySmall(), composer, 0, 0, 131070);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1418909731);
                            composer.endReplaceGroup();
                        }
                        // The confirm Action is passed straight through without a remembered
                        // wrapper, and is disabled while busy, like the remove buttons.
                        Buttons.button(onConfirm, null, !busy, null, null, null, null, null, ButtonContents.getFooterButton(), composer, 805306368, 506);
                        // Closes the outer column node opened at the start of this case.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Read-only dropdown field with its option menu
                    String selected = (String) third;
                    boolean expanded = flag;
                    Function1 onExpandedChange = (Function1) first;
                    Function1 onSelect = (Function1) fourth;
                    List options = (List) second;
                    ExposedDropdownMenuBoxScope dropdown = (ExposedDropdownMenuBoxScope) scope;
                    int changedFlags = (Integer) changedObject;
                    Composer composer = (Composer) composerObject;
                    // When neither bit 2 nor bit 4 says whether the dropdown scope changed, the
                    // composer is asked. Bit 8 picks changedInstance over changed, and the answer
                    // sets 4 if it changed or 2 if it is the same.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= ((changedFlags & 8) == 0 ? composer.changed(dropdown) : composer.changedInstance(dropdown)) ? 4 : 2;
                    }
                    // Skipping needs bits 0x13 to equal 18, which means bit 16 set, bit 0 clear
                    // and the scope unchanged. With incoming flags 16 and an unchanged scope, the
                    // flags become 18 and the pass may skip. With flags 0 they become 2, so the
                    // body runs.
                    boolean shouldRun = (changedFlags & 0x13) != 18;
                    int skipBit = changedFlags & 1;
                    if (composer.shouldExecute(shouldRun, skipBit)) {
                        // A null selection is replaced by the placeholder string resource, read
                        // through a helper given group key 1663192895. A non-null selection
                        // instead gets an empty group under a neighbouring key.
                        if (selected == null) {
                            selected = HashUtils.groupString(composer, 1663192895, R.string.dropdown_none_selected, composer, false);
                        } else {
                            composer.startReplaceGroup(1663192430);
                            composer.endReplaceGroup();
                        }
                        // menuAnchor ties the menu's position to this full-width field.
                        Modifier anchor = dropdown.menuAnchor(SizeModifiers.fillMaxWidth);
                        // The value-change callback is remembered once with no keys and discards
                        // whatever value it receives. The shown text therefore comes only from the
                        // selected field, and changes arrive through the menu's select callback.
                        Object onValueChange = composer.rememberedValue();
                        if (onValueChange == empty) {
                            onValueChange = (Function1) value -> Unit.INSTANCE;
                            composer.updateRememberedValue(onValueChange);
                        }
                        TextFields.textField(selected, (Function1) onValueChange, anchor, false, true, null, null, null, FieldSlots.getTrailingIcon(), null, null, false, null, null,
                                null, false, 0, 0, null, null, composer, 806903856, 0, 8388008);
                        // The dismiss callback is rebuilt only when the expanded-change callback
                        // differs. It reports false, asking the owner to collapse the menu.
                        boolean callbackChanged = composer.changed(onExpandedChange);
                        Object onDismiss = composer.rememberedValue();
                        if (callbackChanged || onDismiss == empty) {
                            onDismiss = (Function0) () -> onExpandedChange.invoke(false);
                            composer.updateRememberedValue(onDismiss);
                        }
                        Function0 dismiss = (Function0) onDismiss;
                        // Menu items are built from the option list and the select callback, then
                        // wrapped as a composable lambda under key 108283208 before being passed,
                        // with expanded and dismiss, to the menu.
                        Function3 menuContent = FieldSlots.menuItems(options, onSelect);
                        FieldSlots.menu(dropdown, expanded, dismiss, (Function3) ComposeHelpers3.composableLambda(108283208, menuContent, composer), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Connected app row: icon, name, key, request count, last use and status
                    ConnectedApp app = (ConnectedApp) second;
                    MutableState nameState = (MutableState) third;
                    MutableState iconState = (MutableState) fourth;
                    MutableState activeState = (MutableState) first;
                    boolean showKey = flag;
                    int changedFlags = (Integer) changedObject;
                    // Same skip rule as variant 0: only masked flags equal to exactly 16 allow
                    // skipping.
                    boolean shouldRun = (changedFlags & 0x11) != 16;
                    Composer composer = (Composer) composerObject;
                    if (composer.shouldExecute(shouldRun, changedFlags & 1)) {
                        Alignment.Vertical alignment = UiConstants.centerVertically;
                        // Outer row holding the avatar, a spacer and a weighted column; its node
                        // is closed by the last of the three endNode calls at the end of this
                        // case.
                        MeasurePolicy row = RowKt.rowMeasurePolicy(Arrangements.start, alignment, composer, 48);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = ComposedModifierKt.materializeModifier(composer, modifierRoot);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setPolicy = UiConstants.setMeasurePolicy;
                        NodeUpdater.set(composer, setPolicy, row);
                        Function2 setLocals = UiConstants.setLocalMap;
                        NodeUpdater.set(composer, setLocals, locals);
                        Integer boxedHash = keyHash;
                        Function2 setKeyHash = UiConstants.setCompositeKeyHash;
                        NodeUpdater.set(composer, setKeyHash, boxedHash);
                        Function2 setModifier = UiConstants.setModifier;
                        NodeUpdater.set(composer, setModifier, modifier);
                        String identifier = app.identifier;
                        // The avatar gets the identifier, the current name and icon from state,
                        // and the negation of the active flag. An inactive app therefore passes
                        // true here.
                        AppAvatar.show(identifier, (String) nameState.getValue(), null, (Drawable) iconState.getValue(), !(Boolean) activeState.getValue(),
                                0.0F, composer, 0, 36);
                        Spacers.spacer(composer, SizeModifiers.width(modifierRoot, 16.0F));
                        // Weight 1 with fill lets the text column take all width left after the
                        // avatar and the 16dp spacer.
                        LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                        MeasurePolicy column = ColumnKt.columnMeasurePolicy(Arrangements.top, UiConstants.start, composer, 0);
                        int columnHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weight);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setPolicy, column);
                        NodeUpdater.set(composer, setLocals, columnLocals);
                        NodeUpdater.set(composer, setKeyHash, columnHash);
                        NodeUpdater.set(composer, setModifier, columnModifier);
                        String name = (String) nameState.getValue();
                        // The title falls back to the raw identifier when the name state holds
                        // null.
                        TextComposable.text(name == null ? identifier : name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleMedium(), composer, 0, 0, 131070);
                        // The subtitle has three cases. showKey shows the shortened key in primary
                        // colour. Otherwise, a known name shows the raw identifier. With neither,
                        // nothing is added, since the title already shows the identifier.
                        if (showKey) {
                            composer.startReplaceGroup(-1864832422);
                            // The "nip46:" prefix is stripped if present, then the rest is passed
                            // to truncateStr with 8 and 6 before being formatted into the app_key
                            // string.
                            String keyText = StringResources.stringResource(R.string.app_key,
                                    new Object[]{Keep_mobileKt.truncateStr_BltQuoY(StringsKt.removePrefix(identifier, "nip46:"), 8, 6)}, composer);
                            TextStyle smallStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodySmall();
                            TextComposable.text(keyText, null, ThemeLocals.primary(composer, 0), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer, 0, 0,
                                    131066);
                            composer.endReplaceGroup();
                        } else if ((String) nameState.getValue() != null) {
                            composer.startReplaceGroup(-1864383976);
                            String appIdentifier = app.identifier;
                            TextStyle smallStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodySmall();
                            TextComposable.text(appIdentifier, null, ThemeLocals.onSurfaceVariant(composer, 0), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer, 0, 0,
                                    131066);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1864156622);
                            composer.endReplaceGroup();
                        }
                        Spacers.spacer(composer, SizeModifiers.height(modifierRoot, 4.0F));
                        // Stats row with 16dp between items, holding the request count and the
                        // optional last-used text; its node is closed by the endNode after the
                        // last-used block.
                        MeasurePolicy statsRow = RowKt.rowMeasurePolicy(Arrangements.spacedBy(16.0F), UiConstants.top, composer, 6);
                        int statsHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap statsLocals = composer.getCurrentCompositionLocalMap();
                        Modifier statsModifier = ComposedModifierKt.materializeModifier(composer, modifierRoot);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setPolicy, statsRow);
                        NodeUpdater.set(composer, setLocals, statsLocals);
                        NodeUpdater.set(composer, setKeyHash, statsHash);
                        NodeUpdater.set(composer, setModifier, statsModifier);
                        Object[] countArgs = new Object[1];
                        int count = app.count;
                        countArgs[0] = count;
                        // The count is used twice, to pick the plural form and as the format
                        // argument. A count of 1 selects the singular form and formats as 1.
                        String countText = StringResources.pluralStringResource(R.plurals.connected_app_request_count, count, countArgs, composer);
                        TextStyle countStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodySmall();
                        TextComposable.text(countText, null, ThemeLocals.onSurfaceVariant(composer, 0), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, countStyle, composer, 0, 0, 131066);
                        Number lastUsed = app.lastUsed;
                        // A null last-used time gives an empty group. A present one gives a group
                        // whose key differs by one, so the two cases keep separate slots.
                        if (lastUsed == null) {
                            composer.startReplaceGroup(847984852);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(847984853);
                            long lastUsedMillis = lastUsed.longValue();
                            // Elapsed milliseconds are bucketed using integer division. For
                            // example, 150000 gives 2 and the text 2m ago, 7200000 gives 2h ago,
                            // and 259200000 gives 3d ago. Anything under 60000, including a
                            // negative value from a future timestamp, reads just now.
                            long elapsed = System.currentTimeMillis() - lastUsedMillis;
                            String ago;
                            if (elapsed < 60000L) {
                                ago = "just now";
                            } else if (elapsed < 3600000L) {
                                ago = elapsed / 60000L + "m ago";
                            } else if (elapsed < 86400000L) {
                                ago = elapsed / 3600000L + "h ago";
                            } else if (elapsed < 604800000L) {
                                ago = elapsed / 86400000L + "d ago";
                            } else {
                                // From 604800000 ms (seven days) onward, a month-and-day date is
                                // shown instead, formatted in the device's default locale by a
                                // formatter created on each pass.
                                ago = new SimpleDateFormat("MMM d", Locale.getDefault()).format(new Date(lastUsedMillis));
                            }
                            String lastUsedText = StringResources.stringResource(R.string.app_last_used, new Object[]{ago}, composer);
                            TextStyle lastUsedStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodySmall();
                            TextComposable.text(lastUsedText, null, ThemeLocals.onSurfaceVariant(composer, 0), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, lastUsedStyle, composer, 0, 0,
                                    131066);
                            composer.endReplaceGroup();
                        }
                        // Closes the stats row; the column and the outer row stay open for the
                        // expiry and inactive lines.
                        composer.endNode();
                        // The expiry line, with its 2dp spacer, appears only for a non-null
                        // expiry. It is formatted through TimeFormats and drawn in the tertiary
                        // colour.
                        Number expiry = app.expiry;
                        if (expiry == null) {
                            composer.startReplaceGroup(-1863250338);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1863250337);
                            Object[] expiryArgs = new Object[1];
                            long expiryValue = expiry.longValue();
                            Spacers.spacer(composer, SizeModifiers.height(modifierRoot, 2.0F));
                            expiryArgs[0] = TimeFormats.format(expiryValue);
                            String expiryText = StringResources.stringResource(R.string.app_expires, expiryArgs, composer);
                            TextStyle expiryStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodySmall();
                            TextComposable.text(expiryText, null, ThemeLocals.tertiary(composer, 0), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, expiryStyle, composer, 0, 0,
                                    131066);
                            composer.endReplaceGroup();
                        }
                        // The inactive note in the error colour is shown only when the active
                        // state is false. Its group is handed to the spacer helper with key
                        // -1862849383 and closed by the endReplaceGroup below.
                        if (!(Boolean) activeState.getValue()) {
                            HashUtils.groupedSpacer(4.0F, -1862849383, composer, composer, modifierRoot);
                            String inactiveText = StringResources.stringResource(R.string.app_inactive, composer);
                            TextStyle inactiveStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodySmall();
                            TextComposable.text(inactiveText, null, ThemeLocals.error(composer, 0), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, inactiveStyle, composer, 0, 0,
                                    131066);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1862517838);
                            composer.endReplaceGroup();
                        }
                        // The two remaining endNode calls close the weighted column and then the
                        // outer row; reversing or dropping one would unbalance the node tree.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Connection request details: url, relays and requested permissions
                    Function2 setModifier = UiConstants.setModifier;
                    Function2 setKeyHash = UiConstants.setCompositeKeyHash;
                    Function2 setLocals = UiConstants.setLocalMap;
                    Function2 setPolicy = UiConstants.setMeasurePolicy;
                    // The fields here hold the request info, the requested permission list, and
                    // the MutableStates for the selected set and the busy flag.
                    NostrConnectInfo info = (NostrConnectInfo) third;
                    boolean showDefaultNote = flag;
                    List permissions = (List) second;
                    MutableState selectedState = (MutableState) fourth;
                    MutableState busyState = (MutableState) first;
                    int changedFlags = (Integer) changedObject;
                    // Same skip rule as variants 0 and 2: only masked flags equal to exactly 16
                    // allow skipping.
                    boolean shouldRun = (changedFlags & 0x11) != 16;
                    int skipBit = changedFlags & 1;
                    Composer composer = (Composer) composerObject;
                    if (composer.shouldExecute(shouldRun, skipBit)) {
                        // The whole details column is padded by 16dp on every side and closed by
                        // the endNode just before the else branch.
                        Modifier padded = SizeModifiers.padding(modifierRoot, 16.0F);
                        MeasurePolicy column = ColumnKt.columnMeasurePolicy(Arrangements.top, UiConstants.start, composer, 0);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = ComposedModifierKt.materializeModifier(composer, padded);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setPolicy, column);
                        NodeUpdater.set(composer, setLocals, locals);
                        NodeUpdater.set(composer, setKeyHash, keyHash);
                        NodeUpdater.set(composer, setModifier, modifier);
                        String url = info.getUrl();
                        // A missing url shows nothing. A present one shows a labelled value
                        // followed by 12dp of space. That branch has no endReplaceGroup of its
                        // own, unlike the null branch, so the spacer helper is given that job.
                        if (url == null) {
                            composer.startReplaceGroup(-371386892);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-371386891);
                            InfoRows.labeledValue(StringResources.stringResource(R.string.nostrconnect_url_label, composer), url, 0, composer, 0, 4);
                            HashUtils.endWithSpacer(modifierRoot, 12.0F, composer, false);
                        }
                        String relaysTitle = StringResources.stringResource(R.string.nostrconnect_relays_title, composer);
                        TextStyle relaysStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelMedium();
                        TextComposable.text(relaysTitle, null, ThemeLocals.onSurfaceVariant(composer, 0), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, relaysStyle, composer, 0,
                                0, 131066);
                        // The relay loop sits in its own group, so a relay list that grows or
                        // shrinks only shifts slots inside it.
                        composer.startReplaceGroup(-704700327);
                        Iterator<String> iterator = info.getRelays().iterator();
                        while (iterator.hasNext()) {
                            TextComposable.text(StringsKt.removePrefix(iterator.next(), "wss://"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                                    0, MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium(), composer, 0, 0, 131070);
                        }
                        composer.endReplaceGroup();
                        Spacers.spacer(composer, SizeModifiers.height(modifierRoot, 12.0F));
                        String permissionsTitle = StringResources.stringResource(R.string.nostrconnect_permissions_title, composer);
                        TextStyle permissionsStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelMedium();
                        TextComposable.text(permissionsTitle, null, ThemeLocals.onSurfaceVariant(composer, 0), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, permissionsStyle, composer, 0,
                                0, 131066);
                        Number noteRes;
                        // The note is chosen in a fixed order: showDefaultNote wins, then an empty
                        // permission list gives the none note, else no note. With showDefaultNote
                        // false and an empty list, the none note is shown.
                        if (showDefaultNote) {
                            noteRes = R.string.nostrconnect_permissions_default_note;
                        } else if (permissions.isEmpty()) {
                            noteRes = R.string.nostrconnect_permissions_none;
                        } else {
                            noteRes = null;
                        }
                        // Both branches open a group under different keys but share the single
                        // endReplaceGroup that follows.
                        if (noteRes == null) {
                            composer.startReplaceGroup(-370037493);
                        } else {
                            composer.startReplaceGroup(-370037492);
                            TextComposable.text(StringResources.stringResource(noteRes.intValue(), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium(), composer, 0, 0, 131070);
                        }
                        composer.endReplaceGroup();
                        // The checkbox rows sit in their own group, as the relay list does, so a
                        // list of a different length only affects slots inside it.
                        composer.startReplaceGroup(-704669267);
                        for (String permission : (List<String>) permissions) {
                            Alignment.Vertical alignment = UiConstants.centerVertically;
                            MeasurePolicy row = RowKt.rowMeasurePolicy(Arrangements.start, alignment, composer, 48);
                            int rowHash = Long.hashCode(composer.getCompoundKeyHash());
                            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifierRoot);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setPolicy, row);
                            NodeUpdater.set(composer, setLocals, rowLocals);
                            NodeUpdater.set(composer, setKeyHash, rowHash);
                            NodeUpdater.set(composer, setModifier, rowModifier);
                            // Reading both states here makes each row recompose when the selected
                            // set or the busy flag changes. Checkboxes are disabled while busy is
                            // true.
                            boolean checked = ((Set) selectedState.getValue()).contains(permission);
                            boolean enabled = !(Boolean) busyState.getValue();
                            // Both changed calls always run, keeping the slot count stable. The
                            // toggle callback is rebuilt when the state holder or the permission
                            // differs from the last pass.
                            boolean invalid = composer.changed(selectedState) | composer.changed(permission);
                            Object remembered = composer.rememberedValue();
                            if (invalid || remembered == empty) {
                                // Checking adds the permission to the selected set, unchecking removes it.
                                remembered = (Function1<Boolean, Unit>) checkedNow -> {
                                    // The selected set is read when the callback fires, not when
                                    // it is created, so quick successive toggles each build on the
                                    // latest value.
                                    Set current = (Set) selectedState.getValue();
                                    // Checking adds the permission and unchecking removes it. Each
                                    // toggle stores a new set rather than mutating the old one,
                                    // which is what lets the MutableState see a new value.
                                    selectedState.setValue(checkedNow ? SetsKt.plus(current, permission) : SetsKt.minus(current, permission));
                                    return Unit.INSTANCE;
                                };
                                composer.updateRememberedValue(remembered);
                            }
                            Checkboxes.checkbox(checked, (Function1) remembered, null, enabled, null, composer, 0, 52);
                            TextComposable.text(InfoRows.permissionLabel(permission, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium(), composer, 0, 0, 131070);
                            composer.endNode();
                        }
                        composer.endReplaceGroup();
                        // The signing note appears whenever the selected set contains sign_event.
                        // It follows the current selection, not the requested list, so unchecking
                        // that permission hides it.
                        if (((Set) selectedState.getValue()).contains("sign_event")) {
                            HashUtils.groupedSpacer(8.0F, -369318633, composer, composer, modifierRoot);
                            String signNote = StringResources.stringResource(R.string.nostrconnect_sign_event_note, composer);
                            TextStyle smallStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodySmall();
                            TextComposable.text(signNote, null, ThemeLocals.onSurfaceVariant(composer, 0), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer,
                                    0, 0, 131066);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-368940960);
                            composer.endReplaceGroup();
                        }
                        // Closes the padded details column opened at the start of this branch.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
