/*
 * Runs three signer operations from coroutines and turns their outcome into UI state, toasts, a
 * session mark, an error report or a warning log. Each wraps its work in runCatching and then
 * handles coroutine cancellation apart from other failures, rethrowing it or returning quietly, so
 * a cancelled caller is not reported as an error.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.R
import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.Nip55RequestType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import javax.crypto.Cipher

suspend fun refreshBunkerInfo(
    context: Context,
    mobile: KeepMobile,
    clientId: String,
    successMessage: String,
    authorizedClientsState: MutableState<List<String>>,
    failureMessage: String,
) {
    runCatching {
        // NonCancellable lets the revoke finish even if the calling coroutine is cancelled
        // meanwhile.
        withContext(NonCancellable + Dispatchers.IO) {
            mobile.revokeBunkerClient(clientId)
        }
    }.onSuccess { info ->
        authorizedClientsState.value = info.authorizedClients.toList()
        Toast.makeText(context, successMessage, Toast.LENGTH_SHORT).show()
    }.onFailure { error ->
        if (error is CancellationException) {
            throw error
        }
        // After a failed revoke the list is reloaded so the UI shows the current clients; a
        // failing reload is ignored and the failure toast still shows.
        runCatching {
            withContext(Dispatchers.IO) {
                mobile.getBunkerInfo()
            }
        }.onSuccess { info ->
            authorizedClientsState.value = info.authorizedClients.toList()
        }
        Toast.makeText(context, failureMessage, Toast.LENGTH_SHORT).show()
    }
}

suspend fun ShareManager.setupMobile(
    passkeyName: String,
    cipher: Cipher,
    app: KeepMobileApp,
    relays: List<String>,
    mobile: KeepMobile,
    sessionStore: PrefsSessionStore,
    errorReporter: ErrorReporter,
) {
    runCatching {
        prepare(passkeyName, cipher)
        activeName.set(passkeyName)
        // Both paths clear the cipher and release the passkey before the outcome reaches onSuccess
        // or onFailure.
        try {
            app.setupOnce(mobile, relays)
        } catch (e: Throwable) {
            clearCipher()
            release(passkeyName)
            throw e
        }
        clearCipher()
        release(passkeyName)
    }.onSuccess {
        withContext(Dispatchers.Main) {
            sessionStore.markActive()
        }
    }.onFailure { error ->
        if (KeepMobileApp.isCancellationCause(error)) {
            return@onFailure
        }
        // The result is stored even when null, so a later failure that is not a pin mismatch
        // clears an earlier mismatch and selects the relay message.
        app.certPinMismatch = KeepMobileApp.extractCertPinMismatch(error)
        val errorReason = if (app.certPinMismatch != null) {
            app.getString(R.string.error_cert_pin_mismatch)
        } else {
            app.getString(R.string.error_relay_connection_failed)
        }
        withContext(Dispatchers.Main) {
            errorReporter.report(errorReason)
        }
    }
}

suspend fun AccountManager.handleNip55Approval(
    name: String,
    type: Nip55RequestType,
    idBits: Int?,
    jsonId: String
) {
    runCatching {
        approve(
            name,
            type,
            idBits,
            "allow",
            true,
            { },
            jsonId,
            null
        )
        // Runs only when approve returns normally; any failure other than cancellation is logged
        // with the error's class description instead of propagating.
        recordResponse(name, type, idBits, jsonId)
    }.onFailure { error ->
        if (error is CancellationException) {
            throw error
        }
        HashUtils.logWarning(
            "Late response not recorded: ",
            ClassReflector.forClass(error.javaClass).describe(),
            "Nip55ContentProvider"
        )
    }
}
