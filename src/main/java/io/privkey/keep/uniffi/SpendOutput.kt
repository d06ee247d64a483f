package io.privkey.keep.uniffi

/**
 * address may be null, but scriptHex is always required; amountSats is unsigned.
 */
data class SpendOutput(
    @get:JvmName("getAmountSats_s_VKNKU") var amountSats: ULong,
    var address: String?,
    var scriptHex: String
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(amountSats: Long, address: String?, scriptHex: String, marker: Nothing?) :
        this(amountSats.toULong(), address, scriptHex)

    companion object
}
