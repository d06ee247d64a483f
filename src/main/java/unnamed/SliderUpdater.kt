/*
 * Animates the host's anchor offset toward the target anchor's position: an unknown anchor (NaN
 * position) returns early, and otherwise Coroutines.animate runs from the current offset using
 * step and scope.
 */
package unnamed

class SliderUpdater(private val host: SliderHost, private val step: Float, private val scope: PipelineScope) {
    suspend operator fun invoke(callback: CoroutineScopeArg, anchors: MapDraggableAnchors, target: Any) {
        val targetPosition = anchors.positionOf(target)
        if (targetPosition.isNaN()) return
        val internalHolder = this.host.anchorState.offsetState
        // A NaN current offset, meaning it is not yet placed, starts the animation from 0.
        val startPosition = if (internalHolder.floatValue.isNaN()) 0f else internalHolder.floatValue

        val value = FloatValue()
        value.value = startPosition

        val dragBlock = ArgHolder(callback, value)

        Coroutines.animate(
            startPosition,
            targetPosition,
            this.step,
            this.scope,
            dragBlock
        )
    }
}
