/*
 * A one-argument callback whose body, and the meaning of its four slot fields, is picked by kind.
 * Each case casts the slots to what it needs, reads the argument as that case's input, and then
 * does one of three things: hands a new coroutine object to if0.I, updates the shared state
 * objects it captured, or builds and returns a helper object. The slots are public, so whoever
 * builds the dispatcher fills them and they stay fixed across calls. Case 0 feeds its result into
 * another CallbackDispatcher, so instances can be chained. Any kind without its own case runs the
 * default list branch.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import io.privkey.keep.MainActivity;
import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.SignPolicyStore;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

// One callback class for several call sites; kind selects the body and the captured values.
public final class CallbackDispatcher implements bj1 {
    /**
     * Chooses the case that invoke runs; it is final, so one instance always runs the same body.
     */
    public final byte kind;
    /**
     * The four slots hold the values captured for this kind, and their types differ per kind;
     * invoke casts them, so a slot of the wrong type fails with ClassCastException when invoke is
     * called, not when the slot is set.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * Fills the slots for kind 5; invoke wipes the char array after its first call.
     */
    public CallbackDispatcher(CipherAction cipherAction, Credential credential, char[] cArr, MutableState mutableState) {
        this.kind = 5;
        this.first = cipherAction;
        this.second = credential;
        this.third = cArr;
        this.fourth = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean equals;
        Unit unit = Unit.INSTANCE;
        int index = 0;
        switch (this.kind) {
            case 0:
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.first;
                KeepShareManager keepShareManager = (KeepShareManager) this.second;
                AccountInfo accountInfo = (AccountInfo) this.third;
                Cipher cipher = (Cipher) this.fourth;
                Cipher cipher2 = (Cipher) obj;
                // A null cipher is reported as false through the outer dispatcher, whose own kind
                // decides what that means; otherwise both ciphers and the account go into a
                // SignerSetupCoroutine tied to the manager's scope.
                if (cipher2 == null) {
                    callbackDispatcher.invoke(Boolean.FALSE);
                } else {
                    if0.I(keepShareManager.scope, null, null, new SignerSetupCoroutine(keepShareManager, callbackDispatcher, cipher, cipher2, accountInfo, null), 3);
                }
                return unit;
            case 1:
                KeepShareManager keepShareManager2 = (KeepShareManager) this.second;
                String str = (String) this.first;
                AccountInfo accountInfo2 = (AccountInfo) this.third;
                Cipher cipher3 = (Cipher) this.fourth;
                Cipher cipher4 = (Cipher) obj;
                // Unlike case 0, a null cipher here ends the call silently, with nothing reported.
                if (cipher4 != null) {
                    if0.I(keepShareManager2.scope, null, null, new ShareCleanupContinuation(keepShareManager2, cipher3, cipher4, accountInfo2, str, null), 3);
                }
                return unit;
            case 2:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                KeepMobile keepMobile = (KeepMobile) this.second;
                MutableState mutableState = (MutableState) this.third;
                MutableState mutableState2 = (MutableState) this.fourth;
                BiometricResult biometricResult = (BiometricResult) obj;
                // getClass only forces a NullPointerException on a null result; nothing else in
                // the result is read.
                biometricResult.getClass();
                JobHolder jobHolder = new JobHolder();
                // Whatever if0.I returns is kept in a fresh JobHolder, and that holder is the
                // callback's return value, so the caller receives it.
                jobHolder.job = if0.I(coroutineScope, null, null, new SuspendTask(keepMobile, mutableState, mutableState2, null, (byte) 13), 3);
                return jobHolder;
            case 3:
                OutputRef outputRef = (OutputRef) this.first;
                e44 inputService = (e44) this.second;
                PolicyRef2 policyRef2 = (PolicyRef2) this.third;
                lr1 imeOptions = (lr1) this.fourth;
                z01 effectScope = (z01) obj;
                // Setup happens only when the ref is ready; a ref that is not ready still gets the
                // same return value below.
                if (outputRef.isReady()) {
                    GfPolynomial createActionFactory = outputRef.actionFactory;
                    qr0 platformTextInput = outputRef.platformTextInput;
                    qr0 platformTextInput2 = outputRef.imeActionInput;
                    AnimatableState animatableState = new AnimatableState();
                    // The handler captures animatableState before that state holds anything, so
                    // the session it later reads is the one stored after InputSession is built.
                    wq3 commandHandler = new wq3((byte) 3);
                    commandHandler.first = createActionFactory;
                    commandHandler.second = platformTextInput;
                    commandHandler.third = animatableState;
                    TextFieldCallbacks textFieldCallbacks = inputService.callbacks;
                    textFieldCallbacks.onInputSession(policyRef2, imeOptions, commandHandler, platformTextInput2);
                    // The new session is published in three places: inputService.sessionRef,
                    // animatableState for the handler, and outputRef.handle.
                    InputSession inputSession = new InputSession(inputService, textFieldCallbacks);
                    inputService.sessionRef.set(inputSession);
                    animatableState.value = inputSession;
                    outputRef.handle = inputSession;
                }
                // Returned whether or not setup ran.
                return new Failure2((byte) 1);
            case 4:
                FloatValue floatValue = (FloatValue) this.first;
                qk3 scroller = (qk3) this.second;
                FloatValue floatValue2 = (FloatValue) this.third;
                ContextHolder contextHolder = (ContextHolder) this.fourth;
                TimedEntry timedEntry = (TimedEntry) obj;
                float floatValue3 = ((Number) timedEntry.elapsedState.getValue()).floatValue();
                // f2 is the distance since the last frame, and step returns the part it used; e.g.
                // elapsed 10 after a previous 4 gives 6, and if step returns 5 the leftover 1 is
                // above 0.5, so the entry is made inactive and its clock reset.
                float f2 = floatValue3 - floatValue.value;
                float step = scroller.step(f2);
                // Recorded after step so that the next frame's delta starts from this elapsed
                // value.
                floatValue.value = ((Number) timedEntry.elapsedState.getValue()).floatValue();
                floatValue2.value = ((Number) timedEntry.origin.source.invoke(timedEntry.task)).floatValue();
                if (Math.abs(f2 - step) > 0.5f) {
                    timedEntry.active.setValue(Boolean.FALSE);
                    timedEntry.clock.reset();
                }
                // Only a null check; contextHolder is not used otherwise.
                contextHolder.getClass();
                return unit;
            case 5:
                CipherAction cipherAction = (CipherAction) this.first;
                Credential credential = (Credential) this.second;
                char[] cArr = (char[]) this.third;
                MutableState mutableState3 = (MutableState) this.fourth;
                Cipher cipher5 = (Cipher) obj;
                // The finally block zeroes cArr whether the cipher is null, perform returns or
                // perform throws; after the first call the captured array holds only '\0'
                // characters.
                try {
                    if (cipher5 != null) {
                        // The state is read at the moment the cipher arrives, not when the
                        // dispatcher was built.
                        cipherAction.perform(new String(credential.bytes), new String(cArr), (String) mutableState3.getValue(), cipher5);
                    }
                    return unit;
                } finally {
                    Arrays.fill(cArr, '\0');
                }
            case 6:
                FileInfo fileInfo = (FileInfo) this.first;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.second;
                MutableState mutableState4 = (MutableState) this.third;
                ExecutorService executorService = (ExecutorService) this.fourth;
                ((z01) obj).getClass();
                // The argument is only null-checked; the returned kind-0 task carries the four
                // captured values.
                ScheduledTask scheduledTask = new ScheduledTask((byte) 0);
                scheduledTask.owner = fileInfo;
                scheduledTask.flag = atomicBoolean;
                scheduledTask.state = mutableState4;
                scheduledTask.holder = executorService;
                return scheduledTask;
            case 7:
                Credential credential2 = (Credential) this.first;
                Password password = (Password) this.second;
                MutableState mutableState5 = (MutableState) this.third;
                MutableState mutableState6 = (MutableState) this.fourth;
                ((z01) obj).getClass();
                // Same shape as case 6 but kind 2, carrying the credential, password and two
                // states.
                ScheduledTask scheduledTask2 = new ScheduledTask((byte) 2);
                scheduledTask2.owner = credential2;
                scheduledTask2.flag = password;
                scheduledTask2.state = mutableState5;
                scheduledTask2.holder = mutableState6;
                return scheduledTask2;
            case 8:
                MutableState mutableState7 = (MutableState) this.first;
                lt1 transitionState = (lt1) this.second;
                FloatValue floatValue4 = (FloatValue) this.third;
                CoroutineScope coroutineScope2 = (CoroutineScope) this.fourth;
                // obj is the frame time; if mutableState7 holds a LiveHolder, its value is used in
                // its place for the play-time math.
                long longValue = ((Long) obj).longValue();
                LiveHolder liveHolder = (LiveHolder) mutableState7.getValue();
                long longValue2 = liveHolder != null ? ((Number) liveHolder.getValue()).longValue() : longValue;
                long j = transitionState.startTime;
                zl2 objectList = transitionState.items;
                // The clock restarts when no start is recorded (Long.MIN_VALUE) or the scale read
                // from the coroutine context differs from the saved one: the start moves to this
                // frame, every item is marked for reset, and the new scale is saved.
                if (j == Long.MIN_VALUE || floatValue4.value != FlowCollector2.toFloat(coroutineScope2.getCoroutineContext())) {
                    transitionState.startTime = longValue;
                    Object[] objArr = objectList.content;
                    int i = objectList.size;
                    for (int i2 = 0; i2 < i; i2++) {
                        ((AnimatedItem) objArr[i2]).reset = true;
                    }
                    floatValue4.value = FlowCollector2.toFloat(coroutineScope2.getCoroutineContext());
                }
                float f3 = floatValue4.value;
                // A zero scale snaps every item to its spec's initial value and marks it for
                // reset, which avoids dividing by zero; running is left as it was.
                if (f3 == 0.0f) {
                    Object[] objArr2 = objectList.content;
                    int i3 = objectList.size;
                    while (index < i3) {
                        AnimatedItem animatedItem = (AnimatedItem) objArr2[index];
                        animatedItem.value.setValue(animatedItem.spec.initialValue);
                        animatedItem.reset = true;
                        index++;
                    }
                } else {
                    // Play time is the elapsed time divided by the scale; e.g. start 1000 and time
                    // 3000 give 1000 at scale 2 and 4000 at scale 0.5.
                    long j2 = (long) ((longValue2 - transitionState.startTime) / f3);
                    Object[] objArr3 = objectList.content;
                    int i4 = objectList.size;
                    boolean z = true;
                    for (int i5 = 0; i5 < i4; i5++) {
                        AnimatedItem animatedItem2 = (AnimatedItem) objArr3[i5];
                        boolean z2 = animatedItem2.done;
                        if (!z2) {
                            // On every frame an unfinished item clears its flag before it is
                            // sampled.
                            animatedItem2.flagHolder.flag.setValue(Boolean.FALSE);
                            // A reset item takes the current play time as its offset, so its own
                            // time restarts at 0 on this frame.
                            if (animatedItem2.reset) {
                                animatedItem2.reset = false;
                                animatedItem2.offset = j2;
                            }
                            // Example: play time 1000 with offset 400 samples the spec at 600, and
                            // the same 600 decides whether the item is done.
                            long j3 = j2 - animatedItem2.offset;
                            animatedItem2.value.setValue(animatedItem2.spec.valueAt(j3));
                            z2 = animatedItem2.spec.isFinished(j3);
                            animatedItem2.done = z2;
                        }
                        // Items finished on earlier frames are skipped, and any unfinished item
                        // clears z.
                        if (!z2) {
                            z = false;
                        }
                    }
                    // running stays true while any item is unfinished; an empty list sets it to
                    // false.
                    transitionState.running.setValue(Boolean.valueOf(true ^ z));
                }
                return unit;
            case 9:
                StateHolder stateHolder = (StateHolder) this.first;
                KeyMapper keyMapper = (KeyMapper) this.second;
                SubcomposeState subcomposeState = (SubcomposeState) this.third;
                c63 provider = (c63) this.fourth;
                z01 effectScope2 = (z01) obj;
                // The config is built with locked set to true and installed as the holder's mutex
                // before the wrapper that points at the holder is returned.
                ac1 config = new ac1();
                config.mapper = keyMapper;
                config.state = subcomposeState;
                config.provider = provider;
                config.locked = true;
                stateHolder.mutex = config;
                StateWrapper stateWrapper = new StateWrapper((byte) 9);
                stateWrapper.holder = stateHolder;
                return stateWrapper;
            case 10:
                CoroutineScope coroutineScope3 = (CoroutineScope) this.first;
                SignPolicyStore signPolicyStore = (SignPolicyStore) this.second;
                MultiFacadeHandler multiFacadeHandler = (MultiFacadeHandler) this.third;
                MutableState mutableState8 = (MutableState) this.fourth;
                cr3 policyValue = (cr3) obj;
                int i6 = MainActivity.initTrigger;
                // The policy value is null-checked before it goes, with the store, handler and
                // state, into a SuspendTask2 for if0.I.
                policyValue.getClass();
                if0.I(coroutineScope3, null, null, new SuspendTask2(signPolicyStore, policyValue, multiFacadeHandler, mutableState8, null, (byte) 11), 3);
                return unit;
            case 11:
                Credential credential3 = (Credential) this.first;
                Context context = (Context) this.second;
                String str2 = (String) this.third;
                MutableState mutableState9 = (MutableState) this.fourth;
                // True clears the credential and sets the state false. False leaves the state
                // alone and shows str2 as a short toast only when the state is currently true.
                if (((Boolean) obj).booleanValue()) {
                    credential3.clear();
                    mutableState9.setValue(Boolean.FALSE);
                } else {
                    equals = ((Boolean) mutableState9.getValue()).booleanValue();
                    if (equals) {
                        Toast.makeText(context, str2, 0).show();
                    }
                    return unit;
                }
                return unit;
            case 12:
                CoroutineScope coroutineScope4 = (CoroutineScope) this.first;
                bj1 resultCallback = (bj1) this.second;
                zt listener = (zt) this.third;
                MutableState mutableState10 = (MutableState) this.fourth;
                // Cases 12 and 13 differ only in their third value and in the kind, 1 or 2, given
                // to ClipboardCopyCoroutine; the boolean is unboxed here, so a null argument
                // throws.
                if0.I(coroutineScope4, null, null, new ClipboardCopyCoroutine(((Boolean) obj).booleanValue(), resultCallback, listener, mutableState10, null, (byte) 1), 3);
                return unit;
            case 13:
                CoroutineScope coroutineScope5 = (CoroutineScope) this.first;
                bj1 resultCallback2 = (bj1) this.second;
                SessionController sessionController = (SessionController) this.third;
                MutableState mutableState11 = (MutableState) this.fourth;
                if0.I(coroutineScope5, null, null, new ClipboardCopyCoroutine(((Boolean) obj).booleanValue(), resultCallback2, sessionController, mutableState11, null, (byte) 2), 3);
                return unit;
            case 14:
                FloatValue floatValue5 = (FloatValue) this.first;
                uj2 scrollLogic = (uj2) this.second;
                sk3 scrollTarget = (sk3) this.third;
                BackgroundTask backgroundTask = (BackgroundTask) this.fourth;
                TimedEntry timedEntry2 = (TimedEntry) obj;
                CacheState elapsedState = timedEntry2.elapsedState;
                ValueSupplier clock = timedEntry2.clock;
                CacheState active = timedEntry2.active;
                float floatValue6 = ((Number) elapsedState.getValue()).floatValue();
                // f4 is the delta since the last accepted position in floatValue5.
                float f4 = floatValue6 - floatValue5.value;
                // A negligible delta skips scrolling and goes straight to the stop check below.
                if (!Checks2.isNegligible(f4)) {
                    // If step leaves a remainder that is not negligible, the entry stops and the
                    // call returns before the stop check; only a fully used delta is added, e.g.
                    // delta 3 with step returning 3 moves the position by 3.
                    if (!Checks2.isNegligible(f4 - scrollLogic.step(scrollTarget, f4))) {
                        active.setValue(Boolean.FALSE);
                        clock.reset();
                        return unit;
                    }
                    floatValue5.value += f4;
                }
                // backgroundTask judges the accepted position, and true stops the entry and resets
                // its clock.
                if (((Boolean) backgroundTask.invoke(floatValue5.value)).booleanValue()) {
                    active.setValue(Boolean.FALSE);
                    clock.reset();
                }
                return unit;
            case 15:
                BooleanHolder booleanHolder = (BooleanHolder) this.first;
                WindowHost windowHost = (WindowHost) this.second;
                WindowOwner windowOwner = (WindowOwner) this.third;
                Bundle bundle = (Bundle) this.fourth;
                ViewSession viewSession = (ViewSession) obj;
                viewSession.getClass();
                // The flag is set before attach runs, so anything attach reaches already sees
                // true.
                booleanHolder.value = true;
                windowHost.attach(windowOwner, bundle, viewSession, EmptyApproverState.INSTANCE);
                return unit;
            default:
                MutableState mutableState12 = (MutableState) this.first;
                CoroutineScope coroutineScope6 = (CoroutineScope) this.second;
                AppState2 appState = (AppState2) this.third;
                MutableState mutableState13 = (MutableState) this.fourth;
                LazyScope lazyScope = (LazyScope) obj;
                lazyScope.getClass();
                // The list is read from state on each call, and its size is the count given to
                // item.
                List list = (List) mutableState12.getValue();
                int size = list.size();
                ItemsHolder itemsHolder = new ItemsHolder((byte) 4);
                itemsHolder.items = list;
                StringItemContent stringItemContent = new StringItemContent();
                stringItemContent.items = list;
                stringItemContent.state = coroutineScope6;
                stringItemContent.colors = appState;
                stringItemContent.shape = mutableState12;
                stringItemContent.modifier = mutableState13;
                // The content keeps both the list snapshot and the state it came from, and is
                // wrapped in a tracked ComposableLambdaImpl with a fixed key.
                lazyScope.item(size, null, itemsHolder, new ComposableLambdaImpl(802480018, true, stringItemContent));
                return unit;
        }
    }

    /**
     * Fields start null, and the creator must assign the slots its kind reads before invoke is
     * called.
     */
    public CallbackDispatcher(byte b) {
        this.kind = b;
    }
}
