/*
 * Summarizes a PSBT: input and output counts, satoshi totals, fee and per-output details. Counts
 * and amounts arrive as signed Int and Long and are reinterpreted bit for bit.
 */
package io.privkey.keep.uniffi

/**
 * A feeSats Long of -1 becomes 18446744073709551615, so amounts above Long.MAX_VALUE survive the
 * signed carrier. The values are stored exactly as given.
 */
data class PsbtInfo (
    @get:JvmName("getNumInputs_pVg5ArA") var `numInputs`: kotlin.UInt, 
    @get:JvmName("getNumOutputs_pVg5ArA") var `numOutputs`: kotlin.UInt, 
    @get:JvmName("getTotalInputSats_s_VKNKU") var `totalInputSats`: kotlin.ULong, 
    @get:JvmName("getTotalOutputSats_s_VKNKU") var `totalOutputSats`: kotlin.ULong, 
    @get:JvmName("getFeeSats_s_VKNKU") var `feeSats`: kotlin.ULong, 
    var `outputs`: List<PsbtOutputInfo>
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(numInputs: Int, numOutputs: Int, totalInputSats: Long, totalOutputSats: Long, feeSats: Long, outputs: List<PsbtOutputInfo>, marker: Nothing?) :
        this(numInputs.toUInt(), numOutputs.toUInt(), totalInputSats.toULong(), totalOutputSats.toULong(), feeSats.toULong(), outputs)

    companion object
}
