/*
 * Collects flow values in a way chosen by tag, keeping each branch's inputs in the untyped first,
 * second and third fields. Tag 0 restarts a job for each value, tag 1 writes a computed boolean
 * into a state, tag 2 drops leading values, and any other tag forwards to withContextUndispatched.
 * Before emit runs, the fields must hold the types that branch casts to.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class SuspendBranchBody(val tag: Byte) : FlowCollector<Any?> {
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (tag) {
            0.toByte() -> {
                // Cancel and await the previous job, then start a new one for the latest value
                val previous = first as Ref.ObjectRef<Job?>
                previous.element?.apply {
                    cancel(ChildCancelledException())
                    join()
                }
                val s = second as CoroutineScope
                val action = third as suspend (Any?) -> Unit
                // UNDISPATCHED runs the action in this frame until its first suspension, and the
                // job is kept so the next value can cancel it.
                previous.element = s.launch(start = CoroutineStart.UNDISPATCHED) { action(value) }
            }
            1.toByte() -> {
                val step = value as Boolean
                val holder = second as BooleanHolder
                (first as BooleanState).value = if (step) {
                    (third as MutableState<(Any?, Any?) -> Boolean>).value(holder.source.current(), holder.state.value)
                } else false
            }
            2.toByte() -> {
                // Drop values while the predicate holds, then pass everything through
                val cd = second as FlowCollector<Any?>
                val k = first as Ref.BooleanRef
                if (k.element) {
                    cd.emit(value)
                    return
                }
                // A true predicate drops the value; the first false sets the flag, so the
                // predicate is never called again.
                if ((third as suspend (Any?) -> Boolean)(value)) return
                k.element = true
                cd.emit(value)
            }
            else -> {
                val context = first as CoroutineContext
                val y = third as suspend (Any?) -> Unit
                withContextUndispatched(context, value, second, y)
            }
        }
    }
}
