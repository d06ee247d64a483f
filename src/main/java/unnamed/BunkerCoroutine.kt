/*
 * Suspending helpers for the bunker: starting its service, importing a pending share behind a
 * biometric unlock, adding relays, replacing a share, running exclusive mutations and queueing
 * capture requests. None keeps state of its own. They work on state passed in: BunkerService's
 * flags and startMutex, MutationGuard's current holder and mutex, and CaptureRequestState's queue
 * and mutex. Cipher unlocking and relay checks run on Dispatchers.IO. Results go back through the
 * launcher, toasts or state holders.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.widget.Toast
import io.privkey.keep.nip46.BunkerService
import io.privkey.keep.uniffi.BunkerStatus
import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.PendingShareInfo
import io.privkey.keep.uniffi.RelayConfigInfo
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext

internal object BunkerCoroutine {

    /**
     * Stops with an error unless a pending share loads and is vault-protected. Otherwise it
     * unlocks a cipher off the main thread and imports the share only inside the biometric
     * callback, using the authenticated cipher.
     */
    suspend fun handleShareInfo(
        shareManager: KeepShareManager,
        launcher: NostrConnectLauncher2,
        title: String,
        subtitle: String,
        dispatcher: ActionDispatcher2,
    ) {
        val shareResult = shareManager.loadPendingShare()
        val info: PendingShareInfo? = shareResult.getOrNull()
        if (info == null) {
            // A successful load that yields no share also ends here, passing a null message.
            launcher.onError(shareResult.exceptionOrNull()?.message)
            return
        }
        if (!info.vaultProtected) {
            launcher.onError(shareManager.context.getString(R.string.bunker_no_action_pending))
            return
        }

        val cipherResult = withContext(Dispatchers.IO) { shareManager.unlock() }
        val cipher: Cipher? = cipherResult.getOrNull()
        if (cipher == null) {
            // Uses the generic auth-required text when unlocking failed without a message.
            launcher.onError(
                cipherResult.exceptionOrNull()?.message
                    ?: shareManager.context.getString(R.string.bunker_auth_required)
            )
        } else {
            shareManager.biometricAuth.authenticate(title, subtitle, cipher) { authenticatedCipher ->
                shareManager.importShare(info, title, subtitle, authenticatedCipher, dispatcher, launcher)
            }
        }
    }

    suspend fun startService(service: BunkerService, mobile: KeepMobile) {
        // Relays are read before taking the lock. A failing config read gives an empty list, which
        // keeps the bunker from starting.
        val relays = runCatching { mobile.getRelayConfig(null).bunkerRelays }.getOrDefault(emptyList())
        var shouldStart = false
        service.startMutex.lock()
        try {
            if (service.enabled && relays.isNotEmpty()) {
                BunkerService.lastError.value = null
                BunkerService.status.value = BunkerStatus.STARTING
            }
            // The decision is made while holding startMutex, but startBunker is called only after
            // the lock is released.
            shouldStart = service.enabled && relays.isNotEmpty()
        } finally {
            service.startMutex.unlock(null)
        }
        if (!shouldStart) return
        service.startBunker(mobile, relays, 0)
    }

    suspend fun loadProfileRelays(
        context: Context,
        relays: MutableStateHolder<List<String>>,
        relayUrl: String,
        mobile: KeepMobile,
        cryptoOps: ShareManager,
    ) {
        // The relay is added only when checkRelay reports REACHABLE; any other state becomes an
        // error toast.
        val result = withContext(Dispatchers.IO) { checkRelay(relayUrl) }
        if (result != ConnectState.REACHABLE) {
            context.showErrorToast(result)
            return
        }
        val updated = relays.value + relayUrl
        // The list is updated before saving, so the new relay shows at once.
        relays.value = updated

        val skipLoad = applyRelayChange(context) { saveProfileRelays(updated, cryptoOps, mobile) }
        // A true result ends here and keeps the list set above.
        if (skipLoad) return

        val configInfo: RelayConfigInfo? = loadRelayConfig(mobile, cryptoOps)
        // If no config loads, the added relay is removed again. For example, [a] plus b shows [a,
        // b], then falls back to [a].
        relays.value = configInfo?.profileRelays ?: (relays.value - relayUrl)
    }

    suspend fun confirmAndReplace(
        context: Context,
        shareId: String?,
        confirm: suspend (String) -> Boolean,
        shareManager: KeepShareManager,
        toastEnabled: MutableStateHolder<Boolean>,
    ) {
        // Nothing happens without a share id or when the user declines.
        shareId ?: return
        val confirmMessage = context.getString(R.string.keep_confirm_replace)
        if (!confirm(confirmMessage)) return
        val result = runCatching { shareManager.replaceShare(shareId) }
        val error = result.exceptionOrNull()
        // Cancellation is rethrown so runCatching does not swallow it. Other failures show no
        // toast.
        if (error is CancellationException) throw error
        if (result.isSuccess && toastEnabled.value) {
            Toast.makeText(context, context.getString(R.string.keep_wallet_recovered), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Registers the caller as the current holder and cancels the previous one. It then runs block
     * under guard.mutex, so blocks never overlap.
     */
    suspend fun <R> runMutation(guard: MutationGuard, block: suspend () -> R): R {
        val job = currentCoroutineContext()[Job]!!
        val newHolder = Mutex2(job)

        while (true) {
            val current = guard.current.get()
            if (current != null) {
                if (Priority.Default.compareTo(Priority.Default) < 0) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
            // Retries if another caller swapped the holder between get and compareAndSet.
            if (guard.current.compareAndSet(current, newHolder)) {
                current?.job?.cancel(CancellationException2("Mutation interrupted"))
                break
            }
        }

        guard.mutex.lock()
        try {
            return block()
        } finally {
            // Clears the holder only if it is still this call's, leaving a newer mutation
            // registered.
            guard.current.compareAndSet(newHolder, null)
            guard.mutex.unlock(null)
        }
    }

    suspend fun submitCaptureRequests(
        control: CaptureRequestState,
        camera: SessionFactory?,
    ) {
        var accepted = true
        val current = control.activeSession
        // A different camera is active: submit directly to it instead of queueing
        if (current != null && camera != current) {
            val result = control.submit(null, current)
            control.onSubmitResult(result, null, current)
            accepted = false
        }
        if (!accepted) return

        // Queued entries are consumed later by drainPending.
        control.mutex.lock()
        try {
            control.pendingRequests.add(null)
        } finally {
            control.mutex.unlock(null)
        }

        if (Log.isLoggable("CXCP", Log.DEBUG)) {
            Log.d("CXCP", "StillCaptureRequestControl: failed to submit ${null}, will be retried with a future UseCaseCamera")
        }
    }

    suspend fun drainPending(control: CaptureRequestState) {
        val session = control.activeSession ?: return
        // Does nothing without an active session or if it does not become ready.
        if (!session.awaitReady()) return

        control.mutex.lock()
        try {
            // Submits and reports each queued request until the queue is empty, holding the mutex
            // so queueing waits for the drain.
            while (control.pendingRequests.isNotEmpty()) {
                val request = control.pendingRequests.poll()
                val result = control.submit(request, session)
                control.onSubmitResult(result, request, session)
            }
        } finally {
            control.mutex.unlock(null)
        }
    }
}
