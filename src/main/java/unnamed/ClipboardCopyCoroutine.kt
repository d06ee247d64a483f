/*
 * Runs one of five suspend bodies picked by caseIndex, which each of the four constructors fixes
 * along with the captured arguments. invoke never runs the receiving instance; it asks create for
 * a fresh copy and runs invokeSuspend on that copy with Unit. Each body sets started and makes one
 * suspending call with this instance as continuation, so a resumption re-enters invokeSuspend and
 * only finishes the work. Steps after that call, such as updating a holder or calling back, run
 * both when the call returns at once and after resumption.
 */
package unnamed

import io.privkey.keep.KeepMobileApp
import io.privkey.keep.uniffi.KeepMobile

/**
 * Suspend block shared by several call sites; [caseIndex] selects which body runs.
 */
class ClipboardCopyCoroutine : SuspendLambdaBase, BinaryFunction {
    /**
     * Set just before a body's suspending call; the next entry is then handled as a resumption
     * that only checks the result and finishes.
     */
    @JvmField
    var started: Boolean = false

    /**
     * 0, 3 and 4 come from their own constructors; 1 and 2 are passed in by create through the
     * ResultCallback constructor.
     */
    @JvmField
    val caseIndex: Byte

    /**
     * Per variant: the receiver scope for 0 (cleared before the call), the ResultCallback for 1
     * and 2, the animated State for 3, and for 4 the holder saved across suspension.
     */
    @JvmField
    var firstArg: Any? = null

    /**
     * Passed to the toggle blocks and reported in 1 and 2, picks the animation target in 3 and the
     * event type in 4.
     */
    @JvmField
    val flag: Boolean

    /**
     * Holds KeepMobileApp, NavController, SessionController, GainFilterSpec or MutableStateHolder
     * by variant; thirdArg holds the matching KeepMobile, MutableStateHolder, CipherProvider2 or
     * nullable Context2.
     */
    @JvmField
    val secondArg: Any?

    @JvmField
    val thirdArg: Any?

    constructor(
        state: State,
        flag: Boolean,
        spec: GainFilterSpec,
        callback: CipherProvider2,
        continuation: ContinuationHandle?,
    ) : super(2, continuation) {
        caseIndex = 3
        firstArg = state
        this.flag = flag
        secondArg = spec
        thirdArg = callback
    }

    /**
     * All branches are alike: the receiver, taken as a LaunchScope, goes to create, and the new
     * copy runs, so this template itself is not started here.
     */
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        val variant = caseIndex
        val unit = UnitValue.INSTANCE
        val scope = receiver as LaunchScope?
        val cont = continuation as ContinuationHandle?
        when (variant.toInt()) {
            0 -> return (create(cont, scope) as ClipboardCopyCoroutine).invokeSuspend(unit)
            1 -> return (create(cont, scope) as ClipboardCopyCoroutine).invokeSuspend(unit)
            2 -> return (create(cont, scope) as ClipboardCopyCoroutine).invokeSuspend(unit)
            3 -> return (create(cont, scope) as ClipboardCopyCoroutine).invokeSuspend(unit)
            else -> return (create(cont, scope) as ClipboardCopyCoroutine).invokeSuspend(unit)
        }
    }

    /**
     * Rebuilds the same variant from the captured fields with the new continuation; only variant 0
     * keeps the receiver, in firstArg, and every copy starts with started false.
     */
    override fun create(continuation: ContinuationHandle?, receiver: Any?): ContinuationHandle {
        val variant = caseIndex
        val z = flag
        val third = this.thirdArg
        val second = this.secondArg
        when (variant.toInt()) {
            0 -> {
                val coroutine = ClipboardCopyCoroutine(z, second as KeepMobileApp, third as KeepMobile, continuation)
                coroutine.firstArg = receiver
                return coroutine
            }
            1 -> {
                val callback = firstArg as ResultCallback
                val controller = second as NavController
                val holder = third as MutableStateHolder
                return ClipboardCopyCoroutine(flag, callback, controller, holder, continuation, 1)
            }
            2 -> {
                val callback = firstArg as ResultCallback
                val controller = second as SessionController
                val holder = third as MutableStateHolder
                return ClipboardCopyCoroutine(flag, callback, controller, holder, continuation, 2)
            }
            3 -> {
                val state = firstArg as State
                val spec = second as GainFilterSpec
                val callback = third as CipherProvider2
                return ClipboardCopyCoroutine(state, flag, spec, callback, continuation)
            }
            else -> return ClipboardCopyCoroutine(second as MutableStateHolder, z, third as Context2?, continuation)
        }
    }

    /**
     * On first entry a body rethrows a failed result, sets started and returns the suspension
     * marker if its call suspends; on re-entry it rethrows a failed result and goes on.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val variant = caseIndex
        val z = flag
        var unit: Any? = UnitValue.INSTANCE
        val third = this.thirdArg
        val second = this.secondArg
        when (variant.toInt()) {
            0 -> {
                val scope = firstArg as LaunchScope?
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                // Variant 0 returns Unit whether execute completes at once or resumes later; the
                // value execute returns is not passed on.
                val wasStarted = started
                if (wasStarted) {
                    if (wasStarted) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        CoroutineLog.fail("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val saver = BunkerConfigSaver.INSTANCE
                    val app = second as KeepMobileApp
                    val mobile = third as KeepMobile
                    val syncFlag = flag
                    val block = MobileSyncBlock(scope, syncFlag, app, mobile, null)
                    // The scope is dropped once handed to the block, so this instance does not
                    // hold it while suspended.
                    firstArg = null
                    started = true
                    if (saver.execute(block, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            1 -> {
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        CoroutineLog.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val dispatcher = DispatcherDefaults.shared
                    val context = DispatchContext.BACKGROUND
                    val controller = second as NavController
                    // withContext runs the block on DispatchContext.BACKGROUND; the holder update
                    // and callback below wait until it completes.
                    val block = ToggleBlock(controller, z, null, 15)
                    started = true
                    if (ContextSwitch.withContext(context, block, this) === suspended) {
                        return suspended
                    }
                }
                (third as MutableStateHolder).value = z
                (firstArg as ResultCallback).onResult(z)
                return unit
            }
            2 -> {
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        CoroutineLog.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val dispatcher = DispatcherDefaults.shared
                    val context = DispatchContext.BACKGROUND
                    val controller = second as SessionController
                    // As variant 1, with a SessionController and 16 in place of 15.
                    val block = ToggleBlock(controller, z, null, 16)
                    started = true
                    if (ContextSwitch.withContext(context, block, this) === suspended) {
                        return suspended
                    }
                }
                (third as MutableStateHolder).value = z
                (firstArg as ResultCallback).onResult(z)
                return unit
            }
            3 -> {
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        CoroutineLog.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val state = firstArg as State
                    // true animates the State to 1.0 and false to 0.0; the CipherProvider2
                    // completes only after animateTo finishes.
                    val f = if (z) 1.0F else 0.0F
                    val target: Float? = f
                    val spec = second as GainFilterSpec
                    started = true
                    if (State.animateTo(state, target, spec, this, 12) === suspended) {
                        return suspended
                    }
                }
                (third as CipherProvider2).complete()
                return unit
            }
            else -> {
                var holder = second as MutableStateHolder
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        CoroutineLog.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = firstArg as MutableStateHolder
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // With a null value the body returns Unit at once: started stays false and the
                    // holder is not cleared.
                    val value = holder.value as ValueHolder?
                    if (value == null) {
                        return unit
                    }
                    // The flag picks the event: true wraps the value in ActivityStopped, false in
                    // ValueReleased.
                    val sk = third as Context2?
                    val ov: Event = if (z) ActivityStopped(value) else ValueReleased(value)
                    // Without a Context2 nothing is emitted and the holder is cleared at once;
                    // with one, the holder goes into firstArg so the resumed path can read it
                    // back.
                    if (sk != null) {
                        firstArg = holder
                        started = true
                        if (sk.emit(ov, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Clearing follows emit, so a failure rethrown on resumption leaves the value in
                // place.
                holder.value = null
                return unit
            }
        }
    }

    constructor(
        holder: MutableStateHolder,
        flag: Boolean,
        sk: Context2?,
        continuation: ContinuationHandle?,
    ) : super(2, continuation) {
        caseIndex = 4
        secondArg = holder
        this.flag = flag
        thirdArg = sk
    }

    /**
     * Shared by variants 1 and 2; controller is cast to NavController or SessionController only in
     * the body.
     */
    constructor(
        flag: Boolean,
        callback: ResultCallback,
        controller: Any?,
        holder: MutableStateHolder,
        continuation: ContinuationHandle?,
        variant: Byte,
    ) : super(2, continuation) {
        caseIndex = variant
        this.flag = flag
        firstArg = callback
        secondArg = controller
        thirdArg = holder
    }

    /**
     * firstArg is not set here; create fills it with the receiver scope.
     */
    constructor(
        flag: Boolean,
        app: KeepMobileApp,
        mobile: KeepMobile,
        continuation: ContinuationHandle?,
    ) : super(2, continuation) {
        caseIndex = 0
        this.flag = flag
        secondArg = app
        thirdArg = mobile
    }
}
