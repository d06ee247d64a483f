/*
 * Hosts twenty-one coroutine bodies in one suspend-lambda class and picks the body by caseId. The
 * bodies cover input sessions, permission and policy storage, backup loading, biometric prompts,
 * lockout resets, a pruning processing queue, lifecycle-bound repetition, the recomposer runner,
 * gestures and drag scrolling. invoke asks create for a fresh instance bound to the caller's
 * continuation, then starts it with invokeSuspend. Each body runs in two phases: on first entry it
 * does its setup, sets resumed, and calls something that may return COROUTINE_SUSPENDED. On
 * resumption it checks the delivered result and finishes. The five Arg fields carry captured
 * values, and some bodies also use them to hold locals across a suspension.
 */
package unnamed

import android.content.Context
import android.graphics.Matrix
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.widget.Toast
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.MainActivity
import io.privkey.keep.nip55.Nip55Activity
import io.privkey.keep.uniffi.BackupInfo
import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.Nip55Request
import io.privkey.keep.uniffi.Nip55RequestType
import io.privkey.keep.uniffi.SignPolicyStore
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.CancellationException
import javax.crypto.Cipher

// One coroutine body per caseId; firstArg..fifthArg hold the captured values and, while suspended, the spilled state.
class KeepSuspendLambda : CoroutineLambda, TwoArgFunction {

    /**
     * Selects which phase invokeSuspend runs. It is false on the first call and is set to true
     * just before each suspending call, so a later invokeSuspend treats its argument as the
     * awaited result instead of restarting the body. Bodies that never suspend still set it, and
     * nothing resets it, so each instance runs its first phase at most once.
     */
    @JvmField
    var resumed: Boolean = false

    /**
     * Fixed at construction and read by invoke, create and invokeSuspend. Values 0 through 19 have
     * their own branches, and any other value takes the else branch. create rebuilds such an
     * instance with id 20, so the default body always appears as 20 after the first copy.
     */
    @JvmField
    val caseId: Byte

    /**
     * Either a captured value or, in bodies that suspend repeatedly, a saved local. Case 15 keeps
     * its item holder here, runRecomposer keeps the observer handle, case 17 keeps the observer
     * holder and animateLoop keeps the latest-event holder.
     */
    @JvmField
    var secondArg: Any? = null

    /**
     * A captured value in most bodies. Case 15 also uses it to keep its completion-signal holder
     * across a selection.
     */
    @JvmField
    var thirdArg: Any? = null

    /**
     * A captured value in most bodies. Case 15 also uses it to keep the holder of the running task
     * across a selection.
     */
    @JvmField
    var fourthArg: Any? = null

    /**
     * The only slot declared val, and every constructor assigns it. It therefore holds a captured
     * value that no body overwrites.
     */
    @JvmField
    val fifthArg: Any?

    @JvmField
    var firstArg: Any? = null

    /**
     * Builds a case 6 body that connects a ConnectionService. firstArg stays null here and is
     * filled by create with the value passed to invoke.
     */
    constructor(
        service: ConnectionService, config: ConnectionConfig, firstValue: String, secondValue: String,
        completion: CoroutineContinuation
    ) : super(2, completion) {
        caseId = 6
        secondArg = service
        thirdArg = config
        fourthArg = firstValue
        fifthArg = secondValue
    }

    /**
     * Builds a case 15 processing-queue body. Only the processor is captured, and the other slots
     * start null because the loop fills them with its own holders before its first suspension.
     */
    constructor(processor: ProcessingQueueState, completion: CoroutineContinuation) : super(2, completion) {
        caseId = 15
        fifthArg = processor
    }

    /**
     * Builds a case 17 body that repeats a block against a lifecycle. The first two slots start
     * null and later hold the job and observer holders.
     */
    constructor(
        lifecycle: LifecycleRef, scope: CoroutineScopeRef, block: RepeatBlock, completion: CoroutineContinuation
    ) : super(2, completion) {
        caseId = 17
        thirdArg = lifecycle
        fourthArg = scope
        fifthArg = block
    }

    /**
     * The three-value form, which leaves firstArg and secondArg null. create uses it for cases 16
     * and 19, then stores the invoke value in firstArg.
     */
    constructor(third: Any?, fourth: Any?, fifth: Any?, completion: CoroutineContinuation, id: Byte) :
        super(2, completion) {
        caseId = id
        thirdArg = third
        fourthArg = fourth
        fifthArg = fifth
    }

    /**
     * The four-value form, which leaves firstArg null. create uses it for cases 0, 4, 5, 11, 18
     * and the default body, then stores the invoke value in firstArg.
     */
    constructor(
        second: Any?, third: Any?, fourth: Any?, fifth: Any?, completion: CoroutineContinuation, id: Byte
    ) : super(2, completion) {
        caseId = id
        secondArg = second
        thirdArg = third
        fourthArg = fourth
        fifthArg = fifth
    }

    /**
     * The five-value form. create uses it for cases 1, 2, 3, 7, 8, 9, 10, 12, 13 and 14, which
     * copy their existing firstArg and ignore the value passed to create.
     */
    constructor(
        first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, completion: CoroutineContinuation,
        id: Byte
    ) : super(2, completion) {
        caseId = id
        firstArg = first
        secondArg = second
        thirdArg = third
        fourthArg = fourth
        fifthArg = fifth
    }

    /**
     * Starts one run. Here first is the receiver and second is the completion. create makes a new
     * instance with that completion, and invokeSuspend runs it with Unit as the initial result, so
     * this instance's own fields are never mutated by a run.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val unit = UnitValue.instance
        return when (caseId.toInt()) {
            // For case 0 the value returned by the body is not passed on: invoke always answers
            // COROUTINE_SUSPENDED. Completion is then reported only through the continuation.
            0 -> {
                (create(second as CoroutineContinuation, first as CoroutineScopeRef?) as KeepSuspendLambda)
                    .invokeSuspend(unit)
                CoroutineMarkers.COROUTINE_SUSPENDED
            }
            // Case 19 is the only branch whose receiver is cast to a scroll scope and not to a
            // coroutine scope.
            19 -> (create(second as CoroutineContinuation, first as ScrollScopeRef?) as KeepSuspendLambda)
                .invokeSuspend(unit)
            else -> (create(second as CoroutineContinuation, first as CoroutineScopeRef?) as KeepSuspendLambda)
                .invokeSuspend(unit)
        }
    }

    /**
     * Copies the captured slots into a new instance bound to completion. Cases that take a
     * receiver store value in firstArg, and the others keep this instance's firstArg and ignore
     * value. For example, case 4 with secondArg=mobile, thirdArg=context, fourthArg=success text
     * and fifthArg=failure text gives a copy holding those four values, with the invoke receiver
     * in firstArg.
     */
    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        // fifthArg is read once here and shared by every branch below.
        val fifth = fifthArg
        when (caseId.toInt()) {
            0 -> {
                val lambda = KeepSuspendLambda(secondArg, thirdArg, fourthArg, fifth, completion, 0.toByte())
                lambda.firstArg = value
                return lambda
            }
            1 -> return KeepSuspendLambda(firstArg, secondArg, thirdArg, fourthArg, fifth, completion, 1.toByte())
            2 -> return KeepSuspendLambda(firstArg, secondArg, thirdArg, fourthArg, fifth, completion, 2.toByte())
            3 -> return KeepSuspendLambda(firstArg, secondArg, thirdArg, fourthArg, fifth, completion, 3.toByte())
            4 -> {
                val lambda = KeepSuspendLambda(secondArg, thirdArg, fourthArg, fifth, completion, 4.toByte())
                lambda.firstArg = value
                return lambda
            }
            5 -> {
                val lambda = KeepSuspendLambda(secondArg, thirdArg, fourthArg, fifth, completion, 5.toByte())
                lambda.firstArg = value
                return lambda
            }
            6 -> {
                val lambda = KeepSuspendLambda(
                    secondArg as ConnectionService, thirdArg as ConnectionConfig, fourthArg as String,
                    fifth as String, completion
                )
                lambda.firstArg = value
                return lambda
            }
            7 -> return KeepSuspendLambda(firstArg, secondArg, thirdArg, fourthArg, fifth, completion, 7.toByte())
            8 -> return KeepSuspendLambda(firstArg, secondArg, thirdArg, fourthArg, fifth, completion, 8.toByte())
            9 -> return KeepSuspendLambda(firstArg, secondArg, thirdArg, fourthArg, fifth, completion, 9.toByte())
            10 -> return KeepSuspendLambda(firstArg, secondArg, thirdArg, fourthArg, fifth, completion, 10.toByte())
            11 -> {
                val lambda = KeepSuspendLambda(secondArg, thirdArg, fourthArg, fifth, completion, 11.toByte())
                lambda.firstArg = value
                return lambda
            }
            12 -> return KeepSuspendLambda(firstArg, secondArg, thirdArg, fourthArg, fifth, completion, 12.toByte())
            13 -> return KeepSuspendLambda(firstArg, secondArg, thirdArg, fourthArg, fifth, completion, 13.toByte())
            14 -> return KeepSuspendLambda(firstArg, secondArg, thirdArg, fourthArg, fifth, completion, 14.toByte())
            15 -> {
                val lambda = KeepSuspendLambda(fifth as ProcessingQueueState, completion)
                lambda.firstArg = value
                return lambda
            }
            16 -> {
                val lambda = KeepSuspendLambda(thirdArg, fourthArg, fifth, completion, 16.toByte())
                lambda.firstArg = value
                return lambda
            }
            17 -> return KeepSuspendLambda(
                thirdArg as LifecycleRef, fourthArg as CoroutineScopeRef, fifth as RepeatBlock, completion
            )
            18 -> {
                val lambda = KeepSuspendLambda(secondArg, thirdArg, fourthArg, fifth, completion, 18.toByte())
                lambda.firstArg = value
                return lambda
            }
            19 -> {
                val lambda = KeepSuspendLambda(thirdArg, fourthArg, fifth, completion, 19.toByte())
                lambda.firstArg = value
                return lambda
            }
            else -> {
                // Every id outside 0..19 is rebuilt as 20. The copy still reaches the else
                // branches of invoke and invokeSuspend.
                val lambda = KeepSuspendLambda(secondArg, thirdArg, fourthArg, fifth, completion, 20.toByte())
                lambda.firstArg = value
                return lambda
            }
        }
    }

    /**
     * Dispatches on caseId to the selected body. In each body the not-resumed branch sets things
     * up, sets resumed and calls a function that may return COROUTINE_SUSPENDED. That marker is
     * returned as is, and the resumed branch later receives the real result through result.
     * checkResult is called first on both paths, so a failure delivered on resumption is thrown at
     * that point.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val marker = CoroutineMarkers.COROUTINE_SUSPENDED
        when (caseId.toInt()) {
            // Starts an input session for the host view. It builds an InputSession with empty
            // text, default IME config, a lazily created connection factory and a cursor-anchor
            // updater, then records the session in the holder and calls host.startInput with this
            // as continuation. The body ends only by throwing, and each exit clears holder.session
            // first.
            0 -> {
                val holder = fourthArg as InputSessionHolder
                val host = secondArg as TextInputHost
                val error: Throwable
                // On resumption the only outcome is an exception. Either checkResult throws the
                // delivered failure, or NothingValueException is thrown; both are captured as
                // error and rethrown after the holder is cleared.
                if (resumed) {
                    error = try {
                        CoroutineHelpers.checkResult(result)
                        throw NothingValueException()
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    CoroutineHelpers.checkResult(result)
                    val scope = firstArg as CoroutineScopeRef?
                    val tracker = InputServices.provider.forView(host.view) as InputTracker
                    val view: View = host.view
                    val listener = fifthArg as InputListener
                    val callback = CursorCallback(listener)
                    val session = InputSession()
                    session.view = view
                    session.inputTracker = tracker
                    session.editCallback = InputCallback(23.toByte())
                    session.actionCallback = InputCallback(24.toByte())
                    // The session starts with empty text and the zero range, so a fresh connection
                    // begins from an empty document.
                    session.textValue = TextValue(TextRanges.zero, 4, "")
                    session.imeConfig = ImeConfig.defaults
                    session.connections = ArrayList()
                    val mode = LazyMode.NONE
                    val factory = ConnectionFactory(4.toByte())
                    factory.session = session
                    // The factory keeps a reference to the session and is built only when the lazy
                    // value is first read, so connections are not created until requested.
                    session.connectionFactory = CoroutineHelpers.lazyOf(mode, factory)
                    val updater = CursorUpdater()
                    updater.listener = callback
                    updater.inputTracker = tracker
                    updater.lock = Any()
                    updater.anchorBuilder = CursorAnchorInfo.Builder()
                    updater.transform = MatrixHelpers.identity()
                    updater.matrix = Matrix()
                    session.cursorUpdater = updater
                    // The extra SessionCall job is launched in the receiver scope only when
                    // FeatureFlags.enabled is set, and runs alongside the input session.
                    if (FeatureFlags.enabled) {
                        Builders.launchIn(scope, null, null, SessionCall(holder, tracker, null, 0.toByte()), 3)
                    }
                    val observer = thirdArg as SessionObserver?
                    observer?.onStart(session)
                    // Assigned before startInput so that the cleanup below, which sets it back to
                    // null, always pairs with this assignment, whether startInput throws at once
                    // or the run later fails.
                    holder.session = session
                    error = try {
                        // Set before startInput so that, if startInput suspends, the next
                        // invokeSuspend takes the resumed branch.
                        resumed = true
                        host.startInput(session, this)
                        return marker
                    } catch (e: Throwable) {
                        e
                    }
                }
                holder.session = null
                throw error
            }
            // Saves a policy for the caller through the PermissionStore. It passes the request log
            // when the application context is a KeepMobileApp. The value from savePolicy, whether
            // the suspension marker or the final value, is returned directly, and on resumption
            // the delivered result becomes the body's result.
            1 -> {
                val outcome: Any?
                if (resumed) {
                    CoroutineHelpers.checkResult(result)
                    outcome = result
                } else {
                    CoroutineHelpers.checkResult(result)
                    val store = firstArg as PermissionStore
                    val caller = secondArg as String?
                    val policy = thirdArg as AppPolicy?
                    val signPolicyStore = fourthArg as SignPolicyStore?
                    val applicationContext = (fifthArg as Context).applicationContext
                    // A safe cast, so when the application object is some other class the log
                    // stays null and savePolicy receives null for it.
                    val app = applicationContext as? KeepMobileApp
                    var log: RequestLog? = null
                    if (app != null) {
                        log = app.requestLog
                    }
                    resumed = true
                    outcome = store.savePolicy(caller, policy, signPolicyStore, log, this)
                }
                return outcome
            }
            2 -> {
                if (resumed) {
                    CoroutineHelpers.checkResult(result)
                } else {
                    CoroutineHelpers.checkResult(result)
                    val store = firstArg as PermissionStore
                    val pending = secondArg as PendingRequest
                    val id = pending.id
                    val decision = thirdArg as PermissionDecision?
                    val caller = fourthArg as String?
                    val requestType = fifthArg as Nip55RequestType?
                    resumed = true
                    // Records the decision keyed by the pending request's id. Only the marker is
                    // passed up; otherwise the body completes with Unit whatever recordRequest
                    // returned.
                    if (store.recordRequest(id, decision, caller, requestType, this) === marker) {
                        return marker
                    }
                }
                return UnitValue.instance
            }
            // Loads backup information on the IO dispatcher and publishes the outcome into
            // backupState. Success stores a BackupReady holding the payload data, the loaded info
            // and the payload name. Any Exception wipes the payload bytes and stores a
            // BackupFailed carrying the message in secondArg.
            3 -> {
                val backupState = fifthArg as MutableStateRef
                val payload = firstArg as BackupPayload
                val data = payload.data
                // On first entry the initial result is checked outside the try. A failed start
                // therefore propagates instead of becoming a BackupFailed, while a failure
                // delivered on resumption is checked inside the try and handled below.
                if (!resumed) {
                    CoroutineHelpers.checkResult(result)
                }
                try {
                    val loaded: Any?
                    if (resumed) {
                        CoroutineHelpers.checkResult(result)
                        loaded = result
                    } else {
                        val mobile = thirdArg as KeepMobile?
                        val passphrase = fourthArg as String?
                        val call = SuspendCall(mobile, payload, passphrase, null, 2.toByte())
                        resumed = true
                        loaded = Builders.runOn(IoDispatcher.instance, call, this)
                        if (loaded === marker) {
                            return marker
                        }
                    }
                    val info = loaded as BackupInfo
                    val name = payload.name
                    val ready = BackupReady()
                    ready.data = data
                    ready.info = info
                    ready.name = name
                    backupState.value = ready
                } catch (e: Exception) {
                    // The payload bytes are cleared before the failure state is published, so a
                    // failed load leaves no copy of them in the payload.
                    ByteArrays.wipe(data)
                    val message = secondArg as String?
                    backupState.value = BackupFailed(message)
                }
                return UnitValue.instance
            }
            4 -> {
                val context = thirdArg as Context
                val unit = UnitValue.instance
                val outcome: Any? = if (resumed) {
                    try {
                        CoroutineHelpers.checkResult(result)
                        unit
                    } catch (e: Throwable) {
                        CoroutineHelpers.failureOf(e)
                    }
                } else {
                    CoroutineHelpers.checkResult(result)
                    val mobile = secondArg as KeepMobile?
                    try {
                        // The call runs on the IO dispatcher combined with
                        // NonCancellableJob.instance. outcome is Unit on success or a
                        // ResultFailure built by failureOf, whether the error was thrown at start
                        // or delivered on resumption.
                        val dispatcher = ContextHelpers.combine(NonCancellableJob.instance, IoDispatcher.instance)
                        val call = MobileCall(mobile, null, 3.toByte())
                        // The receiver scope is not needed after the call starts, so the slot is
                        // cleared before suspending.
                        firstArg = null
                        resumed = true
                        if (Builders.runOn(dispatcher, call, this) === marker) {
                            return marker
                        }
                        unit
                    } catch (e: Throwable) {
                        CoroutineHelpers.failureOf(e)
                    }
                }
                // The success toast is shown only when outcome is not a failure. A
                // CancellationException is rethrown before any failure toast, so a cancelled run
                // shows neither toast.
                val successMessage = fourthArg as String?
                if (outcome !is ResultFailure) {
                    Toast.makeText(context, successMessage, Toast.LENGTH_SHORT).show()
                }
                val failureMessage = fifthArg as String?
                val error = ResultHelpers.exceptionOf(outcome)
                if (error != null) {
                    if (error is CancellationException) {
                        throw error
                    }
                    Toast.makeText(context, failureMessage, Toast.LENGTH_SHORT).show()
                }
                return unit
            }
            // Runs a list-based call on the IO dispatcher and shows the failure text when it
            // fails. Unlike case 4 there is no success toast, and a CancellationException is not
            // rethrown: it also produces the failure toast and the body returns Unit.
            5 -> {
                val unit = UnitValue.instance
                val outcome: Any? = if (resumed) {
                    try {
                        CoroutineHelpers.checkResult(result)
                        unit
                    } catch (e: Throwable) {
                        CoroutineHelpers.failureOf(e)
                    }
                } else {
                    CoroutineHelpers.checkResult(result)
                    val mobile = secondArg as KeepMobile?
                    val entries = thirdArg as List<*>?
                    try {
                        val call = MobileListCall(mobile, entries, null, 5.toByte())
                        firstArg = null
                        resumed = true
                        if (Builders.runOn(IoDispatcher.instance, call, this) === marker) {
                            return marker
                        }
                        unit
                    } catch (e: Throwable) {
                        CoroutineHelpers.failureOf(e)
                    }
                }
                val context = fourthArg as Context
                val failureMessage = fifthArg as String?
                if (ResultHelpers.exceptionOf(outcome) != null) {
                    Toast.makeText(context, failureMessage, Toast.LENGTH_SHORT).show()
                }
                return unit
            }
            // Connects the service with ConnectionKind.BUNKER and the two captured strings. A
            // thrown or delivered failure is wrapped by failureOf and the wrapped value is not
            // used, so the body returns Unit whether the connect succeeded or failed.
            6 -> {
                if (resumed) {
                    try {
                        CoroutineHelpers.checkResult(result)
                    } catch (e: Throwable) {
                        CoroutineHelpers.failureOf(e)
                    }
                } else {
                    CoroutineHelpers.checkResult(result)
                    val service = secondArg as ConnectionService
                    val kind = ConnectionKind.BUNKER
                    val config = thirdArg as ConnectionConfig?
                    val firstValue = fourthArg as String?
                    val secondValue = fifthArg as String?
                    try {
                        firstArg = null
                        resumed = true
                        if (service.connect(kind, config, firstValue, secondValue, this) === marker) {
                            return marker
                        }
                    } catch (e: Throwable) {
                        CoroutineHelpers.failureOf(e)
                    }
                }
                return UnitValue.instance
            }
            // Collects a flow that reads the state in secondArg, using a LayoutCollector that is
            // given the layout holder, editor state, editor layout and IME config. The layout
            // holder is released on every exit: after normal completion, after a failure at start,
            // and after a failure delivered on resumption.
            7 -> {
                val layoutHolder = firstArg as TextLayoutHolder?
                if (resumed) {
                    try {
                        CoroutineHelpers.checkResult(result)
                    } catch (e: Throwable) {
                        // The failure is rethrown after release, so the caller still sees the
                        // original exception.
                        JobHelpers.release(layoutHolder)
                        throw e
                    }
                } else {
                    CoroutineHelpers.checkResult(result)
                    try {
                        val reader = StateReader(4.toByte())
                        reader.state = secondArg as MutableStateRef?
                        val flowCall = FlowCall(reader, null)
                        val source = FlowSource(6.toByte())
                        source.block = flowCall
                        val editorState = thirdArg as EditorState?
                        val editorLayout = fourthArg as EditorLayout?
                        val imeConfig = fifthArg as ImeConfig?
                        val collector = LayoutCollector(1.toByte())
                        collector.layoutHolder = layoutHolder
                        collector.editorState = editorState
                        collector.editorLayout = editorLayout
                        collector.imeConfig = imeConfig
                        resumed = true
                        if (source.collect(collector, this) === marker) {
                            return marker
                        }
                    } catch (e: Throwable) {
                        JobHelpers.release(layoutHolder)
                        throw e
                    }
                }
                JobHelpers.release(layoutHolder)
                return UnitValue.instance
            }
            // Asks the viewport requester to bring the selection start into view. The start offset
            // is mapped into transformed text and then turned into bounds. If the offset is inside
            // the text, the bounds of that character are used. If it is at or past the end and not
            // zero, the previous character's bounds are used. An empty text gets a one-pixel-wide
            // box at the origin.
            8 -> {
                val unit = UnitValue.instance
                if (resumed) {
                    CoroutineHelpers.checkResult(result)
                } else {
                    CoroutineHelpers.checkResult(result)
                    val requester = firstArg as ViewportRequester
                    val textValue = secondArg as TextValue
                    val styleSpec = (thirdArg as TextLayoutHolder).styleSpec
                    val layout = (fourthArg as LayoutState).result
                    val mapper = fifthArg as OffsetMapper
                    resumed = true
                    val offset = mapper.toTransformed(TextRanges.start(textValue.selection))
                    val bounds: Bounds
                    // Example: for text "abc" with the cursor at 3, 3 is not below length 3 and is
                    // not zero, so boundsAt(2) gives the last character's box. Only an empty text
                    // with offset 0 reaches the measured fallback.
                    if (offset < layout.input.text.content.length) {
                        bounds = layout.boundsAt(offset)
                    } else if (offset != 0) {
                        bounds = layout.boundsAt(offset - 1)
                    } else {
                        // The measured value is a packed Long; masking with 0xffffffffL keeps its
                        // low 32 bits, which are read as an integer and used as the box height.
                        val height = (TextSizing.measure(
                            styleSpec.style as TextStyleRef, styleSpec.density as DensityRef,
                            styleSpec.fontResolver as FontResolver
                        ) and 0xffffffffL).toInt().toFloat()
                        bounds = Bounds(0.0f, 0.0f, 1.0f, height)
                    }
                    val requested = requester.request(bounds, this)
                    // A non-marker result is replaced by Unit, so the marker is returned only when
                    // request actually suspended.
                    if ((if (requested !== marker) unit else requested) === marker) {
                        return marker
                    }
                }
                return unit
            }
            // Configures the mobile object with the given entries and tracks the work under a
            // label. The label is set on the tracker only when both label and tracker are
            // non-null, and under that same condition tracker.finish runs on success and on every
            // failure path, each rethrowing the original error.
            9 -> {
                val unit = UnitValue.instance
                val tracker = secondArg as OperationTracker?
                val label = firstArg as String?
                if (resumed) {
                    try {
                        CoroutineHelpers.checkResult(result)
                    } catch (e: Throwable) {
                        if (label != null && tracker != null) {
                            tracker.finish()
                        }
                        throw e
                    }
                } else {
                    CoroutineHelpers.checkResult(result)
                    if (label != null && tracker != null) {
                        tracker.currentLabel.set(label)
                    }
                    try {
                        val app = thirdArg as KeepMobileApp
                        val mobile = fourthArg as KeepMobile?
                        val entries = fifthArg as List<*>?
                        resumed = true
                        // The call is made without checking for the suspension marker, so this
                        // body completes in the same invokeSuspend call that started it.
                        app.configureMobile(mobile, entries)
                    } catch (e: Throwable) {
                        if (label != null && tracker != null) {
                            tracker.finish()
                        }
                        throw e
                    }
                }
                if (label != null && tracker != null) {
                    tracker.finish()
                }
                return unit
            }
            // Runs biometric authentication and passes the resulting cipher to the callback. When
            // the activity has no biometric helper, the callback receives null without prompting.
            // Any Exception, thrown at start or delivered on resumption, shows a toast with the
            // activity's string resource and then calls the callback with null, so the callback is
            // called once on each completed path.
            10 -> {
                val callback = fifthArg as OneArgFunction
                val activity = firstArg as MainActivity
                // On first entry the initial result is checked outside the try, so a failed start
                // is not turned into the toast-and-null path; a delivered failure on resumption is
                // checked inside the try and is.
                if (!resumed) {
                    CoroutineHelpers.checkResult(result)
                }
                try {
                    val cipher: Cipher?
                    if (resumed) {
                        CoroutineHelpers.checkResult(result)
                        cipher = result as Cipher?
                    } else {
                        val helper = activity.biometricHelper
                        if (helper == null) {
                            cipher = null
                        } else {
                            val initialCipher = secondArg as Cipher?
                            val title = thirdArg as String?
                            val subtitle = fourthArg as String?
                            resumed = true
                            val authenticated = BiometricHelper.authenticate(helper, initialCipher, title, subtitle, this)
                            if (authenticated === marker) {
                                return marker
                            }
                            cipher = authenticated as Cipher?
                        }
                    }
                    callback.invoke(cipher)
                } catch (e: Exception) {
                    Toast.makeText(activity, activity.getString(2131690515), Toast.LENGTH_SHORT).show()
                    callback.invoke(null)
                }
                return UnitValue.instance
            }
            // Resolves the signing policy for the caller, event kind and request type through the
            // store's resolver. The policy goes to both the pending request and the activity, and
            // the activity proceeds only if its current state is not finished.
            11 -> {
                val unit = UnitValue.instance
                val activity = thirdArg as Nip55Activity
                val pending = secondArg as PendingNip55Request
                val request: Nip55Request = pending.request
                var outcome: Any? = if (resumed) {
                    try {
                        CoroutineHelpers.checkResult(result)
                        result as SigningPolicy?
                    } catch (e: Throwable) {
                        CoroutineHelpers.failureOf(e)
                    }
                } else {
                    CoroutineHelpers.checkResult(result)
                    val store = fourthArg as PermissionStore
                    val caller = fifthArg as String?
                    try {
                        val resolver = store.policyResolver.value as PolicyResolver
                        val eventKind = RequestHelpers.eventKindOf(request)
                        val requestType = request.requestType
                        // The receiver slot is cleared before suspending because only the captured
                        // values are needed after resumption.
                        firstArg = null
                        resumed = true
                        val resolved = resolver.resolve(caller, eventKind, requestType, this)
                        if (resolved === marker) {
                            return marker
                        }
                        resolved as SigningPolicy?
                    } catch (e: Throwable) {
                        CoroutineHelpers.failureOf(e)
                    }
                }
                // Any failure, thrown or delivered, is replaced by a fixed fallback:
                // SigningPolicy(100, [RiskFlag.HIGH_FREQUENCY], ConsentMode.EXPLICIT). The
                // assignments below therefore always receive a SigningPolicy value.
                if (ResultHelpers.exceptionOf(outcome) != null) {
                    val flags = ListHelpers.listOfOne(RiskFlag.HIGH_FREQUENCY)
                    val consent = ConsentMode.EXPLICIT
                    outcome = SigningPolicy(100, flags, consent)
                }
                val policy = outcome as SigningPolicy?
                pending.policy = policy
                activity.signingPolicy = policy
                if (!activity.currentState().finished) {
                    activity.proceed()
                }
                return unit
            }
            // When a store is present, stores a decision for the caller, request type and event
            // kind with reason "deny_relay_whitelist" and false, then finishes the request. With a
            // null store it finishes at once without suspending.
            12 -> {
                if (resumed) {
                    CoroutineHelpers.checkResult(result)
                } else {
                    CoroutineHelpers.checkResult(result)
                    val store = firstArg as PermissionStore?
                    if (store != null) {
                        val caller = secondArg as String?
                        val requestType: Nip55RequestType = (thirdArg as Nip55Request).requestType
                        val eventKind = fourthArg as Int?
                        resumed = true
                        if (store.storeDecision(caller, requestType, eventKind, "deny_relay_whitelist", false, this) ===
                            marker
                        ) {
                            return marker
                        }
                    }
                }
                // Reached after the decision is stored or skipped, so finishRequest runs once per
                // completed run in both cases.
                val activity = fifthArg as Nip55Activity
                activity.finishRequest()
                return UnitValue.instance
            }
            // Loads permission data into the two state holders and reports the outcome through
            // errorState. A success on either path clears it to null. An Exception on either path
            // stores the message from firstArg, and the body then returns normally instead of
            // failing.
            13 -> {
                val errorState = fifthArg as MutableStateRef
                if (resumed) {
                    try {
                        CoroutineHelpers.checkResult(result)
                        errorState.value = null
                    } catch (e: Exception) {
                        errorState.value = firstArg as String?
                    }
                } else {
                    CoroutineHelpers.checkResult(result)
                    try {
                        val store = secondArg as PermissionStore?
                        val firstState = thirdArg as MutableStateRef?
                        val secondState = fourthArg as MutableStateRef?
                        resumed = true
                        if (PermissionActions.load(store, firstState, secondState, this) === marker) {
                            return marker
                        }
                        errorState.value = null
                    } catch (e: Exception) {
                        errorState.value = firstArg as String?
                    }
                }
                return UnitValue.instance
            }
            // Asks the user for confirmation through the suspending prompt and resets the PIN
            // lockout only when the answer is true. A false answer returns Unit with no changes.
            14 -> {
                val confirmed: Any?
                if (resumed) {
                    CoroutineHelpers.checkResult(result)
                    confirmed = result
                } else {
                    CoroutineHelpers.checkResult(result)
                    val prompt = firstArg as OneArgFunction
                    resumed = true
                    confirmed = prompt.invoke(this)
                    if (confirmed === marker) {
                        return marker
                    }
                }
                // The Boolean cast applies to both paths: a value returned directly on first entry
                // and a value delivered on resumption.
                if (confirmed as Boolean) {
                    val store = secondArg as PinProtectionHelper
                    // The prefs edit runs while holding the helper's monitor. It zeroes the epoch,
                    // attempt counter and lockout times, clears the reset flag, and stamps both
                    // the wall-clock and elapsed-realtime moment of clearing.
                    synchronized(store) {
                        val editor = store.prefs.edit() as PrefsEditor
                        editor.putInt("lockout_epoch", 0)
                        editor.putBoolean("biometric_reset_required", false)
                        editor.putInt("failed_attempts", 0)
                        editor.putLong("lockout_set_at_elapsed", 0L)
                        editor.putLong("lockout_wall_clock", 0L)
                        editor.putLong("lockout_duration", 0L)
                        editor.putLong("last_lockout_cleared", System.currentTimeMillis())
                        editor.putLong("last_lockout_cleared_realtime", SystemClock.elapsedRealtime())
                        // The refresh, the state update to false and the two callbacks below run
                        // only after commit returns, in this order.
                        editor.commit()
                    }
                    (secondArg as PinProtectionHelper).refresh()
                    (fifthArg as MutableStateRef).value = false
                    (thirdArg as NoArgFunction).invoke()
                    (fourthArg as NoArgFunction).invoke()
                }
                return UnitValue.instance
            }
            // Runs the pruning processing queue until the scope is inactive or an exit is taken.
            // Each step waits, through a select, for either a message on processor.signals or the
            // running task to complete. After each selection, and after each resumption, the next
            // pending item is started if none is running. Every exit ends with processor.close,
            // which receives the failure only on the error exit.
            15 -> {
                val processor = fifthArg as ProcessingQueueState
                val pending = processor.pending as DequeRef
                val scope = firstArg as CoroutineScopeRef?
                val item: ValueRef
                val signal: ValueRef
                val running: ValueRef
                // On resumption the three holders come back from the Arg slots where they were
                // stored before the selection, so item, signal and running keep their values
                // across suspensions.
                val starting = !resumed
                if (starting) {
                    CoroutineHelpers.checkResult(result)
                    item = ValueRef()
                    signal = ValueRef()
                    running = ValueRef()
                } else {
                    running = fourthArg as ValueRef
                    signal = thirdArg as ValueRef
                    item = secondArg as ValueRef
                }
                var failure: Throwable? = null
                // Nested labels pick the exit. failed logs an error and keeps failure, so it is
                // passed to close and rethrown. scopeCancelled logs and falls through to clear
                // failure. jobCancelled logs the item and clears failure. normalExit only clears
                // failure. Only the error exit throws; the others close with null and return null.
                run errorExit@{
                    run normalExit@{
                        run jobCancelled@{
                            run scopeCancelled@{
                                run failed@{
                                    // Resumption re-enters here and not at the loop top, so the
                                    // post-selection step is repeated before the next selection
                                    // starts. A CancellationException in the delivered result
                                    // takes the scope-cancelled exit; any other Throwable is
                                    // logged and rethrown.
                                    if (!starting) {
                                        try {
                                            CoroutineHelpers.checkResult(result)
                                        } catch (e: CancellationException) {
                                            return@scopeCancelled
                                        } catch (e: Throwable) {
                                            failure = e
                                            return@failed
                                        }
                                        // A new item starts only while running.value is null, so
                                        // this body itself never starts a second item while one is
                                        // recorded as running. On first entry this step is skipped
                                        // and the first selection happens before any item starts.
                                        if (!pending.isEmpty() && running.value == null) {
                                            val next = pending.removeFirst()
                                            val done = CompletionSignal()
                                            val deferred = Builders.asyncIn(
                                                scope, null, PendingItemCall(processor, next, done, null, 28.toByte()), 3
                                            )
                                            // A task that is already cancelled when started takes
                                            // the job-cancelled exit. The log there names
                                            // item.value, which is still the previously started
                                            // item because the new one has not been recorded yet.
                                            if (deferred.isCancelled) {
                                                return@jobCancelled
                                            }
                                            item.value = next
                                            signal.value = done
                                            running.value = deferred
                                        }
                                    }
                                    // The loop never ends by itself. It leaves only through a
                                    // labelled return or by returning the suspension marker.
                                    while (true) {
                                        if (!ScopeHelpers.isActive(scope)) {
                                            return@normalExit
                                        }
                                        val selected: Any? = try {
                                            val select = SelectOperation(Objects.requireNonNull(callContext))
                                            select.register(
                                                (processor.signals as ChannelRef).onReceive(),
                                                SelectHandlerCall(processor, item, signal, null, 8.toByte())
                                            )
                                            // The running task's completion clause is added only
                                            // while a task exists, so with nothing running the
                                            // select waits on the channel alone.
                                            val awaiting = running.value as AwaitableTask?
                                            if (awaiting != null) {
                                                val clause = awaiting.onAwait()
                                                select.register(clause, SuspendCall(item, signal, running, null, 15.toByte()))
                                            }
                                            // All loop locals are saved into the Arg slots before
                                            // the selection, because awaitSelection may suspend
                                            // and the resumed call rebuilds them from these slots.
                                            firstArg = scope
                                            secondArg = item
                                            thirdArg = signal
                                            fourthArg = running
                                            resumed = true
                                            SelectOperation.awaitSelection(select, this)
                                        } catch (e: CancellationException) {
                                            return@scopeCancelled
                                        } catch (e: Throwable) {
                                            failure = e
                                            return@failed
                                        }
                                        if (selected === marker) {
                                            return marker
                                        }
                                        if (!pending.isEmpty() && running.value == null) {
                                            val next = pending.removeFirst()
                                            val done = CompletionSignal()
                                            val deferred = Builders.asyncIn(
                                                scope, null, PendingItemCall(processor, next, done, null, 28.toByte()), 3
                                            )
                                            if (deferred.isCancelled) {
                                                return@jobCancelled
                                            }
                                            item.value = next
                                            signal.value = done
                                            running.value = deferred
                                        }
                                    }
                                }
                                Log.e("CXCP", "Encountered exception during processing", failure)
                                return@errorExit
                            }
                            Log.d("CXCP", "PruningProcessingQueue: Scope cancelled")
                            return@normalExit
                        }
                        Log.i("CXCP", "Unable to process " + item.value + " due to Job cancellation")
                    }
                    failure = null
                }
                val error = failure
                // close gets null on every exit except the error exit, where it gets the same
                // Throwable that is rethrown next.
                processor.close(error)
                if (error != null) {
                    throw error
                }
                return null
            }
            // Kept in its own method; see runRecomposer.
            16 -> return runRecomposer(result)
            // Runs the block each time the lifecycle reaches ON_START and stops it at ON_STOP,
            // through a LifecycleWatcher observer, while this coroutine waits. On completion or
            // any failure, the job in jobRef is cancelled and the observer is removed, so nothing
            // registered here outlives the wait.
            17 -> {
                val unit = UnitValue.instance
                val lifecycle = thirdArg as LifecycleRef
                val jobRef: ValueRef
                val observerRef: ValueRef
                val starting = !resumed
                if (starting) {
                    CoroutineHelpers.checkResult(result)
                    // A lifecycle that is already DESTROYED returns Unit at once, before any
                    // holder or observer is created, so the cleanup below has nothing to undo.
                    if (lifecycle.currentState === LifecycleStateRef.DESTROYED) {
                        return unit
                    }
                    jobRef = ValueRef()
                    observerRef = ValueRef()
                } else {
                    observerRef = secondArg as ValueRef
                    jobRef = firstArg as ValueRef
                }
                // The try covers both the start and the resumed check, so the cleanup in the catch
                // also runs when the waiter is cancelled or fails after suspension.
                try {
                    if (starting) {
                        val scope = fourthArg as CoroutineScopeRef?
                        val block = fifthArg as RepeatBlock?
                        firstArg = jobRef
                        secondArg = observerRef
                        resumed = true
                        // The waiter is bound to the intercepted continuation of this instance and
                        // made cancellable before any observer is registered. Its result resumes
                        // this body.
                        val waiter = CancellableWaiter(1, IntrinsicHelpers.intercepted(this))
                        waiter.initCancellability()
                        val startEvent = LifecycleEventRef.ON_START
                        val stopEvent = LifecycleEventRef.ON_STOP
                        val mutex = MutexRef()
                        val watcher = LifecycleWatcher()
                        watcher.startEvent = startEvent
                        watcher.jobRef = jobRef
                        watcher.scope = scope
                        watcher.stopEvent = stopEvent
                        watcher.waiter = waiter
                        watcher.mutex = mutex
                        watcher.block = block
                        // The watcher is stored in observerRef before addObserver, so the cleanup
                        // can remove it even if addObserver or the wait throws.
                        observerRef.value = watcher
                        lifecycle.addObserver(watcher)
                        val waited = waiter.awaitResult()
                        if (waited === marker) {
                            return marker
                        }
                    } else {
                        CoroutineHelpers.checkResult(result)
                    }
                } catch (e: Throwable) {
                    val job = jobRef.value as JobRef?
                    job?.cancel(null)
                    val observer = observerRef.value as ObserverRef?
                    if (observer != null) {
                        lifecycle.removeObserver(observer)
                    }
                    throw e
                }
                val job = jobRef.value as JobRef?
                job?.cancel(null)
                val observer = observerRef.value as ObserverRef?
                if (observer != null) {
                    lifecycle.removeObserver(observer)
                }
                return unit
            }
            // Runs gesture handling for each gesture in the pointer scope, using a CollectCall
            // built from the captured scope, state, config and callback. The body completes with
            // Unit once forEachGesture returns a value other than the marker.
            18 -> {
                if (resumed) {
                    CoroutineHelpers.checkResult(result)
                } else {
                    CoroutineHelpers.checkResult(result)
                    val scope = firstArg as CoroutineScopeRef?
                    val pointerScope = secondArg as PointerScopeRef?
                    val gestureState = thirdArg as GestureState?
                    val gestureConfig = fourthArg as GestureConfig?
                    val gestureCallback = fifthArg as GestureCallback?
                    val call = CollectCall(scope, gestureState, gestureConfig, gestureCallback, null)
                    resumed = true
                    if (GestureHelpers.forEachGesture(pointerScope, call, this) === marker) {
                        return marker
                    }
                }
                return UnitValue.instance
            }
            // Kept in its own method; see animateLoop.
            19 -> return animateLoop(result)
            else -> {
                // Loads a list on the IO dispatcher. outcome is the list or a ResultFailure, from
                // either a thrown or a delivered error.
                val outcome: Any? = if (resumed) {
                    try {
                        CoroutineHelpers.checkResult(result)
                        result as List<*>?
                    } catch (e: Throwable) {
                        CoroutineHelpers.failureOf(e)
                    }
                } else {
                    CoroutineHelpers.checkResult(result)
                    val mobile = secondArg as KeepMobile?
                    try {
                        val call = MobileQueryCall(mobile, null, 9.toByte())
                        firstArg = null
                        resumed = true
                        val loaded = Builders.runOn(IoDispatcher.instance, call, this)
                        if (loaded === marker) {
                            return marker
                        }
                        loaded as List<*>?
                    } catch (e: Throwable) {
                        CoroutineHelpers.failureOf(e)
                    }
                }
                val listState = thirdArg as MutableStateRef
                // The list state is updated only on success, so a failed load keeps the previous
                // list.
                if (outcome !is ResultFailure) {
                    listState.value = outcome as List<*>?
                }
                val context = fourthArg as Context
                val failureMessage = fifthArg as String?
                val error = ResultHelpers.exceptionOf(outcome)
                // A CancellationException is rethrown without a toast; any other failure shows the
                // failure text and the body returns Unit.
                if (error != null) {
                    if (error is CancellationException) {
                        throw error
                    }
                    Toast.makeText(context, failureMessage, Toast.LENGTH_SHORT).show()
                }
                return UnitValue.instance
            }
        }
    }

    // Registers the running job with the recomposer for the lifetime of the recompose loop.
    private fun runRecomposer(result: Any?): Any? {
        // Runs the recompose loop for the recomposer in thirdArg. On first entry it claims the
        // recomposer for the receiver scope's job, installs a snapshot apply observer and adds the
        // recomposer's info to the running set. It then suspends in RecomposeCall. Every exit
        // disposes the observer, releases the runner job if it is still this one, and removes the
        // info from the registry.
        val marker = CoroutineMarkers.COROUTINE_SUSPENDED
        val job: JobRef
        val observerHandle: ObserverHandle
        val starting = !resumed
        if (starting) {
            CoroutineHelpers.checkResult(result)
            // The job comes from the receiver scope's context and is what marks this call as the
            // recomposer's runner.
            job = JobHelpers.jobOf((firstArg as CoroutineScopeRef).context())
            val recomposer = thirdArg as RecomposerRef
            // Under the state lock a run is refused if the recomposer has a close cause (thrown as
            // is), if its state compares at or below ShuttingDown, or if another runner job is
            // set. Only then is runnerJob claimed, so two runs cannot both claim the same
            // recomposer.
            synchronized(recomposer.stateLock) {
                val closeCause = recomposer.closeCause
                if (closeCause != null) {
                    throw closeCause
                }
                if ((recomposer.stateFlow.value as RecomposerStateRef).compareTo(RecomposerStateRef.ShuttingDown) <= 0) {
                    throw IllegalStateException("Recomposer shut down")
                }
                if (recomposer.runnerJob != null) {
                    throw IllegalStateException("Recomposer already running")
                }
                recomposer.runnerJob = job
                if (recomposer.pendingContinuation() != null) {
                    RuntimeChecks.fail("called outside of runRecomposeAndApplyChanges")
                }
            }
            val observer = RecomposerObserver(2.toByte())
            observer.recomposer = thirdArg as RecomposerRef
            // The snapshot is advanced before the observer is added to applyObservers, and the
            // append happens under SnapshotGlobals.lock.
            SnapshotGlobals.advance(SnapshotGlobals.emptyApply)
            synchronized(SnapshotGlobals.lock) {
                SnapshotGlobals.applyObservers = CollectionHelpers.plusElement(SnapshotGlobals.applyObservers, observer)
            }
            observerHandle = ObserverHandle(12.toByte())
            observerHandle.observer = observer
            val info = (thirdArg as RecomposerRef).recomposerInfo
            // Lock-free append of this recomposer's info to the ordered set of running recomposers.
            do {
                // Retries until the compare-and-set succeeds or nothing changes. Each pass rereads
                // the current set, so concurrent appends are not lost.
                val running = RecomposerRef.runningRecomposers
                val current = running.value as OrderedSetRef
                val endMarker = ChainMarkers.end
                val links = current.links
                val updated: OrderedSetRef
                // An info already present leaves the set unchanged, and the loop ends because
                // updated is current.
                if (links.containsKey(info)) {
                    updated = current
                } else if (current.isEmpty()) {
                    // An empty set gets one entry whose previous and next links are both the end
                    // marker, and that entry becomes both first and last.
                    val added = links.put(info, LinkRef(endMarker, endMarker))
                    updated = OrderedSetRef(info, info, added)
                } else {
                    val last = current.last
                    val lastLink = links.get(last) as LinkRef
                    // Appending re-links the old last to point forward to info and adds info
                    // pointing back to it. Example: with {A}, where A has (end, end), adding B
                    // gives A (end, B) and B (A, end), with first A and last B.
                    val added = links.put(last, LinkRef(lastLink.previous, info)).put(info, LinkRef(last, endMarker))
                    updated = OrderedSetRef(current.first, info, added)
                }
            } while (current !== updated && !running.compareAndSet(current, updated))
        } else {
            observerHandle = secondArg as ObserverHandle
            job = firstArg as JobRef
        }
        try {
            if (starting) {
                val owner = thirdArg as RecomposerRef
                // The known compositions are read under the state lock. For each composition,
                // every RememberedEntry that has an owner is passed to that owner's forget before
                // the loop starts.
                val compositions = synchronized(owner.stateLock) {
                    owner.knownCompositions()
                }
                val size = compositions.size
                for (i in 0 until size) {
                    for (entry in (compositions.get(i) as CompositionRef).observerHolder.entries) {
                        val remembered = entry as? RememberedEntry
                        if (remembered != null) {
                            val owningComposition = remembered.owner
                            if (owningComposition != null) {
                                owningComposition.forget(remembered, null)
                            }
                        }
                    }
                }
                val call = RecomposeCall(fourthArg as FrameClockRef?, fifthArg as ParentContextRef?, null, 1.toByte())
                // Job and observer handle are stored before suspending, because the resumed call
                // takes them from these slots for the cleanup.
                firstArg = job
                secondArg = observerHandle
                resumed = true
                val scoped = ScopeHelpers.runInScope(call, this)
                if (scoped === marker) {
                    return marker
                }
            } else {
                CoroutineHelpers.checkResult(result)
            }
        } catch (e: Throwable) {
            // The failure cleanup mirrors the normal one below, then rethrows the original error.
            observerHandle.dispose()
            val recomposer = thirdArg as RecomposerRef
            synchronized(recomposer.stateLock) {
                // runnerJob is cleared only if it is still this run's job, so a runner claimed
                // later by another call is left in place.
                if (recomposer.runnerJob === job) {
                    recomposer.runnerJob = null
                }
                if (recomposer.pendingContinuation() != null) {
                    RuntimeChecks.fail("called outside of runRecomposeAndApplyChanges")
                }
            }
            RecomposerRegistry.removeRunning((thirdArg as RecomposerRef).recomposerInfo)
            throw e
        }
        observerHandle.dispose()
        val recomposer = thirdArg as RecomposerRef
        synchronized(recomposer.stateLock) {
            if (recomposer.runnerJob === job) {
                recomposer.runnerJob = null
            }
            if (recomposer.pendingContinuation() != null) {
                RuntimeChecks.fail("called outside of runRecomposeAndApplyChanges")
            }
        }
        RecomposerRegistry.removeRunning((thirdArg as RecomposerRef).recomposerInfo)
        return UnitValue.instance
    }

    // Applies drag deltas as scrolls and feeds velocity trackers until a final event arrives.
    private fun animateLoop(result: Any?): Any? {
        // Scrolls by drag deltas until an event marked final arrives. Each received event is
        // stored in latest and sampled into the horizontal and vertical velocity trackers. Any
        // further event already queued is merged in without suspending, then the merged delta is
        // scrolled.
        val logic = fourthArg as ScrollLogic
        val latest = fifthArg as ValueRef
        val session = thirdArg as DragScrollSession
        val marker = CoroutineMarkers.COROUTINE_SUSPENDED
        val scrollScope: ScrollScopeRef
        var target: ValueRef
        var received: Any?
        if (resumed) {
            target = secondArg as ValueRef
            scrollScope = firstArg as ScrollScopeRef
            CoroutineHelpers.checkResult(result)
            received = result
        } else {
            // On first entry the event already in latest is scrolled right away but not sampled
            // into the trackers; only events received below are sampled.
            CoroutineHelpers.checkResult(result)
            scrollScope = firstArg as ScrollScopeRef
            val delta = logic.toFloat(logic.singleAxis((latest.value as DragEvent).delta))
            val activeLogic = session.logic
            // The single-axis delta is turned into an offset, reversed by the session logic, and
            // scrolled with scrollBy. The amount returned is reduced to one axis again and passed
            // to applyScroll.
            activeLogic.applyScroll(
                activeLogic.singleAxis(scrollScope.scrollBy(1, activeLogic.reverse(activeLogic.toOffset(delta))))
            )
            if ((latest.value as DragEvent).isFinal) {
                return UnitValue.instance
            }
            val events = session.events
            firstArg = scrollScope
            secondArg = latest
            resumed = true
            // The scroll scope and latest holder are stored before the receive, which may suspend.
            // Resumption restores them from firstArg and secondArg.
            received = ScopeHelpers.runInScope(ReceiveCall(events, null, 5.toByte()), this)
            if (received === marker) {
                return marker
            }
            target = latest
        }
        while (true) {
            // The received event replaces the latest one before sampling, so the trackers see each
            // received event once.
            target.value = received
            val event = latest.value as DragEvent
            val trackers = session.trackers
            val time = event.time
            // delta packs two floats: the high 32 bits hold the horizontal value and the low 32
            // bits the vertical one. Example: high bits 0x40000000 with low bits 0 give 2.0
            // horizontally and 0.0 vertically.
            val delta = event.delta
            (trackers.horizontal as VelocityTrackerRef).addSample(time, Float.fromBits((delta shr 32).toInt()))
            (trackers.vertical as VelocityTrackerRef).addSample(time, Float.fromBits((delta and 0xffffffffL).toInt()))
            // pollLatest does not suspend. A queued event is sampled and merged into latest, so
            // several pending events become a single scroll step.
            val next = DragScrollSession.pollLatest(session.events)
            if (next != null) {
                val nextTrackers = session.trackers
                val nextTime = next.time
                val nextDelta = next.delta
                (nextTrackers.horizontal as VelocityTrackerRef).addSample(
                    nextTime, Float.fromBits((nextDelta shr 32).toInt())
                )
                (nextTrackers.vertical as VelocityTrackerRef).addSample(
                    nextTime, Float.fromBits((nextDelta and 0xffffffffL).toInt())
                )
                latest.value = (latest.value as DragEvent).merge(next)
            }
            val axisDelta = logic.toFloat(logic.singleAxis((latest.value as DragEvent).delta))
            val activeLogic = session.logic
            activeLogic.applyScroll(
                activeLogic.singleAxis(scrollScope.scrollBy(1, activeLogic.reverse(activeLogic.toOffset(axisDelta))))
            )
            // A final event, whether received or merged in, ends the loop with Unit after its
            // delta has been scrolled.
            if ((latest.value as DragEvent).isFinal) {
                return UnitValue.instance
            }
            val events = session.events
            firstArg = scrollScope
            secondArg = latest
            resumed = true
            received = ScopeHelpers.runInScope(ReceiveCall(events, null, 5.toByte()), this)
            if (received === marker) {
                break
            }
            target = latest
        }
        // Reached only through the break, when the receive suspended. The next invokeSuspend
        // resumes at the top of the resumed branch with the delivered event.
        return marker
    }
}
