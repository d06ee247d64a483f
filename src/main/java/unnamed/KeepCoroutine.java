/*
 * Runs one of five unrelated suspend tasks, picked by caseIndex, which each constructor fixes.
 * Each constructor spreads its arguments over receiver and four slots in its own order, so the
 * same slot holds different things per case. invoke calls create to build a fresh copy for the
 * continuation and then runs invokeSuspend on it; create hands the coroutine scope to the copy as
 * receiver only in cases 1 and 2. The tasks restore a backup, launch session work, save relays,
 * clear a credential and password, and launch a KeepSuspendLambda.
 */
package unnamed;

import android.content.Context;

import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.NostrConnectInfo;

import java.util.List;

public final class KeepCoroutine extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * Fixed per instance at 0 to 4; create, invoke and invokeSuspend all branch on it, with 4
     * handled by the default branch.
     */
    public final byte caseIndex;
    /**
     * Not final: cases 0, 3 and 4 set it in the constructor, while cases 1 and 2 get the
     * CoroutineScope that create receives.
     */
    public Object receiver;
    /**
     * Slots are typed Object and reused across cases; thirdArg is a KeepMobile in cases 0 and 4
     * but a Context in case 2, so a read must match the constructor of the same case.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Case 0: str2 goes to secondArg and keepMobile to thirdArg, not in parameter order; create
     * and invokeSuspend read them back the same way.
     */
    public KeepCoroutine(ShareManager cryptoOps, String str, KeepMobile keepMobile, ShareValue shareValue, String str2, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = 0;
        this.receiver = cryptoOps;
        this.firstArg = str;
        this.thirdArg = keepMobile;
        this.fourthArg = shareValue;
        this.secondArg = str2;
    }

    /**
     * Case 1 leaves receiver null until create stores the scope in it.
     */
    public KeepCoroutine(SessionHandle sessionHandle, RequestPayload validatedRequest, TaggedAction action, DispatchTask4 promptDispatcher, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = 1;
        this.firstArg = sessionHandle;
        this.secondArg = validatedRequest;
        this.thirdArg = action;
        this.fourthArg = promptDispatcher;
    }

    /**
     * Case 2 likewise leaves receiver to create; context is stored in thirdArg.
     */
    public KeepCoroutine(Context context, String str, String str2, NostrConnectInfo nostrConnectInfo, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = 2;
        this.thirdArg = context;
        this.firstArg = str;
        this.secondArg = str2;
        this.fourthArg = nostrConnectInfo;
    }

    public KeepCoroutine(FlowState flowState, Credential credential, Password password, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = 3;
        this.receiver = flowState;
        this.firstArg = credential;
        this.secondArg = password;
        this.thirdArg = mutableState;
        this.fourthArg = mutableState2;
    }

    /**
     * Case 4 stores the arguments out of order: str in firstArg, mutableState in secondArg,
     * keepMobile in thirdArg, context in fourthArg.
     */
    public KeepCoroutine(CoroutineScope coroutineScope, KeepMobile keepMobile, MutableState mutableState, Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = 4;
        this.receiver = coroutineScope;
        this.thirdArg = keepMobile;
        this.secondArg = mutableState;
        this.fourthArg = context;
        this.firstArg = str;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        String str;
        Context context;
        String suggested_relays;
        NostrConnectInfo info;
        SessionHandle session;
        RequestPayload request;
        TaggedAction secondaryRequest;
        DispatchTask4 handler;
        switch (this.caseIndex) {
            case 0:
                Object obj4 = this.receiver;
                Object obj5 = this.firstArg;
                Object obj6 = this.fourthArg;
                Object obj7 = this.secondArg;
                Object obj8 = this.thirdArg;
                KeepCoroutine keepCoroutine = new KeepCoroutine((ShareManager) obj4, (String) obj5, (KeepMobile) obj8, (ShareValue) obj6, (String) obj7, continuation);
                return keepCoroutine;
            case 1:
                Object obj9 = this.firstArg;
                Object obj10 = this.secondArg;
                Object obj11 = this.thirdArg;
                Object obj12 = this.fourthArg;
                session = (SessionHandle) obj9;
                request = (RequestPayload) obj10;
                secondaryRequest = (TaggedAction) obj11;
                handler = (DispatchTask4) obj12;
                KeepCoroutine keepCoroutine2 = new KeepCoroutine(session, request, secondaryRequest, handler, continuation);
                keepCoroutine2.receiver = (Object) obj;
                return keepCoroutine2;
            case 2:
                Object obj13 = this.thirdArg;
                Object obj14 = this.firstArg;
                Object obj15 = this.secondArg;
                Object obj16 = this.fourthArg;
                context = (Context) obj13;
                str = (String) obj14;
                suggested_relays = (String) obj15;
                info = (NostrConnectInfo) obj16;
                KeepCoroutine nFKeepCoroutine2 = new KeepCoroutine(context, str, suggested_relays, info, continuation);
                nFKeepCoroutine2.receiver = (Object) obj;
                return nFKeepCoroutine2;
            case 3:
                Object obj17 = this.receiver;
                Object obj18 = this.firstArg;
                Object obj19 = this.secondArg;
                Object obj20 = this.thirdArg;
                Object obj21 = this.fourthArg;
                KeepCoroutine nFKeepCoroutine3 = new KeepCoroutine((FlowState) obj17, (Credential) obj18, (Password) obj19, (MutableState) obj20, (MutableState) obj21, continuation);
                return nFKeepCoroutine3;
            default:
                Object obj22 = this.receiver;
                Object obj23 = this.thirdArg;
                Object obj24 = this.secondArg;
                Object obj25 = this.fourthArg;
                Object obj26 = this.firstArg;
                KeepCoroutine keepCoroutine3 = new KeepCoroutine((CoroutineScope) obj22, (KeepMobile) obj23, (MutableState) obj24, (Context) obj25, (String) obj26, continuation);
                return keepCoroutine3;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.caseIndex) {
            case 0:
                return ((KeepCoroutine) create(continuation, (Object) coroutineScope)).invokeSuspend(obj3);
            case 1:
                return ((KeepCoroutine) create(continuation, (Object) coroutineScope)).invokeSuspend(obj3);
            case 2:
                ((KeepCoroutine) create(continuation, (Object) coroutineScope)).invokeSuspend(obj3);
                return obj3;
            case 3:
                ((KeepCoroutine) create(continuation, (Object) coroutineScope)).invokeSuspend(obj3);
                return obj3;
            default:
                ((KeepCoroutine) create(continuation, (Object) coroutineScope)).invokeSuspend(obj3);
                return obj3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = Unit.INSTANCE;
        Object obj3 = this.firstArg;
        Object obj4 = this.secondArg;
        Object obj5 = this.thirdArg;
        Object obj6 = this.fourthArg;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.caseIndex) {
            case 0:
                ShareManager cryptoOps2 = (ShareManager) this.receiver;
                AppHelpers.throwOnFailure(obj);
                try {
                    // The pending value is set only for the restoreBackup call; the finally block
                    // clears the manager whether the restore returns or throws.
                    cryptoOps2.pendingValue.set((String) obj3);
                    // The restore's result becomes this coroutine's result, passed out by invoke.
                    return ((KeepMobile) obj5).restoreBackup(((ShareValue) obj6).value, (String) obj4);
                } finally {
                    cryptoOps2.clear();
                }
            case 1:
                AppHelpers.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                // Launches two child coroutines in the receiver scope without awaiting them: one
                // given the session, request and action, one given the session and dispatcher;
                // only the second launch's result is returned.
                Coroutines.launch(coroutineScope, null, null, new SuspendTask((SessionHandle) obj3, (RequestPayload) obj4, (TaggedAction) obj5, null, (byte) 12), 3);
                return Coroutines.launch(coroutineScope, null, null, new CoroutineBlock((SessionHandle) obj3, (DispatchTask4) obj6, null, (byte) 10), 3);
            case 2:
                CoroutineScope scope = (CoroutineScope) this.receiver;
                AppHelpers.throwOnFailure(obj);
                Context context = (Context) obj5;
                String str = (String) obj3;
                String str2 = (String) obj4;
                NostrConnectInfo nostrConnectInfo = (NostrConnectInfo) obj6;
                try {
                    // A throw from saveRelays is caught and passed to failureResult, whose result
                    // is dropped, so case 2 still completes with Unit.
                    KeepSignPolicyHelper.saveRelays(context, str, str2, nostrConnectInfo.getRelays());
                } catch (Throwable t) {
                    AppHelpers.failureResult(t);
                }
                return obj2;
            case 3:
                AppHelpers.throwOnFailure(obj);
                // Only a ShareInfoResult flow state clears the credential and password and resets
                // both MutableStates to empty strings; any other state leaves all four untouched.
                if (((FlowState)this.receiver) instanceof ShareInfoResult) {
                    ((Credential)obj3).clear();
                    ((MutableState)obj5).setValue("");
                    ((Password)obj4).clear();
                    ((MutableState)obj6).setValue("");
                }
                return obj2;
            default:
                AppHelpers.throwOnFailure(obj);
                CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                List screens = DescriptorScreens.ITEMS;
                // Starts a KeepSuspendLambda in the receiver scope and returns Unit without
                // waiting for it.
                Coroutines.launch(coroutineScope2, null, null, new KeepSuspendLambda((KeepMobile) obj5, (MutableState) obj4, (Context) obj6, (String) obj3, null, (byte)20), 3);
                return obj2;
        }
    }
}
