/*
 * Holds an announced xpub with its fingerprint and an optional label.
 */
package io.privkey.keep.uniffi

data class AnnouncedXpubInfo(
    var `xpub`: kotlin.String,
    var `fingerprint`: kotlin.String,
    var `label`: kotlin.String?
) {
    companion object
}
