/*
 * A single SuspendFunction that picks one of ten bodies by caseId (0 to 9), with a fallback for
 * any other id. Each body reads its collaborators from the untyped primary and secondary fields.
 * Callers must set both fields to exactly the types the chosen case casts to, or invoke throws
 * ClassCastException. The cases cover camera availability, camera state events, skipping the first
 * element, first-match search, ordered forwarding, tracking panel, dialog and activity events,
 * event translation, indication animation, packed animated values and an activity depth count.
 */
package unnamed

import android.util.Log
import java.util.ArrayList
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class MultiStepCoroutine(@JvmField val caseId: Byte) : SuspendFunction {
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    override suspend fun invoke(value: Any?): Any? {
        when (caseId.toInt()) {
            // Completes every pending signal when the emitted id equals primary; other ids are
            // ignored, and the signals stay in pending afterwards.
            0 -> {
                val id = (value as CameraId).value
                if (id == primary as String?) {
                    Log.d("CXCP", CameraId.describe(id) + " has become available! Notifying listeners...")
                    val s = secondary as ListenerScope
                    for (fn in s.pending) {
                        (fn as CompletableSignal).complete(Unit)
                    }
                }
                return Unit
            }
            1 -> {
                when (val event = value as CameraStateEvent) {
                    is CameraOpened -> {
                        val session = (primary as ObservableState).value as CameraController
                        val cameraSession = event.camera
                        // Under the controller lock, an opened camera is adopted and the
                        // controller coroutine launched only if the controller is not CLOSING or
                        // CLOSED, so an open that arrives after close is dropped.
                        synchronized(session.lock) {
                            val current = session.state
                            if (current != ControllerState.CLOSING && current != ControllerState.CLOSED) {
                                session.activeCamera = cameraSession
                                val task = ControllerCoroutine(session, null, 0.toByte())
                                Coroutines.launch(session.scope, null, null, task, 3)
                            }
                        }
                    }
                    is CameraClosing -> {
                        // Closing releases the controller but leaves the connection status
                        // untouched until CameraClosed arrives.
                        val session = (primary as ObservableState).value as CameraController
                        session.release()
                    }
                    is CameraClosed -> {
                        val session = (primary as ObservableState).value as CameraController
                        session.release()
                        val state = secondary as CameraConnection
                        synchronized(state.lock) {
                            // The isFinished guard means only the first close updates the
                            // connection; later close events change nothing.
                            if (!state.isFinished()) {
                                val cause = event.error
                                if (cause != null) {
                                    state.lastError = cause
                                    when (cause.code) {
                                        // Error codes 1, 2 and 6 are recorded as DISCONNECTED;
                                        // every other code becomes ERROR. A close with no error
                                        // becomes CLOSED.
                                        1, 2, 6 -> {
                                            state.status = ConnectionStatus.DISCONNECTED
                                            Log.d("CXCP", "$state is disconnected")
                                        }
                                        else -> {
                                            state.status = ConnectionStatus.ERROR
                                            val err = CameraError.describe(cause.code)
                                            Log.d("CXCP", "$state encountered error: $err")
                                        }
                                    }
                                } else {
                                    state.status = ConnectionStatus.CLOSED
                                }
                                // The close tracker is finished before listeners are notified, so
                                // observers see the finished state when the status change fires.
                                state.closeTracker.finish()
                                state.notifyStatusChanged()
                            }
                        }
                    }
                }
                return Unit
            }
            // Drops exactly the first value and forwards every later one. Example: for a, b, c the
            // count goes 0 to 1 on a, and b and c reach secondary; the count never grows past 1.
            2 -> {
                val counter = primary as Counter2
                val count = counter.count
                if (count >= 1) {
                    (secondary as SuspendFunction).invoke(value)
                } else {
                    counter.count = count + 1
                }
                return Unit
            }
            // On the first value the predicate accepts, the value is stored in secondary and
            // FlowAbortedException is thrown, tagged with this instance as owner. Values that do
            // not match return normally.
            3 -> {
                val predicate = primary as SuspendFunction2
                val matched = suspendCoroutineUninterceptedOrReturn<Any?> { cont -> predicate.invoke(value, cont) }
                if (matched as Boolean) {
                    (secondary as ObservableState).value = value
                    val abort = FlowAbortedException("Flow was aborted, no more elements needed")
                    abort.owner = this
                    throw abort
                }
                return Unit
            }
            // Each value is forwarded downstream only after the ordering consumer has finished
            // with that same value.
            4 -> {
                val downstream = primary as SuspendFunction
                val ordering = secondary as SuspendConsumer
                suspendCoroutineUninterceptedOrReturn<Any?> { cont -> ordering.invoke(value, cont) }
                downstream.invoke(value)
                return Unit
            }
            // Keeps the list of PanelOpened events not yet closed; a PanelClosed removes its
            // matching open. Example: open A, open B, close A leaves [B], so true is published.
            5 -> {
                val event = value as Event
                val openPanels = primary as ArrayList<Any?>
                if (event is PanelOpened) {
                    openPanels.add(event)
                } else if (event is PanelClosed) {
                    openPanels.remove(event.opened)
                }
                val isOpen = openPanels.isNotEmpty()
                (secondary as MutableStateHolder).setValue(isOpen)
                return Unit
            }
            6 -> {
                val event = value as Event
                val ref = secondary as AnimationPair
                val events = primary as EventList
                // ValueHolder is treated like ActivityStopped and removes its started event.
                if (event is DialogShown || event is PanelOpened || event is ActivityStarted) {
                    events.add(event)
                } else if (event is DialogDismissed) {
                    events.remove(event.shown)
                } else if (event is PanelClosed) {
                    events.remove(event.opened)
                } else if (event is ActivityStopped) {
                    events.remove(event.started)
                } else if (event is ValueHolder) {
                    events.remove(event.started)
                }
                val content = events.content
                val size = events.size
                var flags = 0
                // The flags are the OR of what is still active: PanelOpened 1, DialogShown 2,
                // ActivityStarted 4. Example: an open dialog plus a started activity gives 6.
                for (i in 0 until size) {
                    when (content[i] as Event) {
                        is DialogShown -> flags = flags or 2
                        is PanelOpened -> flags = flags or 1
                        is ActivityStarted -> flags = flags or 4
                        else -> {}
                    }
                }
                ref.target.applyFlags(flags)
                return Unit
            }
            7 -> {
                val wrapper = secondary as EventTranslator
                val cache = wrapper.translated
                val downstream = primary as SuspendFunction
                var raw = value as Event
                // A started event is replaced by a copy whose position is combined with offset,
                // and the original is cached against that copy. A later stop or ValueHolder that
                // names the original is rewritten to name the copy, and its cache entry is
                // removed. Events with no cache entry pass through unchanged.
                when (raw) {
                    is ActivityStarted -> {
                        val capped = ResultCallback.combine(raw.position, wrapper.offset)
                        val wrapped = ActivityStarted(capped)
                        cache.put(raw, wrapped)
                        raw = wrapped
                    }
                    is ValueHolder -> {
                        val started = cache.remove(raw.started) as ActivityStarted?
                        if (started != null) raw = ValueHolder(started)
                    }
                    is ActivityStopped -> {
                        val started = cache.remove(raw.started) as ActivityStarted?
                        if (started != null) raw = ActivityStopped(started)
                    }
                    else -> {}
                }
                downstream.invoke(raw)
                return Unit
            }
            8 -> {
                val event = value as Event
                val dispatcher = primary as IndicationNode
                // Closing events go straight to the node when it is ready and are otherwise queued
                // in pendingEvents.
                if (event is CameraStateClosing) {
                    if (dispatcher.isReady) {
                        dispatcher.handleEvent(event)
                    } else {
                        dispatcher.pendingEvents.add(event)
                    }
                } else {
                    val scope = secondary as CoroutineScope
                    var pending = dispatcher.indication
                    var delay = 0f
                    // The InteractionState is created lazily on the first other event, and the
                    // node is invalidated once at that point.
                    if (pending == null) {
                        pending = InteractionState()
                        pending.bounded = dispatcher.bounded
                        pending.listener = dispatcher.listener
                        pending.animatedValue = AppHelpers.animatedFloat(0f)
                        pending.activeEvents = ArrayList<Any?>()
                        Helpers.invalidate(dispatcher)
                        dispatcher.indication = pending
                    }
                    val snapshot = pending.activeEvents as ArrayList<Any?>
                    // Event types not listed here return immediately, without touching the current
                    // state or starting an animation.
                    when (event) {
                        is DialogShown -> snapshot.add(event)
                        is DialogDismissed -> snapshot.remove(event.shown)
                        is PanelOpened -> snapshot.add(event)
                        is PanelClosed -> snapshot.remove(event.opened)
                        is ScreenStateHolder -> snapshot.add(event)
                        is ScreenStateEnded -> snapshot.remove(event.start)
                        is SignerConnectJob -> snapshot.remove(event.start)
                        else -> return Unit
                    }
                    // The element peeked from the list becomes the target state, and an animation
                    // is launched only when it differs from current. The delay is 0.08 for a
                    // dialog, 0.1 for a panel, 0.16 for a screen state and 0 otherwise. Panel and
                    // screen states use a 45 tween, while a dialog keeps the default spec.
                    val newState = ListOps.peek(snapshot) as Event?
                    if (pending.current as Event? != newState) {
                        if (newState != null) {
                            (pending.listener as StateListener).onChanged()
                            val pressed = newState is DialogShown
                            if (pressed) {
                                delay = 0.08f
                            } else if (newState is PanelOpened) {
                                delay = 0.1f
                            } else if (newState is ScreenStateHolder) {
                                delay = 0.16f
                            }
                            var slide = AnimationSpecs.DEFAULT
                            if (!pressed) {
                                if (newState is PanelOpened) {
                                    slide = TweenSpec(45, 0, Easings.STANDARD)
                                } else if (newState is ScreenStateHolder) {
                                    slide = TweenSpec(45, 0, Easings.STANDARD)
                                }
                            }
                            Coroutines.launch(scope, null, null, SegmentScanner(pending, delay, slide, null, 1.toByte()), 3)
                        } else {
                            val oldState = pending.current as Event?
                            var slide = AnimationSpecs.DEFAULT
                            // When the list becomes empty, a 150 tween is used only if the old
                            // state was a ScreenStateHolder; other states fall back to the default
                            // spec.
                            if (oldState !is DialogShown && oldState !is PanelOpened && oldState is ScreenStateHolder) {
                                slide = TweenSpec(150, 0, Easings.STANDARD)
                            }
                            Coroutines.launch(scope, null, null, SuspendingDbOperation(pending, slide, null, 16.toByte()), 3)
                        }
                        // current is updated after the launch, so the next event compares against
                        // this target.
                        pending.current = newState
                    }
                }
                return Unit
            }
            9 -> {
                // Each value is a packed long. The test masks the top bit of each 32-bit half
                // before comparing against the constant, and compares the low halves as floats.
                val key = (value as ResultCallback).value
                val result = primary as State
                // 0x7fc000007fc00000 has a NaN in both halves
                if (((result.current() as ResultCallback).value and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (0x7fffffff7fffffffL and key) != 9205357640488583168L &&
                    java.lang.Float.intBitsToFloat(((result.current() as ResultCallback).value and 0xffffffffL).toInt()) !=
                    java.lang.Float.intBitsToFloat((0xffffffffL and key).toInt())
                ) {
                    // An animation is launched only when neither value matches the constant under
                    // the mask and the low floats differ. Otherwise the value is set directly
                    // through update, suspending until that call returns.
                    val scope = secondary as CoroutineScope
                    Coroutines.launch(scope, null, null, StateAnimation(result, key, null, 2.toByte()), 3)
                    return Unit
                }
                suspendCoroutineUninterceptedOrReturn<Any?> { cont -> result.update(cont, ResultCallback.box(key)) }
                return Unit
            }
        }
        // Fallback for any other caseId. It counts active activities: a start adds 1, and a stop
        // or ValueHolder subtracts 1. Example: start, start, stop leaves 1, so the holder is
        // active.
        val event = value as Event
        val depth = primary as Counter2
        if (event is ActivityStarted) {
            depth.count++
        } else if (event is ActivityStopped) {
            depth.count--
        } else if (event is ValueHolder) {
            depth.count--
        }
        val isActive = depth.count > 0
        val anim = secondary as ActiveStateHolder
        // The holder is invalidated only when the active flag actually flips, not on every event.
        if (anim.active != isActive) {
            anim.active = isActive
            NodeUpdates.invalidate(anim)
        }
        return Unit
    }
}
