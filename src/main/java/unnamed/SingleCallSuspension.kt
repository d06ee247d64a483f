/*
 * Calls action.commit once per run and completes with Unit. variant is only passed on to copies
 * made by r, and both variants behave the same.
 */
package unnamed

class SingleCallSuspension(
    val action: SessionConfigBuilder,
    completion: Continuation?,
    val variant: Int,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    var resumed = false

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (r(completion as Continuation, scope) as SingleCallSuspension).invokeSuspend(Unit)
    }

    override fun r(completion: Continuation, value: Any?): Continuation {
        return when (variant) {
            0 -> SingleCallSuspension(action, completion, 0)
            else -> SingleCallSuspension(action, completion, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when {
            !resumed -> {
                AppHelpers.throwIfFailed(result)
                resumed = true
                // commit takes no continuation, so the first run returns Unit without suspending.
                action.commit()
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
