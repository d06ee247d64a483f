/*
 * Dispatches one callback value to one of seven actions picked by the kind byte fixed at
 * construction, reading its inputs from generic fields that the creator fills before the callback
 * runs. Each branch casts those fields to the types it needs, so one field holds a different thing
 * for each kind, and a wrong type fails with a ClassCastException at call time. Most branches
 * clear the busy flag or start a coroutine through ComposeHelpers2.launchOnce or
 * Coroutines.launch. Two branches parse scanned JSON payloads into Compose state holders, and one
 * updates state and shows a toast after a share result.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;
import androidx.compose.runtime.MutableState;

import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.ShareInfo;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

public final class ActionDispatcher2 implements ResultCallback {
    public MutableState busy;
    public Object keep;
    public Object callback;
    /**
     * Picks the branch in invoke; 0 to 5 have their own cases, and any other value takes the
     * default branch, which submits a new PIN.
     */
    public final byte kind;
    public Object scope;
    public Object context;
    public Object title;
    public Object message;

    /**
     * Only kind is set here; the other fields must be assigned before invoke runs, because each
     * branch casts them without checking.
     */
    public ActionDispatcher2(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0: {
                ApprovalService accessToken = (ApprovalService) keep;
                String defaultRelayUrl = (String) title;
                String defaultSessionName = (String) message;
                CipherAction configStore = (CipherAction) callback;
                CoroutineScope scope = (CoroutineScope) this.scope;
                MutableState execute = busy;
                Context callback2 = (Context) context;
                String front = (String) obj;

                // Passes busy and context to launchOnce with a coroutine built from keep, the
                // received string and the title, message and callback fields.
                ComposeHelpers2.launchOnce(scope, execute, callback2, new KeepMobileCallCoroutine(accessToken, front, defaultRelayUrl, defaultSessionName, configStore, null, (byte) 0));
                return unit;
            }
            case 1: {
                MutableState execute2 = busy;
                ApprovalService configStore2 = (ApprovalService) keep;
                MutableState field = (MutableState) title;
                MutableState field2 = (MutableState) message;
                CoroutineScope scope2 = (CoroutineScope) scope;
                MutableState errorMessage = (MutableState) callback;
                Context dispatcher = (Context) context;
                obj.getClass();
                // The getClass call above throws a NullPointerException on a null value before
                // busy is touched; here the callback field, not busy, is the state passed to
                // launchOnce.
                execute2.setValue(false);
                ComposeHelpers2.launchOnce(scope2, errorMessage, dispatcher, new PairingStartSuspension(configStore2, (String) obj, field, field2, null));
                return unit;
            }
            case 2: {
                boolean enabled = ((Boolean) obj).booleanValue();
                // Turning the option on while the list held in busy is empty only shows a short
                // toast with title and starts nothing; every other case, including turning it off,
                // launches BunkerConnector with the flag.
                if (enabled && ((List) busy.getValue()).isEmpty()) {
                    Context context = (Context) this.context;
                    Toast.makeText(context, (String) title, 0).show();
                } else {
                    KeepMobile toggle = (KeepMobile) keep;
                    ResultCallback onItem = (ResultCallback) callback;
                    Coroutines.launch((CoroutineScope) scope, null, null, new BunkerConnector(toggle, enabled, onItem, (Context) context, (String) message, null), 3);
                }
                return unit;
            }
            case 3: {
                ResultCallback prepareForToggle = (ResultCallback) keep;
                String policyPriority = (String) title;
                MutableState onItem2 = busy;
                MutableState clearError = (MutableState) message;
                MutableState detail = (MutableState) callback;
                MutableState error = (MutableState) scope;
                MutableState triggerRequest = (MutableState) context;
                obj.getClass();
                // The value is null-checked first, and busy is cleared whether or not the payload
                // parses.
                onItem2.setValue(false);
                String trimmed = (String) obj;
                DkgScreens.RosterDraft draft = null;
                // Only text accepted by isSetupPayload is parsed; it needs the keys name, th and n
                // plus whatever relaysOf reads, e.g. th 2 and n 3 give threshold 2 of 3 total
                // shares.
                if (DkgScreens.isSetupPayload(trimmed)) {
                    try {
                        String front2 = StringUtils.trim(trimmed).toString();
                        JSONObject obj2 = new JSONObject(front2);
                        String expected = obj2.getString("name");
                        expected.getClass();
                        int index = obj2.getInt("th");
                        int timeout = obj2.getInt("n");
                        ArrayList signTransaction = DkgScreens.relaysOf(obj2);

                        DkgScreens.RosterDraft parsed = new DkgScreens.RosterDraft();
                        parsed.name = expected;
                        parsed.threshold = index;
                        parsed.totalShares = timeout;
                        parsed.relays = signTransaction;
                        // Orders the four field stores before the draft reference is assigned.
                        VarHandle.storeStoreFence();
                        draft = parsed;
                    } catch (Exception e) {
                        // a malformed payload leaves the draft empty
                    }
                }
                // With a draft, message gets what keep returns for the name, callback the draft,
                // the error in scope is cleared and context moves to SetupView.ShowSubkey; if keep
                // throws, scope gets the title text and the later writes are skipped.
                if (draft != null) {
                    try {
                        clearError.setValue((String) prepareForToggle.invoke(draft.name));
                        detail.setValue(draft);
                        error.setValue(null);
                        triggerRequest.setValue(SetupView.ShowSubkey);
                    } catch (Exception e2) {
                        error.setValue(policyPriority);
                    }
                }
                return unit;
            }
            case 4: {
                String defaultErrorMessage = (String) title;
                DialogState permissionIndex = (DialogState) keep;
                String permissionId = (String) message;
                MutableState consentGiven = busy;
                MutableState policy = (MutableState) callback;
                MutableState updatePermission = (MutableState) scope;
                MutableState holder = (MutableState) context;
                obj.getClass();
                consentGiven.setValue(false);
                String trimmed2 = (String) obj;
                Bundleable bundleable = null;
                // Only text accepted by isSubkeyPayload is read; it must have the string fields
                // name and pk, otherwise bundleable stays null and no state changes.
                if (DkgScreens.isSubkeyPayload(trimmed2)) {
                    try {
                        String front3 = StringUtils.trim(trimmed2).toString();
                        JSONObject pubKey = new JSONObject(front3);
                        String text = pubKey.getString("name");
                        String name = pubKey.getString("pk");
                        bundleable = new Bundleable(text, name);
                    } catch (Exception e3) {
                        // a malformed payload is ignored
                    }
                }
                if (bundleable != null) {
                    Object hash = bundleable.pubkey;
                    // Three outcomes: a name other than the one held in callback sets the title as
                    // the error; a key that is neither the one in context nor already in keep
                    // clears the error and is added; any other key sets message as the error, so a
                    // duplicate is not added.
                    if (!KeepUiKt.equalsNullSafe(bundleable.name, (String) policy.getValue())) {
                        updatePermission.setValue(defaultErrorMessage);
                    } else if (!KeepUiKt.equalsNullSafe(hash, (String) holder.getValue()) && !permissionIndex.contains(hash)) {
                        updatePermission.setValue(null);
                        permissionIndex.add(hash);
                    } else {
                        updatePermission.setValue(permissionId);
                    }
                }
                return unit;
            }
            case 5: {
                ShareInfo it = (ShareInfo) obj;
                Context context2 = (Context) context;
                String errorToast = (String) title;
                String itemName = (String) message;
                MutableState isProcessing = busy;
                MutableState removeIndex = (MutableState) keep;
                MutableState clearPolicy = (MutableState) callback;
                Counter setError = (Counter) scope;
                // Busy is cleared for both outcomes; a non-null ShareInfo counts as success.
                isProcessing.setValue(false);
                if (it != null) {
                    removeIndex.setValue(null);
                    AppScreenKt.setBooleanValue(clearPolicy, false);
                    // Raises the counter held in scope by one, e.g. 2 becomes 3.
                    setError.set(setError.get() + 1);
                    Toast.makeText(context2, errorToast, 0).show();
                } else {
                    // A null result shows message as a long toast and leaves the other state as it
                    // was.
                    Toast.makeText(context2, itemName, 1).show();
                }
                return unit;
            }
            default: {
                String infoTemplate = (String) title;
                PolicyRef updateDefaultPolicy = (PolicyRef) keep;
                CipherProvider2 policy2 = (CipherProvider2) callback;
                String wipingMessage = (String) message;
                MutableState shareWiped = busy;
                MutableState policy3 = (MutableState) scope;
                MutableState policy4 = (MutableState) context;
                ((Payload) obj).getClass();
                // The payload is only null-checked; title, keep, callback, message and the three
                // state holders go to PinHelper.submitNewPin.
                PinHelper.submitNewPin(infoTemplate, updateDefaultPolicy, policy2, wipingMessage, shareWiped, policy3, policy4);
                return unit;
            }
        }
    }
}
