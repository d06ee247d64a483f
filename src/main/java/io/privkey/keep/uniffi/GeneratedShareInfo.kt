/*
 * Holds one generated share's index, threshold, total share count, group public key and export
 * string.
 */
package io.privkey.keep.uniffi

/**
 * The three UShort fields fix their getter names with JvmName, so Java code calls them by exactly
 * these names.
 */
data class GeneratedShareInfo(
    @get:JvmName("getShareIndex_Mh2AYeg") var `shareIndex`: kotlin.UShort, 
    @get:JvmName("getThreshold_Mh2AYeg") var `threshold`: kotlin.UShort, 
    @get:JvmName("getTotalShares_Mh2AYeg") var `totalShares`: kotlin.UShort, 
    var `groupPubkey`: kotlin.String, 
    var `exportData`: kotlin.String
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(shareIndex: Short, threshold: Short, totalShares: Short, groupPubkey: String, exportData: String, marker: Nothing?) :
        this(shareIndex.toUShort(), threshold.toUShort(), totalShares.toUShort(), groupPubkey, exportData)

    companion object
}
