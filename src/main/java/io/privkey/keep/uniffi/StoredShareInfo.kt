/*
 * Carries metadata for one stored share, and a secondary constructor turns the signed carriers
 * from Java into its unsigned fields.
 */
package io.privkey.keep.uniffi

/**
 * The toUShort and toULong calls keep the bits, so a carrier of -1 becomes 65535 for shareIndex;
 * lastUsed alone may be null.
 */
data class StoredShareInfo(
    var groupPubkey: String,
    var name: String,
    @get:JvmName("getShareIndex_Mh2AYeg") var shareIndex: UShort,
    @get:JvmName("getThreshold_Mh2AYeg") var threshold: UShort,
    @get:JvmName("getTotalShares_Mh2AYeg") var totalShares: UShort,
    var createdAt: Long,
    var lastUsed: Long?,
    @get:JvmName("getSignCount_s_VKNKU") var signCount: ULong,
    var didBackup: Boolean
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(groupPubkey: String, name: String, shareIndex: Short, threshold: Short, totalShares: Short, createdAt: Long, lastUsed: Long?, signCount: Long, didBackup: Boolean, marker: Nothing?) :
        this(groupPubkey, name, shareIndex.toUShort(), threshold.toUShort(), totalShares.toUShort(), createdAt, lastUsed, signCount.toULong(), didBackup)

    companion object
}
