/*
 * Holds a shared list of pending capture records and a scope that close cancels. waitForResult is
 * a hand-written suspend state machine. State 0 adds a new record to the list, builds a selector
 * over the record's await clause, the job's join clause and a timeout, then enters select. State 1
 * receives the outcome after a suspension. pending must be set before a call, because the list is
 * dereferenced with !!.
 */
package unnamed

import java.lang.invoke.VarHandle
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList

class ListenerScope : java.lang.AutoCloseable {
    var pending: CopyOnWriteArrayList<Any?>? = null
    var scope: ManagedScope? = null

    /**
     * Waits for the first of: the record's value, the completion of [px], or the timeout
     * derived from [delayMillis]. The record is registered in [pending] while waiting.
     */
    fun waitForResult(
        delayMillis: Long,
        px: TaskHandle,
        continuation: BaseContinuation,
    ): Any? {
        val list = pending
        val frame: WaitContinuation =
            if (continuation is WaitContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                continuation
            } else {
                WaitContinuation(this, continuation)
            }
        var result = frame.result
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val record: PendingCapture?
        when (frame.label) {
            0 -> {
                ResultSupport.throwOnFailure(result)
                record = PendingCapture()
                // Registered before the select and removed once the select finishes.
                list!!.add(record)
                val selector = Selector(Objects.requireNonNull(frame.savedContext))
                selector.onAwait(record.awaitClause(), AwaitResultLambda(2, null, 2))
                selector.onJoin((px as TaskState).joinClause(), SelectResultLambda(1, null, 0))
                val onTimeout = SelectResultLambda(1, null, 1)
                val timeout = Delays.toTimeout(delayMillis)
                // The timeout value goes into a box, and the fence orders that write before the
                // clause that reads it is registered.
                val box = LongBox()
                box.value = timeout
                VarHandle.storeStoreFence()
                val kind = TimeoutKind.DEFAULT
                Checks.checkKind(3, kind)
                val mode = TimeoutMode.DEFAULT
                selector.register(TimeoutClause(selector, box, kind, mode, ClauseMarkers.TIMEOUT, onTimeout, null), false)
                // The record is kept in the frame because the local is lost across suspension.
                // State 1 reads it back to remove it from the list.
                frame.pending = record
                frame.label = 1
                result = Selector.select(selector, frame)
                if (result === suspended) {
                    return suspended
                }
            }
            1 -> {
                record = frame.pending
                list!!.remove(record)
                ResultSupport.throwOnFailure(result)
            }
            else -> {
                ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Reached when select completes without suspending or after state 1. The record is removed
        // on both paths, and the cast requires every clause to yield a Boolean.
        val value = result as Boolean
        list!!.remove(record)
        return value
    }

    override fun close() {
        // Cancels the managed scope with no cause.
        ComposeUtils.cancelScope(scope, null)
    }
}
