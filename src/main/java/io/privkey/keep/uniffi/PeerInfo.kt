package io.privkey.keep.uniffi

/**
 * Peer info.
 */
data class PeerInfo(
    var shareIndex: kotlin.UShort,
    var name: kotlin.String?,
    var status: PeerStatus
) {
    /**
     * shareIndex is a UShort, so it always lies within 0 to 65535.
     */
    companion object
}
