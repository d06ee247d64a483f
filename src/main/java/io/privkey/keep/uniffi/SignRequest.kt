package io.privkey.keep.uniffi

/**
 * Equals compares sessionId by reference; needsFreshAuth is true unless passed.
 */
data class SignRequest(
    var id: String,
    var sessionId: kotlin.ByteArray,
    var messageType: String,
    var typeVerified: Boolean,
    var messagePreview: String,
    var fromPeer: kotlin.UShort,
    var timestamp: ULong,
    var metadata: SignRequestMetadata?,
    var needsFreshAuth: Boolean = true,
) {
    companion object
}
