/*
 * Runs a ScopedTransform built from first, second, source, config and scale through
 * ComposeUtils.runScoped, then completes with Unit. invoke starts a fresh copy each time. The copy
 * sets resumed before calling runScoped, so a resume after suspension takes the completion path.
 */
package unnamed

class ScopedTransformSuspension(
    val first: Any?,
    val second: Any?,
    val source: AnimationController,
    val config: AnimationStateHolder,
    val scale: Float,
    completion: Continuation?,
) : SuspendLambda(1, completion), (Any?) -> Any? {

    var resumed = false

    override fun invoke(completion: Any?): Any? {
        return ScopedTransformSuspension(first, second, source, config, scale, completion as Continuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when {
            !resumed -> {
                AppHelpers.throwIfFailed(result)
                val block = ScopedTransform(first, second, source, config, scale, null)
                resumed = true
                if (ComposeUtils.runScoped(block, this) === suspended) return suspended
            }
            resumed -> AppHelpers.throwIfFailed(result)
            else -> {
                IllegalStateReporter.report("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
