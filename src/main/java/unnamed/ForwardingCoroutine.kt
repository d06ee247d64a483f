/*
 * A two-argument suspend lambda that hands one event to the invoker function and completes with
 * Unit. The first constructor fixes variant 0; the second takes the variant, and create rebuilds
 * an instance of the same variant. started is set before the call, so if the invoker suspends, the
 * resume path only rethrows a failure and returns Unit.
 */
package unnamed

class ForwardingCoroutine : SuspendLambda2, BinaryFunction {
    var started: Boolean = false
    val variant: Byte
    val source: ActivityStarted
    val invoker: Context2

    constructor(source: ActivityStarted, invoker: Context2, completion: Continuation2?) : super(2, completion) {
        variant = 0
        this.source = source
        this.invoker = invoker
    }

    /**
     * Takes its arguments in the opposite order to the first constructor. create uses it for
     * variants 1 and 2.
     */
    constructor(invoker: Context2, source: ActivityStarted, completion: Continuation2?, variant: Byte) : super(2, completion) {
        this.variant = variant
        this.invoker = invoker
        this.source = source
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as CoroutineScope2?
        val completion = o1 as Continuation2?
        return (create(completion, scope) as ForwardingCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: Continuation2?, value: Any?): Continuation2 =
        when (variant.toInt()) {
            0 -> ForwardingCoroutine(source, invoker, completion)
            1 -> ForwardingCoroutine(invoker, source, completion, 1)
            else -> ForwardingCoroutine(invoker, source, completion, 2)
        }

    override fun invokeSuspend(o: Any?): Any? {
        var result: Any? = UnitValue.INSTANCE
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val resumed = started
        if (resumed) {
            if (resumed) {
                ResultSupport.throwOnFailure(o)
            } else {
                ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                result = null
            }
        } else {
            ResultSupport.throwOnFailure(o)
            // Variant 0 wraps the source in a stop event; the other variants forward it unchanged.
            val event: Any =
                when (variant.toInt()) {
                    0 -> ActivityStopped(source)
                    else -> source
                }
            started = true
            // The invoker gets this coroutine as its continuation. A returned suspension marker is
            // passed up so the caller suspends too.
            if (invoker.invoke(event, this) === suspended) {
                result = suspended
            }
        }
        return result
    }
}
