/*
 * Collects scroll deltas from pointer input, applies them, and reports the fling velocity at the
 * end. onPointerEvent pushes deltas into channel. dispatchScroll takes one delta, folds in any
 * others still queued, runs a Transform with the total, and then passes the velocity to onStopped.
 * Each delta packs x in its high 32 bits and y in its low 32 bits as float bits.
 */
package unnamed

import kotlin.jvm.internal.Ref

class SegmentTracker(
    handler: ScrollHandler,
    onStopped: suspend (PackedVelocity) -> Unit,
    density: ScreenDensity,
) : CoroutineBridge(handler, onStopped, density) {

    var channel: ScrollChannel? = null
    var job: ScrollJob? = null

    suspend fun dispatchScroll(handler: ScrollHandler, delta: ResourceSummary) {
        // trackers.first gets the x components and trackers.second gets the y components.
        val em = trackers
        val anchor = Ref.ObjectRef<ResourceSummary>()
        anchor.element = delta
        em.first.addPoint(delta.timeMillis, Float.fromBits((delta.delta shr 32).toInt()))
        em.second.addPoint(delta.timeMillis, Float.fromBits((delta.delta and 0xFFFFFFFFL).toInt()))
        // Deltas that queued up while this delta was handled are merged in here. Both trackers
        // still see each merged delta as a sample.
        val other = sumPending(channel)
        if (other != null) {
            em.first.addPoint(other.timeMillis, Float.fromBits((other.delta shr 32).toInt()))
            em.second.addPoint(other.timeMillis, Float.fromBits((other.delta and 0xFFFFFFFFL).toInt()))
            anchor.element = anchor.element.mergeWith(other)
        }
        execute(Transform(this, handler, anchor, null, 19))
        // The x and y velocities are computed with no maximum cap (Float.MAX_VALUE) and packed
        // back into one value.
        val velocity = PackedVelocity(
            FloatPacking.pack(
                em.first.velocity(Float.MAX_VALUE),
                em.second.velocity(Float.MAX_VALUE),
            ),
        )
        onStopped(velocity)
    }

    companion object {
        /** Merges every delta that is still queued in [channel], or returns null when none is. */
        @JvmStatic
        fun sumPending(channel: ScrollChannel?): ResourceSummary? {
            // Deltas are folded left: the running sum is merged with each next item. The first
            // item starts the sum.
            var sum: ResourceSummary? = null
            val items = iterator(FlowDrainer(PinHelper(1).also { it.source = channel }, null))
            while (items.hasNext()) {
                var item = items.next()
                if (sum != null) {
                    item = sum.mergeWith(item)
                }
                sum = item
            }
            return sum
        }
    }

    fun onPointerEvent(q: Frame): Boolean {
        val filter = channel
        var overlapsAny = false

        // Only the first pointer change is read. Its history points are sent before its current
        // position, so the order in time is kept.
        val change = q.changes.firstOrNull()
        if (change != null) {
            val history = change.history()
            val size = history.size
            for (index in 0 until size) {
                val point = history[index]
                // Flipping both sign bits negates the packed x and y floats.
                val p = point.position xor -0x7fffffff80000000L
                // A point is sent only if its adjusted value on the handler's axis is nonzero.
                // channel must be non-null when a send happens.
                if (handler.axisValue(handler.adjust(p)) != 0f) {
                    overlapsAny = filter!!.trySend(ResourceSummary(p, point.uptime, false)) !is SendFailure || overlapsAny
                }
            }
            val newP = change.position xor -0x7fffffff80000000L
            // Kind 12 forces the current position to be sent even when its axis value is zero, and
            // it marks that delta as immediate.
            val immediate = q.kind == 12
            if (handler.axisValue(handler.adjust(newP)) != 0f || immediate) {
                overlapsAny = filter!!.trySend(ResourceSummary(newP, change.uptime, immediate)) !is SendFailure || overlapsAny
            }
        }

        // The event counts as handled if any send did not fail, or if the tracker is busy.
        return overlapsAny || busy
    }
}
