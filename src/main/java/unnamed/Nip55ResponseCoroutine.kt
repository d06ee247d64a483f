/*
 * Runs one share-generation step of distributed key generation and answers a NIP-55 signer request
 * for an Android activity. generateShareForKeyGen holds the share manager's mutex while it
 * registers the cipher under a fresh session id, generates the share on a worker and posts a
 * success or error result through the handler. It then drops the cipher entry if it was stored.
 * handleNip55Response prepares the node when needed and may ask for confirmation. It then
 * processes the request and sends either a response or an error code, auditing refusals.
 */
package unnamed

import android.os.Handler
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.nip55.Nip55Activity
import io.privkey.keep.uniffi.DkgConfig
import io.privkey.keep.uniffi.Nip55Handler
import io.privkey.keep.uniffi.Nip55Request
import io.privkey.keep.uniffi.Nip55RequestType
import io.privkey.keep.uniffi.ShareInfo
import kotlinx.coroutines.sync.withLock
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.Cipher

suspend fun generateShareForKeyGen(
    shareManager: KeepShareManager,
    cipher: Cipher,
    pendingCipher: AtomicBoolean,
    config: DkgConfig,
    keyId: String,
    keyName: String?,
    callback: KeygenListener,
    handler: Handler,
    callbacks: DkgCallback
) {
    // Generations that lock this mutex run one at a time over the shared cipher store and worker.
    shareManager.mutex.withLock {
        val sessionId = UUID.randomUUID().toString()
        var stored = false
        try {
            // The cipher stays registered for twelve minutes at most
            shareManager.cipherStore.put(sessionId, cipher, timeoutMillis = 720000L)
            // Set only after put returns, so the finally block removes nothing when registration
            // itself threw.
            stored = true
            val shareInfo: ShareInfo = shareManager.runOnWorker {
                shareManager.generateShare(sessionId, config, keyId, keyName, callback)
            }
            pendingCipher.set(true)
            KeepShareManager.postResult(handler, callbacks, DkgSuccess(shareInfo.name, shareInfo.groupPubkey))
            try {
                // The success result is already posted, so a reload failure cannot turn it into an
                // error.
                shareManager.reloadShares()
            } catch (e: Exception) {
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being posted as a DkgError,
            // leaving pendingCipher unchanged.
            throw e
        } catch (e: Exception) {
            pendingCipher.set(true)
            KeepShareManager.postResult(handler, callbacks, DkgError(shareManager.context.getString(2131690065)))
        } finally {
            if (stored) {
                shareManager.cipherStore.remove(sessionId)
            }
        }
    }
}

suspend fun handleNip55Response(
    activity: Nip55Activity,
    policy: CipherStore?,
    request: Nip55Request,
    requireConfirmation: Boolean,
    keyId: String,
    handler: Nip55Handler,
    requestId: String,
    auditLog: AuditLog?,
    eventKind: Int?,
    permissionStore: PermissionStore,
    scope: PermissionScope,
    grants: List<*>
) {
    val application = activity.application as? KeepMobileApp
    // Public key requests skip node preparation, which also needs both a policy and a
    // KeepMobileApp application; an init error or biometric exception ends the call after sending
    // an error.
    if (policy != null && application != null && request.requestType != Nip55RequestType.GET_PUBLIC_KEY) {
        try {
            val initError = activity.ensureNodeReady(policy, application)
            if (initError != null) {
                activity.sendError("Node initialization failed", initError)
                return
            }
        } catch (e: BiometricNotReadyException) {
            activity.sendError("biometric_not_ready", e.message)
            return
        }
    }
    // A declined confirmation returns without sending anything here.
    if (requireConfirmation && !activity.confirmRequest(policy, request, keyId)) {
        return
    }
    try {
        activity.processRequest(request, keyId, handler, requestId, policy, application)
            .onSuccess { response ->
                val verificationError = activity.verifyResponse(response)
                if (verificationError != null) {
                    auditLog?.record(requestId, request.requestType, eventKind, "pubkey_verification_failed", false)
                    activity.sendError(verificationError, null)
                } else {
                    val app = activity.keepApp()
                    // A verified response is still refused when the app is missing or signing is
                    // disabled, and the refusal is audited as signing_disabled.
                    if (app != null && !app.isSigningDisabled()) {
                        val label = Nip55Activity.scopeLabel(request, scope)
                        activity.recordApproval(auditLog, requestId, request, eventKind, permissionStore, label)
                        // Grants are saved after the approval is recorded and before the response
                        // is sent.
                        if (grants.isNotEmpty()) {
                            activity.saveGrants(auditLog, requestId, grants, permissionStore)
                        }
                        activity.sendResponse(response)
                    } else {
                        auditLog?.record(requestId, request.requestType, eventKind, "signing_disabled", false)
                        activity.sendError("signing_disabled", null)
                    }
                }
            }
            .onFailure { error ->
                if (error !is PreapproveException) {
                    // Any failure other than PreapproveException maps to a generic error code,
                    // while a preapproval failure is audited first.
                    activity.sendError(Nip55Activity.errorCode(error), null)
                } else {
                    auditLog?.record(requestId, request.requestType, eventKind, "preapprove_failed", false)
                    activity.sendError("preapprove_failed", null)
                }
            }
    } finally {
        // Runs after success or failure handling, including when those handlers throw.
        policy?.remove(keyId)
    }
}
