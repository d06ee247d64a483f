/*
 * Packs several zero-argument UI callbacks into one class. invoke picks a branch by the variant
 * byte and casts the six untyped slots (session, result, client, request, label, context) to
 * whatever that branch needs. Most branches launch a coroutine on a captured scope, some after
 * first setting a MutableState. Variant 5 hands the slots to a PIN check, variant 8 refreshes a
 * saveable holder, and any variant above 8 returns a FeatureResolver result instead of Unit. The
 * two typed constructors fill the slots for variants 2 and 3; for other variants the slots must be
 * assigned after the byte constructor and before invoke.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;

import io.privkey.keep.nip55.Nip55ContentProvider;
import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.Nip55RequestType;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ActionContinuation implements CipherProvider2 {
    /**
     * Chooses the branch in invoke. Values 0 to 8 have their own case, and every other value falls
     * to the default FeatureResolver call.
     */
    public final byte variant;
    /**
     * The meaning of each slot depends on the variant. For example, session is a CoroutineScope in
     * variant 0, an AccountInfo in variant 2 and a SaveableHolder in variant 8, so a wrong slot
     * assignment fails with a ClassCastException only when invoke runs.
     */
    public Object client;
    public Object context;
    public Object label;
    public Object request;
    public Object result;
    public Object session;

    public ActionContinuation(byte b) {
        this.variant = b;
    }

    @Override // unnamed.CipherProvider2
    public final Object invoke() {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.session;
                MutableState mutableState = (MutableState) this.result;
                MutableState liveHolder = (MutableState) this.client;
                ImportHandler importHandler = (ImportHandler) this.request;
                String str = (String) this.label;
                KeepMobile keepMobile = (KeepMobile) this.context;
                // Set before the launch, so the state reads LOADING even before the coroutine
                // first runs; the same MutableState is passed into the job.
                mutableState.setValue(ImportStatus.LOADING);
                // The holder's value is read here, when invoke runs, so the launched job gets that
                // snapshot rather than any later edit.
                String str2 = (String) liveHolder.getValue();
                Coroutines.launch(coroutineScope, null, null, new KeepSuspendLambda(importHandler, str, keepMobile, str2, mutableState, null, (byte) 3), 3);
                break;
            case 1:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.session;
                MutableState liveHolder2 = (MutableState) this.result;
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) this.request;
                Context context = (Context) this.label;
                KeepShareManager keepShareManager = (KeepShareManager) this.context;
                MutableState mutableState2 = (MutableState) this.client;
                // As in variant 0, the current text is read at invoke time and passed into the
                // coroutine as a plain String.
                Coroutines.launch(coroutineScope2, null, null, new BunkerCoroutine((String) liveHolder2.getValue(), suspendFunction2, context, keepShareManager, mutableState2, null), 3);
                break;
            case 2:
                AccountInfo accountInfo = (AccountInfo) this.session;
                KeepShareManager keepShareManager2 = (KeepShareManager) this.client;
                Credential credential = (Credential) this.request;
                Context context2 = (Context) this.context;
                String str3 = (String) this.label;
                MutableState mutableState3 = (MutableState) this.result;
                // With a null AccountInfo nothing is launched and invoke still returns Unit.
                if (accountInfo != null) {
                    DispatchLambda2 dispatchLambda2 = new DispatchLambda2((byte) 11);
                    dispatchLambda2.primary = credential;
                    dispatchLambda2.secondary = context2;
                    dispatchLambda2.tertiary = str3;
                    dispatchLambda2.quaternary = mutableState3;
                    // Orders the four field writes above before the lambda is handed to a
                    // coroutine that may run on another thread.
                    VarHandle.storeStoreFence();
                    keepShareManager2.getClass();
                    Coroutines.launch(keepShareManager2.scope, null, null, new SuspendTask(dispatchLambda2, keepShareManager2, accountInfo, null, (byte) 2), 3);
                    break;
                }
                break;
            case 3:
                CoroutineScope coroutineScope3 = (CoroutineScope) this.session;
                MutableState mutableState4 = (MutableState) this.result;
                SuspendFunction2 suspendFunction22 = (SuspendFunction2) this.request;
                Context context3 = (Context) this.label;
                CipherProvider2 cipherProvider2 = (CipherProvider2) this.context;
                MutableState mutableState5 = (MutableState) this.client;
                // The flag is cleared before the launch, so it reads false as soon as invoke
                // returns.
                mutableState4.setValue(Boolean.FALSE);
                Coroutines.launch(coroutineScope3, null, null, new KeepBunkerCoroutine(suspendFunction22, context3, cipherProvider2, mutableState5, null), 3);
                break;
            case 4:
                String str4 = (String) this.label;
                Nip55ContentProvider nip55ContentProvider = (Nip55ContentProvider) this.session;
                AccountManager accountManager = (AccountManager) this.result;
                String str5 = (String) this.client;
                Nip55RequestType nip55RequestType = (Nip55RequestType) this.request;
                Integer num = (Integer) this.context;
                // A null label launches no request job; the branch simply ends.
                if (str4 != null) {
                    Coroutines.launch(nip55ContentProvider.scope, null, null, new Nip55RequestJob(accountManager, str5, nip55RequestType, num, str4, null, (byte) 0), 3);
                } else {
                    String[] strArr = Nip55ContentProvider.COLUMNS;
                }
                break;
            case 5:
                // All six slots go straight to the PIN check in this order: label, session,
                // request, result, client, context.
                PinHelper.validatePinEntry((String) this.label, (PolicyRef) this.session, (String) this.request, (MutableState) this.result, (MutableState) this.client, (MutableState) this.context);
                break;
            case 6:
                CoroutineScope coroutineScope4 = (CoroutineScope) this.session;
                ResultCallback resultCallback = (ResultCallback) this.client;
                PolicyRef policyRef = (PolicyRef) this.request;
                CipherProvider2 cipherProvider22 = (CipherProvider2) this.label;
                CipherProvider2 cipherProvider23 = (CipherProvider2) this.context;
                MutableState mutableState6 = (MutableState) this.result;
                Coroutines.launch(coroutineScope4, null, null, new KeepSuspendLambda(resultCallback, policyRef, cipherProvider22, cipherProvider23, mutableState6, null, (byte) 14), 3);
                break;
            case 7:
                CoroutineScope coroutineScope5 = (CoroutineScope) this.session;
                AppState2 appState2 = (AppState2) this.request;
                MutableState mutableState7 = (MutableState) this.result;
                MutableState mutableState8 = (MutableState) this.client;
                MutableState mutableState9 = (MutableState) this.label;
                MutableState mutableState10 = (MutableState) this.context;
                Coroutines.launch(coroutineScope5, null, null, new KeepBunkerCoroutine(appState2, mutableState7, mutableState8, mutableState9, mutableState10, null, (byte) 8), 3);
                break;
            case 8:
                SaveableHolder holder = (SaveableHolder) this.session;
                StateSaver saver = (StateSaver) this.result;
                SaveableRegistry registry = (SaveableRegistry) this.client;
                String key = (String) this.label;
                Object obj = this.request;
                Object[] objArr = (Object[]) this.context;
                // A changed registry or a changed key marks the holder as changed. For example,
                // the same registry with the same key gives changed = false, while a new registry
                // with the same key gives true.
                SaveableRegistry previousRegistry = holder.registry;
                boolean changed = true;
                boolean registryChanged;
                if (previousRegistry != registry) {
                    holder.registry = registry;
                    registryChanged = true;
                } else {
                    registryChanged = false;
                }
                if (!KeepUiKt.equalsNullSafe(holder.key, key)) {
                    holder.key = key;
                } else {
                    changed = registryChanged;
                }
                // Saver, value and inputs are replaced on every call, whether or not anything
                // counted as changed.
                holder.saver = saver;
                holder.value = obj;
                holder.inputs = objArr;
                RegistryEntry entry = holder.entry;
                // Only an existing registration is renewed. It is unregistered and cleared before
                // register() runs again, so the old entry is dropped first. A holder with no entry
                // is left unregistered here.
                if (entry != null && changed) {
                    ((TypedArrayWrapper) entry).unregister();
                    holder.entry = null;
                    holder.register();
                    break;
                }
                break;
            default:
                // This branch alone returns the resolver's result; every other branch returns
                // Unit.
                return ((FeatureResolver) this.session).resolve((FeatureSettings) this.result, (ArrayList) this.client, (LinkedHashMap) this.request, (List) this.label, (ArrayList) this.context);
        }
        return unit;
    }

    /**
     * Builds a variant 3 callback. It clears the flag in mutableState and then launches a job with
     * the function, context, callback and second state.
     */
    public ActionContinuation(CoroutineScope coroutineScope, MutableState mutableState, SuspendFunction2 suspendFunction2, Context context, CipherProvider2 cipherProvider2, MutableState mutableState2) {
        this.variant = (byte) 3;
        this.session = coroutineScope;
        this.result = mutableState;
        this.request = suspendFunction2;
        this.label = context;
        this.context = cipherProvider2;
        this.client = mutableState2;
    }

    /**
     * Builds a variant 2 callback. Its job runs through keepShareManager's own scope, not a
     * passed-in scope.
     */
    public ActionContinuation(AccountInfo accountInfo, KeepShareManager keepShareManager, Credential credential, Context context, String str, MutableState mutableState) {
        this.variant = (byte) 2;
        this.session = accountInfo;
        this.client = keepShareManager;
        this.request = credential;
        this.context = context;
        this.label = str;
        this.result = mutableState;
    }
}
