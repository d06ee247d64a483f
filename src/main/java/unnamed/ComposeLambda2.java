/*
 * Packs many small two-argument callbacks into one class: the byte given to the constructor picks
 * the body invoke runs, and first, second and third carry the values that body casts and uses.
 * Every kind except 17 and 25 receives a Composer and an Integer flags word. Many of these only
 * forward the three values to another composable, while kinds 0, 1, 5, 7, 13, 16, 26 and 27 build
 * UI themselves, remembering callbacks through O and k0 and wiring them into input fields, boxes,
 * buttons or dialog frames. Kinds 17 and 25 take two Floats: one launches an animation coroutine,
 * the other feeds a drag delta into a scroll and keeps the consumed amount.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ComposeLambda2 implements Callable2 {
    /**
     * Captured values whose types depend on kind: the selected case casts each one, so a value of
     * the wrong type throws ClassCastException when invoke runs, and the same field means a
     * different thing in every case.
     */
    public Object first;
    public Object second;
    public Object third;
    /**
     * Set once in the constructor and never changed. Values 0 through 28 each have their own case,
     * and every other byte, including negative ones, runs the default body.
     */
    public final byte kind;

    /**
     * Only kind is set here; first, second and third stay null until they are assigned, and the
     * chosen case reads them as they are at invoke time.
     */
    public ComposeLambda2(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // The kind selects which captured body runs.
        switch (this.kind) {
            // Kind 0 builds a column holding a Text of third, an input field bound to first's
            // state, and an error Text that appears only while second's state holds a non-null
            // String.
            case 0:
                String str = (String) this.third;
                MutableState mutableState = (MutableState) this.first;
                MutableState mutableState2 = (MutableState) this.second;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                Composer composerImpl = (Composer) composer;
                // R receives bit 0 of the flags and whether the low two bits differ from 2; for
                // example flags 2 give (2 & 3) != 2 as false and flags 3 give true. When R returns
                // false the whole body is skipped and only U runs, the same pattern every building
                // kind uses.
                if (composerImpl.R(intValue & 1, (intValue & 3) != 2)) {
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, UiConstants.start, composerImpl, 0);
                    // The composite key hash is Long.hashCode of T, boxed further down for
                    // setCompositeKeyHash; all three building layouts in this class derive it the
                    // same way.
                    int hashCode = Long.hashCode(composerImpl.T);
                    CompositionLocalMap localMap = composerImpl.l();
                    ChannelRef modifier = ComposedModifierKt.materializeModifier(composerImpl, IndexKt.DEFAULT);
                    AppOptions.COMPANION.getClass();
                    // Exactly one of k(UiConstants.constructor) or n0 runs, chosen by S. Both
                    // paths then share the setter sequence below.
                    composerImpl.d0();
                    if (composerImpl.S) {
                        composerImpl.k(UiConstants.constructor);
                    } else {
                        composerImpl.n0();
                    }
                    NodeUpdater.set(composerImpl, UiConstants.setMeasurePolicy, measurePolicy);
                    NodeUpdater.set(composerImpl, UiConstants.setLocalMap, localMap);
                    Integer compositeKey = Integer.valueOf(hashCode);
                    NodeUpdater.set(composerImpl, UiConstants.setCompositeKeyHash, compositeKey);
                    // updateCompositeKey runs right after the key hash is stored and before the
                    // modifier setter, keeping the same order in kinds 0, 1 and 5.
                    CapacityCalculator.updateCompositeKey(composerImpl);
                    NodeUpdater.set(composerImpl, UiConstants.setModifier, modifier);
                    // The column's children are emitted from here down to the closing p(true), so
                    // a new child belongs between the setters and that call.
                    TextComposable.Text(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                    // The String returned here becomes the field's value; the same first state is
                    // captured by the remembered InputValidator below, so the shown text and the
                    // validator read one state.
                    String str2 = (String) HashUtils.spaceThenGet(IndexKt.DEFAULT, 16.0f, composerImpl, mutableState);
                    TextOptions textOptions = new TextOptions();
                    SpacingSpec spacingSpec = new SpacingSpec(8, 0, 123);
                    // The error flag tests only whether second's state is non-null, not its
                    // content, so an empty error String still marks the field as failing.
                    boolean hasError = ((String) mutableState2.getValue()) != null;
                    Modifier localCompositionScope = SizeModifiers.fillMaxWidth;
                    // On a pass where O returns EMPTY, an InputValidator of kind 8 is built with
                    // both states and stored through k0; whenever O hands back the stored object
                    // instead, it is reused with the state references it was first given.
                    Object remembered = composerImpl.O();
                    if (remembered == ComposerEmpty2.EMPTY) {
                        remembered = new InputValidator((byte) 8);
                        ((InputValidator) remembered).mutableState = mutableState;
                        ((InputValidator) remembered).errMutableState = mutableState2;
                        // The store-store fence keeps the two field writes above from being
                        // reordered after the later stores that hand the validator on, so any
                        // reader of the reference sees both states set.
                        VarHandle.storeStoreFence();
                        composerImpl.k0(remembered);
                    }
                    AlertDialogComposable.InputField(str2, (ResultCallback) remembered, localCompositionScope, false, false, null, BaseComponent.labelContent, null, null, null, null, hasError, textOptions, spacingSpec, null, true, 0, 0, null, null, composerImpl, 1573296, 12779520, 8200120);
                    // The error state is read once into str3 so the null test and the displayed
                    // message use the same value even if the state changes in between.
                    String str3 = (String) mutableState2.getValue();
                    // With no error, a group keyed 133769313 is opened and closed empty; otherwise
                    // spaceAndStartGroup receives 8.0f and key 133769314, the error Text is drawn,
                    // and p(false) closes that branch.
                    if (str3 == null) {
                        composerImpl.a0(133769313);
                        composerImpl.p(false);
                    } else {
                        HashUtils.spaceAndStartGroup(8.0f, 133769314, composerImpl, composerImpl, IndexKt.DEFAULT);
                        // The error Text takes captionStyle from TypographyKt.LOCAL and errorColor
                        // from VideoProgressReceiverKt.LOCAL, both read through j on every pass
                        // that reaches this branch.
                        TypographyT4Mapped typographyT4Mapped = ((TypographyHolder) composerImpl.j(TypographyKt.LOCAL)).captionStyle;
                        long errorColor = ((ThemeHolder) composerImpl.j(VideoProgressReceiverKt.LOCAL)).errorColor;
                        TextComposable.Text(str3, null, errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, typographyT4Mapped, composerImpl, 0, 0, 131066);
                        composerImpl.p(false);
                    }
                    // Pairs with the d0 call near the top of the case and comes after every child,
                    // including the optional error Text.
                    composerImpl.p(true);
                } else {
                    composerImpl.U();
                }
                return unit;
            // Kind 1 builds a column with a heading, a spaced layout bound to first's state, a
            // second heading, and two amount fields bound to second's and third's states, each
            // checked by parseSats against its own unsigned range.
            case 1:
                MutableState mutableState3 = (MutableState) this.first;
                MutableState mutableState4 = (MutableState) this.second;
                MutableState mutableState5 = (MutableState) this.third;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.R(intValue2 & 1, (intValue2 & 3) != 2)) {
                    MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(Arrangements.top, UiConstants.start, composerImpl2, 0);
                    int hashCode2 = Long.hashCode(composerImpl2.T);
                    CompositionLocalMap localMap2 = composerImpl2.l();
                    ChannelRef modifier2 = ComposedModifierKt.materializeModifier(composerImpl2, IndexKt.DEFAULT);
                    AppOptions.COMPANION.getClass();
                    composerImpl2.d0();
                    if (composerImpl2.S) {
                        composerImpl2.k(UiConstants.constructor);
                    } else {
                        composerImpl2.n0();
                    }
                    NodeUpdater.set(composerImpl2, UiConstants.setMeasurePolicy, measurePolicy2);
                    NodeUpdater.set(composerImpl2, UiConstants.setLocalMap, localMap2);
                    Integer compositeKey2 = Integer.valueOf(hashCode2);
                    NodeUpdater.set(composerImpl2, UiConstants.setCompositeKeyHash, compositeKey2);
                    CapacityCalculator.updateCompositeKey(composerImpl2);
                    NodeUpdater.set(composerImpl2, UiConstants.setModifier, modifier2);
                    String heading = StringResources.stringResource(2131690950, composerImpl2);
                    TypographyLocal typographyLocal = TypographyKt.LOCAL;
                    TextComposable.Text(heading, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypographyHolder) composerImpl2.j(typographyLocal)).headingStyle, composerImpl2, 0, 0, 131070);
                    Spacers.Spacer(composerImpl2, SizeModifiers.height(IndexKt.DEFAULT, 4.0f));
                    SpacedArrangement arrangement = LayoutHelpers.spacedBy(8.0f);
                    // ContentLambda kind 4 gets first's state, and the fence publishes that store
                    // before composableLambda wraps the lambda under key -1636704781 for
                    // ArrangedLayout with 8.0f spacing.
                    ContentLambda contentLambda = new ContentLambda((byte) 4);
                    contentLambda.state = mutableState3;
                    VarHandle.storeStoreFence();
                    Coroutines.ArrangedLayout(null, arrangement, null, null, 0, 0, ComposeHelpers3.composableLambda(-1636704781, contentLambda, composerImpl2), composerImpl2, 1572912);
                    // The second heading's text is resource 2131690954, obtained through
                    // spaceThenStringResource with 16.0f, and drawn with the same headingStyle as
                    // the first heading.
                    TextComposable.Text(HashUtils.spaceThenStringResource(16.0f, 2131690954, composerImpl2, composerImpl2, IndexKt.DEFAULT), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypographyHolder) composerImpl2.j(typographyLocal)).headingStyle, composerImpl2, 0, 0, 131070);
                    // Unsigned range check on the parsed amount.
                    boolean firstInvalid = false;
                    // firstInvalid stays false when the text is empty or parseSats returns null,
                    // so only a parsed value outside the range sets it; empty input is caught
                    // separately by the length checks below.
                    String str4 = (String) HashUtils.spaceThenGet(IndexKt.DEFAULT, 8.0f, composerImpl2, mutableState4);
                    if (str4.length() > 0) {
                        UInt parseSats = AppHelpers.parseSats((String) mutableState4.getValue());
                        if (parseSats != null) {
                            // XOR with Integer.MIN_VALUE maps unsigned order onto signed order:
                            // unsigned 1 becomes -2147483647 and unsigned 15 becomes -2147483633,
                            // so with signed comparison the accepted values are 1 through 15.
                            // Example: 0 becomes Integer.MIN_VALUE, below the lower bound, and 16
                            // becomes -2147483632, above the upper bound; both set firstInvalid.
                            int flipped = parseSats.data ^ Integer.MIN_VALUE;
                            firstInvalid = !(KeepUiKt.compare(flipped, -2147483647) >= 0 && KeepUiKt.compare(flipped, -2147483633) <= 0);
                        }
                    }
                    // Three resource strings: the field label, the empty-input message that the
                    // second field reuses, and the first field's range message.
                    String label = StringResources.stringResource(2131690952, composerImpl2);
                    String emptyError = StringResources.stringResource(2131690951, composerImpl2);
                    String rangeError = StringResources.stringResource(2131690953, composerImpl2);
                    String str5 = (String) mutableState4.getValue();
                    // The field is marked as failing when empty or out of range; empty text sets
                    // firstError through the length test even though firstInvalid stays false for
                    // it.
                    boolean firstError = firstInvalid || ((String) mutableState4.getValue()).length() == 0;
                    ComposableLambdaImpl composableLambdaImpl;
                    // The supporting content picks one message: empty input wins over the range
                    // error, and valid input passes null. Each branch sits between a0 with its own
                    // key and p(false), so the three outcomes never share a key.
                    if (((String) mutableState4.getValue()).length() == 0) {
                        composerImpl2.a0(74165518);
                        TextLambda textLambda = new TextLambda((byte) 2);
                        textLambda.text = emptyError;
                        VarHandle.storeStoreFence();
                        ComposableLambdaImpl emptyContent = ComposeHelpers3.composableLambda(1856398356, textLambda, composerImpl2);
                        composerImpl2.p(false);
                        composableLambdaImpl = emptyContent;
                    } else if (firstInvalid) {
                        composerImpl2.a0(74260936);
                        TextLambda textLambda2 = new TextLambda((byte) 3);
                        textLambda2.text = rangeError;
                        VarHandle.storeStoreFence();
                        ComposableLambdaImpl rangeContent = ComposeHelpers3.composableLambda(878337725, textLambda2, composerImpl2);
                        composerImpl2.p(false);
                        composableLambdaImpl = rangeContent;
                    } else {
                        composerImpl2.a0(74340047);
                        composerImpl2.p(false);
                        composableLambdaImpl = null;
                    }
                    Modifier localCompositionScope2 = SizeModifiers.fillMaxWidth;
                    // ValueLambda kind 0 is remembered once with second's state and becomes the
                    // first field's ResultCallback; later passes reuse the stored instance.
                    Object remembered2 = composerImpl2.O();
                    if (remembered2 == ComposerEmpty2.EMPTY) {
                        remembered2 = new ValueLambda((byte) 0);
                        ((ValueLambda) remembered2).MutableState = mutableState4;
                        VarHandle.storeStoreFence();
                        composerImpl2.k0(remembered2);
                    }
                    ResultCallback resultCallback = (ResultCallback) remembered2;
                    // Unlike the remembered callback, the label lambda is rebuilt on every pass
                    // and wrapped by composableLambda under key 354766056.
                    TextLambda textLambda3 = new TextLambda((byte) 4);
                    textLambda3.text = label;
                    VarHandle.storeStoreFence();
                    // The chosen supporting content and firstError go into the field together, so
                    // the message and the error flag always come from the same check.
                    AlertDialogComposable.InputField(str5, resultCallback, localCompositionScope2, false, false, null, ComposeHelpers3.composableLambda(354766056, textLambda3, composerImpl2), null, null, null, composableLambdaImpl, firstError, null, null, null, true, 0, 0, null, null, composerImpl2, 1573296, 12582912, 8245176);
                    // The second field repeats the first one's flow with a higher bound:
                    // -2147483528 is unsigned 120 after the XOR, so it accepts 1 through 120.
                    // Example: 121 becomes -2147483527, above the bound, and sets secondInvalid.
                    boolean secondInvalid = false;
                    String str6 = (String) HashUtils.spaceThenGet(IndexKt.DEFAULT, 8.0f, composerImpl2, mutableState5);
                    if (str6.length() > 0) {
                        UInt parseSats2 = AppHelpers.parseSats((String) mutableState5.getValue());
                        if (parseSats2 != null) {
                            int flipped2 = parseSats2.data ^ Integer.MIN_VALUE;
                            secondInvalid = !(KeepUiKt.compare(flipped2, -2147483647) >= 0 && KeepUiKt.compare(flipped2, -2147483528) <= 0);
                        }
                    }
                    // Only a label and a range message are loaded here; empty input shows
                    // emptyError loaded for the first field.
                    String label2 = StringResources.stringResource(2131690955, composerImpl2);
                    String rangeError2 = StringResources.stringResource(2131690956, composerImpl2);
                    String str7 = (String) mutableState5.getValue();
                    boolean secondError = secondInvalid || ((String) mutableState5.getValue()).length() == 0;
                    ComposableLambdaImpl composableLambdaImpl2;
                    // Same precedence as the first field, with keys 75211086, 75305481 and
                    // 75383631 so its groups stay separate from the first field's.
                    if (((String) mutableState5.getValue()).length() == 0) {
                        composerImpl2.a0(75211086);
                        TextLambda textLambda4 = new TextLambda((byte) 5);
                        textLambda4.text = emptyError;
                        VarHandle.storeStoreFence();
                        composableLambdaImpl2 = ComposeHelpers3.composableLambda(1268214511, textLambda4, composerImpl2);
                        composerImpl2.p(false);
                    } else if (secondInvalid) {
                        composerImpl2.a0(75305481);
                        TextLambda textLambda5 = new TextLambda((byte) 6);
                        textLambda5.text = rangeError2;
                        VarHandle.storeStoreFence();
                        composableLambdaImpl2 = ComposeHelpers3.composableLambda(290153880, textLambda5, composerImpl2);
                        composerImpl2.p(false);
                    } else {
                        composerImpl2.a0(75383631);
                        composerImpl2.p(false);
                        composableLambdaImpl2 = null;
                    }
                    // ValueLambda kind 1 is remembered separately from kind 0 so each field's
                    // callback stays bound to its own state, third's rather than second's.
                    Object remembered3 = composerImpl2.O();
                    if (remembered3 == ComposerEmpty2.EMPTY) {
                        remembered3 = new ValueLambda((byte) 1);
                        ((ValueLambda) remembered3).MutableState = mutableState5;
                        VarHandle.storeStoreFence();
                        composerImpl2.k0(remembered3);
                    }
                    ResultCallback resultCallback2 = (ResultCallback) remembered3;
                    TextLambda textLambda6 = new TextLambda((byte) 7);
                    textLambda6.text = label2;
                    VarHandle.storeStoreFence();
                    AlertDialogComposable.InputField(str7, resultCallback2, localCompositionScope2, false, false, null, ComposeHelpers3.composableLambda(15834463, textLambda6, composerImpl2), null, null, null, composableLambdaImpl2, secondError, null, null, null, true, 0, 0, null, null, composerImpl2, 1573296, 12582912, 8245176);
                    // Pairs with the d0 call near the top of the case and closes only after both
                    // fields are emitted.
                    composerImpl2.p(true);
                } else {
                    composerImpl2.U();
                }
                return unit;
            // Kinds 2, 3, 4, 6, 8 to 12, 14, 15, 18 to 24, 28 and default only forward the three
            // fields to another composable with a fixed value passed through updateChangedFlags;
            // the incoming Integer is unboxed and dropped.
            case 2:
                LifecycleHolder lifecycleHolder = (LifecycleHolder) this.third;
                ResultCallback resultCallback3 = (ResultCallback) this.first;
                CipherProvider2 cipherProvider2 = (CipherProvider2) this.second;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                KeepUiKt.ShowSectionFooter(lifecycleHolder, resultCallback3, cipherProvider2, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 3:
                String str8 = (String) this.third;
                ResultCallback resultCallback4 = (ResultCallback) this.first;
                CipherProvider2 cipherProvider22 = (CipherProvider2) this.second;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                Checks.EditValueDialog(str8, resultCallback4, cipherProvider22, composer4, RecomposeScopeImplKt.updateChangedFlags(385));
                return unit;
            case 4:
                CipherProvider2 cipherProvider23 = (CipherProvider2) this.third;
                ActivityLauncher activityLauncher = (ActivityLauncher) this.first;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.second;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                Radix.LauncherScaffold(cipherProvider23, activityLauncher, content, composer5, RecomposeScopeImplKt.updateChangedFlags(385));
                return unit;
            // Kind 5 builds a box whose modifier combines third with a remembered ValueSetter on
            // first's state, then hands second to dispatchAndSet as the box content.
            case 5:
                ChannelRef channelRef = (ChannelRef) this.third;
                MutableState mutableState6 = (MutableState) this.first;
                ComposableLambdaImpl content2 = (ComposableLambdaImpl) this.second;
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                Composer composerImpl3 = (Composer) composer6;
                if (composerImpl3.R(intValue6 & 1, (intValue6 & 3) != 2)) {
                    Object remembered4 = composerImpl3.O();
                    if (remembered4 == ComposerEmpty2.EMPTY) {
                        remembered4 = new ValueSetter((byte) 1);
                        ((ValueSetter) remembered4).MutableState = mutableState6;
                        VarHandle.storeStoreFence();
                        composerImpl3.k0(remembered4);
                    }
                    // materializeModifier below receives this combined modifier rather than
                    // IndexKt.DEFAULT, so the box node carries the modifier built from third and
                    // the remembered ValueSetter.
                    ChannelRef withClickModifier = ComposeHelpers2.withClickModifier(channelRef, (ResultCallback) remembered4);
                    ContentKey boxPolicy = SymbolFactory.boxMeasurePolicy(EmptyKey.TOP_START, true);
                    int hashCode3 = Long.hashCode(composerImpl3.T);
                    CompositionLocalMap localMap3 = composerImpl3.l();
                    ChannelRef modifier3 = ComposedModifierKt.materializeModifier(composerImpl3, withClickModifier);
                    AppOptions.COMPANION.getClass();
                    composerImpl3.d0();
                    if (composerImpl3.S) {
                        composerImpl3.k(UiConstants.constructor);
                    } else {
                        composerImpl3.n0();
                    }
                    NodeUpdater.set(composerImpl3, UiConstants.setMeasurePolicy, boxPolicy);
                    NodeUpdater.set(composerImpl3, UiConstants.setLocalMap, localMap3);
                    Integer compositeKey3 = Integer.valueOf(hashCode3);
                    NodeUpdater.set(composerImpl3, UiConstants.setCompositeKeyHash, compositeKey3);
                    CapacityCalculator.updateCompositeKey(composerImpl3);
                    NodeUpdater.set(composerImpl3, UiConstants.setModifier, modifier3);
                    // No p(true) follows in this case, unlike kinds 0 and 1; after the setters,
                    // this call with 0, second's content and true is the only step.
                    CommonUtils.dispatchAndSet(0, content2, composerImpl3, true);
                } else {
                    composerImpl3.U();
                }
                return unit;
            case 6:
                ResultCallback resultCallback5 = (ResultCallback) this.third;
                ChannelRef channelRef2 = (ChannelRef) this.first;
                PrimaryButtonStyle buttonStyle = (PrimaryButtonStyle) this.second;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                KeepUiKt.ShowPrimaryButton(resultCallback5, channelRef2, buttonStyle, composer7, RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
            // Kind 7 shows a DialogFrame whose title lambda captures third's text and first's
            // state and whose third argument wraps DialogLambda kind 1 around second; both lambdas
            // are rebuilt on every pass.
            case 7:
                String str9 = (String) this.third;
                MutableState mutableState7 = (MutableState) this.first;
                CipherProvider2 cipherProvider24 = (CipherProvider2) this.second;
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                Composer composerImpl4 = (Composer) composer8;
                if (composerImpl4.R(intValue8 & 1, (intValue8 & 3) != 2)) {
                    TitleLambda titleLambda = new TitleLambda((byte) 1);
                    titleLambda.title = str9;
                    titleLambda.MutableState = mutableState7;
                    VarHandle.storeStoreFence();
                    ComposableLambdaImpl titleContent = ComposeHelpers3.composableLambda(114333611, titleLambda, composerImpl4);
                    DialogLambda dialogLambda = new DialogLambda((byte) 1);
                    dialogLambda.action = cipherProvider24;
                    VarHandle.storeStoreFence();
                    Indicators.DialogFrame(titleContent, null, ComposeHelpers3.composableLambda(601407337, dialogLambda, composerImpl4), null, 0.0f, null, null, composerImpl4, 390, 250);
                } else {
                    composerImpl4.U();
                }
                return unit;
            case 8:
                List list = (List) this.third;
                ResultCallback resultCallback6 = (ResultCallback) this.first;
                CipherProvider2 cipherProvider25 = (CipherProvider2) this.second;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                KeepUiKt.ShowAuditFilterDialog(list, resultCallback6, cipherProvider25, composer9, RecomposeScopeImplKt.updateChangedFlags(385));
                return unit;
            case 9:
                Set set = (Set) this.third;
                ResultCallback resultCallback7 = (ResultCallback) this.first;
                CipherProvider2 cipherProvider26 = (CipherProvider2) this.second;
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                KeepUiKt.ShowSelectedItems(set, resultCallback7, cipherProvider26, composer10, RecomposeScopeImplKt.updateChangedFlags(433));
                return unit;
            case 10:
                KeyList keyList = (KeyList) this.third;
                KeyInfo keyInfo = (KeyInfo) this.first;
                ComposableLambdaImpl content3 = (ComposableLambdaImpl) this.second;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                Key3.KeyCard(keyList, keyInfo, content3, composer11, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 11:
                String str10 = (String) this.third;
                RelayInfo relayInfo = (RelayInfo) this.first;
                RelayConfig relayConfig = (RelayConfig) this.second;
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeHelpers2.renderRelayStatus(str10, relayInfo, relayConfig, composer12, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 12:
                ChannelRef channelRef3 = (ChannelRef) this.third;
                FlowState2 flowState2 = (FlowState2) this.first;
                ComposableLambdaImpl composableFunction = (ComposableLambdaImpl) this.second;
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                BaseComponent.StateContainer(channelRef3, flowState2, composableFunction, composer13, RecomposeScopeImplKt.updateChangedFlags(385));
                return unit;
            // Kind 13 remembers a DispatchTask4 of kind 11 built from the Context, the Credential
            // and first's state, and passes it as LabeledButton's first argument with
            // easeInOutEasing.
            case 13:
                Context context = (Context) this.third;
                Credential credential = (Credential) this.second;
                MutableState mutableState8 = (MutableState) this.first;
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                Composer composerImpl5 = (Composer) composer14;
                if (composerImpl5.R(intValue14 & 1, (intValue14 & 3) != 2)) {
                    // The non-short-circuit | makes both h calls run on every pass. The task is
                    // rebuilt when either returns true or nothing is stored yet; first's state is
                    // not checked, so a different state alone keeps the old task.
                    boolean changed = composerImpl5.h(context) | composerImpl5.h(credential);
                    Object remembered5 = composerImpl5.O();
                    if (changed || remembered5 == ComposerEmpty2.EMPTY) {
                        DispatchTask4 dispatchTask4 = new DispatchTask4((byte) 11);
                        dispatchTask4.dispatchTask = context;
                        dispatchTask4.context = credential;
                        dispatchTask4.state = mutableState8;
                        VarHandle.storeStoreFence();
                        composerImpl5.k0(dispatchTask4);
                        remembered5 = dispatchTask4;
                    }
                    ComposeUtils.LabeledButton((CipherProvider2) remembered5, null, false, null, null, null, KeepUiKt.easeInOutEasing, composerImpl5, 805306368, 510);
                } else {
                    composerImpl5.U();
                }
                return unit;
            case 14:
                Credential credential2 = (Credential) this.third;
                CipherProvider2 composableFunction2 = (CipherProvider2) this.first;
                CipherProvider2 composableFunction3 = (CipherProvider2) this.second;
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                LayoutHelpers.CredentialItem(credential2, composableFunction2, composableFunction3, composer15, RecomposeScopeImplKt.updateChangedFlags(441));
                return unit;
            case 15:
                Listener listener = (Listener) this.third;
                CipherProvider2 composableFunction4 = (CipherProvider2) this.first;
                CipherProvider2 composableFunction5 = (CipherProvider2) this.second;
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                DkgScreens.dkgProgress(listener, composableFunction4, composableFunction5, composer16, RecomposeScopeImplKt.updateChangedFlags(393));
                return unit;
            // Like kind 7, but the title is a PromptLambda of kind 10 over third, DialogLambda
            // kind 19 wraps second, first goes in as DialogFrame's fourth argument, and the last
            // flag is 242 instead of 250.
            case 16:
                ComposableLambdaImpl composableFunction6 = (ComposableLambdaImpl) this.first;
                String str11 = (String) this.third;
                CipherProvider2 composableFunction7 = (CipherProvider2) this.second;
                Composer composer17 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                Composer composerImpl6 = (Composer) composer17;
                if (composerImpl6.R(intValue17 & 1, (intValue17 & 3) != 2)) {
                    PromptLambda promptLambda = new PromptLambda((byte) 10);
                    promptLambda.text = str11;
                    VarHandle.storeStoreFence();
                    ComposableLambdaImpl promptContent = ComposeHelpers3.composableLambda(-1104658641, promptLambda, composerImpl6);
                    DialogLambda dialogLambda2 = new DialogLambda((byte) 19);
                    dialogLambda2.action = composableFunction7;
                    VarHandle.storeStoreFence();
                    Indicators.DialogFrame(promptContent, null, ComposeHelpers3.composableLambda(-858850767, dialogLambda2, composerImpl6), composableFunction6, 0.0f, null, null, composerImpl6, 390, 242);
                } else {
                    composerImpl6.U();
                }
                return unit;
            // Kind 17 takes two Floats rather than a Composer: it launches AnimationLambda with
            // the first Float, the controller and the target on third's scope and returns without
            // waiting; the second Float is unboxed and ignored.
            case 17:
                CoroutineScope coroutineScope = (CoroutineScope) this.third;
                AnimationController animationController = (AnimationController) this.first;
                AnimationTarget animationState = (AnimationTarget) this.second;
                float floatValue = ((Float) obj).floatValue();
                ((Float) obj2).floatValue();
                Coroutines.launch(coroutineScope, null, null, new AnimationLambda(floatValue, animationController, animationState, null), 3);
                return unit;
            case 18:
                String str12 = (String) this.third;
                RequestKind requestKind = (RequestKind) this.first;
                ResultCallback resultCallback8 = (ResultCallback) this.second;
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeHelpers.RequestHeader(str12, requestKind, resultCallback8, composer18, RecomposeScopeImplKt.updateChangedFlags(385));
                return unit;
            case 19:
                ArrayList arrayList = (ArrayList) this.third;
                List list2 = (List) this.first;
                ArrayList arrayList2 = (ArrayList) this.second;
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeHelpers.ShowRecipientSummary(arrayList, list2, arrayList2, composer19, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 20:
                // Unlike most forwarding kinds, first is passed ahead of third here, followed by
                // second.
                PathStyle pathStyle = (PathStyle) this.first;
                String str13 = (String) this.third;
                String str14 = (String) this.second;
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                FlowCollector2.StyledPath(pathStyle, str13, str14, composer20, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 21:
                SignerKey signerKey = (SignerKey) this.third;
                ResultCallback resultCallback9 = (ResultCallback) this.first;
                ChannelRef channelRef4 = (ChannelRef) this.second;
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).intValue();
                BaseComponent.SignerKeyRow(signerKey, resultCallback9, channelRef4, composer21, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 22:
                Nip55Permission nip55Permission = (Nip55Permission) this.third;
                CipherProvider2 composableFunction8 = (CipherProvider2) this.first;
                CipherProvider2 composableFunction9 = (CipherProvider2) this.second;
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).intValue();
                FloatValueFactory.PermissionItem(nip55Permission, composableFunction8, composableFunction9, composer22, RecomposeScopeImplKt.updateChangedFlags(385));
                return unit;
            case 23:
                Nip55Permission nip55Permission2 = (Nip55Permission) this.third;
                ResultCallback resultCallback10 = (ResultCallback) this.first;
                CipherProvider2 composableFunction10 = (CipherProvider2) this.second;
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).intValue();
                FloatValueFactory.PermissionEditor(nip55Permission2, resultCallback10, composableFunction10, composer23, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 24:
                AppState2 appState2 = (AppState2) this.third;
                CipherProvider2 composableFunction11 = (CipherProvider2) this.first;
                ResultCallback resultCallback11 = (ResultCallback) this.second;
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).intValue();
                PairingRetryBlock.PairingRetry(appState2, composableFunction11, resultCallback11, composer24, RecomposeScopeImplKt.updateChangedFlags(57));
                return unit;
            // Kind 25 applies a drag step: the difference between the incoming Float and the
            // stored value is reversed, turned into an offset and scrolled, and only the consumed
            // part is added to the stored value. Example, taking reverse as identity: stored 10
            // and incoming 25 request 15; if 6 is consumed, the stored value becomes 16 and the
            // next call measures from 16.
            case 25:
                FloatValue floatValue2 = (FloatValue) this.third;
                DragLogic draggableState = (DragLogic) this.first;
                ScrollSession animationScope = (ScrollSession) this.second;
                float floatValue3 = ((Float) obj).floatValue();
                ((Float) obj2).floatValue();
                long offset = draggableState.toOffset(draggableState.reverse(floatValue3 - floatValue2.value));
                DragLogic animatable2 = animationScope.logic;
                // The scroll runs on animationScope's logic and its scrollScope, while the
                // conversions before and after it use draggableState.
                float consumed = draggableState.toFloat(animatable2.performScroll(animatable2.scrollScope, offset, 1));
                float delta = draggableState.reverse(consumed);
                floatValue2.value = delta + floatValue2.value;
                return unit;
            // Same remember pattern as kind 13, with DispatchTask4 kind 25 checked by f on
            // second's callback and third's String, and actionButtonLabel as the button content.
            case 26:
                ResultCallback resultCallback12 = (ResultCallback) this.second;
                String str15 = (String) this.third;
                MutableState mutableState9 = (MutableState) this.first;
                Composer composer25 = (Composer) obj;
                int intValue25 = ((Integer) obj2).intValue();
                Composer composerImpl7 = (Composer) composer25;
                if (composerImpl7.R(intValue25 & 1, (intValue25 & 3) != 2)) {
                    boolean changed2 = composerImpl7.f(resultCallback12) | composerImpl7.f(str15);
                    Object remembered6 = composerImpl7.O();
                    if (changed2 || remembered6 == ComposerEmpty2.EMPTY) {
                        DispatchTask4 dispatchTask42 = new DispatchTask4((byte) 25);
                        dispatchTask42.dispatchTask = resultCallback12;
                        dispatchTask42.context = str15;
                        dispatchTask42.state = mutableState9;
                        VarHandle.storeStoreFence();
                        composerImpl7.k0(dispatchTask42);
                        remembered6 = dispatchTask42;
                    }
                    ComposeUtils.LabeledButton((CipherProvider2) remembered6, null, false, null, null, null, ComposeHelpers3.actionButtonLabel, composerImpl7, 805306368, 510);
                } else {
                    composerImpl7.U();
                }
                return unit;
            case 27:
                // Kind 27 checks f on the function in third and h on the pin; a DispatchTask4 of
                // kind 24 is rebuilt only when one of them reports a change or nothing is stored
                // yet, and is shown with pinButtonLabel.
                Callable2 suspendFunction1 = (Callable2) this.third;
                AuthorizedPin authorizedPin = (AuthorizedPin) this.second;
                MutableState mutableState10 = (MutableState) this.first;
                Composer composer26 = (Composer) obj;
                int intValue26 = ((Integer) obj2).intValue();
                Composer composerImpl8 = (Composer) composer26;
                if (composerImpl8.R(intValue26 & 1, (intValue26 & 3) != 2)) {
                    boolean changed3 = composerImpl8.f(suspendFunction1) | composerImpl8.h(authorizedPin);
                    Object remembered7 = composerImpl8.O();
                    if (changed3 || remembered7 == ComposerEmpty2.EMPTY) {
                        DispatchTask4 dispatchTask43 = new DispatchTask4((byte) 24);
                        dispatchTask43.dispatchTask = suspendFunction1;
                        dispatchTask43.context = authorizedPin;
                        dispatchTask43.state = mutableState10;
                        VarHandle.storeStoreFence();
                        composerImpl8.k0(dispatchTask43);
                        remembered7 = dispatchTask43;
                    }
                    ComposeUtils.LabeledButton((CipherProvider2) remembered7, null, false, null, null, null, ComposeHelpers3.pinButtonLabel, composerImpl8, 805306368, 510);
                } else {
                    composerImpl8.U();
                }
                return unit;
            case 28:
                ComposableLambdaImpl composableFunction12 = (ComposableLambdaImpl) this.third;
                ComposableLambdaImpl composableFunction13 = (ComposableLambdaImpl) this.first;
                PaddingSpec paddingSpec = (PaddingSpec) this.second;
                Composer composer27 = (Composer) obj;
                ((Integer) obj2).intValue();
                PairingRetryBlock.PaddedSlots(composableFunction12, composableFunction13, paddingSpec, composer27, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            // Every kind outside 0 to 28 lands here and forwards to ProgressSection, so a new kind
            // needs its own case above or it silently runs this body.
            default:
                ProgressState progressState = (ProgressState) this.third;
                ChannelRef channelRef5 = (ChannelRef) this.first;
                ComposableLambdaImpl composableFunction14 = (ComposableLambdaImpl) this.second;
                Composer composer28 = (Composer) obj;
                ((Integer) obj2).intValue();
                Platform_commonKt.ProgressSection(progressState, channelRef5, composableFunction14, composer28, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
        }
    }
}
