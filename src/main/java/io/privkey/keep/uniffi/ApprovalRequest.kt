package io.privkey.keep.uniffi

/**
 * A single display-ready approval request.
 */
data class ApprovalRequest(
    /** Identifier of this approval request. */
    var `requestId`: kotlin.String,
    /** Operation type. */
    var `op`: kotlin.String,
    var `reason`: kotlin.String,
    var `credential`: kotlin.String?,
    var `credentialId`: kotlin.String?,
    /** Seconds remaining before the request times out. */
    var `secondsLeft`: kotlin.ULong,
    var `fields`: List<ApprovalField>,
    var `warnings`: List<kotlin.String>
) {
    /**
     * SecondsLeft is unsigned, so it is never negative; credential and credentialId may be null.
     */
    companion object
}
