/*
 * A two-argument suspend lambda whose variant byte picks one of two bodies. Variant 0 asks the
 * holder's source to load the item at index, and variant 1 runs an index action through the layout
 * state's wrapper. invoke casts its arguments, builds a fresh instance through create and runs
 * invokeSuspend with Unit. started records that the first step ran. After that, a resume only
 * rethrows a failure and then returns either the delivered value (variant 0) or Unit (variant 1).
 */
package unnamed

class DelayedRequestCoroutine(
    val payload: Any?,
    val index: Int,
    completion: Continuation2?,
    val variant: Byte,
) : SuspendLambda2(2, completion),
    BinaryFunction {
    /**
     * Set just before the suspending call. When true, invokeSuspend treats its argument as the
     * result of that call instead of starting over.
     */
    var started: Boolean = false

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as CoroutineScope2?
        val completion = o1 as Continuation2?
        return (create(completion, scope) as DelayedRequestCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: Continuation2?, value: Any?): Continuation2 =
        when (variant.toInt()) {
            // The payload is cast to the type its variant expects, so a payload of the wrong type
            // fails here with a ClassCastException.
            0 -> DelayedRequestCoroutine(payload as ResultHolder, index, completion, 0)
            else -> DelayedRequestCoroutine(payload as Mode, index, completion, 1)
        }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val resumed = started
        return when (variant.toInt()) {
            0 -> {
                // Returns the loaded value for the index.
                var result = o
                if (resumed) {
                    if (resumed) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val source = (payload as ResultHolder).source
                    started = true
                    // load receives this coroutine as its continuation. If it suspends, the
                    // suspension marker is returned unchanged, and the value arrives later through
                    // a resume that takes the started branch.
                    result = source.load(index, this)
                }
                result
            }
            else -> {
                if (resumed) {
                    if (!resumed) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(o)
                } else {
                    ResultSupport.throwOnFailure(o)
                    val layoutState = (payload as Mode).layoutState
                    started = true
                    val wrapper = layoutState.wrapper
                    val action = IndexActionLambda(wrapper, index, null, 0)
                    // Returning the marker makes the caller suspend. Otherwise the action finished
                    // synchronously and the body falls through to Unit.
                    if (wrapper.perform(Lookahead.Default, action, this) === suspended) {
                        return suspended
                    }
                }
                UnitValue.INSTANCE
            }
        }
    }
}
