/*
 * Runs transform for index on the IO dispatcher through an IndexedTask. Once withContext finishes,
 * it sets loaded to true, stores index in selectedIndex, and calls listener only when notify is
 * set. The updates run either directly or on the resume after a suspension.
 */
package unnamed

class CountFlowSuspension(
    val index: Int,
    val notify: Boolean,
    val listener: () -> Any?,
    val transform: (Any?) -> Any?,
    val loaded: MutableState,
    val selectedIndex: MutableState,
    completion: Continuation?,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    var resumed = false

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (r(completion as Continuation, scope) as CountFlowSuspension).invokeSuspend(Unit)
    }

    override fun r(completion: Continuation, value: Any?): Continuation {
        return CountFlowSuspension(index, notify, listener, transform, loaded, selectedIndex, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val index = index
        when {
            !resumed -> {
                AppHelpers.throwIfFailed(result)
                val task = IndexedTask(transform, index, null, 1)
                resumed = true
                // On suspension the function returns here, and the updates below run when the
                // resume branch reaches them.
                if (Coroutines.withContext(IoDispatcher.instance, task, this) === suspended) return suspended
            }
            resumed -> AppHelpers.throwIfFailed(result)
            else -> {
                IllegalStateReporter.report("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        loaded.value = true
        selectedIndex.value = index
        if (notify) listener()
        return Unit
    }
}
