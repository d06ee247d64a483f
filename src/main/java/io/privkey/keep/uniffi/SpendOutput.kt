package io.privkey.keep.uniffi

/**
 * address may be null, but scriptHex is always required; amountSats is unsigned.
 */
data class SpendOutput(
    var amountSats: ULong,
    var address: String?,
    var scriptHex: String
) {
    companion object
}
