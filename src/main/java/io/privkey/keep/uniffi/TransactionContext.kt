package io.privkey.keep.uniffi

data class TransactionContext(
    @get:JvmName("getAmountSats_s_VKNKU") var amountSats: ULong,
    @get:JvmName("getFeeSats_s_VKNKU") var feeSats: ULong,
    var destinations: List<String>,
    var hasUnknownDestination: Boolean
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(amountSats: Long, feeSats: Long, destinations: List<String>, hasUnknownDestination: Boolean, marker: Nothing?) :
        this(amountSats.toULong(), feeSats.toULong(), destinations, hasUnknownDestination)

    companion object
}
