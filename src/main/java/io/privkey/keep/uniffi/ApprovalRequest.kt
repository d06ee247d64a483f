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
    @get:JvmName("getSecondsLeft_s_VKNKU") var `secondsLeft`: kotlin.ULong,
    var `fields`: List<ApprovalField>,
    var `warnings`: List<kotlin.String>
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(requestId: kotlin.String, op: kotlin.String, reason: kotlin.String, credential: kotlin.String?, credentialId: kotlin.String?, secondsLeft: Long, fields: List<ApprovalField>, warnings: List<kotlin.String>, marker: Nothing?) :
        this(requestId, op, reason, credential, credentialId, secondsLeft.toULong(), fields, warnings)

    /**
     * SecondsLeft is unsigned, so it is never negative; credential and credentialId may be null.
     */
    companion object
}
