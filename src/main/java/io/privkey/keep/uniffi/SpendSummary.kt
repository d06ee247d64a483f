package io.privkey.keep.uniffi

/**
 * Both amounts are ULong, so they can never be negative.
 */
data class SpendSummary(
    var outputs: List<SpendOutput>,
    var consumedSats: ULong,
    var feeSats: ULong
) {
    companion object
}
