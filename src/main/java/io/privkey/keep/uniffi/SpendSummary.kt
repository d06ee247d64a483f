package io.privkey.keep.uniffi

/**
 * Both amounts are ULong, so they can never be negative.
 */
data class SpendSummary(
    var outputs: List<SpendOutput>,
    @get:JvmName("getConsumedSats_s_VKNKU") var consumedSats: ULong,
    @get:JvmName("getFeeSats_s_VKNKU") var feeSats: ULong
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(outputs: List<SpendOutput>, consumedSats: Long, feeSats: Long, marker: Nothing?) :
        this(outputs, consumedSats.toULong(), feeSats.toULong())

    companion object
}
