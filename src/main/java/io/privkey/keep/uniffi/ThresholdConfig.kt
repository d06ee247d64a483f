package io.privkey.keep.uniffi

/**
 * Both counts are UShort, so each ranges from 0 to 65535.
 */
data class ThresholdConfig(
    @get:JvmName("getThreshold_Mh2AYeg") var threshold: UShort,
    @get:JvmName("getTotalShares_Mh2AYeg") var totalShares: UShort
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(threshold: Short, totalShares: Short, marker: Nothing?) :
        this(threshold.toUShort(), totalShares.toUShort())

    companion object
}
