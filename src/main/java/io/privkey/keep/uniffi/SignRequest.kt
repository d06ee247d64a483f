/*
 * Describes one signing request: id, session bytes, message type with a verified flag, preview
 * text, sending peer, timestamp and optional metadata.
 */
package io.privkey.keep.uniffi

/**
 * needsFreshAuth defaults to true, but the signed constructor must pass it; that constructor keeps
 * the bits, so a Long of -1 becomes the largest ULong.
 */
data class SignRequest(
    var id: String,
    var sessionId: kotlin.ByteArray,
    var messageType: String,
    var typeVerified: Boolean,
    var messagePreview: String,
    @get:JvmName("getFromPeer_Mh2AYeg") var fromPeer: kotlin.UShort,
    @get:JvmName("getTimestamp_s_VKNKU") var timestamp: ULong,
    var metadata: SignRequestMetadata?,
    var needsFreshAuth: Boolean = true,
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(id: String, sessionId: ByteArray, messageType: String, typeVerified: Boolean, messagePreview: String, fromPeer: Short, timestamp: Long, metadata: SignRequestMetadata?, needsFreshAuth: Boolean, marker: Nothing?) :
        this(id, sessionId, messageType, typeVerified, messagePreview, fromPeer.toUShort(), timestamp.toULong(), metadata, needsFreshAuth)

    companion object
}
