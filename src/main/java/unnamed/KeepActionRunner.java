/*
 * Runs one of several UI actions when run is called with no arguments, choosing the action by the
 * kind byte. The seven untyped fields are shared slots whose meaning depends on kind. Each branch
 * casts them to the types it needs, so a runner built with the byte-only constructor must have its
 * slots filled to match its kind before run is called. Most branches either update Compose
 * MutableState values directly or hand the slots to a coroutine launched in a stored scope. Every
 * branch returns Unit.
 */
package unnamed;

import io.privkey.keep.nip55.PermissionDuration;

import android.content.Context;
import androidx.compose.runtime.MutableState;

import io.privkey.keep.uniffi.DescriptorProposal;
import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.Nip55DeclaredPermission;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

public final class KeepActionRunner implements CipherProvider2 {
    /**
     * Selects the branch taken by run and is fixed at construction; values other than 0 to 8 fall
     * through to the default branch.
     */
    public final byte kind;
    /**
     * This is a generic slot reused across kinds; the same field can hold a coroutine scope, a
     * state, a callback or a string, depending on the branch.
     */
    public Object scope;
    public Object primary;
    public MutableState state;
    public MutableState secondState;
    public Object extra;
    public Object context;
    public Object text;

    /**
     * Builds a runner of kind 4, the only kind whose slot layout is set by a constructor; run then
     * launches a BackgroundTaskCoroutine from these values.
     */
    public KeepActionRunner(qs0 coroutineScope, KeepMobile keepMobile, MutableState mutableState, MutableState mutableState2, Counter counter, Context context, String text) {
        this.kind = (byte) 4;
        this.scope = coroutineScope;
        this.primary = keepMobile;
        this.state = mutableState;
        this.secondState = mutableState2;
        this.extra = counter;
        this.context = context;
        this.text = text;
    }

    @Override
    public final Object run() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                qs0 coroutineScope = (qs0) this.scope;
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) this.primary;
                String str = (String) this.text;
                ApprovalService approvalService = (ApprovalService) this.extra;
                MutableState mutableState = this.state;
                MutableState mutableState2 = this.secondState;
                Context context = (Context) this.context;
                // Sets the boolean state to false synchronously, before launchOnce schedules the
                // PairingSuspend work.
                mutableState.setValue(Boolean.FALSE);
                ComposeHelpers2.launchOnce(coroutineScope, mutableState2, context, new PairingSuspend(suspendFunction2, str, approvalService, null, (byte) 0));
                return unit;
            case 1:
                ResultCallback resultCallback = (ResultCallback) this.primary;
                DialogState dialogState = (DialogState) this.extra;
                String str2 = (String) this.text;
                MutableState mutableState3 = this.state;
                MutableState mutableState4 = this.secondState;
                MutableState mutableState5 = (MutableState) this.scope;
                MutableState mutableState6 = (MutableState) this.context;
                // Trims the text and writes it back first, so both the callback and the state
                // itself see the trimmed value; for "  abc " the callback receives "abc".
                String str3 = (String) mutableState3.getValue();
                mutableState3.setValue(StringUtils.trim(str3).toString());
                try {
                    // On success the result is stored, the dialog state cleared, the state held in
                    // scope set to null and the step advanced to Collect. If the callback throws
                    // any Exception, none of that runs and the scope state receives the text
                    // string instead.
                    mutableState4.setValue((String) resultCallback.invoke((String) mutableState3.getValue()));
                    dialogState.clear();
                    mutableState5.setValue(null);
                    mutableState6.setValue(ScanStep.Collect);
                } catch (Exception e) {
                    mutableState5.setValue(str2);
                }
                return unit;
            case 2:
                qs0 coroutineScope2 = (qs0) this.scope;
                MutableState mutableState7 = this.state;
                Nip55LogWriter nip55LogWriter = (Nip55LogWriter) this.primary;
                MutableState mutableState8 = this.secondState;
                MutableState mutableState9 = (MutableState) this.text;
                MutableState mutableState10 = (MutableState) this.extra;
                MutableState mutableState11 = (MutableState) this.context;
                // Sets the flag to false before launching the coroutine that receives the log
                // writer, the scope and the remaining four states.
                mutableState7.setValue(Boolean.FALSE);
                Coroutines.launch(coroutineScope2, null, null, new BackgroundTaskCoroutine(nip55LogWriter, coroutineScope2, mutableState8, mutableState9, mutableState10, mutableState11, null, (byte) 2), 3);
                return unit;
            case 3:
                Credential credential = (Credential) this.primary;
                KeepShareManager keepShareManager = (KeepShareManager) this.text;
                MutableState liveHolder = this.state;
                MutableState liveHolder2 = this.secondState;
                MutableState mutableState12 = (MutableState) this.extra;
                MutableState mutableState13 = (MutableState) this.scope;
                MutableState mutableState14 = (MutableState) this.context;
                // Finds the first AccountInfo whose groupPubkeyHex equals the selected key. A null
                // key, an empty list or no match leaves accountInfo null, and the branch then does
                // nothing.
                String str4 = (String) liveHolder.getValue();
                AccountInfo accountInfo = null;
                if (str4 != null) {
                    Iterator it = ((List) liveHolder2.getValue()).iterator();
                    Object found = null;
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (((AccountInfo) next).groupPubkeyHex.equals(str4)) {
                            found = next;
                            break;
                        }
                    }
                    accountInfo = (AccountInfo) found;
                }
                if (accountInfo != null) {
                    // Increments the counter and captures the new value; e.g. a counter at 3
                    // becomes 4, and both setters receive count 4.
                    mutableState12.setValue(((Number) mutableState12.getValue()).intValue() + 1);
                    int intValue = ((Number) mutableState12.getValue()).intValue();
                    Boolean bool = Boolean.TRUE;
                    mutableState13.setValue(bool);
                    // Both flags are set to true and the credential's secret is cleared before any
                    // dialog work is scheduled.
                    credential.clearSecret();
                    mutableState14.setValue(bool);
                    ValueSetter valueSetter = new ValueSetter((byte) 0);
                    valueSetter.count = intValue;
                    valueSetter.credential = credential;
                    valueSetter.counter = mutableState12;
                    valueSetter.pendingFlag = mutableState14;
                    valueSetter.showFlag = mutableState13;
                    // The second setter gets the same count, credential and counter as the first,
                    // but the two flag states are swapped between pendingFlag and showFlag.
                    ValueSetter valueSetter2 = new ValueSetter((byte) 1);
                    valueSetter2.count = intValue;
                    valueSetter2.credential = credential;
                    valueSetter2.counter = mutableState12;
                    valueSetter2.pendingFlag = mutableState13;
                    valueSetter2.showFlag = mutableState14;
                    // The getClass calls act as null checks: a null value throws
                    // NullPointerException at this point.
                    keepShareManager.getClass();
                    String str5 = accountInfo.groupPubkeyHex;
                    Context context2 = keepShareManager.context;
                    String string = context2.getString(R.string.decrypt_warning_keep_title);
                    string.getClass();
                    String string2 = context2.getString(R.string.decrypt_warning_keep);
                    string2.getClass();
                    ClickHandler clickHandler = new ClickHandler((byte) 0);
                    clickHandler.action = valueSetter2;
                    CipherKeyLoader cipherKeyLoader = new CipherKeyLoader(keepShareManager, accountInfo, valueSetter, valueSetter2, null);
                    // Launches in the manager's own scope, not the runner's. It passes the title,
                    // the message, the group key, a click handler wrapping the second setter and a
                    // key loader holding both setters.
                    Coroutines.launch(keepShareManager.scope, null, null, new BackgroundTaskCoroutine(clickHandler, keepShareManager, string, string2, str5, cipherKeyLoader, null, (byte) 0), 3);
                }
                return unit;
            case 4:
                // Kind 4 forwards every slot unchanged to the coroutine launched in the stored
                // scope.
                Coroutines.launch((qs0) this.scope, null, null, new BackgroundTaskCoroutine((KeepMobile) this.primary, this.state, this.secondState, (Counter) this.extra, (Context) this.context, (String) this.text, null), 3);
                return unit;
            case 5:
                Iterable iterable = (List) this.primary;
                ComposeLambda4 composeLambda4 = (ComposeLambda4) this.extra;
                PermissionDuration shareDuration = (PermissionDuration) this.scope;
                String str6 = (String) this.text;
                MutableState mutableState15 = this.state;
                DialogState dialogState2 = (DialogState) this.context;
                MutableState liveHolder3 = this.secondState;
                // The flag guards against repeat submissions: while it stays true, later runs skip
                // the whole branch.
                if (!((Boolean) mutableState15.getValue()).booleanValue()) {
                    mutableState15.setValue(Boolean.TRUE);
                    ArrayList arrayList = new ArrayList();
                    int i = 0;
                    for (Object next : iterable) {
                        int i2 = i + 1;
                        // Guards the running index against int overflow before it is used as a
                        // position.
                        if (i < 0) {
                            BundleFactory.throwCountOverflow();
                            throw null;
                        }
                        Nip55DeclaredPermission nip55DeclaredPermission = (Nip55DeclaredPermission) next;
                        Boolean bool2 = Boolean.FALSE;
                        // Keeps a permission only when the boolean at the same position in
                        // dialogState2 is true. Positions past its size count as false, so with
                        // permissions [a, b, c] and flags [true, false] only a is kept.
                        Boolean bool3 = 0 <= i && i < dialogState2.size() ? (Boolean) dialogState2.get(i) : bool2;
                        if (bool3.booleanValue()) {
                            arrayList.add(next);
                        }
                        i = i2;
                    }
                    // The request kind from liveHolder3 is passed only when the text slot is
                    // non-null; otherwise null is passed.
                    composeLambda4.invoke(shareDuration, arrayList, str6 != null ? (RequestKind) liveHolder3.getValue() : null);
                }
                return unit;
            case 6:
                // Delegates entirely to submitNewPin, passing the slots in the order that method
                // takes them.
                PinHelper.submitNewPin((String) this.text, (PolicyRef) this.primary, (CipherProvider2) this.extra, (String) this.scope, this.state, this.secondState, (MutableState) this.context);
                return unit;
            case 7:
                ResultCallback resultCallback2 = (ResultCallback) this.primary;
                MutableState mutableState16 = this.state;
                MutableState mutableState17 = this.secondState;
                MutableState mutableState18 = (MutableState) this.text;
                AppState2 appState2 = (AppState2) this.extra;
                MutableState mutableState19 = (MutableState) this.scope;
                MutableState mutableState20 = (MutableState) this.context;
                // Sets the flag to false, then hands the callback a new PairingFlow built from the
                // remaining states and the AppState2.
                mutableState16.setValue(Boolean.FALSE);
                ResultCallback resultCallback3 = resultCallback2;
                MutableState mutableState21 = mutableState17;
                MutableState mutableState22 = mutableState18;
                AppState2 appState22 = appState2;
                MutableState mutableState23 = mutableState19;
                MutableState mutableState24 = mutableState20;
                resultCallback3.invoke(new PairingFlow(mutableState21, mutableState22, appState22, mutableState23, mutableState24, null));
                return unit;
            case 8:
                qs0 coroutineScope3 = (qs0) this.scope;
                MutableState mutableState25 = this.state;
                SuspendFunction2 suspendFunction22 = (SuspendFunction2) this.primary;
                CipherProvider2 cipherProvider2 = (CipherProvider2) this.extra;
                String str7 = (String) this.text;
                MutableState mutableState26 = this.secondState;
                MutableState mutableState27 = (MutableState) this.context;
                // Uses the same guard as kind 5: the branch runs only while the flag is false, and
                // the flag is set to true before the launch. The flag itself is also passed into
                // the coroutine.
                if (!((Boolean) mutableState25.getValue()).booleanValue()) {
                    mutableState25.setValue(Boolean.TRUE);
                    qs0 coroutineScope4 = coroutineScope3;
                    SuspendFunction2 suspendFunction23 = suspendFunction22;
                    CipherProvider2 cipherProvider22 = cipherProvider2;
                    String str8 = str7;
                    MutableState mutableState29 = mutableState26;
                    MutableState mutableState30 = mutableState27;
                    Coroutines.launch(coroutineScope4, null, null, new BackgroundTaskCoroutine(suspendFunction23, cipherProvider22, str8, mutableState29, mutableState30, mutableState25, null), 3);
                }
                return unit;
            default:
                DescriptorProposal descriptorProposal = (DescriptorProposal) this.primary;
                String str9 = (String) this.text;
                MutableState mutableState31 = this.state;
                KeepMobile keepMobile = (KeepMobile) this.extra;
                qs0 coroutineScope5 = (qs0) this.scope;
                MutableState mutableState32 = this.secondState;
                Context context3 = (Context) this.context;
                // Any kind not matched above, including negative values, ends here. A DispatchTask
                // of kind 19 holding the proposal and state is passed to markProposalSeen,
                // together with the literal action "approve" and a command handler wrapping
                // KeepMobile.
                DispatchTask dispatchTask = new DispatchTask((byte) 19);
                dispatchTask.proposal = descriptorProposal;
                dispatchTask.state = mutableState31;
                DescriptorScreens.markProposalSeen(coroutineScope5, mutableState32, context3, descriptorProposal, "approve", str9, dispatchTask, new KeepMobileCommandHandler(keepMobile, null, (byte) 5));
                return unit;
        }
    }

    /**
     * Leaves every slot null; the caller must assign the slots its kind reads before run, or that
     * branch reads null.
     */
    public KeepActionRunner(byte b) {
        this.kind = b;
    }
}
