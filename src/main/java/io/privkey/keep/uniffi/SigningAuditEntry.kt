package io.privkey.keep.uniffi

/**
 * ByteArray fields compare by reference, so generated equals and hashCode ignore hash contents.
 */
data class SigningAuditEntry(
    var timestamp: Long,
    var requestType: SigningRequestType,
    var decision: SigningDecision,
    var wasAutomatic: Boolean,
    var caller: String,
    var callerName: String?,
    var eventKind: UInt?,
    var reason: String?,
    var prevHash: ByteArray,
    var hash: ByteArray
) {
    companion object
}
