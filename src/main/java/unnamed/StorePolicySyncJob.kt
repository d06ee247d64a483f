package unnamed

import io.privkey.keep.uniffi.SignPolicyStore

class StorePolicySyncJob(
  @JvmField val source: SignPolicyStore,
  @JvmField val store: MutableStateHolder,
  @JvmField val target: MutableStateHolder,
  completion: Cont?,
  @JvmField val kind: Byte,
) : SuspendBlock(2, completion), BinaryFunction {
  @JvmField var started: Boolean = false

  override fun invoke(p1: Any?, p2: Any?): Any? {
    val u = UnitValue.INSTANCE
    val scope = p1 as ScopeHandle?
    val completion = p2 as Cont?
    return when (kind.toInt()) {
      // Every call runs a fresh copy from create, so each run has its own started flag, and the
      // scope is not kept.
      0 -> (create(completion, scope) as StorePolicySyncJob).invokeSuspend(u)
      else -> (create(completion, scope) as StorePolicySyncJob).invokeSuspend(u)
    }
  }

  override fun create(completion: Cont?, value: Any?): Cont {
    return when (kind.toInt()) {
      0 -> {
        val signPolicy = target
        // Both kinds copy the same three holders and differ only in the kind passed to
        // SignPolicyFetcher.
        StorePolicySyncJob(source, store, signPolicy, completion, 0.toByte())
      }
      else -> {
        val signPolicy = target
        StorePolicySyncJob(source, store, signPolicy, completion, 1.toByte())
      }
    }
  }

  override fun invokeSuspend(result: Any?): Any? {
    val u = UnitValue.INSTANCE
    val flag: ReadableState = store
    when (kind.toInt()) {
      0 -> {
        val thisSuspend = CoroutineState.COROUTINE_SUSPENDED
        var sn = result
        val z = started
        if (z) {
          if (!z) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultChecks.throwIfFailed(sn)
        } else {
          ResultChecks.throwIfFailed(sn)
          val fw = DispatcherIo.INSTANCE
          val createPolicyStoreUnsafe = SignPolicyFetcher(source, null, 0.toByte())
          // started is set before withContext, so a resume after suspension skips the fetch and
          // takes the result.
          started = true
          // The policy store is fetched on the IO dispatcher.
          sn = Builders.withContext(fw, createPolicyStoreUnsafe, this)
          if (sn === thisSuspend) return thisSuspend
        }
        val policyResult = sn as PolicyResult?
        if (!(flag.value as Boolean)) {
          target.setValue(policyResult)
        }
        return u
      }
      else -> {
        val thisSuspend = CoroutineState.COROUTINE_SUSPENDED
        var any = result
        val z = started
        if (z) {
          if (!z) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultChecks.throwIfFailed(any)
        } else {
          ResultChecks.throwIfFailed(any)
          val fw = DispatcherIo.INSTANCE
          val createPolicyStoreUnsafe = SignPolicyFetcher(source, null, 1.toByte())
          started = true
          any = Builders.withContext(fw, createPolicyStoreUnsafe, this)
          if (any === thisSuspend) return thisSuspend
        }
        val policyResult = any as PolicyResult?
        if (!(flag.value as Boolean)) {
          target.setValue(policyResult)
        }
        return u
      }
    }
  }
}
