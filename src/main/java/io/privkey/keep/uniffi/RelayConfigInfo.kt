/*
 * Holds three separate relay lists: frost, profile and bunker relays.
 */
package io.privkey.keep.uniffi

data class RelayConfigInfo(
    var frostRelays: List<String>,
    var profileRelays: List<String>,
    var bunkerRelays: List<String>
) {
    companion object
}
