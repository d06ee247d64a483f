/*
 * Moves a boxed AnimatedFloat toward targetValue in a loop, sending each change to a DragAnimator.
 * A gap smaller than maxStepSize is sent in one dispatch. A larger gap first jumps by maxStepSize,
 * then tweens the rest over a duration taken from the remaining distance. The again flag is shared
 * with StepCallback and awaitStep and decides whether another pass runs.
 */
package unnamed

class SpringAnimation(
    private val targetValue: FloatBox,
    private val state: ObjectBox,
    private val mutatorMutex: ObjectBox,
    private val maxStepSize: Float,
    private val spring: DragAnimator,
    private val stableThreshold: Float,
    private val velocityValue: VelocitySource
) {

    suspend fun run(scope: AnimationHandler) {
        val again = BooleanBox()
        again.value = true
        while (again.value) {
            // Cleared at the start of each pass, so only awaitStep or the step callback can
            // request another pass.
            again.value = false
            val targetDiff = targetValue.value - ((state.value as AnimatedFloat).valueState.value as Number).toFloat()
            // Requires a snap target to be set
            mutatorMutex.value as SnapTarget
            if (kotlin.math.abs(targetDiff) < maxStepSize) {
                // Close enough — move directly to target
                spring.dispatchDelta(scope, targetDiff)
                again.value = DragAnimator.awaitStep(spring, mutatorMutex, targetValue, velocityValue, state, 50L) as Boolean
            } else {
                // Step by maxStepSize in the correct direction
                val step = kotlin.math.sign(targetDiff) * maxStepSize
                spring.dispatchDelta(scope, step)
                val current = state.value as AnimatedFloat
                val next = AnimatedFloatUtils.withValue(current, (current.valueState.value as Number).toFloat() + step)
                state.value = next
                // Example: a remaining distance of 30 with stableThreshold 0.5 gives 60 ms. A
                // distance of 80 gives 160, which the next check caps at 100.
                val distance = kotlin.math.abs(targetValue.value - (next.valueState.value as Number).toFloat()) / stableThreshold
                var durationMillis = NumberUtils.roundToInt(distance)
                if (durationMillis > 100) {
                    durationMillis = 100
                }
                val animation = state.value as AnimatedFloat
                val target = targetValue.value
                val onStep = StepCallback(spring, mutatorMutex, targetValue, velocityValue, again)
                val lastValue = FloatBox()
                lastValue.value = (animation.valueState.value as Number).toFloat()
                AnimationRunner.animateTo(
                    animation,
                    target,
                    AnimationSpecs.tween(durationMillis, 2, Easings.stepEasing),
                    PropertySlider(lastValue, spring, scope, onStep)
                )
                // If the tween did not request another pass, wait out the rest of a 50 ms window,
                // for example 20 ms after a 30 ms tween.
                if (!again.value) {
                    again.value = DragAnimator.awaitStep(spring, mutatorMutex, targetValue, velocityValue, state, 50L - durationMillis) as Boolean
                }
            }
        }
    }
}
