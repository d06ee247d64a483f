/*
 * Packs 29 numbered coroutine bodies (0 to 28) and one release body (29) into a single
 * two-argument suspend lambda class, with the byte variant choosing the body. invoke asks create
 * for a fresh copy that carries the variant and the captured receiver and argument, then runs
 * invokeSuspend on that copy once. For some variants, create takes receiver from invoke's first
 * value. Each body does its setup while started is false and sets started just before its one
 * suspending call. When it is resumed, it rethrows a failed result and finishes its remaining
 * work. The bodies cover flow collection, camera availability channels, a delayed clipboard wipe,
 * per-frame popup repositioning and a stream memory estimate.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.hardware.camera2.CameraManager
import android.util.Log
import android.util.Size
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.nip46.BunkerService
import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.RelayConfigInfo
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import javax.crypto.Cipher
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Each value of [variant] selects a separate coroutine body; [receiver] and [argument] hold its captured values.
class CoroutineBlock : SuspendLambda, (Any?, Any?) -> Any? {
    /**
     * Selects the body that create, invoke and invokeSuspend run. It is carried into every
     * instance that create builds, and values outside 0..28 become 29 there.
     */
    val variant: Byte
    /**
     * First captured value. Several bodies overwrite it before suspending: variant 15 stores its
     * iterator here, and 12, 13, 14, 16, 17, 23 and 28 clear it to null. So on resumption it is
     * read back as the body last left it.
     */
    var receiver: Any? = null
    /**
     * Second captured value, fixed at construction; create passes it unchanged to each new
     * instance.
     */
    val argument: Any?

    constructor(host: SessionHost, completion: Continuation<*>?, list: List<*>) : super(2, completion) {
        // Variant 22 runs the session-configuration body, and create rebuilds that shape through
        // this same constructor.
        this.variant = 22
        val kind = ConfigKind.SESSION_CONFIG
        // Body 22 casts receiver back to SessionHost and argument to List, so the two slots must
        // keep this assignment.
        this.receiver = host
        this.argument = list
    }
    /**
     * Tells each body whether it is resuming: false runs the first step, and true means the body
     * already suspended and only finishes. Every numbered body sets it just before its suspending
     * call. For variant 29 the constructor supplies it instead, and it decides whether both
     * Releasables are released.
     */
    var started: Boolean = false

    /**
     * p1 is the lambda's first value and p2 its continuation. Each call runs on a copy made by
     * create, so this instance's own started flag is never changed by invoke.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant.toInt()) {
            // Bodies 4, 7 and 27 have no ordinary result: 4 and 7 go to Unreachable.reached() once
            // resumed, and 27 returns COROUTINE_SUSPENDED from its first step. So invoke reports
            // suspension whatever the copy returned.
            4, 7, 27 -> {
                (create(p2 as Continuation<*>, p1) as CoroutineBlock).invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }
            in 0..28 -> (create(p2 as Continuation<*>, p1) as CoroutineBlock).invokeSuspend(Unit)
            else -> {
                (create(p2 as Continuation<*>, p1) as CoroutineBlock).invokeSuspend(Unit)
                Unit
            }
        }
    }

    /**
     * Builds the per-call copy that invoke runs. p2 is invoke's first value and is used only by
     * the variants whose receiver is filled per call.
     */
    override fun create(continuation: Continuation<*>, p2: Any?): Continuation<*> {
        return when (variant.toInt()) {
            // These variants take receiver from the call instead of the capture, for example a
            // SendScope for 12, 13, 14 and 16 or a ValueSink for 17. argument stays the captured
            // value.
            4, 5, 12, 13, 14, 16, 17, 23, 28 -> {
                val block = CoroutineBlock(argument, continuation, variant)
                block.receiver = p2
                block
            }
            // Variant 15 keeps only argument, because its body fills receiver itself with the
            // update iterator before the first suspension.
            15 -> CoroutineBlock(argument, continuation, variant)
            // Variant 22 is rebuilt through its own constructor, which pins the variant to 22 and
            // copies the host and the list.
            22 -> {
                val host = receiver as SessionHost
                val list = argument as List<*>
                val kind = ConfigKind.SESSION_CONFIG
                CoroutineBlock(host, continuation, list)
            }
            in 0..28 -> CoroutineBlock(receiver, argument, continuation, variant)
            else -> {
                // Any other variant becomes 29, and the copy inherits this instance's started
                // flag, which alone decides whether the release body does anything.
                CoroutineBlock(started, receiver as Releasable, argument as Releasable, continuation)
            }
        }
    }

    /**
     * Runs the body chosen by variant. On the first call started is false: the body sets up, sets
     * started and makes one suspending call, returning COROUTINE_SUSPENDED if that call suspends.
     * It is then called again with the resumed value, where started is true, throwOnFailure
     * rethrows a failed result, and the body does its remaining work.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (variant.toInt()) {
            // Emits the captured StartEvent through the EmitTarget once; a resumption does not
            // emit again because started is already true.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    RuntimeSupport.throwOnFailure(result)
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    val target = receiver as EmitTarget
                    val event = argument as StartEvent
                    started = true
                    if (target.emit(event, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Same shape as variant 0, but it emits the captured StopEvent.
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    RuntimeSupport.throwOnFailure(result)
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    val target = receiver as EmitTarget
                    val event = argument as StopEvent
                    started = true
                    if (target.emit(event, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Gets a value from the SuspendSupplier and sets the BooleanHolder only once that
            // value is available on either path, so the flag is not set while the supplier is
            // still suspended.
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                val value: Any?
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    RuntimeSupport.throwOnFailure(result)
                    // On resumption, the supplier's value arrives as result and is returned after
                    // the holder is set.
                    value = result
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    val supplier = receiver as SuspendSupplier
                    started = true
                    value = supplier.get(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                (argument as BooleanHolder).value = true
                return value
            }
            // Calls the captured two-argument function with the Cipher and this continuation,
            // returning Unit once it finishes.
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    RuntimeSupport.throwOnFailure(result)
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    val function = receiver as (Any?, Any?) -> Any?
                    val cipher = argument as Cipher
                    started = true
                    if (function(cipher, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Parks on a waiter while publishing a new SlotEntry for the source's tracker and
            // attaching a CancelCallback that holds the scope and source. The body itself never
            // resumes the waiter, and a resumption goes to Unreachable.reached().
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    RuntimeSupport.throwOnFailure(result)
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    val scope = receiver as ChannelScope
                    val source = argument as TrackedSource
                    receiver = scope
                    started = true
                    // The waiter wraps the intercepted continuation, so a resumption goes back
                    // through this coroutine's dispatcher.
                    val waiter = CancellableWaiter(1, ContinuationSupport.intercepted(this))
                    waiter.prepare()
                    val slot = source.tracker
                    val token = slot.token
                    // The token is touched before it is paired with the tracker, and the new entry
                    // replaces whatever slot.current held.
                    token.touch()
                    val entry = SlotEntry(slot, token)
                    slot.current.set(entry)
                    val callback = CancelCallback(0)
                    callback.scope = scope
                    callback.source = source
                    waiter.onCancellation(callback)
                    if (waiter.result() === suspended) {
                        return suspended
                    }
                }
                Unreachable.reached()
                return null
            }
            5 -> {
                // Re-checks the popup's anchor position on every frame while the scope is active.
                val frameContext = context
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                val scope: TaskScope
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Coming back from awaitFrame, the body handles the frame that just passed
                    // before it re-enters the loop.
                    scope = receiver as TaskScope
                    RuntimeSupport.throwOnFailure(result)
                    val popup = argument as PopupView
                    val location = popup.locationOnScreen
                    if (popup.isAttachedToWindow) {
                        // getLocationOnScreen overwrites the array it is given, so the previous
                        // coordinates are copied out first. For example, stored (100, 200) with
                        // the owner now at (100, 220) differ in y, so updatePosition() runs.
                        val oldX = location[0]
                        val oldY = location[1]
                        popup.ownerView.getLocationOnScreen(location)
                        if (oldX != location[0] || oldY != location[1]) {
                            popup.updatePosition()
                        }
                    }
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    scope = receiver as TaskScope
                }
                // Repeats once per frame while the TaskScope is active; a scope that is no longer
                // active ends the body with Unit.
                while (true) {
                    if (!ScopeSupport.isActive(scope)) {
                        return Unit
                    }
                    val callback = FrameCallback(16)
                    // receiver and started are set before awaiting, so the resumed call finds the
                    // scope and takes the resume branch.
                    receiver = scope
                    started = true
                    // If the context holds an element under restrictedKey, the body calls
                    // Failures.noValue() and leaves the loop instead of awaiting a frame.
                    if (frameContext.get(ContextKeys.restrictedKey) != null) {
                        Failures.noValue()
                        break
                    }
                    if (FrameClocks.clockOf(frameContext).awaitFrame(this, callback) === suspended) {
                        return suspended
                    }
                    val popup = argument as PopupView
                    val location = popup.locationOnScreen
                    if (popup.isAttachedToWindow) {
                        val oldX = location[0]
                        val oldY = location[1]
                        popup.ownerView.getLocationOnScreen(location)
                        // Unchanged coordinates skip the update and wait for the next frame.
                        if (oldX == location[0] && oldY == location[1]) {
                            continue
                        }
                        popup.updatePosition()
                    }
                }
                return null
            }
            // Pushes the packed value into the Coordinator through its suspending update, then
            // returns Unit.
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    RuntimeSupport.throwOnFailure(result)
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    val coordinator = receiver as Coordinator
                    val packed = (argument as PackedValue).packed
                    started = true
                    if (coordinator.update(packed, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Collects the state holder's flow with a ContextCollector carrying the Context. The
            // first step returns COROUTINE_SUSPENDED whatever collect gives back, and a resumption
            // goes to Unreachable.reached().
            7 -> {
                var suspended: Any? = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        RuntimeSupport.throwOnFailure(result)
                        Unreachable.reached()
                    }
                    suspended = null
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    val holder = (receiver as StateOwner).state
                    val appContext = argument as Context
                    val collector = ContextCollector(1)
                    collector.context = appContext
                    started = true
                    holder.flow.collect(collector, this)
                }
                return suspended
            }
            // Blocks user input while enabledState is enabled. The lock is acquired with
            // PreventUserInput priority only when the state is enabled at the start, and
            // afterwards it is released if still held but the state is no longer enabled.
            8 -> {
                val enabledState = receiver as EnabledState
                val lock = argument as InputLock
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    RuntimeSupport.throwOnFailure(result)
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    if (enabledState.isEnabled()) {
                        val priority = InputPriority.PreventUserInput
                        started = true
                        if (lock.acquire(priority, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // This check runs on both paths. If enabled turned false while acquire was
                // suspended, the held lock is released here. If the state was not enabled at the
                // start, no acquire happens, but a lock already held is still released.
                if (lock.isHeld() && !enabledState.isEnabled()) {
                    lock.release()
                }
                return Unit
            }
            // Collects the ValueFlow into a ValueCollector whose target is the captured Bounds,
            // returning Unit when collection ends.
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    RuntimeSupport.throwOnFailure(result)
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    val flow = receiver as ValueFlow
                    val bounds = argument as Bounds
                    val collector = ValueCollector(9)
                    collector.target = bounds
                    started = true
                    if (FlowSupport.collect(flow, collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Collects the UpdateFlow into the captured UpdateCollector, returning Unit when
            // collection ends.
            10 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    RuntimeSupport.throwOnFailure(result)
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    val flow = receiver as UpdateFlow
                    val collector = argument as UpdateCollector
                    started = true
                    if (FlowSupport.collect(flow, collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Starts the service launcher with the Context, the KeepMobile instance and a
            // StatusCallback whose listener is null, and returns whatever start yields.
            11 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (resumed) {
                        RuntimeSupport.throwOnFailure(result)
                        outcome = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    val launcher = BunkerService.launcher
                    val appContext = receiver as Context
                    val mobile = argument as KeepMobile
                    started = true
                    val callback = StatusCallback(0)
                    callback.listener = null
                    val startResult = launcher.start(appContext, mobile, callback, this)
                    // outcome already holds COROUTINE_SUSPENDED, so a suspended start passes
                    // through unchanged and any other result replaces it. On resumption the
                    // launcher's result is returned as it is.
                    if (startResult !== outcome) {
                        outcome = startResult
                    }
                }
                return outcome
            }
            // Turns camera availability callbacks into a channel. It registers an
            // AvailabilityListener bound to the SendScope on the configured callback executor,
            // then waits in ChannelSupport.awaitClose with an UnregisterAction that holds the
            // manager and the listener.
            12 -> {
                val availability = argument as CameraAvailability
                val scope = receiver as SendScope?
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    RuntimeSupport.throwOnFailure(result)
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    val listener = AvailabilityListener(scope)
                    val manager = (availability.managerProvider as ManagerProvider).get() as CameraManager
                    val executor = (availability.threads as ThreadConfig).callbackExecutor.value as Executor
                    manager.registerAvailabilityCallback(executor, listener)
                    val cleanup = UnregisterAction(19)
                    cleanup.owner = manager
                    cleanup.listener = listener
                    // receiver is cleared before suspending, so while parked this instance no
                    // longer references the scope; the listener already holds it.
                    receiver = null
                    started = true
                    if (ChannelSupport.awaitClose(scope, cleanup, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Like variant 12, except the listener also receives the CameraDevices, and the
            // cleanup action's owner is the CameraDevices object rather than the CameraManager.
            13 -> {
                val devices = argument as CameraDevices
                val scope = receiver as SendScope?
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    RuntimeSupport.throwOnFailure(result)
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    val listener = DeviceListener(scope, devices)
                    val manager = devices.cameraManager
                    val executor = devices.threads.callbackExecutor.value as Executor
                    manager.registerAvailabilityCallback(executor, listener)
                    val cleanup = UnregisterAction(20)
                    cleanup.owner = devices
                    cleanup.listener = listener
                    receiver = null
                    started = true
                    if (ChannelSupport.awaitClose(scope, cleanup, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Registers a DeviceListener on the manager with the source's handler, then sends an
            // initial id list before waiting for the channel to close. So a new collector gets the
            // current ids without waiting for a callback.
            14 -> {
                val scope = receiver as SendScope?
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    RuntimeSupport.throwOnFailure(result)
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    val source = argument as CameraListSource
                    val listener = DeviceListener(source, scope)
                    val manager = (argument as CameraListSource).managerProvider.get() as CameraManager
                    manager.registerAvailabilityCallback(listener, (argument as CameraListSource).threads.handler())
                    val lockedSource = argument as CameraListSource
                    // The cached ids are read under the source's lock. When the cache is null, the
                    // ids are queried directly, and nothing is sent if that query also yields
                    // null.
                    val cached: ArrayList<*>? = synchronized(lockedSource.lock) {
                        lockedSource.cachedIds
                    }
                    val querySource = argument as CameraListSource
                    if (cached != null) {
                        CameraListSource.sendIds(scope, cached)
                    } else {
                        val ids = querySource.queryIds()
                        if (ids != null) {
                            CameraListSource.sendIds(scope, ids)
                        }
                    }
                    val cleanup = UnregisterAction(21)
                    cleanup.owner = manager
                    cleanup.listener = listener
                    receiver = null
                    started = true
                    if (ChannelSupport.awaitClose(scope, cleanup, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Recomputes the stream memory estimate for each update from the StreamBudget's update
            // iterator. The loop continues while hasNext completes without suspending, and returns
            // COROUTINE_SUSPENDED when it does suspend.
            15 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                var count = 0
                val updates: UpdateIterator
                var hasNext: Any?
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resumption, receiver holds the iterator saved before suspending, and
                    // result is the Boolean from hasNext.
                    updates = receiver as UpdateIterator
                    RuntimeSupport.throwOnFailure(result)
                    hasNext = result
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    updates = (argument as StreamBudget).updates.iterator()
                    receiver = updates
                    started = true
                    hasNext = updates.hasNext(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                // A false hasNext ends the body with Unit; otherwise next() consumes the update
                // before the totals are recomputed.
                do {
                    if (!(hasNext as Boolean)) {
                        return Unit
                    }
                    updates.next()
                    for (user in (argument as StreamBudget).users as CopyOnWriteArrayList<StreamUser>) {
                        val groups: ArrayList<*> = user.config.streamGroups()
                        val entries = user.buffers.entries.iterator()
                        if (entries.hasNext()) {
                            val entry = entries.next()
                            val id = (entry.key as StreamId).value
                            val pool = entry.value as BufferPool?
                            if (!groups.isEmpty()) {
                                for (group in groups) {
                                    // The ++count < 0 test catches an Int wraparound of the
                                    // matching-group count and raises ArithmeticException.
                                    if ((group as StreamGroup).streamIds.contains(StreamId.of(id)) && ++count < 0) {
                                        throw ArithmeticException("Count overflow has happened.")
                                    }
                                }
                            }
                            throw NullPointerException()
                        }
                    }
                    // Estimated memory use of all streams and buffered frames.
                    var total = 0L
                    for (user in (argument as StreamBudget).users as CopyOnWriteArrayList<StreamUser>) {
                        val groups: ArrayList<*> = user.config.streamGroups()
                        var bytes = 0L
                        for (group in groups) {
                            for (streamId in (group as StreamGroup).streamIds as List<StreamId>) {
                                val id = streamId.value
                                val info = user.outputs.find(id)
                                val format: OutputFormat?
                                if (info != null && !info.formats.isEmpty()) {
                                    val pool = user.buffers[StreamId.of(id)] as BufferPool?
                                    format = Lists.first(info.formats) as OutputFormat?
                                } else {
                                    format = null
                                }
                                if (format != null) {
                                    val size: Size = format.size
                                    bytes += ImageSizes.byteCount(format.format, size.width, size.height)
                                }
                            }
                        }
                        if (user.frameBudget.bytes > 0L) {
                            // A user with a positive per-frame size adds three frames as a fixed
                            // reserve plus frameBytes times a frame count. For example,
                            // frameBudget.bytes 1,000 with the frame count clamped to 4 adds 3,000
                            // + 4,000 = 7,000 bytes.
                            val reserved = user.frameBudget.bytes * 3L
                            val frameBytes = user.frameBudget.bytes
                            if (frameBytes <= 0L) {
                                Failures.illegalState("Check failed.")
                                return null
                            }
                            // The frame count is a fixed constant divided by frameBytes, truncated
                            // to Int and clamped to between 2 and user.maxFrames.
                            val frames = Ranges.coerceIn((4611686018427387903L / frameBytes).toInt(), 2, user.maxFrames)
                            bytes = bytes + reserved + user.frameBudget.bytes * frames
                        }
                        total += bytes
                    }
                    // The over-budget test compares total with Long.MAX_VALUE minus
                    // limits.maxBytes. For example, with maxBytes at Long.MAX_VALUE - 10,000, a
                    // total of 12,000 passes it.
                    if (total > 0L && Long.MAX_VALUE - ((argument as StreamBudget).limits.maxBytes.value as Number).toLong() < total) {
                        val budget = argument as StreamBudget
                        if (Long.MAX_VALUE - (budget.limits.maxBytes.value as Number).toLong() < total) {
                            val userCount = budget.users.size
                            if (userCount != 0) {
                                val focused = budget.focus.current as StreamUser?
                                repeat(userCount) {
                                    val cursor = budget.cursor
                                    val index = RoundRobin.NEXT.getAndIncrement(cursor)
                                    val user = CyclicLists.pick(budget.users, index, userCount) as StreamUser?
                                    if (user != null && user !== focused) {
                                        val userCursor = user.cursor
                                        val pending: CopyOnWriteArrayList<*> = user.pending
                                        val pendingCount = pending.size
                                        if (pendingCount != 0) {
                                            repeat(pendingCount) {
                                                // Each user's pending entries are scanned from that
                                                // user's own cursor; a non-null pick calls
                                                // Failures.noValue() and ends the body with null.
                                                if (CyclicLists.pick(pending, RoundRobin.NEXT.getAndIncrement(userCursor), pendingCount) != null) {
                                                    Failures.noValue()
                                                    return null
                                                }
                                            }
                                        }
                                    }
                                }
                                if (focused != null && budget.users.contains(focused)) {
                                    val userCursor = focused.cursor
                                    val pending: CopyOnWriteArrayList<*> = focused.pending
                                    val pendingCount = pending.size
                                    if (pendingCount != 0) {
                                        repeat(pendingCount) {
                                            if (CyclicLists.pick(pending, RoundRobin.NEXT.getAndIncrement(userCursor), pendingCount) != null) {
                                                Failures.noValue()
                                                return null
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The group count is reset and the iterator saved again before asking for the
                    // next update.
                    count = 0
                    receiver = updates
                    started = true
                    hasNext = updates.hasNext(this)
                } while (hasNext !== suspended)
                return suspended
            }
            // Runs the ChannelProducer against the call's SendScope, clearing receiver before it
            // suspends.
            16 -> {
                val scope = receiver as SendScope?
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    RuntimeSupport.throwOnFailure(result)
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    val producer = argument as ChannelProducer
                    receiver = null
                    started = true
                    if (producer.produce(scope, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Collects the SourceFlow into the ValueSink given by the call, clearing receiver
            // before it suspends.
            17 -> {
                val sink = receiver as ValueSink?
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    RuntimeSupport.throwOnFailure(result)
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    val flow = argument as SourceFlow
                    receiver = null
                    started = true
                    if (flow.collectInto(sink, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            18 -> {
                // After 10 s, clears the clipboard if it still holds the text with this SHA-256 hash, then wipes the hash.
                val manager = receiver as ClipboardManager
                // The hash is zeroed on every exit: a failed resumption, a failure while starting
                // the delay, a failure while reading or clearing the clipboard, and normal
                // completion.
                val hash = argument as ByteArray
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        RuntimeSupport.throwOnFailure(result)
                    } catch (e: Throwable) {
                        Arrays.fill(hash, 0.toByte())
                        throw e
                    }
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    try {
                        started = true
                        // started is set inside the try and before the 10,000 ms delay, so the
                        // wipe also covers a failure thrown by delay itself.
                        if (DelaySupport.delay(10000L, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        Arrays.fill(hash, 0.toByte())
                        throw e
                    }
                }
                try {
                    val primaryClip: ClipData? = manager.primaryClip
                    if (primaryClip != null) {
                        // Only the first clip item's text is compared; a clip whose first item has
                        // no text is left as it is.
                        val item: ClipData.Item? = primaryClip.getItemAt(0)
                        if (item != null) {
                            val text: CharSequence? = item.text
                            if (text != null) {
                                val clipText = text.toString()
                                val dispatcher = DefaultDispatch.instance
                                val digest = MessageDigest.getInstance("SHA-256")
                                // The current text is encoded as UTF-8 and hashed with SHA-256 for
                                // comparison with the stored hash. A match clears the primary
                                // clip, and any different text copied in the meantime stays.
                                val bytes = clipText.toByteArray(TextCharsets.utf8)
                                val clipHash = digest.digest(bytes)
                                if (Arrays.equals(hash, clipHash)) {
                                    manager.clearPrimaryClip()
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    Arrays.fill(hash, 0.toByte())
                    throw e
                }
                Arrays.fill(hash, 0.toByte())
                return Unit
            }
            // Animates the dismiss offset to the negation of its current value (an offset of 120
            // targets -120), then sets the visibility state to false and runs the captured
            // Runnable, in that order on both paths.
            19 -> {
                val state = receiver as DismissState
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    RuntimeSupport.throwOnFailure(result)
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    val animator = state.animator
                    started = true
                    val animated = animator.animateTo(0.0f - animator.offset, this)
                    if (animated === suspended) {
                        return suspended
                    }
                }
                (state.visibility.state as MutableValue).setValue(false)
                (argument as Runnable).run()
                return Unit
            }
            // Reports the layout bounds at the selection's mapped offset to the captured
            // BoundsConsumer.
            20 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    RuntimeSupport.throwOnFailure(result)
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    val selectionState = receiver as TextSelectionState
                    val mapping = selectionState.offsetMapping
                    val selection = selectionState.currentValue().selection
                    val empty = RangeConstants.EMPTY
                    // selection is a packed Long, and its upper 32 bits are read here. For
                    // example, 0x0000_0005_0000_0009 gives 5, which the mapping turns into a
                    // transformed-text offset.
                    val offset = mapping.toTransformed((selection shr 32).toInt())
                    // Requires a cached layout: the !! throws NullPointerException when
                    // layoutCache or its layout is null.
                    val layout = selectionState.layoutCache?.layout()!!
                    val layoutResult = layout.result
                    // The offset is clamped into 0..text length before the bounds are looked up,
                    // so a mapped offset of 12 in a 10-character text uses 10.
                    val bounds = layoutResult.boundsAt(Ranges.coerceIn(offset, 0, layoutResult.input.text.raw.length))
                    val consumer = argument as BoundsConsumer
                    started = true
                    if (consumer.accept(bounds, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Runs gesture detection in the GestureScope with a GestureHandler bound to the
            // captured selection state.
            21 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    RuntimeSupport.throwOnFailure(result)
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    val scope = receiver as GestureScope
                    val selectionState = argument as TextSelectionState
                    val handler = GestureHandler(1)
                    handler.state = selectionState
                    started = true
                    if (GestureDetection.detect(scope, handler, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Applies the captured list through the host's configurator and awaits the resulting
            // AsyncJob, returning its value. As in variant 11, a suspended await passes
            // COROUTINE_SUSPENDED through.
            22 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (resumed) {
                        RuntimeSupport.throwOnFailure(result)
                        outcome = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    val host = receiver as SessionHost
                    val list = argument as List<*>
                    val kind = ConfigKind.SESSION_CONFIG
                    val pending = host.configurator().apply(list)
                    started = true
                    val applied = (pending as AsyncJob).await(this)
                    if (applied !== outcome) {
                        outcome = applied
                    }
                }
                return outcome
            }
            // Runs the SuspendAction and returns its outcome boxed as a result value instead of
            // throwing. Success becomes Unit, and any Throwable from the action or from the
            // resumed result becomes a failure value.
            23 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                val value: Any? = if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        RuntimeSupport.throwOnFailure(result)
                        Unit
                    } catch (e: Throwable) {
                        RuntimeSupport.createFailure(e)
                    }
                } else {
                    // A failed result on first entry is still thrown, because this check sits
                    // outside the try.
                    RuntimeSupport.throwOnFailure(result)
                    val action = argument as SuspendAction
                    try {
                        receiver = null
                        started = true
                        if (action.run(this) === suspended) {
                            return suspended
                        }
                        Unit
                    } catch (e: Throwable) {
                        RuntimeSupport.createFailure(e)
                    }
                }
                return ResultBox.box(value)
            }
            // Asks the current session's querier whether a feature combination is supported and
            // returns true only for result code 1. It also logs a description of the query when
            // the CXCP tag allows level 3.
            24 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                val queried: Any?
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    RuntimeSupport.throwOnFailure(result)
                    queried = result
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    val controller = (receiver as CameraHandle).controller as SessionController
                    val config = (argument as FeatureQuery).config
                    started = true
                    // The querier is read under the controller's lock. A closed controller throws
                    // IllegalStateException, and a missing querier fails with "Required value was
                    // null.".
                    val querier = synchronized(controller.lock) {
                        if (controller.closed) {
                            throw IllegalStateException("Check failed.")
                        }
                        (controller.graph.currentSession.get() as SessionSnapshot).querier
                    }
                    if (querier == null) {
                        Failures.illegalState("Required value was null.")
                        return null
                    }
                    queried = querier.query(config, this)
                    if (queried === suspended) {
                        return suspended
                    }
                }
                val query = argument as FeatureQuery
                val queryResult = queried as QueryResult
                val code = queryResult.code
                if (RuntimeSupport.isLoggable(3, "CXCP")) {
                    val groups = query.config.outputGroups as Iterable<OutputGroup>
                    val streamsByGroup = ArrayList<Any?>(Iterables.sizeOrDefault(groups, 10))
                    for (group in groups) {
                        val specs = group.streams as Iterable<StreamSpec>
                        val descriptions = ArrayList<Any?>(Iterables.sizeOrDefault(specs, 10))
                        for (spec in specs) {
                            val size: Size = spec.size
                            val format = Formats.nameOf(spec.format)
                            val profile = spec.dynamicRange
                            // Each stream is described by its size, format name and dynamic range
                            // profile, and the descriptions are grouped per output group.
                            descriptions.add("size=" + size + ", format=" + format + ", dynamicRangeProfile" + profile)
                        }
                        streamsByGroup.add(descriptions)
                    }
                    // Codes map as 1 SUPPORTED, 2 UNSUPPORTED and anything else UNKNOWN. For
                    // example, code 2 logs UNSUPPORTED and the body returns false.
                    Log.d(
                        "CXCP",
                        "FeatureCombinationQueryImpl#isSupported: result = " +
                            (if (code == 1) "SUPPORTED" else if (code == 2) "UNSUPPORTED" else "UNKNOWN") +
                            " for sessionParameters = " + query.config.parameters + " and streams = " + streamsByGroup
                    )
                }
                return queryResult.code == 1
            }
            // Collects the source's events with a BatchCollector that shares a new empty buffer
            // and the captured EventTarget.
            25 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    RuntimeSupport.throwOnFailure(result)
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    val buffer = ArrayList<Any?>()
                    val events = (receiver as EventSource).events()
                    val target = argument as EventTarget
                    val collector = BatchCollector(5)
                    collector.buffer = buffer
                    collector.target = target
                    started = true
                    if (events.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Submits the captured string to the application's coordinator. CancellationException
            // is rethrown so cancellation still propagates, while any other Throwable on either
            // path is swallowed and the body returns Unit.
            26 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        RuntimeSupport.throwOnFailure(result)
                        return Unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        return Unit
                    }
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    try {
                        // When the application object is not a KeepMobileApp or has no
                        // coordinator, nothing is submitted and the body returns null.
                        val app = (receiver as Context).applicationContext as? KeepMobileApp
                        if (app != null) {
                            val coordinator = app.coordinator
                            if (coordinator != null) {
                                val value = argument as String
                                started = true
                                if (coordinator.submit(value, this) === suspended) {
                                    return suspended
                                }
                                return Unit
                            }
                        }
                        return null
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        return Unit
                    }
                }
            }
            // Hands the DataSource and DataHandler to SourceCollection.collect and returns
            // COROUTINE_SUSPENDED from this first step, ignoring collect's value. A resumption
            // goes to Unreachable.reached().
            27 -> {
                var outcome: Any? = null
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        RuntimeSupport.throwOnFailure(result)
                        Unreachable.reached()
                    }
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    val source = receiver as DataSource
                    val handler = argument as DataHandler
                    started = true
                    SourceCollection.collect(source, handler, this)
                    outcome = COROUTINE_SUSPENDED
                }
                return outcome
            }
            // Reads the relay config for the active share key, then runs a RelayTask with it and
            // the call's list on the IO dispatcher.
            28 -> {
                // The list comes from the call's receiver and is read here, before receiver is
                // cleared below.
                val list = receiver as List<*>?
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    RuntimeSupport.throwOnFailure(result)
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    val app = argument as KeepMobileApp
                    receiver = null
                    started = true
                    val keepMobile = app.keepMobile
                    var outcome: Any?
                    if (keepMobile != null) {
                        val store = app.shareStore
                        // With no share store, the active share key is null, and that null is
                        // passed on to getRelayConfig.
                        val activeShareKey: String? = store?.getActiveShareKey()
                        var relayConfig: Any?
                        try {
                            // Any Throwable from getRelayConfig is turned into a failure value
                            // instead of propagating.
                            relayConfig = keepMobile.getRelayConfig(activeShareKey)
                        } catch (e: Throwable) {
                            relayConfig = RuntimeSupport.createFailure(e)
                        }
                        // Falls back to an empty relay configuration when it can't be read.
                        var info = (if (relayConfig !is FailureResult) relayConfig else null) as RelayConfigInfo?
                        if (info == null) {
                            val empty = EmptyItems.instance
                            // The fallback uses the same empty collection for all three
                            // RelayConfigInfo fields.
                            info = RelayConfigInfo(empty, empty, empty)
                        }
                        val io = DispatcherSet.io
                        // withContext runs the RelayTask on the IO dispatcher. Any result that is
                        // not COROUTINE_SUSPENDED is replaced by Unit, so the task's return value
                        // is dropped.
                        outcome = ContextSwitch.withContext(
                            IoDispatcher.instance,
                            RelayTask(keepMobile, activeShareKey, list, info, null, 4),
                            this
                        )
                        if (outcome !== COROUTINE_SUSPENDED) {
                            outcome = Unit
                        }
                    } else {
                        // Without a KeepMobile instance the body does nothing and finishes at
                        // once.
                        outcome = Unit
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                // Variant 29 releases receiver and then argument, but only when started was passed
                // in as true; a failed result throws before anything is released.
                RuntimeSupport.throwOnFailure(result)
                if (started) {
                    (receiver as Releasable).release()
                    (argument as Releasable).release()
                }
                return Unit
            }
        }
    }

    /**
     * Leaves receiver null. create fills it from the call for the variants listed first in create,
     * and variant 15's body fills it with its iterator.
     */
    constructor(argument: Any?, completion: Continuation<*>?, variant: Byte) : super(2, completion) {
        this.variant = variant
        this.argument = argument
    }

    /**
     * Used by create for the variants that carry both captured values unchanged into the copy.
     */
    constructor(receiver: Any?, argument: Any?, completion: Continuation<*>?, variant: Byte) : super(2, completion) {
        this.variant = variant
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Always builds variant 29. Here started comes from the caller, not from the body having
     * suspended.
     */
    constructor(started: Boolean, first: Releasable, second: Releasable, completion: Continuation<*>?) : super(2, completion) {
        this.variant = 29
        this.started = started
        this.receiver = first
        this.argument = second
    }
}
