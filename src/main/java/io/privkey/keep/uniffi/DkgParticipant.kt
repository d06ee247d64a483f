package io.privkey.keep.uniffi

/**
 * Equality and hashing cover both mutable fields, so mutating breaks hashed lookups.
 */
data class DkgParticipant(
    var `index`: kotlin.UShort,
    var `pubkey`: kotlin.String
) {
    companion object
}
