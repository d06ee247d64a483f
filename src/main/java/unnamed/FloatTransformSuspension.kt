/*
 * Holds two suspendable float operations, chosen by the constructor. Variant 0, built from a
 * NodeScroller, passes amount to the node's scrollBy action as a packed Offset2 and returns the
 * float unpacked from the action's result. Variant 1, built from a Clock, asks dragState for a
 * target from its current offset, amount and current value. It drags there if confirmValueChange
 * accepts the target, otherwise it drags back to the current value, and then completes with Unit.
 * invoke runs a copy made by r.
 */
package unnamed

class FloatTransformSuspension : SuspendLambda, (Any?, Any?) -> Any? {

    var resumed = false
    val variant: Int
    val source: Any?
    var amount: Float = 0f

    constructor(target: Clock, amount: Float, completion: Continuation?) : super(2, completion) {
        variant = 1
        this.source = target
        this.amount = amount
    }

    constructor(scroller: NodeScroller, completion: Continuation?) : super(2, completion) {
        variant = 0
        this.source = scroller
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return when (variant) {
            0 -> {
                // Variant 0 takes the scope argument as the scroll amount; an Int 5 becomes 5.0f.
                val floatValue = (scope as Number).toFloat()
                (r(completion as Continuation, floatValue) as FloatTransformSuspension).invokeSuspend(Unit)
            }
            else -> (r(completion as Continuation, scope) as FloatTransformSuspension).invokeSuspend(Unit)
        }
    }

    override fun r(completion: Continuation, value: Any?): Continuation {
        return when (variant) {
            // For the scroller, amount comes from the value handed to r. The Clock variant keeps
            // its stored amount and ignores value.
            0 -> FloatTransformSuspension(source as NodeScroller, completion).apply { amount = (value as Number).toFloat() }
            else -> FloatTransformSuspension(source as Clock, amount, completion)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (variant) {
            0 -> {
                val node = (source as NodeScroller).node
                val scrolled = when {
                    !resumed -> {
                        AppHelpers.throwIfFailed(result)
                        val amount = this.amount
                        val config = node.config
                        val key = ActionKeys.scrollBy
                        // A node config without a scrollBy entry fails here with "Required value
                        // was null." before anything scrolls.
                        val scrollAction = config.entries.get(key) as ((Any?, Any?) -> Any?)?
                            ?: throw HashUtils.requiredError("Required value was null.")
                        node.config.require(PropertyKeys.scrollRange)
                        // The float's raw bits travel in the low 32 bits of the packed value
                        val offset = Offset2.box(java.lang.Float.floatToRawIntBits(amount).toLong() and 0xffffffffL)
                        resumed = true
                        val returned = scrollAction(offset, this)
                        if (returned === suspended) return suspended
                        returned
                    }
                    resumed -> {
                        AppHelpers.throwIfFailed(result)
                        result
                    }
                    else -> {
                        IllegalStateReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The returned offset is unpacked the same way: only the low 32 bits become the
                // float. The mask on packing keeps sign extension out of the high bits, so -1.0f,
                // raw bits 0xBF800000, round-trips as -1.0f.
                java.lang.Float.intBitsToFloat(((scrolled as Offset2).packedValue and 0xffffffffL).toInt())
            }
            else -> {
                when {
                    !resumed -> {
                        AppHelpers.throwIfFailed(result)
                        val target = source as Clock
                        val decayAmount = amount
                        resumed = true
                        val dragState = target.dragState
                        val current = (dragState.currentValue as ResultHolder).value
                        // The target from computeTarget is used only if confirmValueChange returns
                        // true for it.
                        val next = dragState.computeTarget(dragState.currentOffset(), decayAmount, current)
                        // Both branches build the same SettleBlock. They differ only in whether
                        // the drag heads to next or stays at current.
                        val dragResult = if ((dragState.confirmValueChange as (Any?) -> Any?)(next) as Boolean) {
                            val block = SettleBlock(dragState, decayAmount, null)
                            dragState.drag(next, CoroutineActive.Default, block, this)
                        } else {
                            val block = SettleBlock(dragState, decayAmount, null)
                            dragState.drag(current, CoroutineActive.Default, block, this)
                        }
                        if (dragResult === suspended) return suspended
                    }
                    resumed -> AppHelpers.throwIfFailed(result)
                    else -> {
                        IllegalStateReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
        }
    }
}
