package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.layout.MeasurePolicy;
import java.lang.invoke.VarHandle;
import kotlin.Unit;

/**
 * Composable body for a column of three text fields. The first two show a required or invalid
 * message, and the third shows a hint and never an error. Fields are copied to locals before
 * composing.
 */
public final class StatusCardContent implements BunkerGateway {
    public boolean firstInvalid;
    public boolean secondInvalid;
    public MutableState firstState;
    public String requiredMessage;
    public String firstInvalidMessage;
    public String firstLabel;
    public MutableState secondState;
    public String secondInvalidMessage;
    public String secondLabel;
    public MutableState thirdState;
    public String thirdLabel;
    public String thirdHint;
    public String firstText;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String firstText = this.firstText;
        boolean firstInvalid = this.firstInvalid;
        boolean secondInvalid = this.secondInvalid;
        MutableState firstState = this.firstState;
        String requiredMessage = this.requiredMessage;
        String firstInvalidMessage = this.firstInvalidMessage;
        String firstLabel = this.firstLabel;
        MutableState secondState = this.secondState;
        String secondInvalidMessage = this.secondInvalidMessage;
        String secondLabel = this.secondLabel;
        MutableState thirdState = this.thirdState;
        String thirdLabel = this.thirdLabel;
        String thirdHint = this.thirdHint;
        Composer scope = (Composer) obj;
        int a = (Integer) obj2;
        // The body must run unless the low two bits of the mask are exactly 2. Bit 0 is passed to
        // shouldExecute separately.
        boolean changed = (a & 3) != 2;
        int i = a & 1;
        Composer p = (Composer) scope;
        // When skipped, skipToGroupEnd keeps the slot table aligned with the previous composition.
        if (p.shouldExecute(changed, i)) {
            MeasurePolicy values = ColumnKt.columnMeasurePolicy(DpKt.top, EmptyKey.startAlignment, p, 0);
            int identityHash = Long.hashCode(p.getCompoundKeyHash());
            CompositionLocalMap modifiers = p.getCurrentCompositionLocalMap();
            ModifierRoot modifier = ModifierRoot.INSTANCE;
            MaterializedModifier materialized = ButtonKt.materialize(p, modifier);
            // A new layout node is created only while inserting; otherwise the existing node is
            // reused. This must stay paired with endGroup(true) at the end of the body.
            p.startReusableNode();
            if (p.getInserting()) {
                p.createNode(UiConstants.constructor);
            } else {
                p.useNode();
            }
            NodeUpdater.set(p, UiConstants.setMeasurePolicy, values);
            NodeUpdater.set(p, UiConstants.setLocalMap, modifiers);
            Integer hash = identityHash;
            NodeUpdater.set(p, UiConstants.setCompositeKeyHash, hash);
            NodeUpdater.updateKeyHash(p);
            NodeUpdater.set(p, UiConstants.setModifier, materialized);
            String collectedValue = (String) firstState.getValue();
            // The first field's error state and message come from firstText, not from firstState's
            // current value. An empty text takes precedence over firstInvalid when choosing the
            // message.
            boolean isFirstError = firstText.length() == 0 || firstInvalid;
            int length = firstText.length();
            ComposableLambdaImpl secondError = null;
            ComposableLambdaImpl firstError;
            if (length == 0) {
                // Every branch opens its own keyed replace group, even the empty one, so switching
                // branches between compositions replaces slots instead of misreading them.
                p.startReplaceGroup(-526995211);
                TextContent requiredText = new TextContent((byte) 24);
                requiredText.text = requiredMessage;
                VarHandle.storeStoreFence();
                firstError = ComposeHelpers3.composableLambda(633383833, requiredText, p);
                p.endReplaceGroup();
            } else if (firstInvalid) {
                p.startReplaceGroup(-526927662);
                TextContent invalidText = new TextContent((byte) 26);
                invalidText.text = firstInvalidMessage;
                VarHandle.storeStoreFence();
                firstError = ComposeHelpers3.composableLambda(-1101710206, invalidText, p);
                p.endReplaceGroup();
            } else {
                p.startReplaceGroup(-526868856);
                p.endReplaceGroup();
                firstError = null;
            }
            FieldModifier fieldModifier = SizeModifiers.fillMaxWidth;
            // The setter is created only on first composition. It keeps the firstState it captured
            // then, even if a different state object is passed later.
            Object remembered = p.rememberedValue();
            EmptyValue empty = ComposerConstants.empty;
            if (remembered == empty) {
                ValueSetter2 valueSetter2 = new ValueSetter2((byte) 27);
                remembered = valueSetter2;
                valueSetter2.state = firstState;
                VarHandle.storeStoreFence();
                p.updateRememberedValue(remembered);
            }
            Callback2 callback2 = (Callback2) remembered;
            TextContent firstLabelText = new TextContent((byte) 27);
            firstLabelText.text = firstLabel;
            VarHandle.storeStoreFence();
            // The last three integers differ only in the third call, which also supplies the hint
            // lambda.
            StatusCardKt.textField(collectedValue, callback2, fieldModifier, false, false, null, ComposeHelpers3.composableLambda(-930979025, firstLabelText, p), null, null, null, firstError, isFirstError, null, null,
                    null, true, 0, 0, null, null, p, 1573296, 12582912, 8245176);
            // The returned value is used as the second field's current text.
            String collectedValue2 = (String) SpacingKt.spaceAndRead(modifier, 8.0F, p, secondState);
            // Unlike the first field, the second field's error is judged from the state's live
            // value.
            boolean isSecondError = ((String) secondState.getValue()).length() == 0 || secondInvalid;
            if (((String) secondState.getValue()).length() == 0) {
                p.startReplaceGroup(-526268075);
                TextContent requiredText = new TextContent((byte) 28);
                requiredText.text = requiredMessage;
                VarHandle.storeStoreFence();
                secondError = ComposeHelpers3.composableLambda(-1700081899, requiredText, p);
                p.endReplaceGroup();
            } else if (secondInvalid) {
                p.startReplaceGroup(-526208586);
                TextContent invalidText = new TextContent((byte) 29);
                invalidText.text = secondInvalidMessage;
                VarHandle.storeStoreFence();
                secondError = ComposeHelpers3.composableLambda(859791358, invalidText, p);
                p.endReplaceGroup();
            } else {
                // secondError keeps its initial null here, so no error content is passed.
                p.startReplaceGroup(-526153624);
                p.endReplaceGroup();
            }
            Object remembered2 = p.rememberedValue();
            if (remembered2 == empty) {
                ValueSetter2 valueSetter22 = new ValueSetter2((byte) 28);
                remembered2 = valueSetter22;
                valueSetter22.state = secondState;
                VarHandle.storeStoreFence();
                p.updateRememberedValue(remembered2);
            }
            Callback2 callback22 = (Callback2) remembered2;
            ValueCapture secondLabelText = new ValueCapture((byte) 0);
            secondLabelText.text = secondLabel;
            VarHandle.storeStoreFence();
            StatusCardKt.textField(collectedValue2, callback22, fieldModifier, false, false, null, ComposeHelpers3.composableLambda(-1073772762, secondLabelText, p), null, null, null, secondError, isSecondError, null, null,
                    null, true, 0, 0, null, null, p, 1573296, 12582912, 8245176);
            // The third field passes false for its error flag and null for error content.
            String collectedValue3 = (String) SpacingKt.spaceAndRead(modifier, 8.0F, p, thirdState);
            Object remembered3 = p.rememberedValue();
            if (remembered3 == empty) {
                ValueSetter2 valueSetter23 = new ValueSetter2((byte) 29);
                remembered3 = valueSetter23;
                valueSetter23.state = thirdState;
                VarHandle.storeStoreFence();
                p.updateRememberedValue(remembered3);
            }
            Callback2 callback23 = (Callback2) remembered3;
            ValueCapture valueCapture = new ValueCapture((byte) 1);
            valueCapture.text = thirdLabel;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl thirdLabelContent = ComposeHelpers3.composableLambda(192298023, valueCapture, p);
            TextContent thirdHintText = new TextContent((byte) 25);
            thirdHintText.text = thirdHint;
            VarHandle.storeStoreFence();
            StatusCardKt.textField(collectedValue3, callback23, fieldModifier, false, false, null, thirdLabelContent, ComposeHelpers3.composableLambda(442399302, thirdHintText, p), null, null, null, false, null, null,
                    null, true, 0, 0, null, null, p, 14156208, 12582912, 8257336);
            // This closes the node opened by startReusableNode above.
            p.endNode();
        } else {
            p.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
