/*
 * Publishes a text field's accessibility and autofill semantics to a property receiver, and
 * supplies a helper that pushes replacement text into a platform input. applyProperties reads the
 * session info, session state and keyboard settings held in the fields. It then registers action
 * objects, each pointing back to this instance, for setting, inserting, copying, cutting and
 * pasting text, for selection, for IME actions and for clicks. Which actions appear depends on the
 * visible, muted and expanded flags and on whether a selection exists.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class NotificationPresenter extends BaseSession implements PropertyProvider {
    public FlowState2 listener;
    public boolean muted;
    public SessionState sessionState;
    public PolicyRef2 sessionInfo;
    public OutputRef pendingRequest;
    public boolean expanded;
    public boolean visible;
    public SourceRef tracker;
    public KeyboardSettings stateHolder;
    public Disposable callback;

    /**
     * Does nothing unless the first flag is false and the second is true. With an open session it
     * resets the buffer, replaces its content with str, then both sends and applies the processed
     * state. Without a session it updates the platform input directly.
     */
    public static void sendTextReply(OutputRef outputRef, String str, boolean z, boolean z2) {
        if (!z && z2) {
            InputSession session = outputRef.session;
            PlatformTextInput textInput = outputRef.textInput;
            if (session != null) {
                List steps = BundleFactory.listOf(new EditStep[]{new ResetCommand(), new Replacement(str, 1)});
                PolicyRef2 state = outputRef.processor.apply(steps);
                session.send(null, state);
                textInput.update(state);
                return;
            }
            int length = str.length();
            // The state's range is built from str's length at both ends, for example 5 and 5 for
            // hello.
            textInput.update(new PolicyRef2(Preconditions2.checkRange(length, length), 4, str));
        }
    }

    @Override
    public final void applyProperties(PropertyReceiver receiver) {
        boolean expanded = this.expanded;
        Label label = sessionInfo.text;
        receiver.set(SemanticKeys.TEXT, label);
        Label stateText = sessionState.text;
        receiver.set(SemanticKeys.STATE, stateText);
        long selection = sessionInfo.selection;
        TextSpan span = TextSpan.of(selection);
        receiver.set(SemanticKeys.TIME, span);
        SemanticsHelpers.applyFlag(receiver, Flag.DEFAULT);
        Label autofillText = sessionInfo.text;
        SemanticsHelpers.applyText(receiver, new AutofillPayload(AutofillValue.forText(BaseComponent.toPlainString(autofillText))));
        boolean editable = false;
        SessionAction handlerAction = new SessionAction((byte) 0);
        handlerAction.owner = this;
        // Each action's owner is stored before the fence, so that store is ordered before the
        // action is passed to the receiver.
        VarHandle.storeStoreFence();
        SemanticsHelpers.applyHandler(receiver, handlerAction);
        int keyboardType = stateHolder.keyboardType;
        // Keyboard type 6 maps to the email content type, 7 or 8 to password and 4 to phone
        // number; any other type sets no content type.
        if (keyboardType == 6) {
            SemanticsHelpers.applyContentType(receiver, ContentTypes.EMAIL_ADDRESS);
        } else if (keyboardType != 7 && keyboardType != 8) {
            if (keyboardType == 4) {
                SemanticsHelpers.applyContentType(receiver, ContentTypes.PHONE_NUMBER);
            }
        } else {
            SemanticsHelpers.applyContentType(receiver, ContentTypes.PASSWORD);
        }
        boolean visible = this.visible;
        UnitValue unit = UnitValue.INSTANCE;
        // A presenter that is not visible is marked disabled, and an expanded one is marked as a
        // password field.
        if (!visible) {
            receiver.set(SemanticKeys.DISABLED, unit);
        }
        if (expanded) {
            receiver.set(SemanticKeys.PASSWORD, unit);
        }
        // Editing is offered only when the field is visible and not muted; the same condition
        // gates set-text, insert-text, cut and paste below.
        if (this.visible && !muted) {
            editable = true;
        }
        Boolean editableValue = editable;
        receiver.set(SemanticKeys.EDITABLE, editableValue);
        SessionAction clickAction = new SessionAction((byte) 1);
        clickAction.owner = this;
        VarHandle.storeStoreFence();
        SemanticsHelpers.applyClick(receiver, clickAction);
        if (editable) {
            SessionAction setTextAction = new SessionAction((byte) 2);
            setTextAction.owner = this;
            VarHandle.storeStoreFence();
            receiver.set(PropertyKeys.SET_TEXT, new ActionEntry(null, setTextAction));
            SessionAction insertTextAction = new SessionAction((byte) 3);
            insertTextAction.owner = this;
            VarHandle.storeStoreFence();
            receiver.set(PropertyKeys.INSERT_TEXT, new ActionEntry(null, insertTextAction));
        }
        ContentAction selectionAction = new ContentAction((byte) 7);
        selectionAction.owner = this;
        VarHandle.storeStoreFence();
        receiver.set(PropertyKeys.SET_SELECTION, new ActionEntry(null, selectionAction));
        int imeAction = stateHolder.imeAction;
        ReplyAction imeReply = new ReplyAction((byte) 6);
        imeReply.owner = this;
        VarHandle.storeStoreFence();
        // The IME action key is set from the settings value, and performing that action is routed
        // to the reply action with mask 6.
        receiver.set(SemanticKeys.IME_ACTION, ImeActions.of(imeAction));
        receiver.set(PropertyKeys.PERFORM_IME_ACTION, new ActionEntry(null, imeReply));
        ReplyAction clickReply = new ReplyAction((byte) 7);
        clickReply.owner = this;
        VarHandle.storeStoreFence();
        receiver.set(PropertyKeys.ON_CLICK, new ActionEntry(null, clickReply));
        ReplyAction longClickReply = new ReplyAction((byte) 1);
        longClickReply.owner = this;
        VarHandle.storeStoreFence();
        receiver.set(PropertyKeys.ON_LONG_CLICK, new ActionEntry(null, longClickReply));
        // Copy is offered only for a non-empty selection in a field that is not expanded; cut
        // additionally requires editing.
        if (!TextSpan.isEmpty(sessionInfo.selection) && !expanded) {
            ReplyAction copyReply = new ReplyAction((byte) 2);
            copyReply.owner = this;
            VarHandle.storeStoreFence();
            receiver.set(PropertyKeys.COPY_TEXT, new ActionEntry(null, copyReply));
            if (this.visible && !muted) {
                ReplyAction cutReply = new ReplyAction((byte) 3);
                cutReply.owner = this;
                VarHandle.storeStoreFence();
                receiver.set(PropertyKeys.CUT_TEXT, new ActionEntry(null, cutReply));
            }
        }
        if (this.visible && !muted) {
            ReplyAction pasteReply = new ReplyAction((byte) 5);
            pasteReply.owner = this;
            VarHandle.storeStoreFence();
            receiver.set(PropertyKeys.PASTE_TEXT, new ActionEntry(null, pasteReply));
        }
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
