package io.privkey.keep.uniffi

data class RecoveryTierConfig(
    @get:JvmName("getThreshold_pVg5ArA") var threshold: UInt,
    @get:JvmName("getTimelockMonths_pVg5ArA") var timelockMonths: UInt
) {
    // The form the Java converters call, with the unsigned values in their signed carriers.
    constructor(threshold: Int, timelockMonths: Int, marker: Nothing?) : this(threshold.toUInt(), timelockMonths.toUInt())

    companion object
}
