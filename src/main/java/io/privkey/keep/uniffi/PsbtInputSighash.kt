package io.privkey.keep.uniffi

/**
 * Data class equality and hashCode compare the sighash array by reference, not by content.
 */
data class PsbtInputSighash (
    @get:JvmName("getInputIndex_pVg5ArA") var `inputIndex`: kotlin.UInt, 
    var `sighash`: kotlin.ByteArray
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(inputIndex: Int, sighash: ByteArray, marker: Nothing?) :
        this(inputIndex.toUInt(), sighash)

    companion object
}
