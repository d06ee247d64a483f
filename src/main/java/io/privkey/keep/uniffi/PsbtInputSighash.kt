package io.privkey.keep.uniffi

/**
 * Data class equality and hashCode compare the sighash array by reference, not by content.
 */
data class PsbtInputSighash (
    var `inputIndex`: kotlin.UInt, 
    var `sighash`: kotlin.ByteArray
) {
    companion object
}
