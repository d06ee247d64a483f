package io.privkey.keep.uniffi

/**
 * One alert from the background approver, numbered by `seq`.
 */
data class ApproverAlert(
    var `seq`: kotlin.ULong,
    var `message`: kotlin.String
) {
    /**
     * Empty, but lets callers declare ApproverAlert.Companion extension functions.
     */
    companion object
}
