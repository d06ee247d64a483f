/*
 * A two-argument suspend lambda that runs the gateway's process step once and completes with Unit.
 * Both variants behave identically in invokeSuspend and differ only in the byte that create
 * copies.
 */
package unnamed

class GatewayCoroutine(
    val gateway: Gateway,
    completion: Continuation2?,
    val variant: Byte,
) : SuspendLambda2(2, completion),
    BinaryFunction {
    var started: Boolean = false

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as CoroutineScope2?
        val completion = o1 as Continuation2?
        return (create(completion, scope) as GatewayCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: Continuation2?, value: Any?): Continuation2 =
        when (variant.toInt()) {
            0 -> GatewayCoroutine(gateway, completion, 0)
            else -> GatewayCoroutine(gateway, completion, 1)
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
            // Marked before process is called, so a resume after suspension skips straight to
            // rethrowing any failure and returning Unit.
            started = true
            if (gateway.process(this) === suspended) {
                result = suspended
            }
        }
        return result
    }
}
