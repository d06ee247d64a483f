package io.privkey.keep.uniffi

/**
 * Peer info.
 */
data class PeerInfo(
    @get:JvmName("getShareIndex_Mh2AYeg") var shareIndex: kotlin.UShort,
    var name: kotlin.String?,
    var status: PeerStatus
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(shareIndex: Short, name: String?, status: PeerStatus, marker: Nothing?) :
        this(shareIndex.toUShort(), name, status)

    /**
     * shareIndex is a UShort, so it always lies within 0 to 65535.
     */
    companion object
}
