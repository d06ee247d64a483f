package unnamed

import android.content.Context
import android.widget.Toast
import io.privkey.keep.nip46.BunkerService
import io.privkey.keep.uniffi.BunkerHandler
import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.KeepMobileException
import io.privkey.keep.uniffi.NostrConnectInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Missing services or autoStart being off are raised as BunkerNotRunning inside runCatching. That
 * failure is mapped to a message the same way as failures from approveConnection.
 */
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
            if (!autoStart || service == null || handler == null || mobile == null) {
                throw KeepMobileException.BunkerNotRunning()
            }
            BunkerService.approveConnection(context, service, handler, mobile, sessionId, connectInfo, connectSecret)
        }

    // string resource ids
    val message =
        result.fold(
            onSuccess = { status ->
                val clientName = connectInfo.name?.let { InputSanitizer.sanitize(it) }?.ifBlank { null } ?: context.getString(2131689950)
                val messageId =
                    when (status.ordinal) {
                        // The status ordinal picks the message, so these branches follow the
                        // declaration order of the status constants.
                        0 -> 2131689930
                        1 -> 2131689940
                        2 -> 2131689925
                        3 -> 2131689939
                        else -> throw NoWhenBranchMatchedException()
                    }
                context.getString(messageId, clientName)
            },
            onFailure = { error ->
                context.getString(
                    when (error) {
                        is KeepMobileException.BunkerNotRunning -> 2131689938
                        is KeepMobileException.AlreadyAuthorized -> 2131689934
                        is KeepMobileException.PolicyViolation -> 2131690446
                        is KeepMobileException.Timeout -> 2131689941
                        is KeepMobileException.NetworkException -> 2131689937
                        is KeepMobileException.TooManyAuthorizedClients -> 2131690620
                        is KeepMobileException.CertificatePinMismatch -> 2131689701
                        else -> 2131689935
                    },
                )
            },
        )
    // Runs on both success and failure, before the toast.
    BunkerService.notifyStateChanged()
    // The toast is created and shown on the main thread.
    withContext(Dispatchers.Main) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
    // The failure is rethrown only after the user has been shown its message.
    return result.getOrThrow()
}
