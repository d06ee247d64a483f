package io.privkey.keep.uniffi

/**
 * Both counts are UShort, so each ranges from 0 to 65535.
 */
data class ThresholdConfig(
    var threshold: UShort,
    var totalShares: UShort
) {
    companion object
}
