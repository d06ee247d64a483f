package io.privkey.keep.uniffi

/**
 * address is nullable, so callers must handle outputs that have no address.
 */
data class PsbtOutputInfo (
    @get:JvmName("getIndex_pVg5ArA") var `index`: kotlin.UInt, 
    var `address`: kotlin.String?, 
    @get:JvmName("getAmountSats_s_VKNKU") var `amountSats`: kotlin.ULong, 
    var `isChange`: kotlin.Boolean
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(index: Int, address: String?, amountSats: Long, isChange: Boolean, marker: Nothing?) :
        this(index.toUInt(), address, amountSats.toULong(), isChange)

    companion object
}
