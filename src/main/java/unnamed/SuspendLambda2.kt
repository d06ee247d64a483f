package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A suspend lambda as the app's lambdas write it: a state machine in invokeSuspend that passes
 * itself as the continuation of the calls it suspends in, and a create taking the completion
 * first. invokeSuspend gets a resumed value as it is, or a failure for ResultChecks to throw; when
 * the machine ends, its value (or what it threw) goes to the completion.
 */
abstract class SuspendLambda2(arity: Int, private val completion: Continuation<*>?) : Continuation<Any?> {
    abstract fun create(completion: Continuation<*>, value: Any?): Continuation<*>

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    @Suppress("UNCHECKED_CAST")
    override fun resumeWith(result: Result<Any?>) {
        val done = completion as Continuation<Any?>
        val outcome =
            try {
                invokeSuspend(result.exceptionOrNull()?.let { ResultChecks.failure(it) } ?: result.getOrNull())
            } catch (e: Throwable) {
                done.resumeWith(Result.failure(e))
                return
            }
        if (outcome !== COROUTINE_SUSPENDED) done.resumeWith(Result.success(outcome))
    }
}
