package io.privkey.keep.uniffi

data class ShareInfo(
    var name: String,
    @get:JvmName("getShareIndex_Mh2AYeg") var shareIndex: UShort,
    @get:JvmName("getThreshold_Mh2AYeg") var threshold: UShort,
    @get:JvmName("getTotalShares_Mh2AYeg") var totalShares: UShort,
    var groupPubkey: String
) {
    // The form the Java converters call, with the unsigned values in their signed carriers.
    constructor(name: String, shareIndex: Short, threshold: Short, totalShares: Short, groupPubkey: String, marker: Nothing?) :
        this(name, shareIndex.toUShort(), threshold.toUShort(), totalShares.toUShort(), groupPubkey)

    companion object
}
