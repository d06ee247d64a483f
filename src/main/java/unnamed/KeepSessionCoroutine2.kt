/*
 * Implements twelve coroutine bodies in one suspend-lambda class, chosen by resumeIndex 0 to 10
 * plus an else branch that create builds as 11. The bodies cover a session event loop, flow
 * sharing under a start policy, a frame-driven progress loop, guarded KeepMobile calls, a
 * transition run, a TextClassifier fetched under a mutex, a client refresh, a mutex-held scoped
 * task, a cancel-previous runner and a queue worker. A caller builds an instance with one of the
 * constructors. invoke then has create copy the captured fields into a fresh instance and starts
 * it through invokeSuspend. Across each suspension a body parks its live locals in first, second
 * and fourth and sets label, so the resumed call branches on label back to the right point.
 */
package unnamed

import android.content.Context
import android.view.textclassifier.TextClassifier
import io.privkey.keep.uniffi.KeepMobile
import java.lang.invoke.VarHandle
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

/**
 * Suspend lambda shared by several call sites: [resumeIndex] picks the body that runs,
 * [label] records the suspension point to resume at.
 */
class KeepSessionCoroutine2 : SuspendLambda2, LambdaFunction2 {
    /**
     * Suspension point within the active body. 0 means not yet started, and a body accepts only
     * the labels it sets itself. Any other value on resume goes to Failures.illegalState.
     */
    var label: Byte = 0
    /**
     * Fixed at construction and read by invoke, create and invokeSuspend alike. The constructor
     * below sets 1 and the one taking an AnimationTarget sets 2. The others take the value as an
     * argument.
     */
    val resumeIndex: Byte
    /**
     * Holds a captured argument at creation. Several bodies then reuse it for a live local across
     * a suspension, such as a ValueRef, FloatHolder, AsyncMutex or processor, and clear it when
     * that local is no longer needed.
     */
    var first: Any? = null
    /**
     * Same double use as first: a captured argument at creation, then a saved local such as a
     * ValueRef, holder, ProcessorState or ScopedWork during a suspension.
     */
    var second: Any? = null
    /**
     * The one slot no body reassigns after construction. It holds the object each body reads as
     * captured, which is why create can copy it unchanged into every new instance.
     */
    val third: Any?
    var fourth: Any? = null

    /**
     * Builds body 1. The policy goes to first, the flow to second, the shared target to third and
     * the initial value to fourth. Body 1 later hands fourth to the block it passes to
     * collectLatest. Arity 2 is passed to the superclass.
     */
    constructor(policy: StartPolicy?, flow: DataFlow?, shared: MutableShared?, initial: Any?, completion: CoroutineContinuation?) : super(2, completion) {
        this.resumeIndex = 1
        this.first = policy
        this.second = flow
        this.third = shared
        this.fourth = initial
    }

    /**
     * Two-argument entry point: value is the lambda parameter and completion the caller's
     * continuation. Each branch builds a fresh copy through create, so this instance's fields stay
     * as captured. It then starts the copy with the unit value as result, which enters label 0.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (resumeIndex.toInt()) {
            // Body 2 never hands back a finished value: every exit from its loop sets the
            // suspended marker, and bad labels fail. So the marker is returned here without
            // looking at the call's result.
            2 -> {
                val scope = value as CoroutineScopeRef?
                (create(completion as CoroutineContinuation?, scope) as KeepSessionCoroutine2).invokeSuspend(unit)
                return CoroutineSignals.COROUTINE_SUSPENDED
            }
            // Bodies 3 and 4 take a String key, which create stores in fourth. invokeSuspend reads
            // it from there at label 0.
            3, 4 -> {
                val key = value as String?
                return (create(completion as CoroutineContinuation?, key) as KeepSessionCoroutine2).invokeSuspend(unit)
            }
            else -> {
                // All remaining indices cast the argument to a scope reference. For 1, 5, 7, 8 and
                // 9 create then ignores it.
                val scope = value as CoroutineScopeRef?
                return (create(completion as CoroutineContinuation?, scope) as KeepSessionCoroutine2).invokeSuspend(unit)
            }
        }
    }

    /**
     * Copies this instance's captured fields into a new one with the same resumeIndex and the
     * given completion. Bodies that take an argument (0, 2, 3, 4, 6, 10 and 11) get it stored in
     * fourth. Bodies 1, 5, 7, 8 and 9 ignore value and copy their own fourth instead, so a
     * captured object kept there survives.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val third = this.third
        when (resumeIndex.toInt()) {
            0 -> {
                // The processor goes to third through the three-argument constructor. first and
                // second start null because body 0 only uses them for loop locals.
                val lambda = KeepSessionCoroutine2(third as EventProcessor?, completion, 0.toByte())
                lambda.fourth = value
                return lambda
            }
            1 -> return KeepSessionCoroutine2(first as StartPolicy?, second as DataFlow?, third as MutableShared?, fourth, completion)
            2 -> {
                // This constructor fixes resumeIndex to 2 itself, so no index is passed.
                val lambda = KeepSessionCoroutine2(second as MutableValue?, third as AnimationTarget?, completion)
                lambda.fourth = value
                return lambda
            }
            3 -> {
                val lambda = KeepSessionCoroutine2(first as StorageHandle?, second as KeepMobile?, third as MutableValue?, completion, 3.toByte())
                lambda.fourth = value
                return lambda
            }
            4 -> {
                val lambda = KeepSessionCoroutine2(first as LambdaFunction1?, second as StorageHandle?, third as MutableValue?, completion, 4.toByte())
                lambda.fourth = value
                return lambda
            }
            // The argument order matches the six-parameter constructor, which writes its third
            // parameter to fourth and the MutableValue to third. So the KeepMobile stays in fourth
            // and the value stays in third.
            5 -> return KeepSessionCoroutine2(first as LambdaFunction4?, second as Context?, fourth as KeepMobile?, third as MutableValue?, completion, 5.toByte())
            6 -> {
                val lambda = KeepSessionCoroutine2(first as TransitionController?, second as TransitionTarget?, third as TimedTransition?, completion, 6.toByte())
                lambda.fourth = value
                return lambda
            }
            // This constructor takes fourth first, so the classifier holder stays in fourth and
            // the action stays in third.
            7 -> return KeepSessionCoroutine2(fourth as ClassifierHolder?, third as LambdaFunction2?, completion, 7.toByte())
            8 -> return KeepSessionCoroutine2(first as NodeClient?, second as String?, fourth as MutableValue?, third as MutableValue?, completion, 8.toByte())
            9 -> return KeepSessionCoroutine2(fourth as AsyncMutex?, third as ScopedWork?, completion, 9.toByte())
            10 -> {
                val lambda = KeepSessionCoroutine2(first as LambdaFunction1?, second as AtomicReference<*>?, third as LambdaFunction2?, completion, 10.toByte())
                lambda.fourth = value
                return lambda
            }
            else -> {
                // Any index outside 0 to 10 is rebuilt as 11, which runs the queue-worker branch
                // of invokeSuspend.
                val lambda = KeepSessionCoroutine2(third as QueueProcessor?, completion, 11.toByte())
                lambda.fourth = value
                return lambda
            }
        }
    }

    /**
     * Runs or resumes the body picked by resumeIndex, always in the same way. At label 0 the body
     * checks result with throwOnFailure and does its first step. On resume it restores locals from
     * first, second and fourth, checks result, and continues after the call that suspended. A call
     * that returns the suspended marker makes the body return that marker, so the completion later
     * resumes this object.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Boolean result of bodies 3 and 4. It stays false unless their last step succeeds. Body 5
        // also uses it for the answer of its prompt.
        var flag = false
        // Starts as the unit value. Most bodies return it when they finish, and it is overwritten
        // with the suspended marker or null on some exits.
        var unit: Any? = UnitValue.INSTANCE
        val captured = this.third
        // Stays null unless a body assigns it. Bodies 2, 3, 4 and 10 return it on an unknown
        // label, so those return null there.
        var outcome: Any? = null
        when (resumeIndex.toInt()) {
            // Event loop. While the current scope is active, it receives a SessionEvent from
            // processor.events into a fresh ValueRef. A StartEvent calls onStart and then runTask.
            // The task's value then decides the next call: CompletedEvent calls onCompleted,
            // ResetEvent calls reset, and anything else loops. A CancellationException from
            // runTask or its follow-up routes to reset before receiving resumes.
            0 -> {
                val processor = captured as EventProcessor
                val suspended = CoroutineSignals.COROUTINE_SUSPENDED
                var scope: CoroutineScopeRef? = null
                var taskRef: ValueRef? = null
                var taskScope: CoroutineScopeRef? = null
                var received: ValueRef? = null
                var loopScope: CoroutineScopeRef? = null
                var eventRef: ValueRef? = null
                var receiveResult: Any? = null
                var step: Int
                // Maps the resume label to a step of the loop below. Label 0 starts receiving, 1
                // holds a received event, 2 follows onStart, 3 follows runTask, and 4 to 6 follow
                // onCompleted or reset.
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        scope = fourth as CoroutineScopeRef?
                        step = 0
                    }
                    1 -> {
                        received = second as ValueRef?
                        eventRef = first as ValueRef?
                        loopScope = fourth as CoroutineScopeRef?
                        ResultChecks.throwOnFailure(result)
                        receiveResult = result
                        step = 1
                    }
                    2 -> {
                        taskRef = first as ValueRef?
                        taskScope = fourth as CoroutineScopeRef?
                        ResultChecks.throwOnFailure(result)
                        step = 2
                    }
                    // A CancellationException from the completed runTask goes to step 4, which
                    // resets instead of reading the task's value. Other failures propagate.
                    3 -> {
                        taskRef = first as ValueRef?
                        taskScope = fourth as CoroutineScopeRef?
                        step = try {
                            ResultChecks.throwOnFailure(result)
                            3
                        } catch (e: CancellationException) {
                            4
                        }
                    }
                    // After onCompleted (label 4) or reset (label 5), the loop restarts at
                    // receiving. If that call ended in a CancellationException, step 5 runs reset
                    // again.
                    4, 5 -> {
                        scope = fourth as CoroutineScopeRef?
                        step = try {
                            ResultChecks.throwOnFailure(result)
                            0
                        } catch (e: CancellationException) {
                            5
                        }
                    }
                    // After the reset at label 6 the loop returns to receiving. Any failure here,
                    // cancellation included, propagates.
                    6 -> {
                        scope = fourth as CoroutineScopeRef?
                        ResultChecks.throwOnFailure(result)
                        step = 0
                    }
                    else -> {
                        // Any other label means the body was resumed without being started through
                        // invoke.
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // step picks the entry point on each pass of the outer loop. receiving picks, in
                // the inner loop, between handling an event and fetching the next one.
                outer@ while (true) {
                    var current: CoroutineScopeRef? = null
                    var event: SessionEvent? = null
                    var receiving = 0
                    when (step) {
                        0 -> {
                            current = scope
                            receiving = 0
                        }
                        1 -> {
                            event = receiveResult as SessionEvent?
                            receiving = 1
                        }
                        // Builds the task block from the event ref and the processor and saves
                        // scope and ref. label 3 is set so a suspended runTask resumes at step 3,
                        // while a direct return jumps there at once.
                        2 -> {
                            try {
                                val block = SuspendBlock(taskRef, processor, null)
                                fourth = taskScope
                                first = taskRef
                                label = 3
                                if (processor.runTask(block, this) !== suspended) {
                                    step = 3
                                    continue@outer
                                }
                                break@outer
                            } catch (e: CancellationException) {
                                step = 4
                                continue@outer
                            }
                        }
                        // Reads what the task left in the event ref and dispatches on its type.
                        // Before each handler call the body stores the scope, clears first and
                        // sets label 4 or 5. A suspended handler then resumes at step 0, or at
                        // step 5 on cancellation.
                        3 -> {
                            current = taskScope
                            try {
                                val outcomeEvent = taskRef!!.value
                                if (outcomeEvent is CompletedEvent) {
                                    fourth = current
                                    first = null
                                    label = 4
                                    if (processor.onCompleted(outcomeEvent, this) === suspended) {
                                        break@outer
                                    }
                                    receiving = 0
                                } else if (outcomeEvent is ResetEvent) {
                                    fourth = current
                                    first = null
                                    label = 5
                                    if (processor.reset(this) === suspended) {
                                        break@outer
                                    }
                                    receiving = 0
                                } else {
                                    // Neither a CompletedEvent nor a ResetEvent: nothing is called
                                    // and the inner loop checks the task scope and receives again.
                                    receiving = 0
                                }
                            } catch (e: CancellationException) {
                                // A CancellationException while handling the outcome resets, using
                                // the scope that was active for the task.
                                scope = current
                                step = 5
                                continue@outer
                            }
                        }
                        // Reached only from a cancelled runTask. The saved task scope becomes the
                        // scope for the reset step.
                        4 -> {
                            scope = taskScope
                            step = 5
                            continue@outer
                        }
                        else -> {
                            // Reset step. label 6 makes a suspended reset resume at step 0, and a
                            // direct return loops straight back to receiving.
                            fourth = scope
                            first = null
                            label = 6
                            if (processor.reset(this) === suspended) {
                                break@outer
                            }
                            step = 0
                            continue@outer
                        }
                    }
                    while (true) {
                        // The event is written to the shared ref and read back; received and
                        // eventRef are the same ValueRef. A StartEvent calls onStart with label 2,
                        // and any other value returns to receiving under the loop scope.
                        if (receiving != 0) {
                            received!!.value = event
                            val next = eventRef!!.value
                            if (next is StartEvent) {
                                fourth = loopScope
                                first = eventRef
                                second = null
                                label = 2
                                if (processor.onStart(next, this) !== suspended) {
                                    taskRef = eventRef
                                    taskScope = loopScope
                                    step = 2
                                    continue@outer
                                }
                                // Leaving the inner loop always reaches the outer break, which
                                // returns the suspended marker.
                                break
                            }
                            current = loopScope
                            receiving = 0
                        } else {
                            // Returns unit once the current scope is no longer active. This is the
                            // loop's only normal exit.
                            if (!ScopeUtils.isActive(current)) {
                                return unit
                            }
                            // A new ValueRef for each receive, stored in both first and second.
                            // Label 1 restores it as both received and eventRef.
                            received = ValueRef()
                            val channel = processor.events
                            if (channel != null) {
                                fourth = current
                                first = received
                                second = received
                                label = 1
                                // A result that is not the suspended marker is handled at once
                                // through step 1. A suspended receive resumes through label 1 with
                                // the event as result.
                                receiveResult = channel.receive(this)
                                if (receiveResult !== suspended) {
                                    loopScope = current
                                    eventRef = received
                                    step = 1
                                    continue@outer
                                }
                                break
                            }
                            loopScope = current
                            event = null
                            eventRef = received
                            receiving = 1
                        }
                    }
                    break
                }
                // Every break out of the outer loop follows a call that returned the suspended
                // marker, so the marker is returned.
                unit = suspended
                return unit
            }

            // Collects flow into shared according to the policy in first. With eagerly it collects
            // at once under label 1. With lazily it first awaits a subscription count accepted by
            // CountPredicate (label 2), then collects (label 3). Any other policy maps the
            // subscription count through a command lambda and distinct filtering, then runs
            // collectLatest with a block built from flow, shared and fourth (label 4).
            1 -> {
                val flow = second as DataFlow
                val shared = captured as MutableShared
                val suspended = CoroutineSignals.COROUTINE_SUSPENDED
                val state = label.toInt()
                // Labels 1, 3 and 4 follow final calls and end with unit. Label 2 falls through to
                // the collect at label 3.
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    if (state != 2) {
                        if (state != 3 && state != 4) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val policy = first as StartPolicy?
                    if (policy === Dispatcher3.eagerly) {
                        // Identity comparison: only the same eagerly object takes this branch.
                        label = 1
                        if (flow.collect(shared, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    // Every policy other than eagerly and lazily takes the collectLatest path. Its
                    // label 4 resume ends the body.
                    if (policy !== Dispatcher3.lazily) {
                        val count = (shared as SharedFlowBase).subscriptionCount()
                        val command = CommandLambda(policy, null)
                        val buffered = ChannelConstants.buffered
                        val overflow = OverflowPolicy.SUSPEND
                        val transformed = LatestTransformFlow(command, count, NoContext.INSTANCE, -2, overflow)
                        val equality = EqualityLambda(2, null, 4.toByte())
                        val node = FlowNode(11.toByte())
                        node.upstream = transformed
                        node.operator = equality
                        // Orders the writes to node's fields before the node is passed on to
                        // distinctValues.
                        VarHandle.storeStoreFence()
                        val commands = CommonOps.distinctValues(CommonOps.distinctValues(node))
                        val block = SuspendBlock(flow, shared, fourth, null, 9.toByte())
                        label = 4
                        if (LatestOps.collectLatest(commands, block, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    // Lazily: waits for the first subscription count that CountPredicate accepts,
                    // then collects below.
                    val count = (shared as SharedFlowBase).subscriptionCount()
                    val predicate = CountPredicate(2, null)
                    label = 2
                    if (FlowTerminals.first(count, predicate, this) === suspended) {
                        return suspended
                    }
                }
                // Reached both after a direct return from first() and on resume at label 2.
                label = 3
                if (flow.collect(shared, this) !== suspended) {
                    return unit
                }
                unit = suspended
                return unit
            }

            // Frame loop on a FloatHolder that starts at 1.0. Each pass runs a FrameStep, holding
            // the MutableValue, target, progress and scope, on the next frame (label 1). If
            // progress is still nonzero afterwards, another frame follows. At exactly 0 the body
            // waits on a snapshot flow of the scope until WaitPredicate accepts a value (label 2),
            // then requests frames again. The loop has no finishing exit.
            2 -> {
                val suspended = CoroutineSignals.COROUTINE_SUSPENDED
                val state = label.toInt()
                val progress: FloatHolder
                val scope: CoroutineScopeRef?
                var step: Int
                // Label 1 resumes at step 1, the progress check after a frame. Label 2 resumes at
                // step 0, the next frame. progress and scope come back from first and fourth.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return outcome
                        }
                        progress = first as FloatHolder
                        scope = fourth as CoroutineScopeRef?
                        ResultChecks.throwOnFailure(result)
                        step = 0
                    } else {
                        progress = first as FloatHolder
                        scope = fourth as CoroutineScopeRef?
                        ResultChecks.throwOnFailure(result)
                        step = 1
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = fourth as CoroutineScopeRef?
                    progress = FloatHolder()
                    // Progress starts at 1.0, so the first pass requests a frame before any check.
                    progress.value = 1.0f
                    step = 0
                }
                while (true) {
                    if (step != 0) {
                        if (progress.value != 0.0f) {
                            step = 0
                            continue
                        }
                        // Builds the snapshot flow from a ScopeReader on the current scope. The
                        // fences order the field writes before each object is handed on.
                        val reader = ScopeReader(25.toByte())
                        reader.target = scope
                        VarHandle.storeStoreFence()
                        val snapshot = SnapshotBlock(reader, null)
                        val snapshots = BlockFlow(6.toByte())
                        snapshots.block = snapshot
                        VarHandle.storeStoreFence()
                        val predicate = WaitPredicate(2, null)
                        fourth = scope
                        first = progress
                        label = 2
                        if (FlowTerminals.first(snapshots, predicate, this) !== suspended) {
                            step = 0
                            continue
                        }
                    } else {
                        val value = second as MutableValue?
                        val target = captured as AnimationTarget?
                        val callback = FrameStep(8.toByte())
                        callback.state = value
                        callback.target = target
                        callback.progress = progress
                        callback.scope = scope
                        VarHandle.storeStoreFence()
                        fourth = scope
                        first = progress
                        label = 1
                        // When the context carries the animationPolicy key, Failures.unsupported
                        // is called. If that returns, the loop ends with the suspended marker.
                        if (getContext().get(ContextKeys.animationPolicy) != null) {
                            Failures.unsupported()
                            break
                        }
                        // Runs the callback through the context's frame clock. A direct return
                        // goes straight to the progress check.
                        if (FrameClocks.of(getContext()).withFrame(this, callback) !== suspended) {
                            step = 1
                            continue
                        }
                    }
                    outcome = suspended
                    break
                }
                return outcome
            }

            // Two guarded steps on the String in fourth. A StorageCheckBlock built from the handle
            // in first and the key runs on the IO dispatcher (label 1), and false ends the body
            // with false. Otherwise a KeepMobile call runs on the IO dispatcher (label 2). A true
            // result sets the captured MutableValue to false and returns true. Example: check
            // true, call false leaves the value alone and returns false.
            3 -> {
                val key = fourth as String?
                val suspended = CoroutineSignals.COROUTINE_SUSPENDED
                val state = label.toInt()
                // The removal block yields the KeepMobile call's Boolean, reached either directly
                // or on resume at label 2.
                val removed: Any? = run removal@{
                    val verified: Any?
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                ResultChecks.throwOnFailure(result)
                                // Resume after the KeepMobile call: its result becomes the value
                                // of the removal block.
                                return@removal result
                            }
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return outcome
                        }
                        ResultChecks.throwOnFailure(result)
                        verified = result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val registry = DispatcherRegistry.defaultDispatcher
                        val dispatcher = IoDispatcher.INSTANCE
                        val check = StorageCheckBlock(first as StorageHandle?, key, null, 0.toByte())
                        // fourth is cleared before suspending because the key already sits inside
                        // the check block and is not read on resume.
                        fourth = null
                        label = 1
                        verified = ContextSwitch.withContext(dispatcher, check, this)
                        if (verified === suspended) {
                            outcome = suspended
                            return outcome
                        }
                    }
                    // A false check returns false at once, so the KeepMobile call is never made.
                    if (!(verified as Boolean)) {
                        return flag
                    }
                    val registry = DispatcherRegistry.defaultDispatcher
                    val dispatcher = IoDispatcher.INSTANCE
                    val call = MobileCallBlock(second as KeepMobile?, null, 2.toByte())
                    fourth = null
                    label = 2
                    val deleted = ContextSwitch.withContext(dispatcher, call, this)
                    if (deleted === suspended) {
                        outcome = suspended
                        return outcome
                    }
                    deleted
                }
                if (removed as Boolean) {
                    (captured as MutableValue).setValue(false)
                    flag = true
                }
                return flag
            }

            // Same guarded check as body 3, but with the handle in second and variant 1 of the
            // check block. If the check passes, the captured MutableValue is set to a new
            // ContentLambda and the suspend function in first runs (label 2). The result is true
            // after that call and false when the check fails.
            4 -> {
                val key = fourth as String?
                val suspended = CoroutineSignals.COROUTINE_SUSPENDED
                val state = label.toInt()
                val verified: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(result)
                            // Resume after the function from first finished: true regardless of
                            // what it returned.
                            flag = true
                            return flag
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(result)
                    verified = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val registry = DispatcherRegistry.defaultDispatcher
                    val dispatcher = IoDispatcher.INSTANCE
                    val check = StorageCheckBlock(second as StorageHandle?, key, null, 1.toByte())
                    fourth = null
                    label = 1
                    verified = ContextSwitch.withContext(dispatcher, check, this)
                    if (verified === suspended) {
                        return suspended
                    }
                }
                if (!(verified as Boolean)) {
                    return flag
                }
                (captured as MutableValue).setValue(ContentLambda(29.toByte()))
                // Invoked only after the MutableValue was set, so its new content is in place
                // before this call.
                val onDone = first as LambdaFunction1
                fourth = null
                label = 2
                if (onDone.invoke(this) !== suspended) {
                    flag = true
                    return flag
                }
                outcome = suspended
                return outcome
            }

            // Optional confirmation, then a KeepMobile call. If a prompt function sits in first,
            // it is invoked with two resource strings from the Context and true (label 1), and its
            // Boolean answer gates the call. Without a prompt, flag stays false and the body ends
            // with unit. When confirmed, the call on the KeepMobile in fourth runs on the IO
            // dispatcher (label 2), and a true result sets the captured MutableValue to false.
            5 -> {
                val context = second as Context?
                val suspended = CoroutineSignals.COROUTINE_SUSPENDED
                val state = label.toInt()
                val removed: Any? = run removal@{
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                ResultChecks.throwOnFailure(result)
                                return@removal result
                            }
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                        flag = result as Boolean
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val prompt = first as LambdaFunction4?
                        if (prompt != null) {
                            // context must be non-null whenever a prompt is present, or the
                            // non-null assertion throws.
                            val title = context!!.getString(2131690533)
                            val message = context.getString(2131690532)
                            val confirm = true
                            label = 1
                            val confirmed = prompt.invoke(title, message, confirm, this)
                            if (confirmed === suspended) {
                                return suspended
                            }
                            flag = confirmed as Boolean
                        }
                    }
                    // A false answer, or no prompt at all, returns unit without calling
                    // KeepMobile.
                    if (!flag) {
                        return unit
                    }
                    val registry = DispatcherRegistry.defaultDispatcher
                    val dispatcher = IoDispatcher.INSTANCE
                    // Unlike bodies 3 and 4, fourth is not cleared here; it holds the KeepMobile
                    // rather than an argument.
                    val call = MobileCallBlock(fourth as KeepMobile?, null, 3.toByte())
                    label = 2
                    val deleted = ContextSwitch.withContext(dispatcher, call, this)
                    if (deleted === suspended) {
                        return suspended
                    }
                    deleted
                }
                if (removed as Boolean) {
                    (captured as MutableValue).setValue(false)
                }
                return unit
            }

            // Drives a transition controller toward target. If the controller's current target
            // differs, any active transition is run through the controller's runner with a
            // TransitionBlock (label 1); with none, the body returns unit at once. If the current
            // target already equals target, progress is animated from its current value to 0 with
            // a tween (label 2).
            6 -> {
                val target = second as TransitionTarget?
                val controller = first as TransitionController
                val suspended = CoroutineSignals.COROUTINE_SUSPENDED
                val state = label.toInt()
                if (state != 0) {
                    // Labels 1 and 2 both follow final calls, so a resume only checks result and
                    // returns unit. An unknown label returns null through unit.
                    if (state != 1 && state != 2) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    } else {
                        ResultChecks.throwOnFailure(result)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = fourth as CoroutineScopeRef?
                    val current = controller.currentTarget
                    val progress = controller.progress
                    // Equality.areEqual compares the current target's value with target, not
                    // identity.
                    if (!Equality.areEqual(current.getValue(), target)) {
                        label = 1
                        val transition = controller.activeTransition
                        var switched: Any? = unit
                        if (transition != null) {
                            switched = GuardedRunner.run(controller.runner, TransitionBlock(controller, target, transition, null, 0.toByte()), this)
                            if (switched !== suspended) {
                                switched = unit
                            }
                        }
                        // switched stays unit when there is no transition or the runner returned
                        // directly. Only a suspended runner call keeps the body parked.
                        if (switched !== suspended) {
                            return unit
                        }
                    } else {
                        // Remaining time scales with the progress still left to animate back.
                        val durationMillis = ((captured as TimedTransition).durationNanos.getValue() as Number).toLong() / 1000000L
                        val start = progress.floatValue()
                        // Example: durationNanos of 300,000,000 gives 300 ms. At progress 0.4 the
                        // tween lasts (0.4 × 300).toInt() = 120 ms, and at progress 1.0 it lasts
                        // the full 300 ms.
                        val spec = SharedUtils.tween((progress.floatValue() * durationMillis).toInt(), 6, null)
                        val update = FrameUpdate(17.toByte())
                        update.scope = scope
                        update.controller = controller
                        update.target = target
                        VarHandle.storeStoreFence()
                        label = 2
                        if (AnimationRunner.animate(start, 0.0f, 0.0f, spec, update, this) !== suspended) {
                            return unit
                        }
                    }
                    unit = suspended
                }
                return unit
            }

            // Gets a TextClassifier under the holder's mutex, then runs the action with it. With
            // the lock held (label 1), an existing classifier that is not destroyed is reused.
            // Otherwise ClassifierFactoryBlock runs with a 300 ms timeout (label 2). The mutex is
            // released on every path out of the locked section, failures included. The action then
            // runs in a TaskBlock with a 200 ms timeout (label 3), and its result is the body's
            // result.
            7 -> {
                var pending: Any? = CoroutineSignals.COROUTINE_SUSPENDED
                val state = label.toInt()
                lateinit var mutex: AsyncMutex
                // The classifier handed to the task is either the reused one or the factory's
                // result, and it may be null.
                val classifier: TextClassifier? = run ready@{
                    val created: Any? = run fetched@{
                        val holder: ClassifierHolder
                        if (state != 0) {
                            if (state != 1) {
                                if (state != 2) {
                                    if (state == 3) {
                                        ResultChecks.throwOnFailure(result)
                                        return result
                                    }
                                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                                // Resume after the factory: the lock is still held, so a failed
                                // result unlocks before rethrowing.
                                mutex = first as AsyncMutex
                                try {
                                    ResultChecks.throwOnFailure(result)
                                    return@fetched result
                                } catch (e: Throwable) {
                                    mutex.unlock(null)
                                    throw e
                                }
                            }
                            holder = second as ClassifierHolder
                            mutex = first as AsyncMutex
                            ResultChecks.throwOnFailure(result)
                        } else {
                            ResultChecks.throwOnFailure(result)
                            holder = fourth as ClassifierHolder
                            mutex = holder.lock
                            // Mutex and holder survive the lock's suspension in first and second,
                            // and label 1 restores them.
                            first = mutex
                            second = holder
                            label = 1
                            if (mutex.lock(this) === pending) {
                                return pending
                            }
                        }
                        try {
                            val existing = holder.classifier
                            // A destroyed classifier is not reused: the factory runs instead.
                            if (existing != null && !existing.isDestroyed) {
                                return@ready existing
                            }
                            val durations = DurationHolder.companion
                            val timeout = CommonOps.toDuration(300L, TimeUnitKind.MILLISECONDS)
                            val factory = ClassifierFactoryBlock(holder, null, 10.toByte())
                            // While the factory runs only the mutex is kept; the holder slot is
                            // cleared.
                            first = mutex
                            second = null
                            label = 2
                            val made = TimeoutOps.withTimeout(Durations.toMillis(timeout), factory, this)
                            if (made === pending) {
                                return pending
                            }
                            made
                        } catch (e: Throwable) {
                            mutex.unlock(null)
                            throw e
                        }
                    }
                    // A failing cast still releases the lock before the throwable leaves.
                    try {
                        created as TextClassifier?
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                }
                // The lock is released before the 200 ms task, so the task runs without holding
                // the mutex.
                mutex.unlock(null)
                val durations = DurationHolder.companion
                val timeout = CommonOps.toDuration(200L, TimeUnitKind.MILLISECONDS)
                // A resume at label 3 returns the task's result straight from the top of the body.
                val task = TaskBlock(classifier, captured as LambdaFunction2?, null, 8.toByte())
                first = null
                second = null
                label = 3
                val answer = TimeoutOps.withTimeout(Durations.toMillis(timeout), task, this)
                if (answer !== pending) {
                    pending = answer
                }
                return pending
            }

            // Runs a ClientBlock built from the NodeClient in first and the String in second on
            // the IO dispatcher (label 1). It then calls SessionOps.refresh with the client and
            // the MutableValues from fourth and third (label 2) and ends with unit. The first
            // call's result is not used; only a failure from it stops the body.
            8 -> {
                val client = first as NodeClient?
                val suspended = CoroutineSignals.COROUTINE_SUSPENDED
                val state = label.toInt()
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(result)
                            return unit
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val registry = DispatcherRegistry.defaultDispatcher
                    val dispatcher = IoDispatcher.INSTANCE
                    val call = ClientBlock(client, second as String?, null, 28.toByte())
                    label = 1
                    if (ContextSwitch.withContext(dispatcher, call, this) === suspended) {
                        return suspended
                    }
                }
                // Label 1 falls through to here, so refresh runs after the client call both
                // directly and on resume.
                val firstValue = fourth as MutableValue?
                val secondValue = captured as MutableValue?
                label = 2
                if (SessionOps.refresh(client, firstValue, secondValue, this) !== suspended) {
                    return unit
                }
                unit = suspended
                return unit
            }

            // Runs a ScopedWork inside ScopeUtils.runScope while holding the AsyncMutex from
            // fourth. The lock is taken at label 1 and the scope runs at label 2. The mutex is
            // unlocked after a normal finish and on any throwable from the scoped call or its
            // resume.
            9 -> {
                val suspended = CoroutineSignals.COROUTINE_SUSPENDED
                val state = label.toInt()
                lateinit var mutex: AsyncMutex
                run completed@{
                    val work: ScopedWork?
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                mutex = first as AsyncMutex
                                try {
                                    ResultChecks.throwOnFailure(result)
                                    return@completed
                                } catch (e: Throwable) {
                                    mutex.unlock(null)
                                    throw e
                                }
                            }
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        work = second as ScopedWork?
                        mutex = first as AsyncMutex
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ResultChecks.throwOnFailure(result)
                        // fourth is read as the mutex only at label 0. After that, first carries
                        // it.
                        mutex = fourth as AsyncMutex
                        work = captured as ScopedWork?
                        first = mutex
                        second = work
                        label = 1
                        if (mutex.lock(this) === suspended) {
                            unit = suspended
                            return unit
                        }
                    }
                    // Only the mutex is kept across runScope, since the work is already inside the
                    // block.
                    val scoped: Any? = try {
                        val block = TaskBlock(work, null, 9.toByte())
                        first = mutex
                        second = null
                        label = 2
                        ScopeUtils.runScope(block, this)
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                    if (scoped === suspended) {
                        unit = suspended
                        return unit
                    }
                }
                // Reached by both the direct return and the label 2 resume, so each run that
                // locked unlocks once here.
                mutex.unlock(null)
                return unit
            }

            // Replaces a running task held in an AtomicReference. The function in first maps the
            // scope to a value, stored with the scope's job in a new RunningTask that is swapped
            // into the reference. Then the action in third runs with that value (label 2).
            // Afterwards the reference is cleared only if it still holds this task, on success or
            // failure, so a newer task that replaced it stays in place.
            10 -> {
                val current = second as AtomicReference<Any?>
                val suspended = CoroutineSignals.COROUTINE_SUSPENDED
                val state = label.toInt()
                lateinit var running: RunningTask
                outcome = run completed@{
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                running = fourth as RunningTask
                                try {
                                    ResultChecks.throwOnFailure(result)
                                    return@completed result
                                } catch (e: Throwable) {
                                    // A failed resume clears the reference only if no later run
                                    // has replaced this task.
                                    current.compareAndSet(running, null)
                                    throw e
                                }
                            }
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return outcome
                        }
                        running = fourth as RunningTask
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val scope = fourth as CoroutineScopeRef
                        val job = SharedUtils.jobOf(scope.coroutineContext())
                        // Runs before the swap, so the new value is ready when the previous task
                        // is cancelled.
                        val value = (first as LambdaFunction1).invoke(scope)
                        running = RunningTask()
                        running.job = job
                        running.value = value
                        VarHandle.storeStoreFence()
                        // A previous run is cancelled and awaited before this one proceeds.
                        val previous = current.getAndSet(running) as RunningTask?
                        if (previous != null) {
                            // The new task is kept in fourth across the join so both later labels
                            // can restore it.
                            val previousJob = previous.job
                            fourth = running
                            label = 1
                            previousJob.cancel(null)
                            val joined = previousJob.join(this)
                            // Only the suspended marker counts as waiting; any other return from
                            // join counts as finished.
                            if ((if (joined === suspended) joined else unit) === suspended) {
                                return suspended
                            }
                        }
                    }
                    // Reached directly when there was no previous task or the join returned, and
                    // on resume at label 1.
                    try {
                        val action = captured as LambdaFunction2
                        val value = running.value
                        fourth = running
                        label = 2
                        val produced = action.invoke(value, this)
                        if (produced === suspended) {
                            return suspended
                        }
                        produced
                    } catch (e: Throwable) {
                        current.compareAndSet(running, null)
                        throw e
                    }
                }
                // Clears the reference after a normal finish with the same rule: only this task is
                // removed.
                current.compareAndSet(running, null)
                return outcome
            }

            else -> {
                // Queue worker. While the scope's context is active, it receives an item from
                // processor.queue (label 1) and passes it with the processor's state to process
                // (label 2). processor.worker is set to null when the loop ends because the
                // context became inactive, and when any throwable escapes, a failed resume
                // included.
                val processor = captured as QueueProcessor
                val suspended = CoroutineSignals.COROUTINE_SUSPENDED
                val state = label.toInt()
                var scope: CoroutineScopeRef? = null
                var processorState: ProcessorState? = null
                var owner: QueueProcessor? = null
                var ownerScope: CoroutineScopeRef? = null
                var item: Any? = null
                var step: Int
                // Label 2 resumes after process and goes back to the activity check. Label 1
                // resumes with the received item and goes on to process.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        scope = fourth as CoroutineScopeRef?
                        step = try {
                            ResultChecks.throwOnFailure(result)
                            0
                        } catch (e: Throwable) {
                            // A failed resume also clears worker before propagating.
                            processor.worker = null
                            throw e
                        }
                    } else {
                        processorState = second as ProcessorState?
                        owner = first as QueueProcessor?
                        ownerScope = fourth as CoroutineScopeRef?
                        step = try {
                            ResultChecks.throwOnFailure(result)
                            item = result
                            1
                        } catch (e: Throwable) {
                            processor.worker = null
                            throw e
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = fourth as CoroutineScopeRef?
                    step = 0
                }
                try {
                    while (true) {
                        if (step != 0) {
                            val next = item as QueueItem?
                            fourth = ownerScope
                            first = null
                            second = null
                            label = 2
                            if (owner!!.process(processorState, next, this) !== suspended) {
                                scope = ownerScope
                                step = 0
                                continue
                            }
                        } else {
                            // The only normal way out of the loop: an inactive context ends the
                            // worker with unit.
                            if (!SharedUtils.isActive(scope!!.coroutineContext())) {
                                break
                            }
                            // The state is read before each receive and carried with the item to
                            // process.
                            processorState = processor.state
                            val queue = processor.queue
                            fourth = scope
                            first = processor
                            second = processorState
                            label = 1
                            item = queue.receive(this)
                            if (item !== suspended) {
                                ownerScope = scope
                                owner = processor
                                step = 1
                                continue
                            }
                        }
                        // Both branches reach this only when receive or process returned the
                        // suspended marker.
                        return suspended
                    }
                } catch (e: Throwable) {
                    processor.worker = null
                    throw e
                }
                // Reached only after the loop ended normally; the worker slot is cleared before
                // returning unit.
                processor.worker = null
                return unit
            }
        }
    }

    /**
     * Constructor for body 2: the MutableValue goes to second and the animation target to third,
     * with resumeIndex fixed at 2.
     */
    constructor(state: MutableValue?, target: AnimationTarget?, completion: CoroutineContinuation?) : super(2, completion) {
        this.resumeIndex = 2
        this.second = state
        this.third = target
    }

    /**
     * Constructor for bodies 0 and 11, which capture one object in third. create fills in fourth
     * afterwards.
     */
    constructor(third: Any?, completion: CoroutineContinuation?, resumeIndex: Byte) : super(2, completion) {
        this.resumeIndex = resumeIndex
        this.third = third
    }

    /**
     * Constructor for bodies 7 and 9: the first argument is kept in fourth and the second, read as
     * captured, in third.
     */
    constructor(fourth: Any?, action: LambdaFunction2?, completion: CoroutineContinuation?, resumeIndex: Byte) : super(2, completion) {
        this.resumeIndex = resumeIndex
        this.fourth = fourth
        this.third = action
    }

    /**
     * Constructor for bodies 3, 4, 6 and 10: three captured values in first, second and third,
     * with fourth left for the argument.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: CoroutineContinuation?, resumeIndex: Byte) : super(2, completion) {
        this.resumeIndex = resumeIndex
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Constructor for bodies 5 and 8: the third parameter goes to fourth and the MutableValue to
     * third, where those bodies read them.
     */
    constructor(first: Any?, second: Any?, fourth: Any?, value: MutableValue?, completion: CoroutineContinuation?, resumeIndex: Byte) : super(2, completion) {
        this.resumeIndex = resumeIndex
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = value
    }
}
