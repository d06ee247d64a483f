package io.privkey.keep.uniffi

/**
 * All fields are var, so equality and hash change whenever one is reassigned.
 */
data class KeepLiveState(
    var rev: ULong,
    var connectionStatus: ConnectionStatus,
    var peers: List<PeerInfo>,
    var pendingRequests: List<SignRequest>,
    var relays: List<RelayHealth>
) {
    companion object
}
