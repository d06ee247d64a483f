/*
 * Follows one pointer through rounds of two awaits on the receiver scope, first a Main-pass frame,
 * then a Final-pass frame. The Main frame decides whether to stop, but the Final frame is still
 * awaited before the body returns Unit. After the Final frame, firstItems may move to another
 * pressed pointer and secondItems gets the tracked pointer's latest change. stage, snapshot,
 * changed and scope hold the resume point, the Main frame, the stop flag and the receiver across
 * each suspension.
 */
package unnamed

/**
 * Pointer-tracking loop: waits for events in the main and final passes until the
 * tracked pointer is released, consumed or leaves the bounds.
 */
class SelectionRefreshCoroutine(
    @JvmField val store: MutableState,
    @JvmField val firstItems: PipelineScope,
    @JvmField val secondItems: PipelineScope,
    continuation: ContinuationHandle?,
) : RestrictedSuspendBase(continuation), BinaryFunction {
    /**
     * Main frame kept across the Final await; null while awaiting Main.
     */
    @JvmField
    var snapshot: Frame? = null

    /**
     * Stop flag saved before each await and restored on resumption.
     */
    @JvmField
    var changed: Boolean = false

    /**
     * 0 not started, 1 awaiting the Main pass, 2 awaiting the Final pass; other values fail.
     */
    @JvmField
    var stage: Byte = 0

    @JvmField
    var scope: ContinuationHandle? = null

    /**
     * Runs a fresh copy from create, so every invocation begins at stage 0.
     */
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        val eventScope = receiver as CoroutineScope?
        return (create(continuation as ContinuationHandle?, eventScope) as SelectionRefreshCoroutine)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * The copy gets the same store, firstItems and secondItems objects, so each run updates the
     * same holders.
     */
    override fun create(continuation: ContinuationHandle?, receiver: Any?): ContinuationHandle {
        val first = firstItems
        val second = secondItems
        val coroutine = SelectionRefreshCoroutine(store, first, second, continuation)
        coroutine.scope = receiver as ContinuationHandle?
        return coroutine
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
        val label = stage
        var done = false
        lateinit var frame: Frame
        lateinit var receiver: CoroutineScope
        var finalResult: Any? = null
        l1@ do {
            var mainResult: Any?
            if (label.toInt() != 0) {
                if (label.toInt() != 1) {
                    // Stage 2: the stop flag and Main frame come back from the fields and the
                    // result is the Final frame.
                    if (label.toInt() == 2) {
                        done = changed
                        frame = snapshot!!
                        receiver = scope as CoroutineScope
                        ResultChecks.throwOnFailure(result)
                        finalResult = result
                        break@l1
                    }
                    CoroutineLog.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Stage 1: the resumed result is the Main frame and joins the checks below.
                done = changed
                receiver = scope as CoroutineScope
                ResultChecks.throwOnFailure(result)
                mainResult = result
            } else {
                ResultChecks.throwOnFailure(result)
                receiver = scope as CoroutineScope
                done = false
                if (done) {
                    return UnitValue.INSTANCE
                }
                val pass = Phase.Main
                scope = receiver
                snapshot = null
                changed = done
                stage = 1
                mainResult = receiver.awaitEvent(pass, this)
                if (mainResult === suspended) {
                    return suspended
                }
            }
            frame = mainResult as Frame
            val items = frame.items
            val size = items.size
            // Stop when every change is released; an empty frame also stops, since the loop ends
            // without an unreleased change.
            var i = 0
            while (true) {
                if (i >= size) {
                    done = true
                    break
                }
                if (!Geometry.isReleased(items[i] as PointerChange)) {
                    break
                }
                i++
            }
            val items1 = frame.items
            val size1 = items1.size
            // A consumed change, or one outside the receiver's extent widened by touchPadding,
            // also stops.
            for (i1 in 0 until size1) {
                val x = items1[i1] as PointerChange
                if (x.isConsumed() || Geometry.isOutside(x, receiver.store.extent, receiver.touchPadding())) {
                    done = true
                    break
                }
            }
            // A frame of type 2 sets store to true and stops.
            if (frame.type == 2) {
                store.value = true
                done = true
            }
            // snapshot keeps the Main frame for the checks after the Final await.
            val pass = Phase.Final
            scope = receiver
            snapshot = frame
            changed = done
            stage = 2
            finalResult = receiver.awaitEvent(pass, this)
            if (finalResult === suspended) {
                return suspended
            }
        } while (false)
        do {
            val finalItems = (finalResult as Frame).items
            val finalSize = finalItems.size
            // A consumed change in the Final frame also stops.
            for (i in 0 until finalSize) {
                if ((finalItems[i] as PointerChange).isConsumed()) {
                    done = true
                    break
                }
            }
            val tracked = firstItems
            // Lift detection and the replacement search look at the Main frame, not the Final one.
            val lifted = PointerChecks.isUp(frame, (tracked.value as PointerChange).id)
            val items = frame.items
            val latest = secondItems
            // If the tracked pointer is up, the first still-pressed change takes over: with A up
            // and B pressed, firstItems and secondItems both become B; with none pressed, tracking
            // stops.
            if (lifted) {
                val count = items.size
                var i = 0
                var found: Any? = null
                while (true) {
                    if (i >= count) {
                        found = null
                        break
                    }
                    found = items[i]
                    if ((found as PointerChange).pressed) {
                        break
                    }
                    i++
                }
                val pressed = found as PointerChange?
                if (pressed != null) {
                    tracked.value = pressed
                    latest.value = pressed
                } else {
                    done = true
                }
            } else {
                // Otherwise secondItems gets the Main-frame change with the tracked id, or null if
                // the frame has none.
                val count = items.size
                var i = 0
                while (true) {
                    val candidate: Any?
                    if (i < count) {
                        candidate = items[i]
                        if (!Equality.areEqual((candidate as PointerChange).id, (tracked.value as PointerChange).id)) {
                            i++
                            continue
                        }
                    } else {
                        candidate = null
                    }
                    latest.value = candidate
                    break
                }
            }
            // Tracking ends here, after both passes of the round.
            if (done) {
                return UnitValue.INSTANCE
            }
            val pass = Phase.Main
            scope = receiver
            snapshot = null
            changed = done
            stage = 1
            // A suspended Main await leaves the loop with the marker; resumption then enters at
            // stage 1.
            val mainResult = receiver.awaitEvent(pass, this)
            if (mainResult === suspended) {
                break
            }
            frame = mainResult as Frame
            val items2 = frame.items
            val size1 = items2.size
            var i = 0
            while (true) {
                if (i >= size1) {
                    done = true
                    break
                }
                if (!Geometry.isReleased(items2[i] as PointerChange)) {
                    break
                }
                i++
            }
            val items3 = frame.items
            val size2 = items3.size
            for (i1 in 0 until size2) {
                val x = items3[i1] as PointerChange
                if (x.isConsumed() || Geometry.isOutside(x, receiver.store.extent, receiver.touchPadding())) {
                    done = true
                    break
                }
            }
            if (frame.type == 2) {
                store.value = true
                done = true
            }
            val finalPass = Phase.Final
            scope = receiver
            snapshot = frame
            changed = done
            stage = 2
            // A Final frame returned without suspending is processed at once in the next loop
            // round.
            finalResult = receiver.awaitEvent(finalPass, this)
        } while (finalResult !== suspended)
        return suspended
    }
}
