/*
 * Holds the state of a draggable surface with anchors: an anchor map, a float offset that counts
 * as unset while NaN, and settled and target values kept in holders. newOffset clamps an added
 * delta into the anchor range, and computeTargetOffset picks the anchor a release should head for.
 * settle and animateToAnchor run their work under the shared mutex through ComposeUtils.runScoped.
 * Both then end the same way in finally: they snap the settled value to the nearest anchor when
 * the offset is within 0.5 of it, and afterwards rethrow any stored error.
 */
package unnamed

class DraggableAnchorsState {
    /**
     * Every field is typed Any? and cast where it is read, so a null or mistyped field fails with
     * a cast or !! error in the method that uses it.
     */
    @JvmField var anchorsState: Any? = null
    @JvmField var scrollTarget: Any? = null
    @JvmField var offsetState: Any? = null
    @JvmField var densityCache: Any? = null
    @JvmField var pendingValue: Any? = null
    @JvmField var lastVelocity: Any? = null
    @JvmField var decayAnimation: Any? = null
    @JvmField var settledValue: Any? = null
    @JvmField var targetValue: Any? = null
    @JvmField var positionalThreshold: Any? = null
    @JvmField var animationJob: Any? = null
    @JvmField var mutex: Any? = null
    @JvmField var mutatorMutex: Any? = null

    // Picks the anchor to settle at from the current offset and the fling velocity.
    fun computeTargetOffset(lastValue: Float, flingVelocity: Float, currentValue: Any?): Any? {
        // decay is only dereferenced on the slow-release paths, so a release past the threshold
        // never touches it.
        val decay = decayAnimation as DistanceFunction?
        val m = anchors()
        val f = m.positionOf(currentValue)
        // This value is compared with the fling velocity. A velocity at or beyond it in either
        // direction jumps straight to the neighbouring anchor.
        val threshold = ((positionalThreshold as ValueProvider).get() as Number).toFloat()
        // When the offset has not moved off the current anchor, or that anchor's position is NaN,
        // the current value is kept.
        if (f == lastValue || f.isNaN()) return currentValue
        return when {
            f < lastValue -> {
                when {
                    flingVelocity >= threshold -> m.closestInDirection(lastValue, true)!!
                    else -> {
                        val upper = m.closestInDirection(lastValue, true)!!
                        // Example: current anchor at 0, lastValue 60, upper anchor at 100, and
                        // decay maps the gap of 100 to 50. Then 60 < 50 fails and upper wins,
                        // while lastValue 40 would keep the current value.
                        val distance = Math.abs((decay!!.create(Math.abs(m.positionOf(upper) - f)) as Number).toFloat())
                        when {
                            lastValue < Math.abs(distance + f) -> currentValue
                            else -> upper
                        }
                    }
                }
            }
            else -> when {
                // This mirrors the case above for an offset at or below the current anchor: a
                // negative velocity at or beyond the threshold takes the next anchor down.
                flingVelocity <= -threshold -> m.closestInDirection(lastValue, false)!!
                else -> {
                    val lower = m.closestInDirection(lastValue, false)!!
                    val abs = Math.abs(f - Math.abs((decay!!.create(Math.abs(f - m.positionOf(lower))) as Number).toFloat()))
                    // The comparison uses magnitudes for negative offsets. Example: f 100, lower
                    // at 0 and decay 50 give abs 50, so lastValue 40 counts as reached and 60 does
                    // not.
                    val reached = if (lastValue < 0.0f) !(Math.abs(lastValue) < abs) else !(lastValue > abs)
                    when {
                        reached -> lower
                        else -> currentValue
                    }
                }
            }
        }
    }

    /**
     * Any throwable, cancellation included, is held until the settle check in finally has run.
     */
    suspend fun settle(i: Lookahead, velocity: ServiceLauncher): Any? {
        val k = offsetState as ParcelableFloatState?
        val d = mutatorMutex as ResultCallback?
        var threw: Throwable? = null
        try {
            val m = mutex as Mutex2
            val continuation = SessionConfigCoroutine(this, velocity, null, 0)
            ComposeUtils.runScoped(StartupWorker(i, m, continuation, null, 5))
        } catch (t: Throwable) {
            threw = t
        } finally {
            // Once close enough to an accepted anchor, it becomes the settled value.
            val closestValue = anchors().closest(k!!.floatValue())
            val a = closestValue
            // mutatorMutex acts as a predicate here. Its result is cast to Boolean, and only a
            // true result lets the nearby anchor become settled.
            if (a != null && Math.abs(k.floatValue() - anchors().positionOf(a)) <= 0.5f && d!!.create(a) as Boolean) {
                setSettledValue(a)
            }
            if (threw != null) throw threw
        }
        return Unit
    }

    /**
     * Returns the would-be offset without storing it. Example: offset 90, i 30 and anchors at 0
     * and 100 give 100.
     */
    fun newOffset(i: Float): Float {
        val k = offsetState as ParcelableFloatState
        val c = when {
            (k.floatValue().isNaN()) -> 0f
            else -> k.floatValue()
        } + i
        // The upper bound is the largest anchor position, or NaN when the map has no positions.
        val coerce = c.coerceIn(anchors().minPosition(), anchors().positions.values.maxOrNull() ?: Float.NaN)
        return coerce
    }

    fun setSettledValue(dir: Any?) {
        (settledValue as SnapshotStateHolder).value = dir
    }

    suspend fun animateToAnchor(state: Any?, i: Lookahead, spec: CipherAction): Any? {
        val k = offsetState as ParcelableFloatState?
        val d = mutatorMutex as ResultCallback?
        when {
            // A target that is not in the anchor map skips the lock and the animation and is
            // recorded as settled at once.
            !anchors().positions.containsKey(state) -> {
                setSettledValue(state)
                return Unit
            }
        }
        var threw: Throwable? = null
        try {
            val m = mutex as Mutex2
            val continuation = KeepSessionCoroutine(this, state, spec, null, 1)
            ComposeUtils.runScoped(StartupWorker(i, m, continuation, null, 5))
        } catch (t: Throwable) {
            threw = t
        } finally {
            // The target is cleared before the settle check, so it never outlives the animation,
            // whether that animation finished, failed or was cancelled.
            setTargetValue(null)
            val closestValue = anchors().closest(k!!.floatValue())
            val a = closestValue
            if (a != null && Math.abs(k.floatValue() - anchors().positionOf(a)) <= 0.5f && d!!.create(a) as Boolean) {
                setSettledValue(a)
            }
            if (threw != null) throw threw
        }
        return Unit
    }

    fun anchors(): AnchorMap {
        return (anchorsState as SnapshotStateHolder).value as AnchorMap
    }

    fun setTargetValue(dir: Any?) {
        (targetValue as SnapshotStateHolder).value = dir
    }

    fun getOffset(): Float {
        val k = offsetState as ParcelableFloatState
        when {
            // A NaN offset means layout has not set it yet. Reading it then reports the problem
            // and returns 0 instead of passing NaN on.
            !k.floatValue().isNaN() -> return k.floatValue()
            else -> {
                IllegalStateReporter.report("The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?")
                return 0.0f
            }
        }
    }
}
