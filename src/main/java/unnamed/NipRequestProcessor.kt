/*
 * Processes a batch of pending NIP-55 requests for one client and sends one response per request
 * back through the handler. The node is initialized first, but only when both a share manager and
 * a KeepMobileApp application are present. The activity must then confirm the batch. Each request
 * becomes either a result or an error response carrying its requestId. Denials are logged to the
 * repository, and successful requests save a permission.
 */
package unnamed

import io.privkey.keep.nip55.PermissionDuration

import io.privkey.keep.KeepMobileApp
import io.privkey.keep.nip55.Nip55Activity
import io.privkey.keep.uniffi.Nip55Handler
import io.privkey.keep.uniffi.Nip55Response

internal suspend fun processNipRequests(
    activity: Nip55Activity,
    cryptoOps: ShareManager?,
    requests: List<PendingRequest>,
    pubkey: String,
    repository: PermissionStore?,
    clientPubkey: String,
    handler: Nip55Handler,
    duration: PermissionDuration,
) {
    val mobileApp = activity.application as? KeepMobileApp
    if (cryptoOps != null && mobileApp != null) {
        try {
            // A non-null return from initializeNode is an error message, and it stops the batch
            // before confirmation.
            activity.initializeNode(cryptoOps, mobileApp)?.let { errorMessage ->
                activity.sendError("Node initialization failed", errorMessage)
                return
            }
        } catch (e: AuthException) {
            // Authentication failures during node setup are reported under the code
            // biometric_not_ready.
            activity.sendError("biometric_not_ready", e.message)
            return
        }
    }
    // If confirmation is refused, this function returns without sending anything.
    if (!activity.confirmRequests(cryptoOps, requests, pubkey)) return

    // The crypto session is released whether or not processing succeeds.
    try {
        // map keeps request order, so the responses line up with the requests passed to
        // sendResults.
        val signedEvents = requests.map { pendingReq ->
            val request = pendingReq.request
            val eventKind = Nip55Activity.eventKind(request)

            // A relay that is not whitelisted is rejected before any processing and saves no
            // permission.
            if (activity.isRelayNotWhitelisted(request)) {
                repository?.logDecision(
                    clientPubkey, request.requestType, eventKind,
                    "deny_relay_whitelist", false
                )
                return@map Nip55Response(
                    "", null, "relay_not_whitelisted", pendingReq.requestId, true
                )
            }

            // On failure, the logged reason is preapprove_failed for a PreapprovalException,
            // signing_disabled when the error code says so, and deny otherwise.
            activity.processRequest(
                request, null, handler, clientPubkey, cryptoOps, mobileApp
            ).fold(
                onSuccess = { resultResponse ->
                    val app = activity.keepApp()
                    if (app == null || app.isSigningDisabled()) {
                        // Signing is rechecked after a successful result, and the result is
                        // discarded if the app is missing or signing is disabled.
                        repository?.logDecision(
                            clientPubkey, request.requestType, eventKind,
                            "signing_disabled", false
                        )
                        Nip55Response(
                            "", null, "request_failed", pendingReq.requestId, true
                        )
                    } else {
                        var effectiveDuration = duration
                        // Request types needing one-time approval are saved as JUST_THIS_TIME
                        // whatever duration was chosen.
                        if (ApprovalChecks.requiresOneTimeApproval(request.requestType, eventKind)) {
                            effectiveDuration = PermissionDuration.JUST_THIS_TIME
                        }
                        val reqKind = Nip55Activity.permissionScope(request, RequestKind.SPECIFIC)
                        activity.savePermission(repository, clientPubkey, request, eventKind, effectiveDuration, reqKind)
                        // copy keeps the result's other fields and replaces the fourth with the
                        // pending requestId.
                        resultResponse.copy(
                            resultResponse.component1(),
                            resultResponse.component2(),
                            resultResponse.component3(),
                            pendingReq.requestId,
                            resultResponse.component5(),
                        )
                    }
                },
                onFailure = { error ->
                    val reason = if (error is PreapprovalException) {
                        "preapprove_failed"
                    } else if (Nip55Activity.errorCode(error) == "signing_disabled") {
                        "signing_disabled"
                    } else {
                        "deny"
                    }
                    repository?.logDecision(
                        clientPubkey, request.requestType, eventKind,
                        reason, false
                    )
                    Nip55Response(
                        "", null, "request_failed", pendingReq.requestId, true
                    )
                },
            )
        }

        // Every response, successful or not, goes out in this single call.
        activity.sendResults(handler, signedEvents)
    } finally {
        cryptoOps?.release(pubkey)
    }
}
