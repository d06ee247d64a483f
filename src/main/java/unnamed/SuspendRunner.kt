/*
 * These functions build suspend lambdas for a caller to launch later, and each captures its
 * arguments and mostly hands off to one helper. Several capture the receiving CoroutineScope and
 * pass it to that helper. Results go into Compose state, a CompletableDeferred or a listener. Two
 * of the blocks take a lock, one to empty a queue and one to commit a controller's current value.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import io.privkey.keep.uniffi.SignPolicyStore
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The value is reset to null first, so the state reads null while the lookup for key runs.
 */
fun entryLookupProducer(key: String): suspend ProduceStateScope<Any?>.() -> Unit = {
    value = null
    value = toEntryState(lookupAll(listOf(key), EntryLookup.DEFAULT))
}

fun runnerBlock(runner: ScopedRunner, target: RunTarget): suspend CoroutineScope.() -> Unit = {
    runner.run(this, target)
}

fun stateSyncBlock(
    source: StateSource,
    first: MutableState<Any?>,
    second: MutableState<Any?>,
): suspend CoroutineScope.() -> Unit = {
    syncStates(source, first, second)
}

/**
 * The outer scope is captured before switching to the main immediate dispatcher, so
 * runLifecycleTask gets the caller's scope, not the withContext one.
 */
fun mainLifecycleBlock(lifecycle: Lifecycle, task: LifecycleTask): suspend CoroutineScope.() -> Unit = {
    val scope = this
    withContext(Dispatchers.Main.immediate) {
        runLifecycleTask(lifecycle, scope, task)
    }
}

fun <T> completeWithResult(
    deferred: CompletableDeferred<T>,
    block: suspend CoroutineScope.() -> T,
): suspend CoroutineScope.() -> Unit = {
    val scope = this
    // Any failure, cancellation included, goes to the deferred instead of being rethrown
    val result = runCatching { block(scope) }
    val error = result.exceptionOrNull()
    if (error == null) {
        // getOrThrow cannot throw here because error is null, so the result is a success.
        deferred.complete(result.getOrThrow())
    } else {
        deferred.completeExceptionally(error)
    }
}

fun forwardEvents(source: Flow<Any?>, holder: SessionHolder): suspend (SessionHandle) -> Unit = { handle ->
    source.collect { event -> holder.dispatch(handle, event) }
}

fun runSession(holder: SessionHolder, block: suspend (SessionHandle) -> Unit): suspend (Session) -> Unit = { session ->
    holder.activeSession = session
    block(holder.handle)
}

fun observeChanges(observed: ObservedValue, listener: ChangeListener): suspend CoroutineScope.() -> Unit = {
    val scope = this
    snapshotFlow { observed.current }.collect { value -> listener.onChange(value, scope) }
}

fun policyLoadBlock(
    current: PolicyState,
    store: SignPolicyStore,
    state: MutableState<PolicyState>,
): suspend CoroutineScope.() -> Unit = {
    state.value = withContext(Dispatchers.IO) {
        // The load runs on the IO dispatcher, and state is assigned only after it returns.
        loadPolicyState(current, store, state)
    }
}

/**
 * Every pending element is discarded while the queue's lock is held.
 */
fun drainQueueBlock(queue: WorkQueue): suspend CoroutineScope.() -> Unit = {
    queue.lock.withLock {
        while (!queue.pending.isEmpty()) {
            queue.pending.poll()
        }
    }
}

fun sendRequestBlock(sender: RequestSender, request: Request, spec: RequestSpec): suspend CoroutineScope.() -> Unit = {
    sender.send(request, Payload.of(spec.payload))
}

fun commitBlock(controller: Controller): suspend CoroutineScope.() -> Unit = {
    val impl = controller as ControllerImpl
    impl.tracker?.notify(impl, ChangeKind.COMMIT, impl.key)
    impl.lock.withLock {
        // Both committed and the pending resolution read current.value under the same lock.
        // Clearing pending means it is resolved only once.
        impl.committed = impl.current.value
        impl.pending?.resolve(impl.current.value)
        impl.pending = null
    }
}
