package io.privkey.keep.uniffi

/**
 * isStale and isCritical are stored flags, not derived from lastCheckTimestamp here.
 */
data class KeyHealthStatusInfo(
    var groupPubkey: kotlin.String,
    var shareIndex: kotlin.UShort,
    var lastCheckTimestamp: kotlin.ULong,
    var responsive: kotlin.Boolean,
    var createdAt: kotlin.ULong,
    var isStale: kotlin.Boolean,
    var isCritical: kotlin.Boolean
) {
    companion object
}
