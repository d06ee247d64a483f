package io.privkey.keep.uniffi

data class RosterVerification(
    var fingerprint: String,
    @get:JvmName("getOurIndex_Mh2AYeg") var ourIndex: UShort
) {
    // The form the Java converters call, with the unsigned value in its signed carrier.
    constructor(fingerprint: String, ourIndex: Short, marker: Nothing?) : this(fingerprint, ourIndex.toUShort())

    companion object
}
