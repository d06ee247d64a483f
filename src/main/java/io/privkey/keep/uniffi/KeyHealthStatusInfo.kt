/*
 * Holds one key share's health record: the group key, share index, last check and creation times,
 * and flags for responsiveness, staleness and criticality.
 */
package io.privkey.keep.uniffi

/**
 * The secondary constructor takes signed Short and Long values and reinterprets their bits as
 * unsigned, so a Short of -1 becomes shareIndex 65535.
 */
data class KeyHealthStatusInfo(
    var groupPubkey: kotlin.String,
    @get:JvmName("getShareIndex_Mh2AYeg") var shareIndex: kotlin.UShort,
    @get:JvmName("getLastCheckTimestamp_s_VKNKU") var lastCheckTimestamp: kotlin.ULong,
    var responsive: kotlin.Boolean,
    @get:JvmName("getCreatedAt_s_VKNKU") var createdAt: kotlin.ULong,
    var isStale: kotlin.Boolean,
    var isCritical: kotlin.Boolean
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(groupPubkey: String, shareIndex: Short, lastCheckTimestamp: Long, responsive: Boolean, createdAt: Long, isStale: Boolean, isCritical: Boolean, marker: Nothing?) :
        this(groupPubkey, shareIndex.toUShort(), lastCheckTimestamp.toULong(), responsive, createdAt.toULong(), isStale, isCritical)

    companion object
}
