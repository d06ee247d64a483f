/*
 * A two-argument suspend lambda that runs SignPolicyFetcher on Dispatchers.IO with the given
 * SignPolicyStore and writes the result into target, unless store holds true. Kinds 0 and 1 differ
 * only in the kind passed to the fetcher. invoke copies the lambda through create and runs
 * invokeSuspend on the copy. The started flag tells invokeSuspend whether it is starting or
 * resuming.
 */
package unnamed

import androidx.compose.runtime.MutableState
import io.privkey.keep.uniffi.SignPolicyStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class StorePolicySyncJob(
  @JvmField val source: SignPolicyStore,
  @JvmField val store: MutableState<Any?>,
  @JvmField val target: MutableState<Any?>,
  completion: Continuation<Any?>?,
  @JvmField val kind: Byte,
) : SuspendLambda2(2, completion), Function2<Any?, Any?, Any?> {
  /**
   * started is set before the fetch, so if the fetch suspends, the later resumption skips the
   * fetch and reads the result.
   */
  @JvmField var started: Boolean = false

  override fun invoke(p1: Any?, p2: Any?): Any? {
    val scope = p1 as CoroutineScope?
    val completion = p2 as Continuation<Any?>
    return when (kind.toInt()) {
      // Each invoke runs a fresh copy that has the same source, states and kind, so this
      // instance's started flag is never used by the run.
      0 -> (create(completion, scope) as StorePolicySyncJob).invokeSuspend(Unit)
      else -> (create(completion, scope) as StorePolicySyncJob).invokeSuspend(Unit)
    }
  }

  override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
    return when (kind.toInt()) {
      0 -> {
        StorePolicySyncJob(source, store, target, completion as Continuation<Any?>, 0.toByte())
      }
      else -> {
        StorePolicySyncJob(source, store, target, completion as Continuation<Any?>, 1.toByte())
      }
    }
  }

  override fun invokeSuspend(result: Any?): Any? {
    when (kind.toInt()) {
      0 -> {
        val thisSuspend = COROUTINE_SUSPENDED
        var outcome = result
        val resuming = started
        if (resuming) {
          if (!resuming) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          // On resumption the outcome is the fetch result, rethrown here if it is a failure.
          ResultChecks.throwOnFailure(outcome)
        } else {
          ResultChecks.throwOnFailure(outcome)
          started = true
          // If withContext suspends, the marker goes back to the caller and the fetch result comes
          // in a later invokeSuspend call.
          outcome = Builders.withContext(Dispatchers.IO, SignPolicyFetcher(source, null, 0.toByte()), this)
          if (outcome === thisSuspend) return thisSuspend
        }
        val policyResult = outcome as Result<*>?
        if (!(store.value as Boolean)) {
          target.value = policyResult
        }
        return Unit
      }
      else -> {
        val thisSuspend = COROUTINE_SUSPENDED
        var outcome = result
        val resuming = started
        if (resuming) {
          if (!resuming) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultChecks.throwOnFailure(outcome)
        } else {
          ResultChecks.throwOnFailure(outcome)
          started = true
          // Same flow as kind 0, but the fetcher is built with kind 1.
          outcome = Builders.withContext(Dispatchers.IO, SignPolicyFetcher(source, null, 1.toByte()), this)
          if (outcome === thisSuspend) return thisSuspend
        }
        val policyResult = outcome as Result<*>?
        if (!(store.value as Boolean)) {
          target.value = policyResult
        }
        return Unit
      }
    }
  }
}
