package io.privkey.keep.uniffi

/**
 * One field of an approval request, as the approver sees it.
 */
data class ApprovalField(
    var `label`: kotlin.String,
    var `value`: kotlin.String,
    var `byAgent`: kotlin.Boolean,
    var `chars`: kotlin.UInt,
    var `removed`: kotlin.UInt,
    var `truncated`: kotlin.Boolean
) {
    /**
     * Declared empty so extension functions can be attached to ApprovalField.Companion.
     */
    companion object
}
