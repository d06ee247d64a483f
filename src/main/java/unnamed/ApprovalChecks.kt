package unnamed

import io.privkey.keep.uniffi.Keep_mobileKt
import io.privkey.keep.uniffi.Nip55RequestType

object ApprovalChecks {
    /**
     * An event of a sensitive kind, or of a kind out of range, is approved one time only: no lasting
     * grant is offered or kept for it.
     */
    @JvmStatic
    fun requiresOneTimeApproval(requestType: Nip55RequestType, eventKind: Int?): Boolean =
        requestType == Nip55RequestType.SIGN_EVENT && eventKind != null && (eventKind < 0 || Keep_mobileKt.isSensitiveKind_WZ4Q5Ns(eventKind))
}
