/*
 * Keeps keysFlow up to date with the key list from KeepMobile, choosing a mode from stateFlow's
 * current value. An immediate state launches a one-off cleanup and fetch in the given scope.
 * Waiting, starting and retrying states poll in the calling coroutine, backing off after failures.
 * Both paths rethrow cancellation and swallow other failures.
 */
package unnamed

import android.content.Context
import io.privkey.keep.uniffi.KeepMobile
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Polls the key list with backoff and publishes changes. */
class KeyListPoller(
    private val stateFlow: MutableStateHolder<PollState>,
    private val scope: CoroutineScope,
    private val keepMobile: KeepMobile,
    private val keysFlow: MutableStateHolder<List<String>>,
    private val context: Context,
    private val accountId: String,
) {
    suspend fun run() {
        // The state is read once, so a later state change does not switch modes during this call.
        when (stateFlow.value) {
            is ImmediateState -> {
                // Runs in the given scope; run returns without waiting for cleanup or the fetch.
                // A failure leaves the keys as they were, as a failed poll does.
                scope.launch {
                    runCatching {
                        KeepForegroundService.cleanup(context, accountId, keepMobile)
                        keysFlow.value = SuspendingCall.fetch(keepMobile)
                    }.exceptionOrNull()?.let { e -> if (e is CancellationException) throw e }
                }
            }
            is WaitingState, is StartingState, is RetryingState -> {
                var failCount = 0
                var currentInterval = 5000L
                val deadline = System.currentTimeMillis() + 30 * 60 * 1000L
                // The loop ends after 60 failures in a row or after 30 minutes, whichever comes
                // first. A success resets failCount, so only unbroken runs of failures count
                // toward the limit.
                while (failCount < 60 && System.currentTimeMillis() < deadline) {
                    // The delay comes before each fetch, so the first poll happens 5 s after run
                    // starts.
                    delay(currentInterval)
                    val result = runCatching {
                        withContext(Dispatchers.IO) { SuspendingCall.fetch(keepMobile) }
                    }
                    result.onSuccess { keys ->
                        failCount = 0
                        currentInterval = 5000L
                        // Keys are compared as sets, so a reordered or duplicated list does not
                        // republish.
                        if (keys.toSet() != keysFlow.value.toSet()) {
                            keysFlow.value = keys
                        }
                    }
                    result.exceptionOrNull()?.let { e ->
                        if (e is CancellationException) {
                            throw e
                        }
                        // Each failure doubles the wait, capped at 60 s: 5000, 10000, 20000,
                        // 40000, 60000, 60000 ms.
                        failCount++
                        currentInterval = minOf(currentInterval * 2, 60000L)
                    }
                }
            }
            else -> Unit
        }
    }
}
