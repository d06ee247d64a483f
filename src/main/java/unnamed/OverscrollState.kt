/*
 * Drives stretch edge effects for a container from scroll deltas and fling velocities. Sizes,
 * offsets and deltas are packed Longs, with the x float's bits in the high 32 bits and y in the
 * low 32. Each of the four pull methods feeds the delta on one axis to one edge, using the
 * pointer's fraction on the other axis as the pull position. absorbVelocity first lets stretched
 * edges take fling velocity, hands the rest to render, and lets the edges absorb what remains. The
 * lateinit fields used here must be assigned before any of these methods run.
 */
package unnamed

import kotlin.math.roundToInt

class OverscrollState {
    lateinit var physics: AxisHost
    lateinit var edgeEffects: LaneContext
    lateinit var scroller: Scroller
    lateinit var resetSignal: CacheState

    var active: Boolean = false
    var absorbing: Boolean = false
    var containerSize: Long = 0L
    var flingRange: Long = 0L
    var offset: Long = 0L

    /**
     * True when any existing edge reports a nonzero distance; a failing distance read counts as 0.
     */
    val stretched: Boolean
        get() = listOfNotNull(edgeEffects.topEffect, edgeEffects.bottomEffect, edgeEffects.leftEffect, edgeEffects.rightEffect)
            .any { (runCatching { it.distance }.getOrDefault(0f)) != 0f }

    /** Pointer position as a fraction of the container size; the container's center when the position is unspecified. */
    val offsetFraction: Long
        get() {
            var position = offset
            // Both components NaN: no position recorded
            if ((0x7fffffff7fffffffL and position) == 9205357640488583168L) {
                position = sizeCenter(containerSize)
            }
            // Each component is divided by the matching container dimension: offset (50, 200) in a
            // 100 by 400 container gives (0.5, 0.5). A zero dimension yields infinity or NaN.
            val x = Float.fromBits((position shr 32).toInt()) / Float.fromBits((containerSize shr 32).toInt())
            val y = Float.fromBits((position and 0xffffffffL).toInt()) / Float.fromBits((containerSize and 0xffffffffL).toInt())
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

    /** Pulls the bottom edge; returns the consumed delta, or the whole delta while the edge stays stretched. */
    fun absorbEdge(placement: Long): Float {
        // The bottom edge takes the vertical delta from the low half, pulling at 1 minus the
        // pointer's x fraction.
        val p = Float.fromBits((offsetFraction shr 32).toInt())
        val deltaBits = (placement and 0xffffffffL).toInt()
        val dist = Float.fromBits(deltaBits) / Float.fromBits((containerSize and 0xffffffffL).toInt())
        val edge = edgeEffects.obtainBottomEffect()
        // If onPullDistance throws, onPull is used instead and the pull counts as consuming
        // nothing.
        val pulled = runCatching {
            edge.onPullDistance(-dist, 1f - p)
        }.getOrElse {
            edge.onPull(-dist, 1f - p)
            0f
        }
        // The pulled fraction is scaled back to pixels by the height, with the sign flipped to
        // match the delta. For example, a pull of 0.1 with height 300 gives -30.
        val consumed = Float.fromBits((containerSize and 0xffffffffL).toInt()) * -pulled
        val distance = runCatching { edge.distance }.getOrDefault(0f)
        return if (distance == 0f) consumed else Float.fromBits(deltaBits)
    }

    /** Pulls the left edge; returns the consumed delta, or the whole delta while the edge stays stretched. */
    fun trackerIdSelection(placement: Long): Float {
        // The left edge takes the horizontal delta from the high half, pulling at 1 minus the
        // pointer's y fraction, with no sign flip.
        val p = Float.fromBits((offsetFraction and 0xffffffffL).toInt())
        val deltaBits = (placement shr 32).toInt()
        val dist = Float.fromBits(deltaBits) / Float.fromBits((containerSize shr 32).toInt())
        val edge = edgeEffects.obtainLeftEffect()
        val pulled = runCatching {
            edge.onPullDistance(dist, 1f - p)
        }.getOrElse {
            edge.onPull(dist, 1f - p)
            0f
        }
        val consumed = Float.fromBits((containerSize shr 32).toInt()) * pulled
        val distance = runCatching { edge.distance }.getOrDefault(0f)
        return if (distance == 0f) consumed else Float.fromBits(deltaBits)
    }

    /** Pulls the right edge; returns the consumed delta, or the whole delta while the edge stays stretched. */
    fun showBadge(placement: Long): Float {
        // The right edge negates the horizontal delta and pulls at the pointer's y fraction
        // unchanged.
        val p = Float.fromBits((offsetFraction and 0xffffffffL).toInt())
        val deltaBits = (placement shr 32).toInt()
        val dist = Float.fromBits(deltaBits) / Float.fromBits((containerSize shr 32).toInt())
        val edge = edgeEffects.obtainRightEffect()
        val pulled = runCatching {
            edge.onPullDistance(-dist, p)
        }.getOrElse {
            edge.onPull(-dist, p)
            0f
        }
        val consumed = Float.fromBits((containerSize shr 32).toInt()) * -pulled
        val distance = runCatching { edge.distance }.getOrDefault(0f)
        return if (distance == 0f) consumed else Float.fromBits(deltaBits)
    }

    /** Pulls the top edge; returns the consumed delta, or the whole delta while the edge stays stretched. */
    fun toBackground(placement: Long): Float {
        // The top edge takes the vertical delta unnegated and pulls at the pointer's x fraction.
        val p = Float.fromBits((offsetFraction shr 32).toInt())
        val deltaBits = (placement and 0xffffffffL).toInt()
        val dist = Float.fromBits(deltaBits) / Float.fromBits((containerSize and 0xffffffffL).toInt())
        val edge = edgeEffects.obtainTopEffect()
        val pulled = runCatching {
            edge.onPullDistance(dist, p)
        }.getOrElse {
            edge.onPull(dist, p)
            0f
        }
        val consumed = Float.fromBits((containerSize and 0xffffffffL).toInt()) * pulled
        val distance = runCatching { edge.distance }.getOrDefault(0f)
        return if (distance == 0f) consumed else Float.fromBits(deltaBits)
    }

    /**
     * Releases every edge that exists and emits a reset if any of them is still animating
     * afterwards.
     */
    fun releaseEdges() {
        val edges = edgeEffects
        var anyStillAnimating = false
        edges.topEffect?.let { effect ->
            effect.onRelease()
            // This first assignment replaces the initial false; later edges OR their state into
            // it.
            anyStillAnimating = !effect.isFinished
        }
        edges.bottomEffect?.let { effect ->
            effect.onRelease()
            anyStillAnimating = !effect.isFinished || anyStillAnimating
        }
        edges.leftEffect?.let { effect ->
            effect.onRelease()
            anyStillAnimating = !effect.isFinished || anyStillAnimating
        }
        edges.rightEffect?.let { effect ->
            effect.onRelease()
            anyStillAnimating = !effect.isFinished || anyStillAnimating
        }
        if (anyStillAnimating) {
            emitReset()
        }
    }

    suspend fun absorbVelocity(velocity: FlingVelocity, render: TimedSumCoroutine) {
        val edges = edgeEffects
        // An empty container skips all edge handling, and the whole velocity goes to render.
        if (isEmptySize(containerSize)) {
            render(velocity)
            return
        }
        val width = Float.fromBits((containerSize shr 32).toInt())
        val height = Float.fromBits((containerSize and 0xffffffffL).toInt())
        // Velocity taken up by releasing edges that are already stretched
        val consumed = flingVelocity(
            if (LaneContext.isStretched(edges.leftEffect) && velocity.x < 0f) {
                // Only velocity moving away from a stretched edge is released. For right and
                // bottom the sign is flipped on the way in and out, so releaseStretch always
                // receives a negative velocity.
                releaseStretch(edges.obtainLeftEffect(), velocity.x, width, physics)
            } else if (LaneContext.isStretched(edges.rightEffect) && velocity.x > 0f) {
                -releaseStretch(edges.obtainRightEffect(), -velocity.x, width, physics)
            } else {
                0f
            },
            if (LaneContext.isStretched(edges.topEffect) && velocity.y < 0f) {
                releaseStretch(edges.obtainTopEffect(), velocity.y, height, physics)
            } else if (LaneContext.isStretched(edges.bottomEffect) && velocity.y > 0f) {
                -releaseStretch(edges.obtainBottomEffect(), -velocity.y, height, physics)
            } else {
                0f
            },
        )
        // A reset is emitted only when stretched edges actually took some velocity.
        if (consumed.packedValue != 0L) {
            emitReset()
        }
        val available = velocity - consumed
        // render returns the velocity it consumed, and the remainder goes to the edges. For
        // example, with available (0, -800) and render consuming (0, -500), the leftover is (0,
        // -300) and the bottom edge absorbs 300.
        val leftover = available - render(available)
        // absorbing is cleared once render returns and before the edges absorb the leftover.
        absorbing = false

        if (leftover.x > 0f) {
            // Positive leftover x goes to the left edge and negative to the right, absorbed as a
            // positive rounded magnitude.
            edges.obtainLeftEffect().onAbsorb(leftover.x.roundToInt())
        } else if (leftover.x < 0f) {
            edges.obtainRightEffect().onAbsorb(-leftover.x.roundToInt())
        }
        if (leftover.y > 0f) {
            edges.obtainTopEffect().onAbsorb(leftover.y.roundToInt())
        } else if (leftover.y < 0f) {
            edges.obtainBottomEffect().onAbsorb(-leftover.y.roundToInt())
        }
        // Releasing the edges after absorbing lets emitReset fire while any of them is still
        // animating.
        releaseEdges()
    }

    fun emitReset() {
        // Nothing is signalled while active is false.
        if (active) resetSignal.value = Unit
    }
}
