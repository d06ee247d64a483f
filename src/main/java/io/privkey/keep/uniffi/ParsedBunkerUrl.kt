/*
 * Holds a public key, relay list and a nullable secret.
 */
package io.privkey.keep.uniffi

/**
 * Parsed bunker URL.
 */
data class ParsedBunkerUrl(
    var pubkey: kotlin.String,
    var relays: List<kotlin.String>,
    var secret: kotlin.String?
) {
    companion object
}
