/*
 * Prepares the native mobile object for descriptor work, then hands off to a connection monitor.
 * ConnectionGuard is the shared state: it is reset, forced active under its lock, then set from
 * the install outcome, so readers see it active while the install is still running. The install
 * runs on the IO dispatcher, and only cancellation escapes the error handling. Monitoring starts
 * after the install attempt, whether it succeeded or failed.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.privkey.keep.uniffi.KeepMobile
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Installs the descriptor callbacks on [mobile] off the main thread, records the
 * outcome in [ConnectionGuard], and then monitors the app connection unless the
 * lifecycle is already destroyed.
 */
suspend fun setupDescriptorCallbacks(
    scope: LifecycleOwner,
    mobile: KeepMobile,
    tracker: Counter,
    blurredState: StateHolder<Boolean>,
    coordinator: CryptoOperationCoordinator,
    cryptoRunning: Counter,
    cryptoQueue: StateHolder<Int>,
    cryptoFailures: StateHolder<Int>,
    onSignSuccess: StateHolder<(suspend () -> Unit)?>,
    onSignFailure: StateHolder<(suspend (Exception) -> Unit)?>,
    onDecryptSuccess: StateHolder<(suspend () -> Unit)?>,
    onDecryptFailure: StateHolder<(suspend (Exception) -> Unit)?>,
    onEcdhSuccess: StateHolder<(suspend (String) -> Unit)?>,
    onEcdhFailure: StateHolder<(suspend (Exception) -> Unit)?>,
    onPeerEcdhSuccess: StateHolder<(suspend (String) -> Unit)?>,
    onPeerEcdhFailure: StateHolder<(suspend (Exception) -> Unit)?>,
    onProvisionSuccess: StateHolder<(suspend () -> Unit)?>,
    onProvisionFailure: StateHolder<(suspend (Exception) -> Unit)?>,
    connectionState: StateHolder<*>,
    sessionState: StateHolder<*>,
    statusState: StateHolder<*>,
    descriptorProvider: CipherProvider2,
    uiState: StateHolder<*>,
    errorState: StateHolder<*>
) {
    // Reset the connection state before installing new callbacks
    ConnectionGuard.reset()
    // Writing under ConnectionGuard.lock orders this flag change with other code that locks the
    // same object; the outcome handlers below overwrite it.
    synchronized(ConnectionGuard.lock) {
        ConnectionGuard.active = true
    }
    // runCatching catches every Throwable, including coroutine cancellation, so the failure branch
    // rethrows CancellationException before logging to keep cancellation propagating.
    runCatching {
        // Runs the install on an IO thread instead of the caller's; anything it throws is rethrown
        // here and captured by runCatching.
        withContext(Dispatchers.IO) {
            installDescriptorCallbacks(mobile)
        }
    }.onSuccess {
        ConnectionGuard.setActive(true)
    }.onFailure { error ->
        if (error is CancellationException) throw error
        Log.e("MainActivity", "Failed to set descriptor callbacks", error)
        // Mark connection as invalid if callback setup failed
        ConnectionGuard.setActive(false)
    }

    // Only monitor if lifecycle is still valid
    val lifecycle = scope.lifecycle
    // Only DESTROYED stops monitoring; INITIALIZED, CREATED, STARTED and RESUMED all proceed. The
    // state is read once, after the install.
    if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
        // coroutineScope suspends until all work started inside it completes, so this function
        // returns only when monitoring ends.
        coroutineScope {
            // Several argument names differ from this function's own, for example onSignFailure
            // becomes pendingFailure and cryptoRunning becomes cryptoOperationsInFlight.
            monitorAppConnection(
                lifecycle = lifecycle,
                tracker = tracker,
                blurredState = blurredState,
                mobile = mobile,
                coordinator = coordinator,
                cryptoOperationsInFlight = cryptoRunning,
                pendingCryptoRequests = cryptoQueue,
                enclaveFailureCount = cryptoFailures,
                pendingSignRequest = onSignSuccess,
                pendingFailure = onSignFailure,
                pendingDecryptRequest = onDecryptSuccess,
                pendingDecryptFailure = onDecryptFailure,
                pendingEcdhRequest = onEcdhSuccess,
                pendingEcdhFailure = onEcdhFailure,
                pendingPeerShareEcdhRequest = onPeerEcdhSuccess,
                pendingPeerShareEcdhFailure = onPeerEcdhFailure,
                pendingProvisionRequest = onProvisionSuccess,
                pendingProvisionFailure = onProvisionFailure,
                connectionState = connectionState,
                sessionState = sessionState,
                statusState = statusState,
                descriptorProvider = descriptorProvider,
                uiState = uiState,
                errorState = errorState
            )
        }
    }
}
