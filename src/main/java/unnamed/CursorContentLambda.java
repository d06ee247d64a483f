/*
 * Builds the content of an editable text field in one of two forms chosen by kind. Case 0 emits a
 * layout node measured by a FieldMeasurePolicy built from the captured values, then shows
 * selection handles and, when the conditions hold, a cursor handle. Any other kind forwards the
 * captured values to TextFieldComposables.basicField. Both forms read the same untyped fields as
 * different types, so the fields must be filled to suit the kind.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.ComposedModifierKt;
import java.lang.invoke.VarHandle;

public final class CursorContentLambda implements SuspendFunction2 {
    public final byte kind;
    /**
     * The field names fit neither branch fully. For example, colors holds a TextLayoutData in case
     * 0 but a ModifierChain otherwise, and cursorIndex is an index in case 0 but changed flags
     * otherwise.
     */
    public Object textState;
    public boolean focused;
    public Object editState;
    public int cursorIndex;
    public Object handles;
    public Object colors;
    public boolean readOnly;
    public Object focusRequester;
    public Object clipboard;
    public Object scrollState;
    public Object density;
    public Object textStyle;

    public CursorContentLambda(final byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0: {
                final FieldState fieldState = (FieldState) this.textState;
                final TextInputState inputState = (TextInputState) this.editState;
                final boolean focused = this.focused;
                final boolean readOnly = this.readOnly;
                final OffsetMapper offsetMapper = (OffsetMapper) this.handles;
                final TextLayoutData layoutData = (TextLayoutData) this.colors;
                final Callback2 onLayout = (Callback2) this.focusRequester;
                final FieldValue value = (FieldValue) this.clipboard;
                final ScrollPosition scrollPosition = (ScrollPosition) this.scrollState;
                final DensityConverter density = (DensityConverter) this.density;
                final FieldStyle style = (FieldStyle) this.textStyle;
                final int index = this.cursorIndex;
                final int changed = (Integer) o2;
                final ComposeContextImpl composer = (ComposeContextImpl) o;
                // With this two-bit test the first argument is false only when changed & 3 equals
                // 2. For example, 2 or 6 give false, while 3 or 0 give true.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The policy is filled field by field, and the fence keeps those writes
                    // ordered before the policy is stored on the node.
                    final FieldMeasurePolicy policy = new FieldMeasurePolicy();
                    policy.inputState = inputState;
                    policy.fieldState = fieldState;
                    policy.offsetMapper = offsetMapper;
                    policy.layoutData = layoutData;
                    policy.onLayout = onLayout;
                    policy.value = value;
                    policy.scrollPosition = scrollPosition;
                    policy.density = density;
                    policy.style = style;
                    policy.cursorIndex = index;
                    VarHandle.storeStoreFence();
                    final int hashCode = Long.hashCode(composer.compoundKeyHash);
                    final CompositionLocalMap locals = composer.currentLocals();
                    final ModifierChain materialized = ComposedModifierKt.materializeModifier(composer, EmptyModifier.INSTANCE);
                    // Emit the field's layout node and set its properties.
                    composer.startNode();
                    // The node is created only while inserting. Otherwise the existing node is
                    // reused, and the set calls update its policy, locals, key hash and modifier.
                    if (composer.inserting) {
                        composer.createNode(UiConstants.constructor);
                    }
                    else {
                        composer.useNode();
                    }
                    RuntimeUtils.set(composer, UiConstants.setMeasurePolicy, policy);
                    RuntimeUtils.set(composer, UiConstants.setLocalMap, locals);
                    final Integer keyHash = hashCode;
                    RuntimeUtils.set(composer, UiConstants.setCompositeKeyHash, keyHash);
                    RuntimeUtils.applyKeyHash(composer);
                    RuntimeUtils.set(composer, UiConstants.setModifier, materialized);
                    // Closes the node group, so the handle decorations below are emitted after the
                    // node rather than inside it.
                    composer.endGroup(true);
                    boolean showHandles;
                    // Handles show only when the handle state is not None, the coordinates are
                    // non-null and attached, and the field is focused. A null coordinates object
                    // stops the check before isAttached is called.
                    if (inputState.handleState() != HandleState.None && inputState.layoutCoordinates() != null) {
                        final NodeCoordinates coordinates = inputState.layoutCoordinates();
                        if (coordinates.isAttached() && focused) {
                            showHandles = true;
                        }
                        else {
                            showHandles = false;
                        }
                    }
                    else {
                        showHandles = false;
                    }
                    FieldDecorations.selectionHandles(fieldState, showHandles, composer, 0);
                    // The cursor handle needs Cursor state, an editable field and focus. The empty
                    // group in the else branch has its own key, so meeting or losing these
                    // conditions swaps groups.
                    if (inputState.handleState() == HandleState.Cursor && !readOnly && focused) {
                        composer.startReplaceGroup(-713510518);
                        FieldDecorations.cursorHandle(fieldState, composer, 0);
                        composer.endGroup(false);
                    }
                    else {
                        composer.startReplaceGroup(-713433638);
                        composer.endGroup(false);
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                final TextValue text = (TextValue) this.textState;
                final boolean focused = this.focused;
                final ClickAction onClick = (ClickAction) this.editState;
                final InputOptions options = (InputOptions) this.handles;
                final ModifierChain modifier = (ModifierChain) this.colors;
                final boolean readOnly = this.readOnly;
                final TextStyleSpec style = (TextStyleSpec) this.focusRequester;
                final ColorSpec colorSpec = (ColorSpec) this.clipboard;
                final PaddingSpec padding = (PaddingSpec) this.scrollState;
                final FieldDecoration leading = (FieldDecoration) this.density;
                final FieldDecoration trailing = (FieldDecoration) this.textStyle;
                final int flags = this.cursorIndex;
                // The stored flags are forwarded with bit 0 set; for example, 6 becomes 7.
                TextFieldComposables.basicField(text, focused, onClick, options, modifier, readOnly, style, colorSpec, padding, leading, trailing,
                        (ComposeContext) o, RecomposeScopeImplKt.updateChangedFlags(flags | 0x1));
                return unit;
            }
        }
    }
}
