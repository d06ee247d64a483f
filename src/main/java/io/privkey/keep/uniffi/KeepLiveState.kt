package io.privkey.keep.uniffi

/**
 * All fields are var, so equality and hash change whenever one is reassigned.
 */
data class KeepLiveState(
    @get:JvmName("getRev_s_VKNKU") var rev: ULong,
    var connectionStatus: ConnectionStatus,
    var peers: List<PeerInfo>,
    var pendingRequests: List<SignRequest>,
    var relays: List<RelayHealth>
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(rev: Long, connectionStatus: ConnectionStatus, peers: List<PeerInfo>, pendingRequests: List<SignRequest>, relays: List<RelayHealth>, marker: Nothing?) :
        this(rev.toULong(), connectionStatus, peers, pendingRequests, relays)

    companion object
}
