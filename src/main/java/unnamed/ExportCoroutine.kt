/*
 * Two suspend helpers. exportAndShare exports a secret on the IO dispatcher, launches sharing,
 * clears the PIN inputs and their text state, then encodes the result into segments on the default
 * dispatcher and publishes ExportSuccess or ErrorState through exportState. approveAndRespond
 * stores a "deny" decision for each selected request when both repository and caller are known,
 * then answers the handler or finishes the request.
 */
package unnamed

import android.content.Context
import io.privkey.keep.nip55.Nip55Activity
import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.Nip55Handler
import io.privkey.keep.uniffi.Nip55Response
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

internal suspend fun exportAndShare(
    context: Context,
    pinInput: Password,
    confirmInput: Password,
    ownerError: String,
    shareError: String,
    keyStore: ShareManager,
    keyAlias: String,
    mobile: KeepMobile,
    chars: CharArray,
    pinText: StateHolder,
    confirmText: StateHolder,
    exportState: StateHolder,
) {
    try {
        // Any exception here skips the sharing and clearing steps and ends in
        // ErrorState(shareError).
        val aliasName = withContext(DispatcherIo.instance) { exportSecret(keyStore, keyAlias, mobile, chars) }
        ShareLauncher.perform(context, "EXPORT_SHARE")
        pinInput.clear()
        confirmInput.clear()
        pinText.value = ""
        confirmText.value = ""
        // The previous successful result is cleared before a new state replaces it.
        val qrOutput = exportState.value as? ExportSuccess
        qrOutput?.clear()
        val segments =
            try {
                withContext(DispatcherDefaults.default) { encodeSegments(aliasName) }
            } catch (e: Exception) {
                // Payloads longer than 600 characters have no fallback encoding
                if (aliasName.length > 600) {
                    // For example, a 601-character result becomes ErrorState(ownerError), while a
                    // 600-character one uses the text fallback below.
                    exportState.value = ErrorState(ownerError)
                    return
                }
                BundleFactory.fromText(aliasName)
            }
        exportState.value = ExportSuccess(aliasName, segments)
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation from being reported as a share error.
        throw e
    } catch (t: Exception) {
        exportState.value = ErrorState(shareError)
    }
}

internal suspend fun approveAndRespond(
    repository: ExportRepository?,
    callerPackage: String?,
    selectedRequests: List<PendingRequest>,
    resultHandler: Nip55Handler?,
    activity: Nip55Activity,
    approvalPolicy: ApprovalPolicy,
) {
    // If either value is null, nothing is stored, but the handler is still answered below.
    if (repository != null && callerPackage != null) {
        for (pendingRequest in selectedRequests) {
            val kind = RequestIds.getEventKind(pendingRequest.request)
            // Eligible requests are stored as JUST_THIS_TIME whatever policy was passed in.
            val policyOverride =
                if (ApprovalChecks.isJustThisTimeEligible(
                        pendingRequest.request.requestType,
                        kind,
                    )
                ) {
                    ApprovalPolicy.JUST_THIS_TIME
                } else {
                    approvalPolicy
                }
            val description = activity.describeRequest(pendingRequest.request, RequestKind.SPECIFIC)
            // A blank caller fails here before anything is stored or answered; an empty selection
            // never reaches this check.
            require(callerPackage.isNotBlank()) { "callerPackage must not be blank" }
            repository.applyDecision(
                callerPackage = callerPackage,
                requestType = pendingRequest.request.requestType,
                eventKind = kind,
                policy = policyOverride,
                response = "deny",
                description = description,
            )
            repository.recordDecision(
                callerPackage = callerPackage,
                requestType = pendingRequest.request.requestType,
                eventKind = kind,
                response = "deny",
                isAllowed = false,
            )
        }
    }

    if (resultHandler != null) {
        activity.respond(
            resultHandler,
            selectedRequests.map { Nip55Response("", null, null, it.id, true) },
        )
    } else {
        activity.finishRequest()
    }
}
