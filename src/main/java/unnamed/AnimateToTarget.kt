/*
 * Drives the controller to targetValue. When key is nonzero, run applies the target itself and
 * reports a status code; otherwise it hands the same inputs to KeepBunkerCoroutine through
 * ComposeUtils.runActive.
 */
package unnamed

class AnimateToTarget(
    private val animatable: AnimationController,
    private val targetValue: Any?,
    private val animationBody: AnimationStateHolder,
    private val key: Byte
) {

    suspend fun run() {
        if (key.toInt() != 0) {
            animatable.prepare()
            val prev = animatable.targetState
            animatable.lastFrameTime = Long.MIN_VALUE
            animatable.setVelocity(0f)
            // Status depends on which state already holds the target
            val finishCause = when {
                targetValue == animatable.valueState.value -> -4.0f
                targetValue == prev.value -> -5.0f
                else -> -3.0f
            }
            animationBody.updateTarget(targetValue)
            animationBody.updateTime(0L)
            prev.value = targetValue
            animatable.setVelocity(0f)
            animatable.notifyChanged(targetValue)
            animationBody.updateStatus(finishCause)
            if (finishCause == -3.0f) {
                animatable.awaitIdle()
            }
            animationBody.complete()
        } else {
            ComposeUtils.runActive(KeepBunkerCoroutine(animatable, targetValue, animationBody))
        }
    }
}
