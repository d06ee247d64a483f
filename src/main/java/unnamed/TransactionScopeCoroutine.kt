/*
 * Runs one of two suspend-lambda bodies that take a coroutine scope. Body 0 calls block with a
 * captured flag and returns the outcome as a boxed Result without suspending. Body 1 runs block as
 * a suspend function, but only when the scope's context carries a TransactionElement. invoke goes
 * through r, which copies the lambda with the scope and completion, then starts the copy.
 */
package unnamed

class TransactionScopeCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField var scope: Any? = null
    @JvmField val stateIndex: Byte
    @JvmField val block: Function1<Any?, Any?>

    // Captured flag for lambda 0; marks the started body for lambda 1.
    @JvmField var success: Boolean = false

    /**
     * Builds lambda 0; success here is the argument later passed to block.
     */
    constructor(block: Function1<Any?, Any?>, success: Boolean, jr: Continuation<Any?>?) : super(2, jr) {
        stateIndex = 0
        this.block = block
        this.success = success
    }

    constructor(jr: Continuation<Any?>?, block: Function1<Any?, Any?>) : super(2, jr) {
        stateIndex = 1
        this.block = block
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val qs = p1 as CoroutineScope
        val jr = p2 as Continuation<Any?>
        return (r(jr, qs) as TransactionScopeCoroutine).invokeSuspend(Unit)
    }

    /**
     * Returning a copy keeps the receiver unchanged, so each invocation starts on fresh state.
     */
    override fun r(jr: Continuation<Any?>, qs: Any?): Continuation<Any?> {
        return if (stateIndex.toInt() == 0) {
            val result = TransactionScopeCoroutine(this.block, success, jr)
            result.scope = qs
            result
        } else {
            val result = TransactionScopeCoroutine(jr, this.block)
            result.scope = qs
            result
        }
    }

    override fun invokeSuspend(p: Any?): Any? {
        val bj = this.block
        if (stateIndex.toInt() == 0) {
            val qs = scope as CoroutineScope
            val rs = CoroutineSingletons.COROUTINE_SUSPENDED
            AppHelpers.throwIfFailed(p)
            val z = success
            var result: Any?
            try {
                bj.invoke(z)
                result = Unit
            } catch (th: Throwable) {
                result = AppHelpers.failureResult(th)
            }
            return Result.box(result)
        }
        val rs = CoroutineSingletons.COROUTINE_SUSPENDED
        if (success) {
            if (!success) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            AppHelpers.throwIfFailed(p)
            return p
        }
        AppHelpers.throwIfFailed(p)
        val qs2 = scope as CoroutineScope
        // Without a TransactionElement, block never runs. success is set before the call, so a
        // resume returns p.
        if (qs2.coroutineContext.get(TransactionElement.Key) != null) {
            success = true
            val y = bj.invoke(this)
            return if (y === rs) rs else y
        }
        StateErrors.fail("Expected a TransactionElement in the CoroutineContext but none was found.")
        return null
    }
}
