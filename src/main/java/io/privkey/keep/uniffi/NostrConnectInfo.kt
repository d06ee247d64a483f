/*
 * Mutable record of a connecting client: identity fields, relays, requested permissions, granted
 * methods and connection state.
 */
package io.privkey.keep.uniffi

data class NostrConnectInfo(
    var clientPubkey: String,
    var name: String?,
    var url: String?,
    var image: String?,
    var relays: List<String>,
    var requestedPermissions: String?,
    var grantedMethods: List<String>,
    var alreadyConnected: Boolean
) {
    companion object
}
