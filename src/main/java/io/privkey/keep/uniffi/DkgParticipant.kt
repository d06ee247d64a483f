package io.privkey.keep.uniffi

/**
 * Equality and hashing cover both mutable fields, so mutating breaks hashed lookups.
 */
data class DkgParticipant(
    @get:JvmName("getIndex_Mh2AYeg") var `index`: kotlin.UShort,
    var `pubkey`: kotlin.String
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(index: Short, pubkey: String, marker: Nothing?) :
        this(index.toUShort(), pubkey)

    companion object
}
