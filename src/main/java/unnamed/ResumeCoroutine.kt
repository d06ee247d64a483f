/*
 * Behaves as one of two suspend lambdas, picked by variant; create makes a new two-argument
 * instance of the same variant and keeps the invoke argument in _wrappedCb. Variant 0 wraps that
 * callback in a GuardedTask for BunkerConfigSaver.withMutex. Other variants await frames from the
 * clock in parentContext for as long as the scope's context stays active. resumed marks that the
 * first suspension point has been reached.
 */
package unnamed

/**
 * Variant 0 runs the captured callback through [BunkerConfigSaver]; any other
 * variant keeps awaiting frames for as long as the captured scope is active.
 */
class ResumeCoroutine(
    arity: Int,
    completion: ContinuationHandle?,
    val variant: Byte,
) : SuspendLambda2(arity, completion), BiCallback {
    var resumed: Boolean = false
    var _wrappedCb: Any? = null

    override fun invoke(value: Any?, completion: Any?): Any? {
        return if (variant.toInt() == 0) {
            val block = value as ResultCallback?
            (create(completion as ContinuationHandle?, block) as ResumeCoroutine).invokeSuspend(UnitValue.INSTANCE)
        } else {
            val scope = value as ScopeHandle?
            (create(completion as ContinuationHandle?, scope) as ResumeCoroutine).invokeSuspend(UnitValue.INSTANCE)
        }
    }

    override fun create(completion: ContinuationHandle?, value: Any?): ContinuationHandle {
        val coroutine = if (variant.toInt() == 0) {
            ResumeCoroutine(2, completion, 0)
        } else {
            ResumeCoroutine(2, completion, 1)
        }
        coroutine._wrappedCb = value
        return coroutine
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = UnitValue.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        if (variant.toInt() == 0) {
            val block = _wrappedCb as ResultCallback?
            if (resumed) {
                CoroutineChecks.throwIfFailed(result)
            } else {
                CoroutineChecks.throwIfFailed(result)
                val runner = BunkerConfigSaver.INSTANCE
                val task = GuardedTask(block, null, 0)
                // The callback is handed to the task and the field cleared before withMutex runs;
                // a later resume only rethrows a failure.
                _wrappedCb = null
                resumed = true
                if (runner.withMutex(task, this) === suspended) {
                    outcome = suspended
                }
            }
            return outcome
        }

        val scope: ScopeHandle
        if (resumed) {
            scope = _wrappedCb as ScopeHandle
            CoroutineChecks.throwIfFailed(result)
        } else {
            CoroutineChecks.throwIfFailed(result)
            scope = _wrappedCb as ScopeHandle
        }
        // Each pass re-checks the scope, and once it is inactive the loop ends with Unit. An
        // awaitFrame that suspends exits with the marker, and the resume re-enters this loop.
        while (JobState.isActive(scope.currentContext())) {
            val callback = FrameCallback(7)
            // Stored again before each await, since a resume reads the scope back from _wrappedCb.
            _wrappedCb = scope
            resumed = true
            if (FrameClocks.clockOf(parentContext).awaitFrame(this, callback) === suspended) {
                outcome = suspended
                break
            }
        }
        return outcome
    }
}
