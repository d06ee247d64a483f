package io.privkey.keep.uniffi

/**
 * Sat amounts are ULong, so subtracting one from a larger one wraps around instead of going
 * negative.
 */
data class PsbtInfo (
    var `numInputs`: kotlin.UInt, 
    var `numOutputs`: kotlin.UInt, 
    var `totalInputSats`: kotlin.ULong, 
    var `totalOutputSats`: kotlin.ULong, 
    var `feeSats`: kotlin.ULong, 
    var `outputs`: List<PsbtOutputInfo>
) {
    companion object
}
