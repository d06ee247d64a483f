/*
 * Supplies two composable bodies, selected by kind. Kind 0 renders an inactivity timeout dialog
 * from two string resources and passes the state, timeout and callback on to its content. Any
 * other kind renders a row inside a ToggleScope: a fixed-width label describing timeoutMillis and
 * a switch whose checked value comes from the boolean valueState.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class TimeoutOptionLambda implements ComposeLambda4 {
    /**
     * Chooses the branch in invoke: 0 gives the dialog, and any other value gives the row.
     */
    public final byte kind;
    /**
     * Both branches read this state; the row branch reads it as a Boolean.
     */
    public MutableState valueState;
    public long timeoutMillis;
    public ResultCallback callback;

    public TimeoutOptionLambda(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                MutableState mutableState = this.valueState;
                long j = this.timeoutMillis;
                ResultCallback resultCallback = this.callback;
                ScopeReceiver scopeReceiver = (ScopeReceiver) obj;
                ho0 composer = (ho0) obj2;
                int intValue = (Integer) obj3;
                scopeReceiver.getClass();
                Composer composerImpl = (Composer) composer;
                // The dialog is built only when shouldExecute allows it; otherwise the composer
                // skips to the group end.
                if (composerImpl.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    String stringResource = StringResources.stringResource(R.string.dialog_title_inactivity_timeout, composerImpl);
                    String stringResource2 = StringResources.stringResource(2131690748, composerImpl);
                    TimeoutDialogContent timeoutDialogContent = new TimeoutDialogContent((byte) 1);
                    timeoutDialogContent.valueState = mutableState;
                    timeoutDialogContent.timeoutMillis = j;
                    timeoutDialogContent.callback = resultCallback;
                    Checks.showAlertDialog(stringResource, null, stringResource2, null, ComposeHelpers3.composableLambda(-1461258055, timeoutDialogContent, composerImpl), composerImpl, 24576, 10);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            default:
                long j2 = this.timeoutMillis;
                MutableState mutableState2 = this.valueState;
                ResultCallback resultCallback2 = this.callback;
                ToggleScope toggleScope = (ToggleScope) obj;
                ho0 composer2 = (ho0) obj2;
                int intValue2 = (Integer) obj3;
                ToggleScope toggleScope2 = toggleScope;
                Composer composer3 = (Composer) composer2;
                toggleScope2.getClass();
                // When the caller left the scope's change bits unset, they are computed here,
                // comparing by instance when bit 8 is set and by value otherwise.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((intValue2 & 8) == 0 ? composer3.changed(toggleScope2) : composer3.changedInstance(toggleScope2)) ? 4 : 2;
                }
                if (composer3.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                    // Only 0, 60000, 300000 and 600000 milliseconds have labels; e.g. 120000 shows
                    // "Unknown".
                    String str = j2 == 0L ? "Every time"
                            : j2 == 60000L ? "1 minute"
                            : j2 == 300000L ? "5 minutes"
                            : j2 == 600000L ? "10 minutes"
                            : "Unknown";
                    wi2 fillWidth = ToggleScope.fillWidth(toggleScope2, SpacerColor.DEFAULT);
                    // The label first fills the scope's width and is then forced to a width of
                    // exactly 140.
                    final wi2 requiredWidth = ModifierFactory2.requiredWidth(fillWidth, 140.0F);
                    i54 textStyle = ((TypographyHolder) composer3.consume(LocalTypography.LOCAL)).textStyle;
                    // The remembered value is created only when the slot holds the empty marker,
                    // so the same instance is reused on later runs.
                    Object rememberedValue = composer3.rememberedValue();
                    Dispatcher3 dispatcher3 = ComposerEmpty.EMPTY;
                    if (rememberedValue == dispatcher3) {
                        rememberedValue = new SegmentGroup((byte) 19);
                        composer3.updateRememberedValue(rememberedValue);
                    }
                    DismissLambda dismissLambda = new DismissLambda((byte) 17);
                    dismissLambda.state = mutableState2;
                    AlertDialogComposable.show(str, (ResultCallback) rememberedValue, requiredWidth, false, true, textStyle, null, null, ComposeHelpers3.composableLambda(-2010572090, dismissLambda, composer3), null, null, false, null, null, null, true, 0, 0, null, null, composer3, 805330992, 12582912, 8256968);
                    // The checked value is read from the state on every run, while the change
                    // handler is the remembered setter bound to that state.
                    boolean booleanValue = ((Boolean) mutableState2.getValue()).booleanValue();
                    Object rememberedValue2 = composer3.rememberedValue();
                    if (rememberedValue2 == dispatcher3) {
                        StateSetterAction stateSetterAction = new StateSetterAction((byte) 8);
                        stateSetterAction.state = mutableState2;
                        rememberedValue2 = stateSetterAction;
                        composer3.updateRememberedValue(rememberedValue2);
                    }
                    ComposeLambda composeLambda = new ComposeLambda((byte) 10);
                    composeLambda.first = resultCallback2;
                    composeLambda.second = mutableState2;
                    toggleScope2.ToggleSwitch(booleanValue, (CipherProvider2) rememberedValue2, null, null, false, null, 0L, 0.0F, ComposeHelpers3.composableLambda(47454093, composeLambda, composer3), composer3, 48, 6 | ((intValue2 << 3) & 112));
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
