/*
 * Approves a pending nostrconnect session through BunkerService, shows the outcome as a short
 * toast, then returns the status or rethrows the failure. The bunker must be auto-started and the
 * service, handler and mobile core must all be present; otherwise the call fails with
 * BunkerNotRunning before anything is approved. Success and failure each map to a localized
 * message, state listeners are notified, and the toast is posted on the main dispatcher.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import io.privkey.keep.R
import io.privkey.keep.nip46.BunkerService
import io.privkey.keep.uniffi.BunkerHandler
import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.KeepMobileException
import io.privkey.keep.uniffi.NostrConnectInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BunkerStartCoroutine(
    autoStart: Boolean,
    service: BunkerService?,
    handler: BunkerHandler?,
    mobile: KeepMobile?,
    context: Context,
    sessionId: String,
    connectInfo: NostrConnectInfo,
    connectSecret: String,
): ConnectOutcome {
    val result =
        runCatching {
            // Throwing inside runCatching sends missing dependencies down the same failure path as
            // library errors, so they get the bunker-not-running message.
            if (!autoStart || service == null || handler == null || mobile == null) {
                throw KeepMobileException.BunkerNotRunning()
            }
            BunkerService.approveConnection(context, service, handler, mobile, sessionId, connectInfo, connectSecret)
        }

    // string resource ids
    val message =
        result.fold(
            onSuccess = { status ->
                val clientName = connectInfo.name?.let { InputSanitizer.sanitize(it) }?.ifBlank { null } ?: context.getString(R.string.nostrconnect_unknown_app)
                val messageId =
                    when (status.ordinal) {
                        // The status ordinal selects one of four messages, each formatted with the
                        // client name. A name that is missing or sanitizes to blank falls back to
                        // the unknown-app string.
                        0 -> R.string.nostrconnect_status_0
                        1 -> R.string.nostrconnect_status_1
                        2 -> R.string.nostrconnect_status_2
                        3 -> R.string.nostrconnect_status_3
                        else -> throw NoWhenBranchMatchedException()
                    }
                context.getString(messageId, clientName)
            },
            onFailure = { error ->
                context.getString(
                    when (error) {
                        is KeepMobileException.BunkerNotRunning -> R.string.nostrconnect_error_bunker_not_running
                        is KeepMobileException.AlreadyAuthorized -> R.string.nostrconnect_error_already_authorized
                        is KeepMobileException.PolicyViolation -> R.string.signing_disabled
                        is KeepMobileException.Timeout -> R.string.nostrconnect_error_timeout
                        is KeepMobileException.NetworkException -> R.string.nostrconnect_error_network
                        is KeepMobileException.TooManyAuthorizedClients -> R.string.nostrconnect_error_too_many_clients
                        is KeepMobileException.CertificatePinMismatch -> R.string.connect_error_certificate_pin
                        else -> R.string.nostrconnect_error_generic
                    },
                )
            },
        )
    // Listeners are notified on both success and failure, before the toast appears.
    BunkerService.notifyStateChanged()
    withContext(Dispatchers.Main) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
    // getOrThrow rethrows the captured failure after the user has seen the message, so callers
    // still receive the exception.
    return result.getOrThrow()
}
